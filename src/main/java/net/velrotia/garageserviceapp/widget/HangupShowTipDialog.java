/*
 * Shows a notice dialog with an HTML body, a plain line of text, and two controls that both just
 * close it, with no callback to the caller. The single constructor runs init. init inflates the
 * layout, binds the views through ViewHolder, wires both controls to dismiss, fills the texts and
 * sets the content view last.
 */
package net.velrotia.garageserviceapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.vo.CollectinListVO;

public class HangupShowTipDialog extends Dialog {

    private ViewHolder viewHolder;
    private Context mContext;
    private CollectinListVO.DataBean.RetListBean contentBean;


    public HangupShowTipDialog(Context context, String contextStr, String title) {
        super(context, R.style.VinResultDialogStyle);
        init(context, contextStr, title);
    }

    private void init(Context context, String contentStr, String title) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_hangup_show_tip_dialog, null);
        viewHolder = new ViewHolder(view);
        viewHolder.tvConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The title argument is written to tvContentV, not tvTitle; tvTitle is bound but never
        // changed here, so it keeps the layout's text.
        viewHolder.tvContentV.setText(title);
        // contentStr is parsed as HTML, so any tags in it are rendered instead of shown literally.
        viewHolder.tvContent.setText(Html.fromHtml(contentStr));
        setContentView(view);
    }

    @Override
    public void show() {
        super.show();
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_close)
        ImageView ivClose;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_content_v)
        TextView tvContentV;
        @BindView(R.id.tv_confire)
        TextView tvConfire;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
