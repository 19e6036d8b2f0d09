/*
 * Builds a package confirmation dialog that makes the user tick every label of a shipment before
 * confirming. init fills the header and count from the list bean, then adds one row per label with
 * a checkbox. A row click writes that label's select flag and calls onCheckboxOneCheck to sync the
 * select-all box, while a select-all click copies its state to every label and row checkbox. The
 * label beans and checkBoxes are the shared state, kept in the same order. Confirm calls the
 * listener with (0, 0) only once every label is selected; otherwise it shows the tip and stays
 * open.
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

import java.util.ArrayList;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.callback.OnItemClickListener;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.vo.CollectinListVO;

public class CollectinConfirmInDialog extends Dialog {

    private Context mContext;
    private String priceProductStr = "包裹数：<font color='#ff6414'>%1$s</font>";
    private ViewHolder viewHolder;
    /**
     * Row checkboxes in label order, so index i matches getLabelList().get(i). It is filled only
     * in init.
     */
    private List<CheckBox> checkBoxes = new ArrayList<>();
    private CollectinListVO.DataBean.RetListBean contentBean;

    /**
     * Delegates with an empty title, which leaves the layout's title text in place.
     */
    public CollectinConfirmInDialog(Context context, CollectinListVO.DataBean.RetListBean contentBean, final OnItemClickListener dialogCallBack, String sn) {
        super(context, R.style.VinResultDialogStyle);
        init(context, contentBean, dialogCallBack, sn,"");
    }

    public CollectinConfirmInDialog(Context context, CollectinListVO.DataBean.RetListBean contentBean, final OnItemClickListener dialogCallBack, String sn,String title) {
        super(context, R.style.VinResultDialogStyle);
        init(context, contentBean, dialogCallBack, sn,title);
    }

    /**
     * sn may be null or empty, in which case no row is pre-selected.
     */
    private void init(Context context, CollectinListVO.DataBean.RetListBean contentBean, final OnItemClickListener dialogCallBack, final String sn,String titleString) {
        mContext = context;
        this.contentBean = contentBean;
        View root = LayoutInflater.from(context).inflate(R.layout.layout_collect_in_confirm_dialog, null);
        viewHolder = new ViewHolder(root);
        viewHolder.tvGarageName.setText(contentBean.getGarageName());
        viewHolder.tvGarageDate.setText(DateUtil.dateFormat.format(contentBean.getCreateDate()));
        viewHolder.tvInSn.setText(contentBean.getSn());
        viewHolder.tvInNumber.setText(contentBean.getLogisticsNo());
        // Calls size() with no null check, so contentBean must carry a non-null label list.
        viewHolder.tvBaoguoNum.setText(Html.fromHtml(String.format(priceProductStr, contentBean.getLabelList().size())));

        // The select-all box reacts through a click listener rather than a checked-change one.
        // That way setChecked from onCheckboxOneCheck changes its state without re-running this
        // bulk copy.
        viewHolder.cbSelectAll.setOnCheckedChangeListener(null);
        viewHolder.cbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the box's new state to every label bean, then to every row checkbox, so
                // model and rows agree after one tap.
                for (int i = 0; i < contentBean.getLabelList().size(); i++) {
                    contentBean.getLabelList().get(i).setSelect(viewHolder.cbSelectAll.isChecked());
                }
                for (int i = 0; i < checkBoxes.size(); i++) {
                    checkBoxes.get(i).setChecked(viewHolder.cbSelectAll.isChecked());
                }

                if (viewHolder.cbSelectAll.isChecked()) {
                    viewHolder.tvSelectAllTip.setVisibility(View.GONE);
                    viewHolder.tvBaoguoNum.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvSelectAllTip.setVisibility(View.GONE);
                    viewHolder.tvBaoguoNum.setVisibility(View.VISIBLE);
                }
            }
        });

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
        viewHolder.tvConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scans all labels, and an empty list leaves isAllSelected true, so confirm then
                // closes at once. With 3 labels and 2 ticked, the tip replaces the count and the
                // dialog stays open.
                boolean isAllSelected = true;
                for (int i = 0; i < contentBean.getLabelList().size(); i++) {
                    if (!contentBean.getLabelList().get(i).isSelect()){
                        isAllSelected = false;
                    }
                }
                if (!isAllSelected){
                    viewHolder.tvSelectAllTip.setVisibility(View.VISIBLE);
                    viewHolder.tvBaoguoNum.setVisibility(View.GONE);
                }else {
                    dismiss();
                    dialogCallBack.onitemclick(0, 0);
                }
            }
        });

        // Starts the row container empty before the rows are added.
        viewHolder.llItemLayout.removeAllViews();
        if (contentBean.getLabelList() != null && contentBean.getLabelList().size() != 0) {
            // Clears every label's flag before any row is built, so a pre-selection check during
            // the loop sees later labels as unselected.
            for (CollectinListVO.DataBean.RetListBean.LabelListBean bean : contentBean.getLabelList()) {
                bean.setSelect(false);
            }
            for (int i = 0; i < contentBean.getLabelList().size(); i++) {
                // Captured by the row's click listener, so each row writes only its own bean.
                CollectinListVO.DataBean.RetListBean.LabelListBean labelListBean =  contentBean.getLabelList().get(i);
                labelListBean.setSelect(false);
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_collectin_item_dialog, null);
                TextView snView = (TextView) itemView.findViewById(R.id.tv_item_sn);
                TextView seqView = (TextView) itemView.findViewById(R.id.tv_seq);
                snView.setText(contentBean.getLabelList().get(i).getSn());
                seqView.setText(contentBean.getLabelList().get(i).getSeq());
                viewHolder.llItemLayout.addView(itemView);
                CheckBox checkBox = (CheckBox)itemView.findViewById(R.id.cb_select);
                checkBox.setOnCheckedChangeListener(null);
                // A click listener rather than a checked-change one, so the setChecked below for a
                // pre-selected row does not run this handler.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        labelListBean.setSelect(((CheckBox) v).isChecked());
                        onCheckboxOneCheck();
                    }
                });
                // pre-select the label whose sn matches the given one
                if (!TextUtils.isEmpty(sn) && TextUtils.equals(sn, labelListBean.getSn())) {
                    // With 3 labels and sn matching the second, select-all stays unchecked because
                    // the third is still false; with one label it becomes checked. Labels sharing
                    // the same sn are all pre-selected.
                    checkBox.setChecked(true);
                    labelListBean.setSelect(true);
                    onCheckboxOneCheck();
                }
                // Added after the label is handled, keeping checkBoxes aligned with the label
                // list.
                checkBoxes.add(checkBox);

            }
        }

        if (!TextUtils.isEmpty(titleString)){
            viewHolder.tvTitle.setText(titleString);
        }
        setContentView(root);
    }
    /**
     * Recomputes select-all from the beans: it is checked only when every label is selected.
     * setChecked here does not fire the select-all click listener.
     */
    private void onCheckboxOneCheck() {
        boolean isAllSelected = true;
        for (int i = 0; i < contentBean.getLabelList().size(); i++) {
            if (!contentBean.getLabelList().get(i).isSelect()){
                isAllSelected = false;
            }
        }

        viewHolder.cbSelectAll.setChecked(isAllSelected);

        if (!isAllSelected){
            viewHolder.tvSelectAllTip.setVisibility(View.GONE);
            viewHolder.tvBaoguoNum.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tvSelectAllTip.setVisibility(View.GONE);
            viewHolder.tvBaoguoNum.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void show() {
        super.show();

    }

    /**
     * Views of the dialog layout, bound by ButterKnife.bind from the root. A missing id makes
     * construction fail.
     */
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
