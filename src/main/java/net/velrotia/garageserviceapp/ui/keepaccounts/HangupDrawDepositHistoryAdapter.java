/*
 * Binds each withdrawal record from the list it shares with the activity to one history row. The
 * activity fills that list and calls notifyDataSetChanged, and the adapter then reads it by
 * position, so getItemCount always matches the list's current size. Each bind writes every field
 * of the row, including blank text and a cleared image, so a recycled row never keeps the values
 * of the record it showed before.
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
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.vo.WithdrawCashResultListVO;

public class HangupDrawDepositHistoryAdapter extends RecyclerView.Adapter<HangupDrawDepositHistoryAdapter.ViewHolder> {

    /**
     * Always prints two decimals: 12.5 becomes "12.50".
     */
    private DecimalFormat twoformat = new DecimalFormat("0.00");
    private Context context;
    /**
     * The same list object the activity changes in place; the adapter never copies it.
     */
    private List<WithdrawCashResultListVO.DataBean.ListBean> listBeans;
    /**
     * Format string from the price resource; the formatted amount is put into it with
     * String.format.
     */
    private String priceStr;

    public HangupDrawDepositHistoryAdapter(Context context, List<WithdrawCashResultListVO.DataBean.ListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
        priceStr = context.getResources().getString(R.string.price);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hangup_draw_deposit_history, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WithdrawCashResultListVO.DataBean.ListBean entity = listBeans.get(position);

        // Example for the amount line below: 12.5 becomes "12.50" through twoformat and is then
        // placed into the priceStr format.
        holder.tvDepositDate.setText(DateUtil.dateFormat.format(entity.getCreateDate()));
        holder.tvDepositPrice.setText(String.format(priceStr, twoformat.format(entity.getApplyMoney())));

        // An audit date of 0 is shown as blank text, and the text is always set so a recycled row
        // drops the previous date.
        if (entity.getAuditDate() != 0) {
            holder.tvDepositDateCheck.setText(DateUtil.dateFormat.format(entity.getAuditDate()));
        } else {
            holder.tvDepositDateCheck.setText("");
        }

        // An audit opinion that is null or empty also leaves the text blank.
        if (!TextUtils.isEmpty(entity.getAuditOpinion())) {
            holder.tvDepositReson.setText(entity.getAuditOpinion());
        } else {
            holder.tvDepositReson.setText("");
        }

        // The three bank fields are joined with three spaces between them.
        holder.tvBankInfo.setText(entity.getBankAccountName() + "   " + entity.getBankName() + "   " + entity.getBankAccount());

        // States 0 to 3 each select a status image; any other value clears the image, so a
        // recycled row never keeps the previous row's icon.
        if(entity.getState() == 0){
            holder.ivStatus.setImageResource(R.mipmap.pic_shenhezhong);
        } else if(entity.getState() == 1){
            holder.ivStatus.setImageResource(R.mipmap.pic_tongguo);
        } else if(entity.getState() == 2){
            holder.ivStatus.setImageResource(R.mipmap.pic_bohui);
        } else if(entity.getState() == 3){
            holder.ivStatus.setImageResource(R.mipmap.pic_yidakuan);
        } else {
            holder.ivStatus.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }


    /**
     * Holds the row views that onBindViewHolder fills in; the fields are set by the
     * ButterKnife.bind call in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_deposit_date)
        TextView tvDepositDate;
        @BindView(R.id.tv_deposit_price)
        TextView tvDepositPrice;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_deposit_date_check)
        TextView tvDepositDateCheck;
        @BindView(R.id.tv_deposit_reson)
        TextView tvDepositReson;
        @BindView(R.id.tv_bank_info)
        TextView tvBankInfo;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
