/*
 * Displays one row per withdrawal record, reading from a list it shares with the activity rather
 * than a copy. getItemCount reads the list size each time, so the activity's clear and addAll plus
 * notifyDataSetChanged are enough to refresh the display. Each bound row shows the creation date,
 * the applied amount and a label for the review state. A tap on the row passes its position to the
 * supplied callback.
 */
package net.velrotia.garageserviceapp.ui.finance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.vo.WithdrawCashResultListVO;

public class WithdrawCashResultAdapter extends RecyclerView.Adapter<WithdrawCashResultAdapter.MyViewHolder> {
    private OnPositionClickListener orderCallback;
    /**
     * The same list object the caller passed in, so it is not copied.
     */
    List<WithdrawCashResultListVO.DataBean.ListBean> data;
    private Context context;
    private String priceStr;

    public WithdrawCashResultAdapter(Context context, List<WithdrawCashResultListVO.DataBean.ListBean> data, OnPositionClickListener orderCallback) {
        this.data = data;
        this.context = context;
        this.orderCallback = orderCallback;
        priceStr = context.getResources().getString(R.string.price);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_with_draw_cash_result_list, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(WithdrawCashResultAdapter.MyViewHolder holder, int position) {

        WithdrawCashResultListVO.DataBean.ListBean bean = data.get(position);
        // The creation time is passed to Date as milliseconds since the epoch and then formatted
        // with DateUtil's shared format.
        holder.weidaozhangName.setText(DateUtil.dateFormat.format(new Date(bean.getCreateDate())));
        // String.valueOf prints the amount as a plain number, with no currency formatting.
        holder.weidaozhangDate.setText(String.valueOf(bean.getApplyMoney()));

        // State codes 0 to 3 each get their own fixed label text.
        if(bean.getState()==0){
            holder.weidaozhangDateDesc.setText("待审核");
        }else if(bean.getState()==1){
            holder.weidaozhangDateDesc.setText("审核通过");

        }else if(bean.getState()==2){
            holder.weidaozhangDateDesc.setText("审核驳回");
        }else if(bean.getState()==3){
            holder.weidaozhangDateDesc.setText("已打款");
        }

        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position the row had when it was bound.
                orderCallback.onitemclick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Read on each call, so it follows changes the activity makes to the shared list.
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.weidaozhang_name)
        TextView weidaozhangName;
        @BindView(R.id.weidaozhang_moneny)
        TextView weidaozhangMoneny;
        @BindView(R.id.weidaozhang_date_desc)
        TextView weidaozhangDateDesc;
        @BindView(R.id.weidaozhang_date)
        TextView weidaozhangDate;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields from this row's view so that onBindViewHolder can set
            // them.
            ButterKnife.bind(this, itemView);
        }
    }

}
