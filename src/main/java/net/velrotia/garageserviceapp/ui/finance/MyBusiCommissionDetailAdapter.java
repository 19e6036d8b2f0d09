/*
 * Supplies the rows of the commission detail ListView from a list of trade entries. getView reuses
 * a recycled row when one is passed in, keeping its ViewHolder in the view tag. It then renders
 * the entry in one of two ways: entries with a non-empty spOrderSn show garage, supplier, status,
 * date, payment method and item counts, while the rest show only the subject name, finance date
 * and amount. Amounts go through the two-decimal format and are then inserted into the price
 * string resource.
 */
package net.velrotia.garageserviceapp.ui.finance;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.vo.MyBusiCommissionDetailVO;

public class MyBusiCommissionDetailAdapter extends BaseAdapter{
    private Context context = null;
    private LayoutInflater mInflater;
    private List<MyBusiCommissionDetailVO.DataBean.TradeListBean> data;
    private String priceStr;
    /**
     * Two fixed decimals, e.g. 1234.5 becomes 1234.50; the result is inserted into priceStr by
     * String.format.
     */
    private DecimalFormat twoformat = new DecimalFormat("0.00");


    public MyBusiCommissionDetailAdapter(Context context , List<MyBusiCommissionDetailVO.DataBean.TradeListBean> data) {
        this.context = context;
        this.data = data;
        this.mInflater = LayoutInflater.from(context);
        priceStr = context.getResources().getString(R.string.price);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MyBusiCommissionDetailVO.DataBean.TradeListBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id stays the same only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated without a parent and its holder is stored as the tag; a recycled
        // row hands back that same holder, so the tag must hold a ViewHolder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_my_busi_commission_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        MyBusiCommissionDetailVO.DataBean.TradeListBean bean = data.get(position);
        // Each branch writes all nine fields, so a recycled row keeps no text from the entry it
        // showed before.
        if(!TextUtils.isEmpty(bean.getSpOrderSn())){
            holder.tvGarageName.setText(bean.getGarageName());
            holder.tvSupplierName.setText(bean.getSupplierName());
            holder.tvOrderSn.setText(bean.getSpOrderSn());
            // An order date of 0 shows as -; any other value is read as epoch milliseconds.
            if(bean.getOrderDate()!=0){
                holder.tvOrderDate.setText(DateUtil.dateFormat.format(new Date(bean.getOrderDate())));
            }else{
                holder.tvOrderDate.setText("-");
            }
            holder.tvOrderStatus.setText("已完成");
            holder.tvOrderPayType.setText(bean.getPaymentMethodName());
            holder.tvOrderAcPrice.setText(String.format(priceStr, twoformat.format(bean.getActualPayAmount())));
            // A non-zero cin amount is shown as the commission; otherwise the cout amount is shown
            // with a leading minus.
            if(bean.getCinAmount()!=0){
                holder.tvOrderCommissionPrice.setText(String.format(priceStr, twoformat.format(bean.getCinAmount())));
            }else{
                holder.tvOrderCommissionPrice.setText("-" + String.format(priceStr,twoformat.format(bean.getCoutAmount())));
            }
            // For example, 3 item kinds and 7 pieces give 共3种7件.
            holder.tvOrderItemNum.setText("共"+bean.getItemNum()+"种"+bean.getPrdQuantity()+"件");
        }else{
            holder.tvGarageName.setText("");
            holder.tvSupplierName.setText("");
            holder.tvOrderSn.setText(bean.getSubjectName());
            holder.tvOrderStatus.setText("");
            // financeDate must be a decimal string, since Long.valueOf throws
            // NumberFormatException on anything else, including null; the parsed number is passed
            // to DateUtil.dateFormat.
            holder.tvOrderDate.setText(DateUtil.dateFormat.format(Long.valueOf(bean.getFinanceDate())));
            // Rows without an order show the same signed amount in both price fields.
            if(bean.getCinAmount() !=0){
                holder.tvOrderAcPrice.setText(String.format(priceStr, twoformat.format(bean.getCinAmount())));
                holder.tvOrderCommissionPrice.setText(String.format(priceStr, twoformat.format(bean.getCinAmount())));
            }else{
                holder.tvOrderAcPrice.setText("-"+String.format(priceStr, twoformat.format(bean.getCoutAmount())));
                holder.tvOrderCommissionPrice.setText("-" + String.format(priceStr,twoformat.format(bean.getCoutAmount())));
            }
            holder.tvOrderItemNum.setText("");
            holder.tvOrderPayType.setText("");
        }

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tv_garage_name)
        TextView tvGarageName;
        @BindView(R.id.tv_supplier_name)
        TextView tvSupplierName;
        @BindView(R.id.tv_order_sn)
        TextView tvOrderSn;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_order_date)
        TextView tvOrderDate;
        @BindView(R.id.tv_order_pay_type)
        TextView tvOrderPayType;
        @BindView(R.id.tv_order_item_num)
        TextView tvOrderItemNum;
        @BindView(R.id.tv_order_ac_price)
        TextView tvOrderAcPrice;
        @BindView(R.id.tv_order_commission_price)
        TextView tvOrderCommissionPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
