/*
 * Fills a RecyclerView with one card for each RetListBean in a list that the caller owns. Each
 * bind copies text from the bean, formats its dates and amount, and inflates one child row for
 * each label. It also sends clicks to one of two position callbacks and shows the checkbox only
 * when status is "Uncollected". The adapter only reads the bean's selection flag and never writes
 * it. A tap therefore changes the checkbox only after the caller updates the bean and rebinds the
 * row.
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

public class CollectinListAdapter extends RecyclerView.Adapter<CollectinListAdapter.MyViewHolder> {


    /**
     * This is the same list object the caller passed in. getItemCount reads its size on every
     * call, so edits the caller makes to the list show here once the adapter is notified.
     */
    List<CollectinListVO.DataBean.RetListBean> data;
    private Context context;
    private OnPositionClickListener recycleViewCallback;
    /**
     * Loaded once, then used as a String.format pattern at bind time. The amount appears only if
     * this resource holds a placeholder to receive it.
     */
    private String priceStr;
    private OnPositionClickListener recycleViewCallbackCheckBox;
    /**
     * Fixed for the adapter's lifetime and compared against "Uncollected" on every bind.
     */
    private String status;
    /**
     * The "0.00" pattern always gives two decimals, for example 12.5 becomes "12.50" and 3 becomes
     * "3.00".
     */
    private DecimalFormat twoformat = new DecimalFormat("0.00");

    public CollectinListAdapter(String status, Context context, List<CollectinListVO.DataBean.RetListBean> data, OnPositionClickListener recycleViewCallback,
                                OnPositionClickListener recycleViewCallbackCheckBox) {
        this.data = data;
        this.context = context;
        this.recycleViewCallback = recycleViewCallback;
        // context is dereferenced here, so it must be non-null at construction. It is also used
        // later to inflate label rows and to start the image activity.
        priceStr = context.getResources().getString(R.string.price);
        this.recycleViewCallbackCheckBox = recycleViewCallbackCheckBox;
        this.status = status;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params, while leaving the actual attaching to the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collectin_list, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final CollectinListVO.DataBean.RetListBean retListBean = data.get(position);
        holder.tvGarageName.setText(retListBean.getGarageName());
        // new Date(long) reads the value as milliseconds since the epoch.
        holder.tvInDate.setText(DateUtil.dateTimeFormat.format(new Date(retListBean.getCreateDate())));
        holder.tvInSn.setText(retListBean.getSupplierOrderSn());
        holder.idLogisName.setText(retListBean.getLogisticsFirmName());
        // Shows one of two fixed labels, picked by the isIsXiuxiuLogistics flag.
        if (retListBean.isIsXiuxiuLogistics()) {
            holder.idLogisType.setText("(统配)");
        } else {
            holder.idLogisType.setText("(第三方)");
        }

        // A logistics date of 0 is treated as unset and shows fixed placeholder text instead of
        // the epoch's start date.
        if (retListBean.getLogisticsDate() != 0) {
            //物流日期
            holder.tvLogicDate.setText(DateUtil.dateFormat.format(retListBean.getLogisticsDate()));
        } else {
            holder.tvLogicDate.setText("无");
        }
        holder.tvLogicShifts.setText(retListBean.getVehicleScheduleInfo());//物流班次

        //物流单号凭证图片处理

        ImageLoader.loadImage(retListBean.getLogisticsNoImg(), holder.ivPiaohao);
        // Holders are recycled, so the listener is cleared when there is no image. Otherwise a row
        // could keep an earlier row's listener and open that row's image.
        if (!TextUtils.isEmpty(retListBean.getLogisticsNoImg())) {
            holder.ivPiaohao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ImagePagerActivity.class);
                    ArrayList<CharSequence> imgList = new ArrayList<>();
                    imgList.add(retListBean.getLogisticsNoImg());
                    // These extra keys must match the ones ImagePagerActivity reads. The list
                    // always holds exactly one image here.
                    intent.putCharSequenceArrayListExtra("imgList", imgList);
                    intent.putExtra("image_is_show_indicator", true);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.ivPiaohao.setOnClickListener(null);
        }


        holder.tvLogisNumber.setText(retListBean.getLogisticsNo());
        holder.tvSupplierName.setText(retListBean.getSupplierName());
        holder.tvSendStatus.setText(retListBean.getSupplierStatus());
        holder.tvInNum.setText(retListBean.getItemInfo());
        holder.tvSendPrice.setText(String.format(priceStr, twoformat.format(retListBean.getCollectAmount())));
        // A recycled holder still carries the label rows from its last bind. Without this call,
        // labels would pile up across rebinds.
        holder.llItemLayout.removeAllViews();
        // A null or empty label list leaves the container empty.
        if (retListBean.getLabelList() != null && retListBean.getLabelList().size() != 0) {
            for (int i = 0; i < retListBean.getLabelList().size(); i++) {
                // Each label gets its own inflated row, showing its sn and seq.
                View view = LayoutInflater.from(context).inflate(R.layout.layout_collectin_item, null);
                TextView tvSn = view.findViewById(R.id.tv_item_sn);
                TextView tvSeq = view.findViewById(R.id.tv_seq);
                tvSn.setText(retListBean.getLabelList().get(i).getSn());
                tvSeq.setText(retListBean.getLabelList().get(i).getSeq());
                holder.llItemLayout.addView(view);
            }
        }
        // Taps on checkLayout go to the checkbox callback, and taps elsewhere on the card go to
        // recycleViewCallback. Both callbacks receive the position captured at this bind.
        holder.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recycleViewCallbackCheckBox.onitemclick(position);
            }
        });
        holder.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recycleViewCallback.onitemclick(position);
            }
        });
        // Set on every bind so a recycled checkbox never keeps another row's checked state.
        holder.cbSelect.setChecked(retListBean.isSelect());
        holder.tvSendStation.setText(retListBean.getServiceStationName());
        // TextUtils.equals is null-safe, so a null status simply hides the checkbox.
        if (TextUtils.equals("Uncollected", status)) {
            holder.cbSelect.setVisibility(View.VISIBLE);
        } else {
            holder.cbSelect.setVisibility(View.GONE);
        }
        holder.tvGanxian.setText(retListBean.getTrunkLogistics());
        // Only a shipType of "exchange" shows the icon; any other value, including null, hides it.
        // The else branch matters because the view may come back visible from recycling.
        if (TextUtils.equals("exchange", retListBean.getShipType())) {
            holder.ivRechangeStatus.setVisibility(View.VISIBLE);
        } else {
            holder.ivRechangeStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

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
        @BindView(R.id.tv_supplier_name)
        TextView tvSupplierName;
        @BindView(R.id.tv_send_status)
        TextView tvSendStatus;
        @BindView(R.id.tv_in_num)
        TextView tvInNum;
        @BindView(R.id.tv_send_price)
        TextView tvSendPrice;
        @BindView(R.id.rl_root_view)
        LinearLayout rlRootView;
        @BindView(R.id.checkLayout)
        ChildNoneClickLayout checkLayout;
        @BindView(R.id.tv_send_station)
        TextView tvSendStation;
        @BindView(R.id.iv_rechange_status)
        ImageView ivRechangeStatus;
        @BindView(R.id.tv_ganxian)
        TextView tvGanxian;

        //图片容器
        @BindView(R.id.iv_piaohao)
        RoundImageSmallView ivPiaohao;
        @BindView(R.id.tv_logic_date)
        TextView tvLogicDate;
        @BindView(R.id.tv_logic_shifts)
        TextView tvLogicShifts;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
