/*
 * Builds a read-only confirmation dialog for one ship order. The constructor inflates the dialog
 * layout, binds it through ViewHolder, fills the header texts and the package count from the order
 * bean, and adds one row per label with its checkbox hidden. Close and cancel only dismiss, while
 * confirm dismisses and then calls the supplied listener with (0, 0). Building the dialog also
 * clears the select flag on each of the order's labels, which are the caller's objects.
 */
package net.velrotia.garageserviceapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.callback.OnItemClickListener;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.vo.CollectinDetailVO;

public class CollectinConfirmDetailInDialog extends Dialog {

    private Context mContext;
    /**
     * Format for the package count, where %1$s takes the label count. For example, 3 labels give
     * ...<font color='#ff6414'>3</font>, which Html.fromHtml renders as a colored number.
     */
    private String priceProductStr = "包裹数：<font color='#ff6414'>%1$s</font>";
    private ViewHolder viewHolder;
    /**
     * Order shown by the dialog, kept so its label list can still be read after construction.
     */
    private CollectinDetailVO.DataBean.ShipOrderBean contentBean;

    /**
     * titleText and confirmString may be null or empty. In that case a default title and the
     * layout's own confirm text are used.
     */
    public CollectinConfirmDetailInDialog(Context context, CollectinDetailVO.DataBean.ShipOrderBean contentBean, final OnItemClickListener dialogCallBack, String titleText, String confirmString) {
        super(context, R.style.VinResultDialogStyle);
        init(context, contentBean, dialogCallBack,titleText,confirmString);
    }

    private void init(Context context, CollectinDetailVO.DataBean.ShipOrderBean contentBean, final OnItemClickListener dialogCallBack, String titleText,String confirmString) {
        mContext = context;
        this.contentBean = contentBean;
        // Inflated with no parent because the view is handed to setContentView at the end of init.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_collect_in_confirm_dialog, null);
        viewHolder = new ViewHolder(root);
        viewHolder.tvGarageName.setText(contentBean.getGarageName());
        viewHolder.tvGarageDate.setText(DateUtil.dateFormat.format(contentBean.getCreateDate()));
        viewHolder.tvInSn.setText(contentBean.getSn());
        viewHolder.tvInNumber.setText(contentBean.getLogisticsNo());
        viewHolder.tvBaoguoNum.setVisibility(View.VISIBLE);
        // A null getLabelList() shows a count of 0 here, before the null check further down.
        viewHolder.tvBaoguoNum.setText(Html.fromHtml(String.format(priceProductStr, contentBean.getLabelList() == null ? 0 : contentBean.getLabelList().size())));

        // Selection is not offered here, so the select-all box is hidden and never wired.
        viewHolder.cbSelectAll.setVisibility(View.GONE);

        viewHolder.ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (!TextUtils.isEmpty(confirmString)){
            viewHolder.tvConfire.setText(confirmString);
        }
        viewHolder.tvConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback, so the listener runs with the dialog already
                // closing. dialogCallBack is dereferenced only here, so a null one fails on the
                // confirm tap, not at construction.
                dismiss();
                dialogCallBack.onitemclick(0,0);
            }
        });

        // A null or empty label list adds no rows, and the count shown above reads 0.
        if (contentBean.getLabelList() != null && contentBean.getLabelList().size() != 0) {
            // Resets each label's select flag, which changes the caller's beans, then inflates a
            // row showing its sn and seq.
            for (int i = 0; i < contentBean.getLabelList().size(); i++) {
                contentBean.getLabelList().get(i).setSelect(false);
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_collectin_item_dialog, null);
                TextView snView = (TextView) itemView.findViewById(R.id.tv_item_sn);
                TextView seqView = (TextView) itemView.findViewById(R.id.tv_seq);
                snView.setText(contentBean.getLabelList().get(i).getSn());
                seqView.setText(contentBean.getLabelList().get(i).getSeq());
                CheckBox checkBox = (CheckBox)itemView.findViewById(R.id.cb_select);
                // Row checkboxes are hidden, so the list is display-only.
                checkBox.setVisibility(View.GONE);
                viewHolder.llItemLayout.addView(itemView);
            }
        }
        // INVISIBLE rather than GONE keeps the tip's space in the layout.
        viewHolder.tvSelectAllTip.setVisibility(View.INVISIBLE);

        // An empty or null title falls back to the fixed default title.
        if (!TextUtils.isEmpty(titleText)){
            viewHolder.tvTitle.setText(titleText);
        }else {
            viewHolder.tvTitle.setText("包裹确认");
        }
        // Set after all rows are added, so the dialog shows the finished content.
        setContentView(root);
    }

    private void onCheckboxOneCheck() {
        boolean isAllSelected = true;
        for (int i = 0; i < contentBean.getLabelList().size(); i++) {
            if (!contentBean.getLabelList().get(i).isSelect()){
                isAllSelected = false;
            }
        }

        viewHolder.cbSelectAll.setChecked(isAllSelected);

        if (!isAllSelected){
            viewHolder.tvSelectAllTip.setVisibility(View.VISIBLE);
            viewHolder.tvBaoguoNum.setVisibility(View.GONE);
        }else {
            viewHolder.tvSelectAllTip.setVisibility(View.GONE);
            viewHolder.tvBaoguoNum.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void show() {
        super.show();

    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_garage_name)
        TextView tvGarageName;
        @BindView(R.id.tv_garage_date)
        TextView tvGarageDate;
        @BindView(R.id.tv_in_sn)
        TextView tvInSn;
        @BindView(R.id.tv_in_number)
        TextView tvInNumber;
        @BindView(R.id.ll_item_layout)
        LinearLayout llItemLayout;
        @BindView(R.id.cb_select_all)
        CheckBox cbSelectAll;
        @BindView(R.id.tv_select_all_tip)
        TextView tvSelectAllTip;
        @BindView(R.id.tv_baoguo_num)
        TextView tvBaoguoNum;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_confire)
        TextView tvConfire;
        @BindView(R.id.iv_close_dialog)
        ImageView ivCloseDialog;

        ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }
}
