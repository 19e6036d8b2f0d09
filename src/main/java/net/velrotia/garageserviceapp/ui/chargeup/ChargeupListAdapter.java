/*
 * Supplies a RecyclerView of charge-up bills. Each row shows a status badge, serial number,
 * creation date, garage short name, bill and repaid amounts, and period. The data list and the
 * OnPositionClickListener come from the constructor, and the list is read by reference.
 * onBindViewHolder maps the bean's status key to a badge image, fills the two amounts into HTML
 * snippets rendered through Html.fromHtml, and reports a tap on the row root as the position it
 * was bound with.
 */
package net.velrotia.garageserviceapp.ui.chargeup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import net.velrotia.garageserviceapp.vo.ChargeupListVO;

public class ChargeupListAdapter extends RecyclerView.Adapter<ChargeupListAdapter.MyViewHolder> {


    private Context context;
    /**
     * Package-private and kept by reference, so getItemCount and binding always see the caller's
     * current list.
     */
    List<ChargeupListVO.DataBean.TradeListBean> data;
    private OnPositionClickListener orderCallback;

    private String priceStr;

    /**
     * The amount is substituted through %1$s, so it appears in its plain string form inside a red
     * span, not through the two-decimal price formatting.
     */
    private String chargeupAmountStr = "账单金额: <font color='#ff0b0b'>%1$s</font>";
    private String chargeuprepayStr = "已还金额: <font color='#ff0b0b'>%1$s</font>";



    public ChargeupListAdapter(Context context, List<ChargeupListVO.DataBean.TradeListBean> data,OnPositionClickListener orderCallback) {
        this.data = data;
        this.context = context;
        this.orderCallback =orderCallback;
        priceStr = context.getResources().getString(R.string.price);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root layout params are kept.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chargeup_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder( final MyViewHolder holder, final int position) {

        ChargeupListVO.DataBean.TradeListBean bean =  data.get(position);
        // Status keys are compared exactly and case-sensitively.
        if(bean.getStatusX().equals("ChargeUpIng")){
            holder.ivStatus.setImageResource(R.mipmap.guazhang_pic_duizhangzhong);
        }else if(bean.getStatusX().equals("OpenInvoice")){
            holder.ivStatus.setImageResource(R.mipmap.guazhang_pic_kaipiaozhong);
        }else if(bean.getStatusX().equals("Payment")){
            holder.ivStatus.setImageResource(R.mipmap.guazhang_pic_daihuankuan);
        }else if(bean.getStatusX().equals("Overdue")){
            holder.ivStatus.setImageResource(R.mipmap.guazhang_pic_yiyuqi);
        }else{
            // Any other key, for example "badFinance", clears the badge. This is needed because a
            // recycled holder may still show the badge of an earlier row.
            holder.ivStatus.setImageDrawable(null);
        }

        holder.tvOrderSn.setText(bean.getSn());
        // createDate is passed to new Date(long), so it is read as milliseconds since the epoch
        // before DateUtil.dateFormat formats it.
        holder.tvOrderDate.setText(DateUtil.dateFormat.format(new Date(bean.getCreateDate())));

        holder.tvVehicleName.setText(bean.getGarageInfo().getShortName());
        // Html.fromHtml turns the font tag into coloured text, so only the number is red and the
        // label keeps the default colour.
        holder.tvChageupAmount.setText(Html.fromHtml(String.format(chargeupAmountStr, bean.getAmount())));
        holder.tvRepayAmount.setText(Html.fromHtml(String.format(chargeuprepayStr,bean.getTotalPaidAmount())));
        holder.tvChargeupDate.setText(bean.getPeriod());
        // A new listener is set on each bind. It captures the position from this call and passes
        // it to onitemclick.
        holder.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderCallback.onitemclick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Reads the size of the shared list directly, so an empty list shows no rows.
        return data.size();
    }


    /**
     * Holds one row's views. ButterKnife.bind in the constructor fills the annotated fields
     * through the matching binding class in this package.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_order_sn)
        TextView tvOrderSn;
        @BindView(R.id.tv_order_date)
        TextView tvOrderDate;
        @BindView(R.id.ll_order_info)
        RelativeLayout llOrderInfo;
        @BindView(R.id.tv_vehicle_name)
        TextView tvVehicleName;
        @BindView(R.id.ll_vehicle_info)
        LinearLayout llVehicleInfo;
        @BindView(R.id.tv_chageup_amount)
        TextView tvChageupAmount;
        @BindView(R.id.tv_repay_amount)
        TextView tvRepayAmount;
        @BindView(R.id.ll_chargeup_info)
        RelativeLayout llChargeupInfo;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_chargeup_date)
        TextView tvChargeupDate;
        @BindView(R.id.ll_pay_info)
        LinearLayout llPayInfo;
        @BindView(R.id.rl_root_view)
        RelativeLayout rlRootView;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
