/*
 * Renders each hang-up record as a row showing member name, creation time, legal name with a
 * masked phone number, amount with a ￥ prefix and an optional status. Taps on a row are passed to
 * the OnItemClick set through setOnItemClick. The list is stored as given, so the owning fragment
 * changes it in place and then calls notifyDataSetChanged.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.util.NumberFormatUtil;
import net.velrotia.garageserviceapp.vo.ApproveDetailsVO;

/**
 * 挂账审批信息列表的适配器
 */

public class ApproveListAdapter extends RecyclerView.Adapter<ApproveListAdapter.ViewHolder> {
  private Context context;
  /**
   * This is the caller's list object, so getItemCount always reports its current size.
   */
  private List<ApproveDetailsVO.DataBean.HangUpInfoListBean> listBeans;
  /**
   * Must be set before any row is tapped, because the row click handler calls it directly.
   */
  OnItemClick onItemClick;

  public interface OnItemClick {
    void onItemClick(ApproveDetailsVO.DataBean.HangUpInfoListBean bean);
  }

  public ApproveListAdapter(Context context, List<ApproveDetailsVO.DataBean.HangUpInfoListBean> listBeans) {
    this.context = context;
    this.listBeans = listBeans;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated against the parent without attaching, so the root layout params are kept.
    View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approve_list, parent, false);
    return new ViewHolder(inflate);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    final ApproveDetailsVO.DataBean.HangUpInfoListBean hangUpInfoListBean = listBeans.get(position);
    holder.tvName.setText(hangUpInfoListBean.getMemberName());
    // getCreateDate is read as epoch milliseconds and formatted in the device's default time zone.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date date = new Date(hangUpInfoListBean.getCreateDate());
    holder.tvDate.setText(simpleDateFormat.format(date));
    holder.tvLinkMan.setText(hangUpInfoListBean.getLegalName() + " " + setPhone(hangUpInfoListBean.getLegalPhone()));
    holder.tvGuazhangedu.setText("￥" + NumberFormatUtil.formatTwoDecimals(hangUpInfoListBean.getHangUpAmount()));
    // Rows are recycled, so both branches are needed. Without the VISIBLE reset, a row hidden for
    // an empty status would stay hidden after it is bound to a record that has one.
    String statusName = hangUpInfoListBean.getExtend().getStatusName();
    if (TextUtils.isEmpty(statusName)) {
      holder.tvStatus.setVisibility(View.GONE);
    } else {
      holder.tvStatus.setVisibility(View.VISIBLE);
      holder.tvStatus.setText(statusName);
    }
    // The listener captures this position's record, and rebinding the holder replaces it.
    holder.llyItem.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemClick.onItemClick(hangUpInfoListBean);
      }
    });
  }

  @Override
  public int getItemCount() {
    return listBeans.size();
  }

  /**
   * Replaces the characters at indexes 3 through 6 with '*'. For example, "01234567890" becomes
   * "012****7890" and "1234567" becomes "123****". A null, empty or short number of six characters
   * or fewer gives "", which leaves the contact line ending in a space.
   */
  private String setPhone(String phone) {
    String phoneNumber = "";
    if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
      StringBuilder stringBuilder = new StringBuilder();
      for (int i = 0; i < phone.length(); i++) {
        char c = phone.charAt(i);
        if (i >= 3 && i <= 6) {
          stringBuilder.append('*');
        } else {
          stringBuilder.append(c);
        }
      }
      phoneNumber = stringBuilder.toString();
    }
    return phoneNumber;
  }

  /**
   * Views are filled by ButterKnife in the constructor, once per inflated row.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_link_man)
    TextView tvLinkMan;
    @BindView(R.id.tv_guazhangedu)
    TextView tvGuazhangedu;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.lly_item)
    LinearLayout llyItem;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public void setOnItemClick(OnItemClick onItemClick) {
    this.onItemClick = onItemClick;
  }
}
