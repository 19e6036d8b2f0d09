/*
 * Turns each staff entry into a row showing name, phone and an enabled/disabled status, and
 * reports row taps by position to the OnPositionClickListener given by the activity. It reads the
 * caller's list directly, so its contents change only when the owner changes that list and
 * notifies.
 */
package net.velrotia.garageserviceapp.ui.staff;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.vo.StationStaffListVO;

public class StationStaffListAdapter extends RecyclerView.Adapter<StationStaffListAdapter.MyViewHolder> {

    /**
     * Same list instance the activity fills, so getItemCount always reflects its current size.
     */
    List<StationStaffListVO.DataBean.ListBean> data;
    private Context context;
    private OnPositionClickListener orderCallback;


    public StationStaffListAdapter(Context context, List<StationStaffListVO.DataBean.ListBean> mlist, OnPositionClickListener orderCallback) {
        this.data = mlist;
        this.context = context;
        this.orderCallback = orderCallback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching, so the root layout params are kept.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station_staff_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        StationStaffListVO.DataBean.ListBean listBean = data.get(position);
        holder.tvStaffName.setText(listBean.getUserName());
        holder.tvStaffPhone.setText(listBean.getUserPhone());
        // An enabled entry shows 正常 in color999, and a disabled one shows 已禁用 in colorred.
        if(listBean.getIsEnabled()){
            holder.tvStaffStatus.setText("正常");
            holder.tvStaffStatus.setTextColor(context.getResources().getColor(R.color.color999));
        }else if(!listBean.getIsEnabled()){
            holder.tvStaffStatus.setText("已禁用");
            holder.tvStaffStatus.setTextColor(context.getResources().getColor(R.color.colorred));
        }
        // A new listener is set on every bind, so a recycled row reports the position it was last
        // bound to, not the one it was created for.
        holder.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderCallback.onitemclick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Holds one row's four views, bound from the item view when the holder is built.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_staff_name)
        TextView tvStaffName;
        @BindView(R.id.tv_staff_phone)
        TextView tvStaffPhone;
        @BindView(R.id.tv_staff_status)
        TextView tvStaffStatus;
        @BindView(R.id.rl_root_view)
        RelativeLayout rlRootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means onBindViewHolder can use these fields right away
            // for every holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
