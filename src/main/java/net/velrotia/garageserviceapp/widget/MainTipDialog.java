/*
 * Shows a tip dialog with a title and plain content text. Its submit button closes the dialog and
 * then calls back, and its close icon only closes it. Both constructors go through init. init
 * inflates the layout, binds the views with ViewHolder, fills the texts, wires the two controls
 * and sets the content view last.
 */
package net.velrotia.garageserviceapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.callback.OnItemClickListener;
import net.velrotia.garageserviceapp.vo.CollectinListVO;

public class MainTipDialog extends Dialog {

    private ViewHolder viewHolder;
    private Context mContext;
    private CollectinListVO.DataBean.RetListBean contentBean;

    public MainTipDialog(Context context, String contentStr, OnItemClickListener onItemClickListener) {
        super(context, R.style.VinResultDialogStyle);
        // With no title argument an empty string is passed, which blanks the title view rather
        // than leaving the layout's text.
        init(context, contentStr, onItemClickListener, "");
    }

    public MainTipDialog(Context context, String contentStr, String title, OnItemClickListener onItemClickListener) {
        super(context, R.style.VinResultDialogStyle);
        init(context, contentStr, onItemClickListener, title);
    }

    private void init(Context context, String contentStr, final OnItemClickListener onItemClickListener, String title) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_main_tip_dialog, null);
        viewHolder = new ViewHolder(view);
        // Empty or null content leaves the layout's own text in place. Unlike the other dialogs,
        // content here is set as plain text, not parsed as HTML.
        if (!TextUtils.isEmpty(contentStr)) {
            viewHolder.tvContent.setText(contentStr);
        }
        viewHolder.tvTitle.setText(title);
        viewHolder.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes first; then the listener, which must be non-null, receives (0,
                // 0).
                dismiss();
                onItemClickListener.onitemclick(0, 0);
            }
        });
        viewHolder.ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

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
        @BindView(R.id.btn_submit)
        Button btnSubmit;
        @BindView(R.id.iv_close_dialog)
        ImageView ivCloseDialog;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
