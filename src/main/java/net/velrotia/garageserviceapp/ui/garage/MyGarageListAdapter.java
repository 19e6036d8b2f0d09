/*
 * Shows garage records in a RecyclerView, one row per DataBean in the supplied list, and reports
 * row taps by position to a callback. Each holder inflates its row once and binds its views
 * through ButterKnife in its constructor. onBindViewHolder then fills those views from the record
 * at the given position. The list is held by reference, so callers that change it must notify the
 * adapter themselves.
 */
package net.velrotia.garageserviceapp.ui.garage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.vo.MyGarageListVO;

public class MyGarageListAdapter extends RecyclerView.Adapter<MyGarageListAdapter.MyViewHolder> {
    private OnPositionClickListener orderCallback;
    private Context context;
    /**
     * Package-visible and not copied, so changes made through the caller's reference show up on
     * the next bind.
     */
    List<MyGarageListVO.DataBean> data;

    /**
     * Always two decimals: 1234.5 becomes "1234.50" and 7 becomes "7.00".
     */
    private DecimalFormat twoformat = new DecimalFormat("0.00");
    private String priceStr;


    public MyGarageListAdapter(Context context, List<MyGarageListVO.DataBean> data, OnPositionClickListener orderCallback) {
        this.data = data;
        this.context = context;
        this.orderCallback = orderCallback;
        // Format pattern read once here from resources; onBindViewHolder inserts the formatted
        // amount into it with String.format.
        priceStr = context.getResources().getString(R.string.price);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root layout params are kept.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_garage_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        MyGarageListVO.DataBean garageInfo = data.get(position);
        holder.tvGarageName.setText(garageInfo.getName());
        holder.tvGarageUserName.setText(garageInfo.getLegalName());
        holder.tvGarageUserPhone.setText(garageInfo.getUserName());

        // createDate is passed to new Date as epoch milliseconds and rendered with the shared
        // DateUtil formatter.
        holder.tvGarageDate.setText(DateUtil.dateFormat.format(new Date(garageInfo.getCreateDate())));

        holder.tvGarageAddress.setText(garageInfo.getAddress());
        holder.tvOrderStationName.setText(garageInfo.getServiceStationUserName());
        // String.valueOf is needed because setText with an int would treat the number as a string
        // resource id.
        holder.tvOrderNum.setText(String.valueOf(garageInfo.getOrderNum()));
        // The amount is fixed to two decimals before it is placed in the price pattern: 99.9
        // becomes "99.90", then fills the pattern's placeholder.
        holder.tvOrderPrice.setText(String.format(priceStr, twoformat.format(garageInfo.getPurchaseTotalAmount())));
        // A new listener is set on every bind, replacing the one left over from the row's previous
        // data.
        holder.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound.
                orderCallback.onitemclick(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count follows the list size, so an empty list shows no rows.
        return data.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_garage_name)
        TextView tvGarageName;
        @BindView(R.id.tv_garage_date)
        TextView tvGarageDate;
        @BindView(R.id.ll_garage_info)
        RelativeLayout llGarageInfo;
        @BindView(R.id.tv_garage_user_name)
        TextView tvGarageUserName;
        @BindView(R.id.tv_garage_user_phone)
        TextView tvGarageUserPhone;
        @BindView(R.id.tv_garage_address)
        TextView tvGarageAddress;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.tv_ac_price)
        TextView tvAcPrice;
        @BindView(R.id.rl_root_view)
        LinearLayout rlRootView;
        @BindView(R.id.tv_order_station_name)
        TextView tvOrderStationName;

        public MyViewHolder(View view) {
            super(view);
            // Binding in the constructor means each holder looks up its views once, not on every
            // bind.
            ButterKnife.bind(this, view);
        }
    }
}
