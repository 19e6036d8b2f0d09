/*
 * Shows garage registration entries in a RecyclerView. onCreateViewHolder inflates one row layout
 * whose holder binds its views through Butter Knife. onBindViewHolder fills those views from the
 * entry at the given position and reports row taps, as that position, to an
 * OnPositionClickListener. The list is held by reference, so the owner changes it in place and
 * then calls notifyDataSetChanged.
 */
package net.velrotia.garageserviceapp.ui.register;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.vo.RegisterListVO;

public class RegisterListAdapter extends RecyclerView.Adapter<RegisterListAdapter.MyViewHolder> {
    /**
     * The caller's list instance, not a copy; getItemCount and onBindViewHolder read it directly,
     * so changes made by the owner show up after the next notify call.
     */
    List<RegisterListVO.DataBean.CollectionListsBean> data;

    private OnPositionClickListener recycleViewCallback;

    private String priceStr;
    private Context context;

    public RegisterListAdapter(Context context, List<RegisterListVO.DataBean.CollectionListsBean> data, OnPositionClickListener recycleViewCallback) {
        this.data = data;
        this.context =context;
        this.recycleViewCallback = recycleViewCallback;
        priceStr = context.getResources().getString( R.string.price);
    }


    @Override
    public RegisterListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_register_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RegisterListAdapter.MyViewHolder holder, final int position) {
        final RegisterListVO.DataBean.CollectionListsBean bean = data.get(position);
        holder.tvGarageName.setText(bean.getGarageName());
        holder.tvGarageUser.setText(bean.getGarageLegalName());
        holder.tvPhone.setText(bean.getMobile());
        holder.tvGarageAddress.setText(bean.getGarageAddress());
        holder.tvGarageDate.setText(DateUtil.dateFormat.format(bean.getCreateDate()));
        //状态
        if (TextUtils.equals(bean.getStatusX(),"unprocessed")){
            holder.tvStatus.setText("未提交");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorred));
        }else if (TextUtils.equals(bean.getStatusX(),"unrelated")){
            holder.tvStatus.setText("待审核");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else if (TextUtils.equals(bean.getStatusX(),"processed")){
            holder.tvStatus.setText("审核通过");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.color0c));
        }else if (TextUtils.equals(bean.getStatusX(),"rejected")){
            holder.tvStatus.setText("未通过");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorred));
        }
        // The listener captures the bind-time position and passes only that index, so the callback
        // must look the entry up in the same list.
        holder.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recycleViewCallback.onitemclick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_garage_name)
        TextView tvGarageName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_garage_user)
        TextView tvGarageUser;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_garage_address)
        TextView tvGarageAddress;
        @BindView(R.id.tv_garage_date)
        TextView tvGarageDate;
        @BindView(R.id.rl_root_view)
        LinearLayout rlRootView;


        public MyViewHolder(View view) {
            super(view);
            // Binding happens once per holder; onBindViewHolder only refills the already bound
            // views.
            ButterKnife.bind(this, view);

        }
    }

}
