/*
 * Supplies a two-level expandable list in which each group is a GroupListBean (supplier name,
 * status, amount) and its children are the entries of that group's extend goInfoList. The count
 * and item methods all read the list given to the constructor, which is kept by reference and not
 * copied, so the caller's changes appear once the list is redrawn. getGroupView and getChildView
 * reuse a recycled row by keeping its ViewHolder in the view tag, then refill every field from the
 * bean. Amounts go through the two-decimal formatter and then the R.string.price pattern.
 */
package net.velrotia.garageserviceapp.ui.chargeup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.vo.ChargeupDetailVO;

public class ChargeupDetailAdapter extends BaseExpandableListAdapter {

    private List<ChargeupDetailVO.DataBean.GroupListBean> data;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Always two decimals with a leading zero, for example 3.5 becomes "3.50" and 0.4 becomes
     * "0.40".
     */
    private DecimalFormat twoformat = new DecimalFormat("0.00");
    /**
     * Read once in the constructor. String.format fills it with the already formatted amount text.
     */
    private String priceStr;


    public ChargeupDetailAdapter(Context context, List<ChargeupDetailVO.DataBean.GroupListBean> data) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        priceStr = context.getResources().getString(R.string.price);
    }


    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group's child count is the size of its goInfoList. The same list drives getChild and
        // the count text in getGroupView.
        return data.get(groupPosition).getExtend().getGoInfoList().size();
    }

    @Override
    public ChargeupDetailVO.DataBean.GroupListBean getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public ChargeupDetailVO.DataBean.GroupListBean.ExtendBeanX.GoInfoListBean getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getExtend().getGoInfoList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are simply the positions.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup holder;
        // A new row is inflated without attaching, because the list attaches it. Its holder binds
        // the fields through ButterKnife and is stored in the tag. A recycled row gets the same
        // holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_chargeup_detail_group, parent, false);
            holder = new ViewHolderGroup(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderGroup) convertView.getTag();
        }
        ChargeupDetailVO.DataBean.GroupListBean group = getGroup(groupPosition);
        holder.tvGarageName.setText(group.getSupplierInfo().getShortName());
        holder.tvChargeupStatus.setText(group.getStatsName());
        // Shows the number of child entries, for example a goInfoList of 3 gives "共3单".
        holder.tvOrderNum.setText("共" +group.getExtend().getGoInfoList().size() +"单");
        // For example, an amount of 12.5 is formatted as "12.50" and then put into the price
        // pattern.
        holder.tvChargeupPrice.setText(String.format(priceStr,twoformat.format(group.getAmount())));
        // Set on every call because a recycled row may come from a group in the other expanded
        // state.
        holder.ivArrow.setImageResource(isExpanded ? R.mipmap.baojiaqingdan_icon_up : R.mipmap.baojiaqingdan_icon_down);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolderChild holder ;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_chargeup_detail_child, parent, false);
            holder = new ViewHolderChild(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderChild) convertView.getTag();
        }

        ChargeupDetailVO.DataBean.GroupListBean.ExtendBeanX.GoInfoListBean child = getChild(groupPosition,childPosition);
        // 1-based number within the group, so the first child shows "1".
        holder.tv_order_number.setText(String.valueOf(childPosition+1));
        holder.tvSn.setText(child.getSN());
        holder.tvInvoiceType.setText(child.getInvoiceType());
        holder.tvStatus.setText(child.getPaymentMethod());
        // Uses the shared DateUtil.dateTimeFormat for the child's createDate.
        holder.tvDate.setText(DateUtil.dateTimeFormat.format(child.getCreateDate()));
        holder.tvMan.setText(child.getOrderUser());
        // The total and the second amount below both use the same two-decimal price formatting.
        holder.tvOrderPrice.setText(String.format(priceStr,twoformat.format(child.getTotalAmount())));
        holder.tvOrderAcPrice.setText(String.format(priceStr,twoformat.format(child.getAmount())));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false tells the list that child rows cannot be selected.
        return false;
    }

    static class ViewHolderChild {
        @BindView(R.id.tv_sn)
        TextView tvSn;
        @BindView(R.id.tv_invoice_type)
        TextView tvInvoiceType;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_man)
        TextView tvMan;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.tv_order_ac_price)
        TextView tvOrderAcPrice;
        @BindView(R.id.tv_order_number)
        TextView tv_order_number;


        ViewHolderChild(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of one group row, including the arrow whose image getGroupView switches on
     * expansion.
     */
    static class ViewHolderGroup {
        @BindView(R.id.tv_garage_name)
        TextView tvGarageName;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_chargeup_price)
        TextView tvChargeupPrice;
        @BindView(R.id.tv_chargeup_status)
        TextView tvChargeupStatus;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;

        ViewHolderGroup(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
