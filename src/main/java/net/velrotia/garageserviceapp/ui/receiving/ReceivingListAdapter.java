/*
 * Supplies a RecyclerView with one row per receiving order in the caller's data list.
 * onCreateViewHolder inflates the row layout, and the holder binds its views through ButterKnife.
 * onBindViewHolder then fills those views from the element at the position, toggles optional
 * badges, rebuilds the label sub-rows and wires click listeners. The status string given at
 * construction decides which rows show a selection checkbox and whether the trunk-logistics line
 * appears. Row and checkbox-area clicks only report their position to the two caller-supplied
 * callbacks, while a tap on the image opens ImagePagerActivity with that image.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.ui.inquiry.ImagePagerActivity;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.util.ImageLoader;
import net.velrotia.garageserviceapp.vo.CollectinListVO;
import net.velrotia.garageserviceapp.widget.ChildNoneClickLayout;
import net.velrotia.garageserviceapp.widget.RoundImageSmallView;

public class ReceivingListAdapter extends RecyclerView.Adapter<ReceivingListAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference to the caller's list, which both getItemCount and onBindViewHolder read.
     * After the caller changes the list, the usual RecyclerView notify call is needed for rows to
     * refresh.
     */
    List<CollectinListVO.DataBean.RetListBean> data;
    /**
     * Compared with "Collected", "UnDeliveried" and "UnCollectMoney" in onBindViewHolder, and any
     * other value hides every checkbox. It must not be null, because onBindViewHolder also calls
     * equals on it directly.
     */
    private String status;
    private OnPositionClickListener recycleViewCallback;
    private OnPositionClickListener recycleViewCallbackCheckBox;
    /**
     * Format string read once from the price resource in the constructor. It receives the amount
     * after twoformat has already turned it into text.
     */
    private String priceStr;
    /**
     * Always gives two decimal places and at least one integer digit, for example 0.5 becomes
     * "0.50" and 12 becomes "12.00".
     */
    private DecimalFormat twoformat = new DecimalFormat("0.00");

    public ReceivingListAdapter(String status, Context context, List<CollectinListVO.DataBean.RetListBean> data, OnPositionClickListener recycleViewCallback, OnPositionClickListener recycleViewCallbackCheckBox) {
        this.data = data;
        this.context = context;
        this.recycleViewCallback = recycleViewCallback;
        this.priceStr = context.getResources().getString(R.string.price);
        this.recycleViewCallbackCheckBox = recycleViewCallbackCheckBox;
        this.status = status;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // passed only so the root's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receiving_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Each per-item view state below is set in both branches. Holders are reused across
        // positions, so a badge or text left from an earlier item would otherwise stay visible.
        final CollectinListVO.DataBean.RetListBean retListBean = data.get(position);
        if (retListBean.isOverDueUnPay()) {
            holder.ivIsOverDue.setVisibility(View.VISIBLE);
        } else {
            holder.ivIsOverDue.setVisibility(View.GONE);
        }
        holder.tvGarageName.setText(retListBean.getSupplierName());
        // The create date is treated as epoch milliseconds when it is wrapped in a Date.
        holder.tvInDate.setText(DateUtil.dateFormat.format(new Date(retListBean.getCreateDate())));
        holder.tvInSn.setText(retListBean.getSupplierOrderSn());
        holder.idLogisName.setText(retListBean.getLogisticsFirmName());
        holder.tv_shouhuoren.setText(retListBean.getConsigneeName());
        if (retListBean.isIsXiuxiuLogistics()) {
            holder.idLogisType.setText("(统配)");
        } else {
            holder.idLogisType.setText("(第三方)");
        }
        // A logistics date of 0 means no date: a fixed placeholder text is shown instead of
        // formatting the epoch start.
        if (retListBean.getLogisticsDate() != 0) {
            holder.tvLogicDate.setText(DateUtil.dateTimeFormat.format(Long.valueOf(retListBean.getLogisticsDate())));
        } else {
            holder.tvLogicDate.setText("无");
        }
        holder.tvLogicShifts.setText(retListBean.getVehicleScheduleInfo());
        ImageLoader.loadImage(retListBean.getLogisticsNoImg(), holder.ivPiaohao);
        // The image listener is set or cleared on every bind, so a reused holder cannot open the
        // image of a previously bound item.
        if (!TextUtils.isEmpty(retListBean.getLogisticsNoImg())) {
            holder.ivPiaohao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ImagePagerActivity.class);
                    ArrayList<CharSequence> list = new ArrayList<>();
                    list.add(retListBean.getLogisticsNoImg());
                    // The viewer receives a one-element list holding this image URL under
                    // "imgList", with its indicator flag set.
                    intent.putCharSequenceArrayListExtra("imgList", list);
                    intent.putExtra("image_is_show_indicator", true);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.ivPiaohao.setOnClickListener(null);
        }
        holder.tvLogisNumber.setText(retListBean.getLogisticsNo());
        holder.tvInNum.setText(retListBean.getItemInfo());
        // Example: an amount of 12 becomes "12.00", which is then substituted into priceStr.
        holder.tvSendPrice.setText(String.format(priceStr, twoformat.format(retListBean.getCollectAmount())));
        // The sub-row container is emptied first because a reused holder still carries the
        // previous item's labels. Then one view per label entry is added, showing its sn and seq.
        // A null or empty label list leaves the container empty.
        holder.llItemLayout.removeAllViews();
        if (retListBean.getLabelList() != null && retListBean.getLabelList().size() != 0) {
            for (int i = 0; i < retListBean.getLabelList().size(); i++) {
                // Inflated without a parent so the view is not attached yet; addView below
                // attaches it to the container.
                View view = LayoutInflater.from(context).inflate(R.layout.layout_collectin_item, null);
                TextView tvItemSn = (TextView) view.findViewById(R.id.tv_item_sn);
                TextView tvSeq = (TextView) view.findViewById(R.id.tv_seq);
                tvItemSn.setText(retListBean.getLabelList().get(i).getSn());
                tvSeq.setText(retListBean.getLabelList().get(i).getSeq());
                holder.llItemLayout.addView(view);
            }
        }
        // Both listeners capture the position at bind time, so the callbacks receive the index
        // this row had when it was last bound.
        holder.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleViewCallbackCheckBox.onitemclick(position);

            }
        });
        holder.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleViewCallback.onitemclick(position);

            }
        });
        // The checked state is re-read from the item's select flag on every bind, so a reused
        // holder shows the current item's selection.
        holder.cbSelect.setChecked(retListBean.isSelect());
        // Checkbox visibility by status: always shown for Collected. For UnDeliveried it is shown
        // only when the item can be delivered, and the paid badge follows isPaid. For
        // UnCollectMoney it is shown only when the item is selectable. Hidden for any other
        // status.
        if (TextUtils.equals("Collected", status)) {
            holder.cbSelect.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("UnDeliveried", status)) {
            if (retListBean.isCanDeliveryGoods()) {
                holder.cbSelect.setVisibility(View.VISIBLE);
            } else {
                holder.cbSelect.setVisibility(View.GONE);
            }
            if (retListBean.isPaid()) {
                holder.ivIsPaid.setVisibility(View.VISIBLE);
            } else {
                holder.ivIsPaid.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("UnCollectMoney", status)) {
            if (retListBean.isCanSelected()) {
                holder.cbSelect.setVisibility(View.VISIBLE);
            } else {
                holder.cbSelect.setVisibility(View.GONE);
            }
        } else {
            holder.cbSelect.setVisibility(View.GONE);
        }
        holder.tvStatus.setText(retListBean.getStatusName());
        holder.tvSupplierName.setText(retListBean.getGarageName());
        holder.tvStationName.setText(retListBean.getServiceStationName());
        if (retListBean.isHasRejectingPo()) {
            holder.tvHasRejectProduct.setVisibility(View.VISIBLE);
        } else {
            holder.tvHasRejectProduct.setVisibility(View.GONE);
        }
        // Non-empty info is wrapped in parentheses, so "abc" shows as "(abc)". Null or empty info
        // clears the text.
        if (!TextUtils.isEmpty(retListBean.getRejectingPoInfo())) {
            holder.tvStatusPay.setText("(" + retListBean.getRejectingPoInfo() + ")");
        } else {
            holder.tvStatusPay.setText("");
        }
        // The trunk-logistics text and its companion label textview1 are shown together, and only
        // for the Collected status.
        if (status.equals("Collected")) {
            holder.tvGanxian.setText(retListBean.getTrunkLogistics());
            holder.tvGanxian.setVisibility(View.VISIBLE);
            holder.textview1.setVisibility(View.VISIBLE);
        } else {
            holder.tvGanxian.setVisibility(View.GONE);
            holder.textview1.setVisibility(View.GONE);
        }
        // The exchange badge appears only when the ship type exactly equals "exchange", compared
        // case-sensitively. A null ship type hides it.
        if (TextUtils.equals("exchange", retListBean.getShipType())) {
            holder.ivRechangeStatus.setVisibility(View.VISIBLE);
        } else {
            holder.ivRechangeStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size at call time, so it reflects whatever the caller last put
        // in the list.
        return data.size();
    }

    /**
     * Each annotated field is filled when the constructor calls ButterKnife.bind. Every id must
     * exist in the row layout with a matching view class, or binding fails when the holder is
     * created.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_select)
        CheckBox cbSelect;
        @BindView(R.id.tv_garage_name)
        TextView tvGarageName;
        @BindView(R.id.tv_in_date)
        TextView tvInDate;
        @BindView(R.id.tv_in_sn)
        TextView tvInSn;
        @BindView(R.id.id_logis_name)
        TextView idLogisName;
        @BindView(R.id.id_logis_type)
        TextView idLogisType;
        @BindView(R.id.tv_logis_number)
        TextView tvLogisNumber;
        @BindView(R.id.ll_item_layout)
        LinearLayout llItemLayout;
        @BindView(R.id.tv_in_num)
        TextView tvInNum;
        @BindView(R.id.tv_send_price)
        TextView tvSendPrice;
        @BindView(R.id.rl_root_view)
        LinearLayout rlRootView;
        @BindView(R.id.checkLayout)
        ChildNoneClickLayout checkLayout;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_status_pay)
        TextView tvStatusPay;
        @BindView(R.id.tv_supplier_name)
        TextView tvSupplierName;
        @BindView(R.id.tv_station_name)
        TextView tvStationName;
        @BindView(R.id.tv_has_reject_product)
        TextView tvHasRejectProduct;
        @BindView(R.id.tv_ganxian)
        TextView tvGanxian;
        @BindView(R.id.textview1)
        TextView textview1;
        @BindView(R.id.iv_piaohao)
        RoundImageSmallView ivPiaohao;
        @BindView(R.id.tv_logic_date)
        TextView tvLogicDate;
        @BindView(R.id.tv_logic_shifts)
        TextView tvLogicShifts;
        @BindView(R.id.iv_is_over_due)
        ImageView ivIsOverDue;
        @BindView(R.id.tv_shouhuoren)
        TextView tv_shouhuoren;
        @BindView(R.id.iv_is_paid)
        ImageView ivIsPaid;
        @BindView(R.id.iv_rechange_status)
        ImageView ivRechangeStatus;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
