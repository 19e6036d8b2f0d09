/*
 * Renders return orders as RecyclerView rows. Each ListBean in the supplied list becomes one
 * item_order_return_list row showing the member, order number, date, payment method, quantity,
 * amount, a status image, the supplier name and logistics text. Holders are made by inflating the
 * row layout and binding its views through ButterKnife. onBindViewHolder then overwrites every
 * text and the status image on each bind, so a recycled row shows nothing from its former item. A
 * tap on a row passes its position to the OnPositionClickListener given at construction.
 */
package net.velrotia.garageserviceapp.ui.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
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
import net.velrotia.garageserviceapp.vo.OrderReturnListVO;

public class OrderReturnListAdapter extends RecyclerView.Adapter<OrderReturnListAdapter.MyViewHolder> {

    /**
     * This is the caller's own list, not a copy: changes to it appear once the caller notifies the
     * adapter. It must not be null, because getItemCount reads its size.
     */
    List<OrderReturnListVO.DataBean.ListBean> data;
    private Context context;
    private OnPositionClickListener orderCallback;
    /**
     * Format string read once from R.string.price and filled with the return amount on each bind.
     */
    private String priceStr;

    public OrderReturnListAdapter(Context context, List<OrderReturnListVO.DataBean.ListBean> data, OnPositionClickListener orderCallback) {
        this.data = data;
        this.context = context;
        this.orderCallback = orderCallback;
        priceStr = context.getResources().getString(R.string.price);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_return_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        OrderReturnListVO.DataBean.ListBean bean = data.get(position);

        holder.tvGarageName.setText(bean.getMemberName());
        holder.tvGarageUserName.setText(bean.getMemberUser());
        holder.tvOrderSn.setText(bean.getSn());
        // The value of getCreate is taken as milliseconds since the epoch and formatted with the
        // shared DateUtil.dateFormat, whose pattern decides the text shown.
        holder.tvOrderDate.setText(DateUtil.dateFormat.format(new Date(bean.getCreate())));
        holder.tvPaytype.setText(bean.getPaymentMethod());
        // A return quantity of 3 shows as "共3件".
        holder.tvOrderNum.setText("共" + bean.getReturnQuantity() + "件");
        // The amount goes through String.valueOf before formatting, so priceStr receives text; an
        // amount of 12.5 is inserted as "12.5".
        holder.tvPayPrice.setText(String.format(priceStr, String.valueOf(bean.getReturnAmount())));


        // getStatusX must not be null or this throws. An unlisted status clears the image, so a
        // recycled row never keeps the previous row's icon.
        if (bean.getStatusX().equals("appealed")) {
            holder.ivStatus.setImageResource(R.mipmap.dingdan_pic_yishensu);
        } else if (bean.getStatusX().equals("waitAudit")) {
            holder.ivStatus.setImageResource(R.mipmap.tuihuodan_pic_daishenhe);
        } else if (bean.getStatusX().equals("audited")) {
            holder.ivStatus.setImageResource(R.mipmap.dingdan_pic_yishenhe);
        } else if (bean.getStatusX().equals("cancelled")) {
            holder.ivStatus.setImageResource(R.mipmap.dingdan_pic_yichexiao);
        } else if (bean.getStatusX().equals("completed")) {
            holder.ivStatus.setImageResource(R.mipmap.icon_dingdan_pic_yiwancheng);
        } else if (bean.getStatusX().equals("garageConfirmed")) {
            holder.ivStatus.setImageResource(R.mipmap.dingdan_pic_qixiuzhan_yiqueren);
        } else {
            holder.ivStatus.setImageDrawable(null);
        }
        // The row's tvVehicleName view carries the supplier name.
        holder.tvVehicleName.setText(bean.getSupplierName());
        // TextUtils.isEmpty treats null and "" alike, so both reach the else branch that clears
        // the text, and a recycled row never shows stale logistics text.
        if (!TextUtils.isEmpty(bean.getLogisticsInfo())) {
            if (bean.isLogisticsID()) {
                // When isLogisticsID is true, the whole string is parsed as HTML with an orange
                // suffix appended, so any markup inside the logistics text is parsed as well.
                holder.tvOrderLogic.setText(Html.fromHtml(bean.getLogisticsInfo() + "<font color='#ff6414'>(统配)</font>"));
            } else {
                holder.tvOrderLogic.setText(bean.getLogisticsInfo());
            }
        } else {
            holder.tvOrderLogic.setText("");
        }
        // The listener captures the position passed to this bind. orderCallback must be non-null,
        // because a tap calls it directly.
        holder.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderCallback.onitemclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter. Its fields have no access modifier,
     * which lets the binding class in this package assign them.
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
        @BindView(R.id.tv_order_logic)
        TextView tvOrderLogic;

        public MyViewHolder(View view) {
            super(view);
            // Runs MyViewHolder_ViewBinding with the inflated row as the search root, so every
            // annotated field is set before the adapter first binds this holder.
            ButterKnife.bind(this, view);
        }
    }
}
