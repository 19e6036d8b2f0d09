/*
 * Feeds a RecyclerView with one row per trade-list entry of a commission summary.
 * onCreateViewHolder inflates the row layout, and MyViewHolder binds its views through
 * ButterKnife. onBindViewHolder then fills in the date, subject name, day sub amount and a signed,
 * coloured amount from the bean at that position, and wires the row to the supplied callback. The
 * list and the callback are kept by reference from the constructor.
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

import java.text.DecimalFormat;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.vo.MyBusiCommissionVO;

public class MyBusiCommissionAdapter extends RecyclerView.Adapter<MyBusiCommissionAdapter.MyViewHolder>{
    private Context context;
    /**
     * Shared with the caller by reference; it must be non-null because getItemCount reads its
     * size.
     */
    List<MyBusiCommissionVO.DataBean.TradeListBean> data;
    private  OnPositionClickListener recycleViewCallback;
    /**
     * Formats amounts with exactly two decimals, e.g. 3.5 becomes 3.50.
     */
    private DecimalFormat twoformat = new DecimalFormat("0.00");
    private String priceStr;


    public MyBusiCommissionAdapter(Context context , List<MyBusiCommissionVO.DataBean.TradeListBean> data,  OnPositionClickListener recycleViewCallback) {
        this.data = data;
        this.context = context;
        this.recycleViewCallback = recycleViewCallback;
        priceStr = context.getResources().getString(R.string.price);
    }

    /**
     * 获取数据项个数 注意此处千万不要忘记return
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * item UI绑定事件
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        MyBusiCommissionVO.DataBean.TradeListBean bean = data.get(position);
        holder.tvDate.setText(bean.getFinanceDay());
        holder.tvBussinessType.setText(bean.getSubjectName());
        // A day sub amount of exactly 0 shows as blank text rather than 0.00.
        if(bean.getDaySubAmount()!=0){
            holder.tvBussinessMoney.setText(twoformat.format(bean.getDaySubAmount()));
        }else {
            holder.tvBussinessMoney.setText("");
        }
        // A positive cin amount is shown in colorred as it is; a cin amount of zero or below
        // switches to the cout amount, with a leading minus and in color666, e.g. cout 12.5 gives
        // -12.50. Both branches set the colour because a recycled holder keeps the previous row's
        // colour.
        if(bean.getCinAmount()>0){
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.colorred));
            holder.tvPrice.setText(twoformat.format(bean.getCinAmount()));
        }else{
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.color666));
            holder.tvPrice.setText("-" + twoformat.format(bean.getCoutAmount()));
        }
        // Each bind sets a new listener that replaces the old one, so the callback receives the
        // position this row was bound at.
        holder.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recycleViewCallback.onitemclick(position);
            }
        });
    }

    /**
     * 创建视图 注意此处千万不要忘记return holder
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with false lets the row get layout params from the RecyclerView without
        // attaching it, since the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_busi_commission, parent, false);
        return new MyViewHolder(view);
    }


    //自定义ViewHolder管理视图
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_bussiness_type)
        TextView tvBussinessType;
        @BindView(R.id.tv_bussiness_money)
        TextView tvBussinessMoney;
        @BindView(R.id.rl_root_view)
        LinearLayout rlRootView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
