/*
 * Turns a list of order-stat records into RecyclerView rows. onCreateViewHolder inflates one row
 * layout per holder, and the holder's constructor binds its five TextViews. onBindViewHolder fills
 * them from the record's extend object, printing each amount through
 * NumberFormatUtil.formatTwoDecimals. The constructor keeps the caller's list by reference, so the
 * owner changes its contents and calls notifyDataSetChanged rather than handing over a new list.
 */
package net.velrotia.garageserviceapp.ui.form;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.util.NumberFormatUtil;
import net.velrotia.garageserviceapp.vo.ServiceFormVO;

public class ServiceFormAdapter extends RecyclerView.Adapter<ServiceFormAdapter.ViewHolder> {
    private Context context;
    private List<ServiceFormVO.DataBean.OrderStatBean> list;

    public ServiceFormAdapter(Context context, List<ServiceFormVO.DataBean.OrderStatBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false lets the row take its layout params
        // from the RecyclerView, while RecyclerView itself does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_form, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServiceFormVO.DataBean.OrderStatBean.ExtendBean extend = list.get(position).getExtend();
        holder.tvServiceName.setText(extend.getName());
        holder.tvDingdane.setText(NumberFormatUtil.formatTwoDecimals(extend.getSaleAmount()));
        holder.tvChengjiaoe.setText(NumberFormatUtil.formatTwoDecimals(extend.getCancleTotalAmount()));
        holder.tvTuihuoe.setText(NumberFormatUtil.formatTwoDecimals(extend.getReturnAmount()));
        holder.tvJushoue.setText(NumberFormatUtil.formatTwoDecimals(extend.getRejectAmount()));
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list directly, so it changes as soon as the owner clears or
        // appends to it.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_service_name)
        TextView tvServiceName;
        @BindView(R.id.tv_dingdane)
        TextView tvDingdane;
        @BindView(R.id.tv_chengjiaoe)
        TextView tvChengjiaoe;
        @BindView(R.id.tv_jushoue)
        TextView tvJushoue;
        @BindView(R.id.tv_tuihuoe)
        TextView tvTuihuoe;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
