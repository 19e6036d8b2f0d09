/*
 * Adapts a list of supplier order rows to a RecyclerView, with an optional header view placed
 * before them at adapter position 0. getItemCount adds one slot when a header is set, and
 * getItemViewType and onCreateViewHolder give that slot the header view itself. onBindViewHolder
 * skips the header and shifts every later position down by one to index the list. Each data row
 * shows a 1-based running number, the supplier name, the amount with a currency sign, the order
 * date and the order user.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.util.NumberFormatUtil;
import net.velrotia.garageserviceapp.vo.KeepAccountHistoryDetailsVO;

public class KeepAccountHistoryDetailsAdapter extends RecyclerView.Adapter<KeepAccountHistoryDetailsAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list is kept by reference, not copied, so changes to it appear once the caller
     * notifies the adapter.
     */
    private List<KeepAccountHistoryDetailsVO.DataBean.RetListBean> retList;

    public KeepAccountHistoryDetailsAdapter(Context context, List<KeepAccountHistoryDetailsVO.DataBean.RetListBean> data) {
        this.context = context;
        this.retList = data;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the same mHeaderView instance every time. The holder's
        // constructor still runs its findViewById lookups on that view.
        if (viewType == TYPE_HEADER)
            return new KeepAccountHistoryDetailsAdapter.ViewHolder(mHeaderView);

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_keep_account_history_details, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (isHeaderView(position)) {
            return;
        }
        // shift past the header row so the position indexes retList
        if (haveHeaderView()) {
            position--;
        }
        final KeepAccountHistoryDetailsVO.DataBean.RetListBean retListBean = retList.get(position);
        // With a header present, adapter position 3 becomes list index 2 and shows the number 3.
        // Numbering therefore starts at 1 whether or not a header exists.
        holder.tvIndex.setText(String.valueOf(position + 1));
        holder.tvName.setText(retListBean.getSupplierName());
        holder.tvJine.setText("\uffe5 " + NumberFormatUtil.formatTwoDecimals(retListBean.getAmount()));
        // getOrderDate is treated as epoch milliseconds. The formatted text is split on its space
        // and only the date part before it is shown, so the hour pattern never reaches the screen.
        String month = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date(retListBean.getOrderDate()));
        holder.tvDate.setText(month.split(" ")[0]);
        holder.tvLinkMan.setText(retListBean.getOrderUser());
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one item when a header is set, so the header shows alone.
        final int count = mHeaderView == null ? retList.size() : retList.size() + 1;
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvIndex;
        TextView tvName;
        TextView tvJine;
        TextView tvDate;
        TextView tvLinkMan;
        RelativeLayout rll1;

        public ViewHolder(View view) {
            super(view);
            tvIndex = (TextView) view.findViewById(R.id.tv_index);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvJine = (TextView) view.findViewById(R.id.tv_jine);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvLinkMan = (TextView) view.findViewById(R.id.tv_link_man);
            rll1 = (RelativeLayout) view.findViewById(R.id.rll1);
        }
    }

    /**
     * Header rows are detected by position, not by these constants; getItemViewType only reports
     * them.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    private View mHeaderView;

    /**
     * Only one header is allowed, and a second call throws. The header gets full-width,
     * wrap-content layout params and is announced as an insert at position 0, which shifts the
     * existing rows down by one.
     */
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mHeaderView = headerView;
            notifyItemInserted(0);
        }
    }

    private boolean haveHeaderView() {
        return mHeaderView != null;
    }

    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

}
