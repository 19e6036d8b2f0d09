/*
 * Turns a list of receiving-garage records into rows showing the garage name, order count,
 * collected total and two contact lines. The constructor stores the list, a click callback and a
 * price format string read from resources. onBindViewHolder fills a row and wires its root to the
 * callback, passing 1 for a click and 2 for any touch. editSet switches rows between showing a
 * sort icon and a spacer, and the change takes effect as rows are rebound.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.callback.OnRecyclerItemClickListener;
import net.velrotia.garageserviceapp.vo.ReceivingGarageListVO;

public class ReceivingGarageListAdapter extends RecyclerView.Adapter<ReceivingGarageListAdapter.MyViewHolder> {

    private Context context;
    private OnRecyclerItemClickListener recycleViewCallback;
    List<ReceivingGarageListVO.DataBean.RetListBean> data;
    /**
     * Always prints two decimals, so an amount of 12.5 shows as "12.50" before being put into
     * priceStr.
     */
    private DecimalFormat twoformat = new DecimalFormat("0.00");
    private String priceStr;
    private boolean isEditing = false;
    private String status;

    public ReceivingGarageListAdapter(String status, Context mcontext, List<ReceivingGarageListVO.DataBean.RetListBean> data, OnRecyclerItemClickListener recycleViewCallback) {
        this.data = data;
        this.context = mcontext;
        this.recycleViewCallback = recycleViewCallback;
        // Read once here and used as a String.format pattern that receives the already formatted
        // amount.
        this.priceStr = mcontext.getResources().getString(R.string.price);
        this.status = status;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent applies the item root's layout_* attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.item_receiving_garage_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReceivingGarageListAdapter.MyViewHolder holder, int position) {

        // The caller's list is read directly, so changes to it show only after the adapter is
        // notified and rows rebind.
        ReceivingGarageListVO.DataBean.RetListBean retListBean = data.get(position);
        holder.tvGarageName.setText(retListBean.getGarageShortName());
        holder.tvOrderProNum.setText(retListBean.getOrderNum() + "单");
        // 总金额
        holder.tvOrderTotalPrice.setText(String.format(priceStr, twoformat.format(retListBean.getTotalCollectAmount())));
        holder.tvSaleMan.setText("驻点销售：" + retListBean.getStationAssistUserName() + " " + retListBean.getStationAssistUserMobile());
        holder.tvBussinessMan.setText("业务员：" + retListBean.getServiceStationUserName() + " " + retListBean.getServiceStationUserMobile());

        holder.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound, not one looked up at
                // click time.
                recycleViewCallback.onitemclick(position, holder, 1);
            }
        });
        holder.rlRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Fires for every touch event, including down and move. It returns false so the
                // view still processes the press and the click above can follow.
                recycleViewCallback.onitemclick(position, holder, 2);
                return false;
            }
        });

        // Exactly one of the sort icon and the spacer is visible in each row.
        if (isEditing) {
            holder.ivSort.setVisibility(View.VISIBLE);
            holder.view_empty.setVisibility(View.GONE);
        } else {
            holder.ivSort.setVisibility(View.GONE);
            holder.view_empty.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_garage_name)
        TextView tvGarageName;
        @BindView(R.id.tv_order_pro_num)
        TextView tvOrderProNum;
        @BindView(R.id.tv_order_total_price)
        TextView tvOrderTotalPrice;
        @BindView(R.id.tv_sale_man)
        TextView tvSaleMan;
        @BindView(R.id.tv_bussiness_man)
        TextView tvBussinessMan;
        @BindView(R.id.rl_root_view)
        LinearLayout rlRootView;
        @BindView(R.id.iv_sort)
        ImageView ivSort;
        @BindView(R.id.view_empty)
        View view_empty;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only stores the flag; rows already on screen keep their look until they are rebound, for
     * example after notifyDataSetChanged.
     */
    public void editSet(boolean isEditing) {
        this.isEditing = isEditing;
    }
}
