/*
 * Turns a list of inquiry records into item_inquiry_list rows for a RecyclerView. The caller's
 * list is kept by reference, so callers change that list in place and then call
 * notifyDataSetChanged. getItemCount and onBindViewHolder always read its current contents. Each
 * bind fills the vehicle title, shop name, user name and date. It picks icons from the record's
 * type, status, insurance flag and enquiry status, and wires a row click that reports the bound
 * position to the OnPositionClickListener given at construction.
 */
package net.velrotia.garageserviceapp.ui.inquiry;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.vo.InquiryListVO;

public class InquiryListAdapter extends RecyclerView.Adapter<InquiryListAdapter.MyViewHolder> {

    private Context context;
    private String priceStr;

    List<InquiryListVO.DataBean.EnquiryListBean> data;

    /**
     * Receives the adapter position of a tapped row. The caller maps that position back into its
     * own list.
     */
    private OnPositionClickListener recycleViewCallback;

    public InquiryListAdapter(Context context, List<InquiryListVO.DataBean.EnquiryListBean> dataList, OnPositionClickListener recycleViewCallback) {
        // Stores the reference, not a copy. Later additions or removals by the caller show up here
        // once the caller notifies the adapter.
        this.data = dataList;
        this.context = context;
        this.recycleViewCallback = recycleViewCallback;
    }


    @Override
    public InquiryListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params be resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inquiry_list, parent, false);
        return new InquiryListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final InquiryListVO.DataBean.EnquiryListBean enquiryListBean = data.get(position);

        // Vehicle info and VIN are joined with no separator. The title is blank only when both
        // parts are empty or missing.
        String vehicleInfo = enquiryListBean.getVehicleInfo() == null ? "" : enquiryListBean.getVehicleInfo();
        // For example, vehicle info "A" with VIN "123" gives "A123". A null VIN with vehicle info
        // "A" gives "A".
        vehicleInfo = vehicleInfo+(enquiryListBean.getVin() == null ? "" : enquiryListBean.getVin());
        //标题显示vin码或车牌
        if (!TextUtils.isEmpty(vehicleInfo)){
            holder.tvVehicleName.setText(vehicleInfo);
        }else {
            holder.tvVehicleName.setText("");
        }
        //维修站名称
        holder.tvGarageName.setText(enquiryListBean.getChainShopName());
        //维修站用户
        holder.tvGarageUserName.setText(enquiryListBean.getEnquiryUserName());
        //日期
        holder.tvInquiryDate.setText(DateUtil.dateFormat.format(new Date(enquiryListBean.getEnquiryTime())));
        //询价类型图标
        if (TextUtils.equals(enquiryListBean.getType(),"part")){
            // The part type shows no type icon. The two enquiry types each make the icon visible
            // with their own image.
            holder.ivInquiryType.setVisibility(View.GONE);
        }else if (TextUtils.equals(enquiryListBean.getType(),"quickEnquiry")){
            holder.ivInquiryType.setVisibility(View.VISIBLE);
            holder.ivInquiryType.setImageResource(R.mipmap.icon_kuai);
        }else if (TextUtils.equals(enquiryListBean.getType(),"quotationEnquiry")){
            holder.ivInquiryType.setVisibility(View.VISIBLE);
            holder.ivInquiryType.setImageResource(R.mipmap.icon_zhu);
        }

        //是否报价
        if (TextUtils.equals("bidding", enquiryListBean.getStatusX())) {
            holder.ivStatus.setImageResource(R.mipmap.pic_xunhuozhong);
        } else if (TextUtils.equals("partBided", enquiryListBean.getStatusX())) {
            holder.ivStatus.setImageResource(R.mipmap.pic_bufenbaojia);
        } else if (TextUtils.equals("completed", enquiryListBean.getStatusX())) {
            holder.ivStatus.setImageResource(R.mipmap.pic_quanbubaojia);
        } else if (TextUtils.equals("closed", enquiryListBean.getStatusX())) {
            holder.ivStatus.setImageResource(R.mipmap.pic_yiguoqi);
        } else {
            // A null or unknown status clears the image, so a reused holder does not keep the
            // previous row's status picture.
            holder.ivStatus.setImageDrawable(null);
        }

        //是否有保险
        if (enquiryListBean.isInsuranceEnquiry()) {
            holder.baoxianImg.setVisibility(View.VISIBLE);
            holder.baoxianImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toast appears only when the insurance names are non-empty. Tapping an
                    // insured row that has no names does nothing.
                    if (!TextUtils.isEmpty(enquiryListBean.getInsuranceNames())) {

                        Toast.makeText(context, enquiryListBean.getInsuranceNames(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            holder.baoxianImg.setVisibility(View.GONE);
            // Holders are recycled, so clearing the listener keeps this holder from carrying a
            // click handler tied to an earlier row's record.
            holder.baoxianImg.setOnClickListener(null);
        }

        holder.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value passed to this bind, and the listener resolves it against
                // the caller's list.
                recycleViewCallback.onitemclick(position);
            }
        });
        //已下单时显示图标
		if (!TextUtils.isEmpty(enquiryListBean.getEnquiryStatus())
				&& TextUtils.equals(enquiryListBean.getEnquiryStatus(), "isOrdered")) {
			// The ordered marker shows only when the enquiry status is exactly isOrdered. A null,
			// empty or any other value hides it.
			holder.iv_has_order.setVisibility(View.VISIBLE);
		} else {
			holder.iv_has_order.setVisibility(View.GONE);
		}


    }


    @Override
    public int getItemCount() {
        // Reads the shared list, so the count follows the caller's in-place changes once
        // notifyDataSetChanged is called.
        return data.size();
    }

    /**
     * Holds one row's views. ButterKnife fills the annotated fields through the matching binding
     * class when the constructor calls bind.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_vehicle_name)
        TextView tvVehicleName;
        @BindView(R.id.iv_inquiry_type)
        ImageView ivInquiryType;
        @BindView(R.id.ll_vehicle_info)
        LinearLayout llVehicleInfo;
        @BindView(R.id.tv_garage_name)
        TextView tvGarageName;
        @BindView(R.id.ll_garage_info)
        LinearLayout llGarageInfo;
        @BindView(R.id.tv_garage_user_name)
        TextView tvGarageUserName;
        @BindView(R.id.tv_inquiry_date)
        TextView tvInquiryDate;
        @BindView(R.id.ll_garage_user)
        RelativeLayout llGarageUser;
        @BindView(R.id.rl_root_view)
        RelativeLayout rlRootView;
        @BindView(R.id.baoxianImg)
        ImageView baoxianImg;
        @BindView(R.id.iv_has_order)
        ImageView iv_has_order;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is ready before onBindViewHolder first
            // uses the holder. A missing or mistyped view id throws here instead.
            ButterKnife.bind(this, itemView);

        }

    }
}
