/*
 * Shows margin flow records in a RecyclerView, one row per record: creation time, subject name
 * styled by subject code, amount and remaining balance. The adapter reads straight from the list
 * handed to its constructor. The caller fills or clears that list and then calls a notify method
 * to redraw. Row taps go to the OnItemClick set through setOnClick, which receives the record
 * behind the tapped row.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.util.NumberFormatUtil;
import net.velrotia.garageserviceapp.vo.MarginListVO;

public class MarginAdapter extends RecyclerView.Adapter<MarginAdapter.ViewHolder> {
    private Context context;
    /**
     * Holds the caller's list itself, not a copy, so it must not be null and changes to it show
     * after a notify call.
     */
    private List<MarginListVO.DataBean.RetListBean> list;
    /**
     * Must be set through setOnClick before any row is tapped, because the click handler calls it
     * without a null check.
     */
    OnItemClick onItemClick;

    public MarginAdapter(Context context, List<MarginListVO.DataBean.RetListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_margin, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MarginListVO.DataBean.RetListBean retListBean = list.get(position);
        // createDate is read as epoch milliseconds and formatted in the device time zone, so a
        // value of 0 shows 1970-01-01 00:00:00 under UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(retListBean.getCreateDate());
        holder.tvDate.setText(sdf.format(date));

        String subjectCode = retListBean.getSubjectCode();
        holder.tvJiaonabaozhengjin.setText(retListBean.getSubjectName());

        // subjectCode must be non-null here. GT1 and GT4 share one style, GT2 has its own, and
        // every other code, including an empty one, falls to the grey branch.
        if (subjectCode.equals("GT1") || subjectCode.equals("GT4")) {
            holder.tvJiaonabaozhengjin.setBackground(context.getResources().getDrawable(R.drawable.fff3ed_radius_8s));
            holder.tvJiaonabaozhengjin.setTextColor(context.getResources().getColor(R.color.colorbill2pay));
        } else if (subjectCode.equals("GT2")) {
            holder.tvJiaonabaozhengjin.setBackground(context.getResources().getDrawable(R.drawable.ffecec_radius_8));
            holder.tvJiaonabaozhengjin.setTextColor(context.getResources().getColor(R.color.colorred));
        } else {
            // A colour resource is passed as the background drawable, so this branch paints a flat
            // colour rather than a shaped background.
            holder.tvJiaonabaozhengjin.setBackground(context.getResources().getDrawable(R.color.colorccc));
            holder.tvJiaonabaozhengjin.setTextColor(context.getResources().getColor(R.color.color999));
        }
        // A positive inoutType shows the income field and a negative one shows the outgoing field.
        // With zero, neither branch runs and tvBaozhengjin keeps whatever text it already had.
        if (retListBean.getInoutType() > 0)
            holder.tvBaozhengjin.setText("￥" + NumberFormatUtil.formatTwoDecimals(retListBean.getCin()));
        else if (retListBean.getInoutType() < 0)
            holder.tvBaozhengjin.setText("￥" + NumberFormatUtil.formatTwoDecimals(retListBean.getCout()));
        // The balance after the entry is shown for every row, whatever the direction of the
        // amount.
        holder.tvShengyuBaozhengjin.setText("￥" + NumberFormatUtil.formatTwoDecimals(retListBean.getAfterSum()));
        // The listener is replaced on each bind and captures this row's bean, so a tap reports the
        // record bound most recently to this holder.
        holder.llyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(retListBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through
     * MarginAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_jiaonabaozhengjin)
        TextView tvJiaonabaozhengjin;
        @BindView(R.id.tv_baozhengjin)
        TextView tvBaozhengjin;
        @BindView(R.id.tv_shengyu_baozhengjin)
        TextView tvShengyuBaozhengjin;
        @BindView(R.id.lly_item)
        LinearLayout llyItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener. Rows bound afterwards still read the field at click time, so
     * the new listener applies to them too.
     */
    public void setOnClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(MarginListVO.DataBean.RetListBean retListBean);
    }
}
