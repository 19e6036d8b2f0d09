/*
 * Turns a list of reject-order entries into RecyclerView rows. Each row's text comes from the
 * entry and its nested order and extend objects, and a status image is chosen from the resolve
 * status string. The adapter keeps the caller's list reference rather than a copy, so getItemCount
 * and onBindViewHolder read whatever that list holds at the time, and the caller must notify the
 * adapter after changing it. A tap on a row is passed back as its position through the
 * OnPositionClickListener given to the constructor.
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
import net.velrotia.garageserviceapp.vo.OrderRejectListVO;

public class OrderRejectListAdapter extends RecyclerView.Adapter<OrderRejectListAdapter.MyViewHolder> {
    private Context context;
    private OnPositionClickListener orderCallback;
    /**
     * Format string read once from R.string.price; onBindViewHolder fills it with the reject
     * amount for each row.
     */
    private String priceStr;

    /**
     * Package-visible and shared with the caller, so changes made outside show up on the next
     * bind.
     */
    List<OrderRejectListVO.DataBean.ListBean> data;


    public OrderRejectListAdapter(Context context, List<OrderRejectListVO.DataBean.ListBean> data, OnPositionClickListener orderCallback) {
        this.data = data;
        this.context = context;
        this.orderCallback = orderCallback;
        // Reading the resource here needs a non-null context at construction time.
        priceStr = context.getResources().getString(R.string.price);
    }

    @Override
    public OrderRejectListAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so the RecyclerView can attach the row itself; the
        // holder then binds its fields from this view.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_reject_list, viewGroup, false);
        return new OrderRejectListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderRejectListAdapter.MyViewHolder holder, final int position) {
        // The entry, getExtend() and getOrder() are used without null checks, so each entry must
        // carry both nested objects.
        final OrderRejectListVO.DataBean.ListBean bean = data.get(position);

        holder.tvGarageName.setText(bean.getExtend().getMemberName());
        holder.tvVehicleName.setText(bean.getExtend().getSupplierName());
        holder.tvGarageUserName.setText(bean.getOrder().getMemberUserName());
        holder.tvOrderSn.setText(bean.getOrderItemSn());
        // getCreateDate is taken as epoch milliseconds for new Date and formatted with the shared
        // DateUtil.dateFormat.
        holder.tvOrderDate.setText(DateUtil.dateFormat.format(new Date(bean.getCreateDate())));
        holder.tvPaytype.setText(bean.getOrder().getPaymentMethodName());
        // For a reject quantity of 3 the row reads 共3件.
        holder.tvOrderNum.setText("共"+bean.getRejectQuantity()+"件");
        // For a reject amount of 12.5, String.valueOf gives "12.5", which is then inserted into
        // priceStr.
        holder.tvPayPrice.setText(String.format(priceStr,String.valueOf(bean.getRejectAmount())));

        // Each known status string maps to one image; getResolveStatus must be non-null because
        // equals is called on it.
        if (bean.getResolveStatus().equals("appealed")) {
            holder.ivStatus.setImageResource(R.mipmap.dingdan_pic_yishensu);
        } else if (bean.getResolveStatus().equals("waitAudit")) {
            holder.ivStatus.setImageResource(R.mipmap.tuihuodan_pic_daishenhe);
        } else if (bean.getResolveStatus().equals("audited")) {
            holder.ivStatus.setImageResource(R.mipmap.dingdan_pic_yishenhe);
        } else if (bean.getResolveStatus().equals("cancelled")) {
            holder.ivStatus.setImageResource(R.mipmap.dingdan_pic_yichexiao);
        } else if (bean.getResolveStatus().equals("completed")) {
            holder.ivStatus.setImageResource(R.mipmap.icon_dingdan_pic_yiwancheng);
        } else if (bean.getResolveStatus().equals("garageConfirmed")) {
            holder.ivStatus.setImageResource(R.mipmap.dingdan_pic_qixiuzhan_yiqueren);
        } else if (bean.getResolveStatus().equals("confirmed")) {
            holder.ivStatus.setImageResource(R.mipmap.tuihuodan_pic_daishouhuo);
        } else {
            // Unknown statuses clear the image, so a recycled row does not keep the badge of its
            // previous entry.
            holder.ivStatus.setImageDrawable(null);
        }
        // Logistics text is shown only when non-empty; the else branch blanks it so a reused row
        // shows no stale text.
        if (!TextUtils.isEmpty(bean.getExtend().getLogisticsInfo())) {
            if (bean.getExtend().isLogisticsID()) {
                // When isLogisticsID is true, the whole string, including the logistics info
                // itself, is parsed as HTML with a colored suffix appended, so any markup in the
                // info is rendered rather than shown as text.
                holder.tvOrderLogic.setText(Html.fromHtml(bean.getExtend().getLogisticsInfo() + "<font color='#ff6414'>(统配)</font>"));
            } else {
                holder.tvOrderLogic.setText(bean.getExtend().getLogisticsInfo());
            }
        } else {
            holder.tvOrderLogic.setText("");
        }

        // A new listener is set on every bind, replacing the one from the row's previous entry; it
        // captures position at bind time, so the callback receives that value even if items move
        // later without a rebind.
        holder.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderCallback.onitemclick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // data must be non-null; the count always reflects the list's current size.
        return data.size();
    }

    /**
     * Static, so it holds no reference to the adapter; ButterKnife.bind in the constructor fills
     * the annotated fields from the row view.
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
            ButterKnife.bind(this, view);
        }
    }

}
