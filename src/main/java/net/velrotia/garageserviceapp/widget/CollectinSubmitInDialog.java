/*
 * Builds a confirm dialog with an HTML body, a cancel button that only closes it, and a confirm
 * button that closes it and then notifies the caller. All three constructors feed one init. init
 * inflates the layout, binds the views through ViewHolder, wires the buttons, fills the texts and
 * sets the content view last. The shorter constructors pass empty strings for the missing title
 * and button label.
 */
package net.velrotia.garageserviceapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.callback.OnItemClickListener;
import net.velrotia.garageserviceapp.vo.CollectinListVO;

public class CollectinSubmitInDialog extends Dialog {
    private String priceProductStr = "包裹数：<font color='#ff6414'>%1$s</font>";

    private ViewHolder viewHolder;
    private Context mContext;
    private CollectinListVO.DataBean.RetListBean contentBean;

    private List<CheckBox> checkBoxes = new ArrayList<>();

    public CollectinSubmitInDialog(Context context, String contentStr, String title, String confire, OnItemClickListener onItemClickListener) {
        super(context, R.style.VinResultDialogStyle);
        init(context, contentStr, onItemClickListener, title, confire);
    }

    public CollectinSubmitInDialog(Context context, String contentStr, String title, OnItemClickListener onItemClickListener) {
        super(context, R.style.VinResultDialogStyle);
        init(context, contentStr, onItemClickListener, title, "");
    }

    public CollectinSubmitInDialog(Context context, String contentStr, OnItemClickListener onItemClickListener) {
        super(context, R.style.VinResultDialogStyle);
        init(context, contentStr, onItemClickListener, "", "");
    }

    /**
     * onItemClickListener must be non-null, since the confirm click calls it without a check; it
     * is final so the anonymous listener can capture it.
     */
    private void init(Context context, String contentStr, final OnItemClickListener onItemClickListener, String title, String confire) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_collect_in_submit_dialog, null);
        viewHolder = new ViewHolder(view);
        //取消
        viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //确认
        viewHolder.tvConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, and the callback always
                // receives the arguments (0, 0).
                dismiss();
                onItemClickListener.onitemclick(0, 0);
            }
        });
        // contentStr is parsed with Html.fromHtml, so markup such as font colour tags is rendered
        // rather than shown as text.
        viewHolder.tvContent.setText(Html.fromHtml(contentStr));
        // With a title but no confirm label, the title fills both the heading and the confirm
        // button, e.g. ("Submit", "") shows "Submit" twice. With both, each goes to its own view.
        // With no title, neither view is touched, so the layout's text stays even if confire is
        // set.
        if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(confire)) {
            viewHolder.tvTitle.setText(title);
            viewHolder.tvConfire.setText(title);
        } else if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(confire)) {
            viewHolder.tvTitle.setText(title);
            viewHolder.tvConfire.setText(confire);
        }

        setContentView(view);
    }

    @Override
    public void show() {
        super.show();
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_confire)
        TextView tvConfire;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
