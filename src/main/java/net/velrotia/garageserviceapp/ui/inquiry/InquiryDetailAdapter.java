/*
 * Feeds an expandable list in which each group is one inquiry item and its children are that
 * item's bids. Both row kinds inflate a layout once, keep a holder of bound views in the view's
 * tag, and refill every field on each call, because the list view hands recycled rows back in. On
 * child rows, a click on the supplier name opens a chat, either directly or through a picker
 * dialog when a bid has several chat users. The adapter keeps the list it was given and reads it
 * on every call.
 */
package net.velrotia.garageserviceapp.ui.inquiry;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.vo.InquiryDetailVO;

public class InquiryDetailAdapter extends BaseExpandableListAdapter {

    private List<InquiryDetailVO.DataBean.ItemsBean> data;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Format pattern for the group price line; it is read once in the constructor and reused on
     * every group bind.
     */
    private String priceStr;

    public InquiryDetailAdapter(Context context, List<InquiryDetailVO.DataBean.ItemsBean> list) {
        this.context = context;
        this.data = list;
        inflater = LayoutInflater.from(context);
        priceStr = context.getResources().getString(R.string.price);
    }


    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // The child count is the item's bid count, so an item with an empty bid list shows as a
        // group with nothing to expand.
        return data.get(i).getBidList().size();
    }

    @Override
    public InquiryDetailVO.DataBean.ItemsBean getGroup(int i) {
        return data.get(i);
    }

    @Override
    public InquiryDetailVO.DataBean.ItemsBean.BidListBean getChild(int i, int i1) {
        return data.get(i).getBidList().get(i1);
    }

    /**
     * Ids are the positions themselves: group 2 has id 2, and child 0 of any group has id 0, so
     * child ids repeat across groups.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        ViewHolderGroup holder;
        // A null view means no row is available for reuse; otherwise the holder stored in the tag
        // by an earlier call is taken back, so the view lookups run only once per row.
        if (view == null) {
            view = inflater.inflate(R.layout.item_inquiry_detail_group, viewGroup, false);
            holder = new ViewHolderGroup(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolderGroup) view.getTag();
        }
        final InquiryDetailVO.DataBean.ItemsBean bean = data.get(i);
        // The shown index is one-based: the item at position 0 reads "1".
        holder.tvPartIndex.setText(String.valueOf(i + 1));

        // Only a status exactly equal to "cancelled" adds the suffix to the name; TextUtils.equals
        // also accepts a null status and treats it as not equal.
        if (TextUtils.equals("cancelled", bean.getStatusX())) {
            holder.tvInquiryName.setText(bean.getName() + "(已取消)");
        } else {
            holder.tvInquiryName.setText(bean.getName());
        }

        holder.tvInquiryNum.setText(String.valueOf(bean.getAmount()));
        holder.tvInquiryQuality.setText(bean.getQualityText());
        holder.tvInquiryDesc.setText(bean.getDescription());
        holder.tv_baojia_num.setText(String.valueOf(bean.getBidList().size()));
        // The price line is set in both branches because a recycled row may still carry the
        // visibility left by the previous item; GONE also removes the line's space.
        if (!TextUtils.isEmpty(bean.getSsssPrice())) {
            holder.tvInquiryPrice.setVisibility(View.VISIBLE);
            // The formatted price and a coloured "(4S)" tag are joined into one string and parsed
            // as HTML, so the pattern and the price both end up in markup.
            holder.tvInquiryPrice.setText(Html.fromHtml(String.format(priceStr, bean.getSsssPrice()) + "<font color='#ff0b0b'>(4S)</font>"));
        } else {
            holder.tvInquiryPrice.setVisibility(View.GONE);
        }
        // b is the expanded flag passed in by the list view: an open group gets the up arrow, a
        // closed one the down arrow.
        holder.ivIsExpand.setImageResource(b ? R.mipmap.baojiaqingdan_icon_up : R.mipmap.baojiaqingdan_icon_down);
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        ViewHolderChild child;
        if (view == null) {
            view = inflater.inflate(R.layout.item_inquiry_detail_child, viewGroup, false);
            child = new ViewHolderChild(view);
            view.setTag(child);
        } else {
            child = (ViewHolderChild) view.getTag();
        }
        // The bean is final so the click listener below can still read the bid after this method
        // returns.
        final InquiryDetailVO.DataBean.ItemsBean.BidListBean bidListBean = getChild(i, i1);
        child.tvTextName.setText(bidListBean.getName());
        // Reserved bids prefix their supply info with a reservation label and get their own
        // background; in-stock bids show the supply info alone.
        if (bidListBean.isIsReserve()) {
            //预定件
            child.tvTextType.setText("预定" + bidListBean.getSupplyInfo());
            child.tvTextType.setBackground(context.getResources().getDrawable(R.drawable.shape_inquiry_item_yuding));
        } else {
            //现货件
            child.tvTextType.setText(bidListBean.getSupplyInfo());
            child.tvTextType.setBackground(context.getResources().getDrawable(R.drawable.shape_inquiry_item_xianhuo));
        }
        child.tvTextBrand.setText(bidListBean.getBrandName() + "/" + bidListBean.getQualityText());
        child.tvTextWarray.setText(bidListBean.getWarrantyName());
        // The expiry date goes through DateUtil's shared formatter behind a fixed label.
        child.tvTextTime.setText("有效期：" + DateUtil.dateFormat.format(bidListBean.getExpireDate()));
        child.tvTextOme.setText(bidListBean.getOriginalPartNo());
        child.tvTextDesc.setText(bidListBean.getRemark());
        child.tvTextSupplier.setText(bidListBean.getSupplierName());
        // A new listener is set on every bind, replacing the one left from the bid that a recycled
        // row showed before, so a tap acts on the bid now displayed.
        child.tvTextSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到聊天界面
                if (bidListBean.getImUserList().size() > 0) {

                    // This branch runs only when there is at least one chat user: one user opens
                    // its chat at once, several show a list to choose from. An empty list leaves
                    // the tap with no effect.
                    if (bidListBean.getImUserList().size() == 1) {
                        //只有一个供应商
                        MyChatActivity.startChat(context, bidListBean.getImUserList().get(0).getUsername());
                    } else {
                        // Dialog labels come from each entry's supplier username, while the chosen
                        // row opens the chat of that entry's username, so both rely on the same
                        // position in the list.
                        String[] items = new String[bidListBean.getImUserList().size()];
                        //多个供应商，创建dialog
                        for (int j = 0; j < bidListBean.getImUserList().size(); j++) {
                            items[j] = bidListBean.getImUserList().get(j).getSupplierUsername();
                        }
                        AlertDialog dialog = new AlertDialog.Builder(context).setCancelable(true).setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // i here is the tapped dialog row; it shadows the group position
                                // of the enclosing method.
                                MyChatActivity.startChat(context, bidListBean.getImUserList().get(i).getUsername());
                            }
                        }).create();
                        dialog.show();
                    }
                }

            }
        });
        // An out-of-stock quote hides the name and brand rows and shows the out-of-stock marker; a
        // full quote does the reverse, so a recycled row never keeps both.
        if (bidListBean.isOutStockQuote()) {
            //缺货报价
            child.rlName.setVisibility(View.GONE);
            child.rlBrand.setVisibility(View.GONE);
            child.ivQuehuo.setVisibility(View.VISIBLE);
        } else {
            //全报价
            child.rlName.setVisibility(View.VISIBLE);
            child.rlBrand.setVisibility(View.VISIBLE);
            child.ivQuehuo.setVisibility(View.GONE);
        }
        // Only the value 1 counts as ordered; any other value hides the ordered marker.
        if (bidListBean.getIsOrdered() == 1) {
            //已下单
            child.iv_has_order.setVisibility(View.VISIBLE);
        } else {
            //未下单
            child.iv_has_order.setVisibility(View.GONE);
        }
        return view;
    }


    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children are reported as not selectable, so the list view's own child-click handling
        // does not fire; the supplier name uses the listener set in getChildView.
        return false;
    }

    /**
     * Holds the group row's views; ButterKnife.bind in the constructor fills each annotated field
     * from the row view.
     */
    static class ViewHolderGroup {
        @BindView(R.id.tv_part_index)
        TextView tvPartIndex;
        @BindView(R.id.tv_inquiry_name)
        TextView tvInquiryName;
        @BindView(R.id.tv_inquiry_quality)
        TextView tvInquiryQuality;
        @BindView(R.id.tv_inquiry_num)
        TextView tvInquiryNum;
        @BindView(R.id.tv_inquiry_desc)
        TextView tvInquiryDesc;
        @BindView(R.id.tv_inquiry_price)
        TextView tvInquiryPrice;
        @BindView(R.id.tv_baojia_num)
        TextView tv_baojia_num;
        @BindView(R.id.iv_is_expand)
        ImageView ivIsExpand;

        ViewHolderGroup(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the child row's views; the two RelativeLayout fields are the rows hidden for
     * out-of-stock quotes.
     */
    static class ViewHolderChild {
        @BindView(R.id.tv_text_name)
        TextView tvTextName;
        @BindView(R.id.tv_text_type)
        TextView tvTextType;
        @BindView(R.id.rl_name)
        RelativeLayout rlName;
        @BindView(R.id.tv_text_brand)
        TextView tvTextBrand;
        @BindView(R.id.tv_text_warray)
        TextView tvTextWarray;
        @BindView(R.id.tv_text_time)
        TextView tvTextTime;
        @BindView(R.id.rl_brand)
        RelativeLayout rlBrand;
        @BindView(R.id.tv_text_ome)
        TextView tvTextOme;
        @BindView(R.id.tv_text_desc)
        TextView tvTextDesc;
        @BindView(R.id.tv_text_supplier)
        TextView tvTextSupplier;
        @BindView(R.id.iv_quehuo)
        ImageView ivQuehuo;
        @BindView(R.id.iv_has_order)
        ImageView iv_has_order;

        ViewHolderChild(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
