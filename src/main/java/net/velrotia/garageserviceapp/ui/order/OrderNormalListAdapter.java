/*
 * Shows order summaries in a RecyclerView, one row per element of the supplied list. The rows use
 * the item_order_normal_list layout and the MyViewHolder class. onBindViewHolder copies the
 * order's fields into the row and chooses a status icon from the order's status string. It also
 * wires a row tap to report the row's position to the supplied OnPositionClickListener. The list
 * is held by reference and is not copied, so changes the caller makes show up once the adapter is
 * notified and the rows rebind.
 */
package net.velrotia.garageserviceapp.ui.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.vo.OrderNormalListVO;

public class OrderNormalListAdapter extends RecyclerView.Adapter<OrderNormalListAdapter.MyViewHolder> {
    /**
     * Read on every bind and by getItemCount; the caller owns it, and a null list would fail at
     * the first getItemCount call.
     */
    List<OrderNormalListVO.DataBean.OrderListBean> data;
    private Context context;
    private OnPositionClickListener recycleViewCallback;
    /**
     * Price format template read once from resources; each row fills it with the computed amount
     * as its single string argument.
     */
    private String priceStr;

    public OrderNormalListAdapter(Context context, List<OrderNormalListVO.DataBean.OrderListBean> data, OnPositionClickListener recycleViewCallback) {
        this.data = data;
        this.context = context;
        this.recycleViewCallback = recycleViewCallback;
        priceStr =context.getResources().getString(R.string.price);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with parent for layout parameters but not attached, since RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_normal_list, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        OrderNormalListVO.DataBean.OrderListBean orderListBean = data.get(position);

        holder.tvGarageName.setText(orderListBean.getChainShopName());
        holder.tvGarageUserName.setText(orderListBean.getOrderUserName());
        holder.tvOrderSn.setText(orderListBean.getSn());
        // orderDate is a millisecond timestamp, wrapped in a Date and formatted with the shared
        // DateUtil pattern.
        holder.tvOrderDate.setText(DateUtil.dateFormat.format(new Date(orderListBean.getOrderDate())));
        holder.tvPaytype.setText(orderListBean.getPaymentMethodName());
        holder.tvOrderNum.setText("共"+orderListBean.getOrderItemNum()+"种");
        // The shown price is the actual paid amount plus the balance discount; for example, 80
        // paid and 20 from balance displays the template filled with "100".
        holder.tvPayPrice.setText(String.format(priceStr, String.valueOf(orderListBean.getActualPayAmount() + orderListBean.getBalanceDiscount())));
        // Statuses not listed here clear the image, so a reused holder never keeps the icon from
        // its previous row.
        if (orderListBean.getSpOrderStatus().equals("completed")) {
            holder.ivStatus.setImageResource(R.mipmap.icon_dingdan_pic_yiwancheng);
        } else if (orderListBean.getSpOrderStatus().equals("confirmed")
                || orderListBean.getSpOrderStatus().equals("unconfirmed")) {
            holder.ivStatus.setImageResource(R.mipmap.icon_dingdan_pic_daifahuo);
        } else if (orderListBean.getSpOrderStatus().equals("deliveried")) {
            holder.ivStatus.setImageResource(R.mipmap.dingdan_pic_yifahuo);
        } else if (orderListBean.getSpOrderStatus().equals("cancelled")) {
            holder.ivStatus.setImageResource(R.mipmap.dingdan_pic_yiquxiao);
        } else if (orderListBean.getSpOrderStatus().equals("rejected")) {
            holder.ivStatus.setImageResource(R.mipmap.dingdan_pic_yijushou);

        } else if (orderListBean.getSpOrderStatus().equals("rejecting")) {
            holder.ivStatus.setImageResource(R.mipmap.dingdan_pic_jushouzhong);

        } else if (orderListBean.getSpOrderStatus().equals("returning")) {
            holder.ivStatus.setImageResource(R.mipmap.dingdan_pic_tuihuozhong);

        } else if (orderListBean.getSpOrderStatus().equals("returned")) {
            holder.ivStatus.setImageResource(R.mipmap.tuihuodan_pic_yituihuo);

        } else {
            holder.ivStatus.setImageDrawable(null);
        }
        // A new listener is set on each bind, replacing the one from the holder's previous row, so
        // taps always report the most recent bound position.
        holder.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the adapter position captured at bind time; the callback is expected to
                // look up the order in the same list.
                recycleViewCallback.onitemclick(position);
            }
        });


        holder.tvSupplierName.setText(orderListBean.getSupplierName());
    }

    @Override
    public int getItemCount() {
        // Row count follows the list's current size, so an empty list shows no rows.
        return data.size();
    }

    /**
     * Holds the row's views. The field names and types must match the lookups in
     * OrderNormalListAdapter$MyViewHolder_ViewBinding.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_garage_name)
        TextView tvGarageName;
        @BindView(R.id.tv_garage_user_name)
        TextView tvGarageUserName;
        @BindView(R.id.ll_garage_info)
        LinearLayout llGarageInfo;
        @BindView(R.id.tv_order_sn)
        TextView tvOrderSn;
        @BindView(R.id.tv_order_date)
        TextView tvOrderDate;
        @BindView(R.id.ll_order_info)
        LinearLayout llOrderInfo;
        @BindView(R.id.tv_supplier_name)
        TextView tvSupplierName;
        @BindView(R.id.tv_vehicle_name)
        TextView tvVehicleName;
        @BindView(R.id.ll_vehicle_info)
        LinearLayout llVehicleInfo;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_paytype)
        TextView tvPaytype;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_pay_price)
        TextView tvPayPrice;
        @BindView(R.id.ll_pay_info)
        RelativeLayout llPayInfo;
        @BindView(R.id.rl_root_view)
        RelativeLayout rlRootView;

        public MyViewHolder(View view) {
            super(view);
            // Fills every annotated field from this row's view, so the fields are ready before the
            // first onBindViewHolder.
            ButterKnife.bind(this, view);
        }
    }

}
