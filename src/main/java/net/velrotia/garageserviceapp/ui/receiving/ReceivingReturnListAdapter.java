/*
 * Shows a list of return records in a RecyclerView, one inflated row per item in the caller's
 * list, and reports taps through two position callbacks. onCreateViewHolder inflates a row, and
 * MyViewHolder fills its view fields through ButterKnife.bind. onBindViewHolder then copies one
 * ListBean's values into those views and wires its click handlers. The list is held by reference,
 * so getItemCount and each bind read whatever the caller's list holds at that moment. The checkbox
 * state comes from each bean's select flag, not from the adapter.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.ui.order.OrderNormalDetailActivity;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.vo.ReceivingReturnListVO;
import net.velrotia.garageserviceapp.widget.ChildNoneClickLayout;

public class ReceivingReturnListAdapter extends RecyclerView.Adapter<ReceivingReturnListAdapter.MyViewHolder> {
    private DecimalFormat twoformat = new DecimalFormat("0.00");
    /**
     * Shared with the caller by reference; after the caller changes the list, the adapter must be
     * notified before the rows reflect the change.
     */
    List<ReceivingReturnListVO.DataBean.ListBean> data;
    private Context context;
    private OnPositionClickListener recycleViewCallback;
    private String priceStr;
    private OnPositionClickListener recycleViewCallbackCheckBox;
    /**
     * When this is null or empty, every row hides its checkbox; otherwise every row shows it.
     */
    private String status;

    public ReceivingReturnListAdapter(String status, Context context, List<ReceivingReturnListVO.DataBean.ListBean> data,
                                      OnPositionClickListener recycleViewCallback, OnPositionClickListener recycleViewCallbackCheckBox) {
        this.data = data;
        this.context = context;

        this.recycleViewCallback = recycleViewCallback;
        // Read once from resources at construction, so context must be non-null when the adapter
        // is created.
        priceStr = context.getResources().getString(R.string.price);
        this.recycleViewCallbackCheckBox = recycleViewCallbackCheckBox;
        this.status = status;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receiving_return_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final ReceivingReturnListVO.DataBean.ListBean bean = data.get(position);
        // Taps on the check area go to the checkbox callback; this adapter never writes the bean's
        // select flag, so the box changes only when the row is bound again.
        holder.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was bound.
                recycleViewCallbackCheckBox.onitemclick(position);
            }
        });
        // Taps elsewhere on the row go to the general item callback.
        holder.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recycleViewCallback.onitemclick(position);
            }
        });
        holder.cbSelect.setChecked(bean.isSelect());
        holder.tvReturnOrderSn.setText(bean.getSupplierOrderSn());
        // Opens OrderNormalDetailActivity with the supplier order ID as a String extra named
        // orderId; the bean is read from data again at click time, using the bound position.
        holder.tvReturnOrderSn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OrderNormalDetailActivity.class);
                intent.putExtra("orderId",String.valueOf(data.get(position).getSupplierOrderId()));
                context.startActivity(intent);
            }
        });
        //入库时间
        holder.tvInDate.setText(DateUtil.dateFormat.format(Long.valueOf(bean.getCreateDate())));
        holder.tvGarageName.setText(bean.getMemberName());
        holder.tvSupplierName.setText(bean.getSupplierName());
        holder.tvPartName.setText( bean.getGoodsName());
        // The quantity gets an x prefix; for example, 3 shows as x3.
        holder.tvPartNum.setText("x" + bean.getOrderItemQuantity());
        holder.tvPartOem.setText(bean.getOriginalPartNoDesc());
        holder.tvPartStatus.setText(bean.getExtend().getTypeName());
        // Brand and quality are joined by a slash, so brand A with quality B shows as A/B; string
        // concatenation turns a null part into the text null.
        holder.tvOrderPartBrand.setText(bean.getBrand() + "/" + bean.getQuality());
        holder.tvOrderReturnStatus.setText(bean.getExtend().getStatusName());
        // An empty or null logistics name clears the text; holders are reused, so without this a
        // row could show the previous row's name.
        if (!TextUtils.isEmpty(bean.getSupplierLogisticsName())) {
            if (bean.getSupplierLogisticsFlag() == 1) {
                // Flag 1 appends a colored marker that Html.fromHtml renders as a styled span
                // after the name.
                holder.tvOrderLogistics.setText(Html.fromHtml(bean.getSupplierLogisticsName() + "<font color='#e60012'>(统配)</font>"));
            } else {
                holder.tvOrderLogistics.setText(bean.getSupplierLogisticsName());
            }
        } else {
            holder.tvOrderLogistics.setText("");
        }
        // status is fixed for the whole adapter, so all rows show or hide the checkbox together.
        if(TextUtils.isEmpty(status)){
            holder.cbSelect.setVisibility(View.GONE);
        }else{
            holder.cbSelect.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // data must be non-null; its current size is the row count.
        return data.size();
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields, and each must exist in
     * item_receiving_return_list with a matching type.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_select)
        CheckBox cbSelect;
        @BindView(R.id.checkLayout)
        ChildNoneClickLayout checkLayout;
        @BindView(R.id.tv_return_order_sn)
        TextView tvReturnOrderSn;
        @BindView(R.id.tv_in_date)
        TextView tvInDate;
        @BindView(R.id.tv_garage_name)
        TextView tvGarageName;
        @BindView(R.id.tv_supplier_name)
        TextView tvSupplierName;
        @BindView(R.id.tv_part_name)
        TextView tvPartName;
        @BindView(R.id.tv_part_num)
        TextView tvPartNum;
        @BindView(R.id.tv_part_oem)
        TextView tvPartOem;
        @BindView(R.id.tv_part_status)
        TextView tvPartStatus;
        @BindView(R.id.tv_order_part_brand)
        TextView tvOrderPartBrand;
        @BindView(R.id.tv_order_return_status)
        TextView tvOrderReturnStatus;
        @BindView(R.id.tv_order_logistics)
        TextView tvOrderLogistics;
        @BindView(R.id.rl_root_view)
        LinearLayout rlRootView;

        public MyViewHolder(View view) {
            super(view);
            // Runs in the constructor so that every field is set before onBindViewHolder uses it.
            ButterKnife.bind(this, view);
        }
    }
}
