/*
 * Shows a list of account records, one row each, with the open date, name, contact with a masked
 * phone, three amounts and a control for adjusting the limit. The constructor keeps the caller's
 * list and reads the price template once. onBindViewHolder fills a recycled row from the record at
 * its position and attaches fresh click listeners. A row tap goes to the callback set through
 * setOnItemClick, while the adjustment controls open the quote edit screen directly with a create
 * or edit type.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.content.Context;
import android.content.Intent;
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

import java.util.Date;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.util.NumberFormatUtil;
import net.velrotia.garageserviceapp.vo.KeepAccountHistoryVO;

public class KeepAccountHistoryAdapter extends RecyclerView.Adapter<KeepAccountHistoryAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; the adapter reads from it at bind time and when counting
     * items.
     */
    private List<KeepAccountHistoryVO.DataBean.RetListBean> listBeans;
    OnItemClick onItemClick;
    /**
     * Template from R.string.price, filled by String.format with one amount that is already
     * formatted.
     */
    private String priceStr;
    private Context context;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_link_man)
        TextView tvLinkMan;
        @BindView(R.id.tv_guazhangedu)
        TextView tvGuazhangedu;
        @BindView(R.id.tv_guazhangyue)
        TextView tvGuazhangyue;
        @BindView(R.id.tv_qiankuan)
        TextView tvQiankuan;
        @BindView(R.id.lly_item)
        LinearLayout llyItem;
        @BindView(R.id.iv_apply_adjustment)
        ImageView iv_apply_adjustment;
        @BindView(R.id.tv_adjustment_ing)
        TextView tv_adjustment_ing;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public KeepAccountHistoryAdapter(Context context, List<KeepAccountHistoryVO.DataBean.RetListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
        priceStr = context.getResources().getString(R.string.price);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        View itemView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_keep_account_history, parent, false);
        ViewHolder holder = new ViewHolder(itemView1);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final KeepAccountHistoryVO.DataBean.RetListBean retListBean = listBeans.get(position);
        // An openDate of 0 counts as no date, and the text is cleared so a recycled row does not
        // keep an earlier item's date.
        if (retListBean.getOpenDate() != 0) {
            holder.tvDate.setText(DateUtil.dateFormat.format(new Date(retListBean.getOpenDate())));
        } else {
            holder.tvDate.setText("");
        }
        holder.tvName.setText(retListBean.getName());
        // When the phone is empty or has six characters or fewer, setPhone returns an empty string
        // and the text ends in the name plus a space.
        holder.tvLinkMan.setText(retListBean.getLegalName() + " " + setPhone(retListBean.getLegalPhone()));
        holder.tvGuazhangedu.setText(String.format(priceStr, NumberFormatUtil.formatTwoDecimals(retListBean.getAmount())));
        holder.tvGuazhangyue.setText(String.format(priceStr, NumberFormatUtil.formatTwoDecimals(retListBean.getBalance())));
        holder.tvQiankuan.setText(String.format(priceStr, NumberFormatUtil.formatTwoDecimals(retListBean.getNotPayAmount())));

        // Listeners are replaced on every bind, and each captures the final record, so a click
        // reports the item bound to the row at that moment.
        holder.llyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClick must have been called before any row is tapped.
                onItemClick.onItemClick(retListBean);
            }
        });

        holder.iv_apply_adjustment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // garageId is sent as a string; this control starts a new adjustment, and the
                // in-progress label below reopens it for editing.
                Intent intent = new Intent(context, HangupGarageQuoteEditActivity.class);
                intent.putExtra("garageId", String.valueOf(retListBean.getGarageId()));
                intent.putExtra("type", "create");
                context.startActivity(intent);
            }
        });
        holder.tv_adjustment_ing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HangupGarageQuoteEditActivity.class);
                intent.putExtra("garageId", String.valueOf(retListBean.getGarageId()));
                intent.putExtra("type", "edit");
                context.startActivity(intent);
            }
        });

        // Flag 1 shows the in-progress label and flag 0 shows the apply button; any other flag
        // leaves both views as a previous bind set them.
        if (retListBean.isShowHangUpLimitBtn()) {
            // retListBean.getFlag()=0(显示调额按钮) =1（显示调额中）
            if (retListBean.getFlag() == 1) {
                holder.tv_adjustment_ing.setVisibility(View.VISIBLE);
                holder.iv_apply_adjustment.setVisibility(View.GONE);
            } else if (retListBean.getFlag() == 0) {
                holder.iv_apply_adjustment.setVisibility(View.VISIBLE);
                holder.tv_adjustment_ing.setVisibility(View.GONE);
            }
        } else {
            holder.iv_apply_adjustment.setVisibility(View.GONE);
            holder.tv_adjustment_ing.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        public void onItemClick(KeepAccountHistoryVO.DataBean.RetListBean retListBean);
    }

    //设置电话号码隐藏中间四位
    private String setPhone(String phoneNum) {
        // Keeps indexes 0 to 2 and 7 onward and replaces 3 to 6 with stars, so 12345678901 becomes
        // 123****8901 and 1234567 becomes 123****.
        StringBuilder sb = new StringBuilder();
        // Stays empty for null, empty, or numbers of six characters or fewer.
        String number = "";
        if (!TextUtils.isEmpty(phoneNum)) {
            if (phoneNum.length() > 6) {
                for (int i = 0; i < phoneNum.length(); i++) {
                    char c = phoneNum.charAt(i);
                    if (i >= 3 && i <= 6) {
                        sb.append('*');
                    } else {
                        sb.append(c);
                    }
                }
                number = sb.toString();
            }
        }
        return number;
    }

}
