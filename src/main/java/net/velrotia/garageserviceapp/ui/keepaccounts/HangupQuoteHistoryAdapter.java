/*
 * Renders each history record as a row with member name, formatted modification date, two amounts
 * and a status image, and reports taps by position. The list is the activity's own instance: the
 * adapter only reads it, while the activity changes it and calls notifyDataSetChanged. Row views
 * are looked up once per holder when it is created and reused by RecyclerView across binds.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.vo.HangupQuoteHistoryVO;

public class HangupQuoteHistoryAdapter extends RecyclerView.Adapter<HangupQuoteHistoryAdapter.ViewHolder> {
    private Context context;
    /**
     * Always two decimals and at least one integer digit, e.g. 1500 gives "1500.00" and 0.5 gives
     * "0.50".
     */
    private DecimalFormat twoformat = new DecimalFormat("0.00");
    /**
     * Read once from resources and used as a format pattern whose only argument is the formatted
     * amount.
     */
    private String priceStr;
    private OnPositionClickListener recycleViewCallback;
    private List<HangupQuoteHistoryVO.DataBean.ListBean> listBeans;

    /**
     * listBeans is kept by reference, so item count and rows follow the caller's later changes
     * once it notifies.
     */
    public HangupQuoteHistoryAdapter(Context context, List<HangupQuoteHistoryVO.DataBean.ListBean> listBeans, OnPositionClickListener recycleViewCallback) {
        this.context = context;
        this.listBeans = listBeans;
        this.priceStr = context.getResources().getString(R.string.price);
        this.recycleViewCallback = recycleViewCallback;
    }

    /**
     * Creates one holder per inflated row; field lookup happens in the ViewHolder constructor.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent applies the layout_ attributes on the item's root view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hangup_quote_history, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(HangupQuoteHistoryAdapter.ViewHolder holder, final int position) {
        HangupQuoteHistoryVO.DataBean.ListBean listBean = listBeans.get(position);
        holder.tvGarageName.setText(listBean.getMemberName());
        holder.tvApplyDate.setText(DateUtil.dateFormat.format(listBean.getModifyDate()));
        // The before amount comes from getHangUpAmount and the current one from
        // getLimitHangupAmount, both through the same pattern, e.g. 1200 becomes "1200.00" placed
        // into priceStr.
        holder.tvBeforePrice.setText(String.format(priceStr, twoformat.format(listBean.getHangUpAmount())));
        holder.tvNowPrice.setText(String.format(priceStr, twoformat.format(listBean.getLimitHangupAmount())));
        // Only these four values set an image. Any other value clears it, so the holder never
        // keeps the image from its previous bind.
        if (TextUtils.equals(listBean.getAuditStatusAll(), "limitAudited")) {
            holder.ivStatus.setImageResource(R.mipmap.pic_shenhezhong);
        } else if (TextUtils.equals(listBean.getAuditStatusAll(), "audited")) {
            holder.ivStatus.setImageResource(R.mipmap.pic_tongguo);
        } else if (TextUtils.equals(listBean.getAuditStatusAll(), "canlled")) {
            holder.ivStatus.setImageResource(R.mipmap.pic_quxiao);
        } else if (TextUtils.equals(listBean.getAuditStatusAll(), "rejected")) {
            holder.ivStatus.setImageResource(R.mipmap.pic_jujue);
        } else {
            holder.ivStatus.setImageDrawable(null);
        }
        // A new listener is set on each bind, replacing the one from the row's previous use, and
        // it reports the position given to this bind.
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleViewCallback.onitemclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list on every call, so it reflects the activity's clear and addAll once
        // notified.
        return listBeans.size();
    }

    /**
     * Each holder's views are bound once here and then reused every time RecyclerView rebinds the
     * row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_garage_name)
        TextView tvGarageName;
        @BindView(R.id.tv_apply_date)
        TextView tvApplyDate;
        @BindView(R.id.tv_before_price)
        TextView tvBeforePrice;
        @BindView(R.id.tv_now_price)
        TextView tvNowPrice;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
