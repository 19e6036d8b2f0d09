/*
 * Shows a dialog with two amounts from a BussinessChangeShowVO, a phone number and two more
 * tappable texts, and reports taps back through one OnItemClickListener. The constructor calls
 * init, which inflates the layout, binds views through ViewHolder, writes the formatted amounts as
 * HTML and wires the listeners. It installs the view as content last.
 */
package net.velrotia.garageserviceapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.callback.OnItemClickListener;
import net.velrotia.garageserviceapp.vo.BussinessChangeShowVO;

public class BussinessChangeShowDialog extends Dialog {

    private BussinessChangeShowDialog.ViewHolder viewHolder;
    private Context mContext;

    /**
     * Gives at least one integer digit, exactly two decimals and no grouping: 12.5 becomes 12.50
     * and 0 becomes 0.00. The decimal separator follows the default locale.
     */
    DecimalFormat df   = new DecimalFormat("#0.00");

    /**
     * An HTML template: %1$s takes the already formatted amount, and Html.fromHtml later turns the
     * font tag into coloured text.
     */
    private String showStr = "我的收益：<font color=\"#fe2741\">%1$s</font>元";

    private String showCanoutStr = "可提现金额：<font color=\"#fe2741\">%1$s</font>元";

    public BussinessChangeShowDialog(Context context, BussinessChangeShowVO vo, OnItemClickListener onItemClickListener
    ) {
        super(context, R.style.VinResultDialogStyle);
        init(context, vo, onItemClickListener, "", "", "", false, null);
    }

    private void init(Context context, BussinessChangeShowVO vo, OnItemClickListener dialogCallBack,
                      String title, String message, String okStr, boolean isSingle, OnItemClickListener onItemClickListener
    ) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bussiness_change_show_dialog, null);
        viewHolder = new BussinessChangeShowDialog.ViewHolder(view);

        // The balance goes through df, then the price string resource, then showStr, then
        // Html.fromHtml; a balance of 12.5 enters as 12.50. vo and vo.getData() must be non-null
        // or this line throws.
        viewHolder.tvContent.setText(Html.fromHtml(String.format(showStr, String.format(context.getResources().getString(R.string.price), df.format(vo.getData().getBalance())))));

        viewHolder.tvContentCanout.setText(Html.fromHtml(String.format(showCanoutStr, String.format(context.getResources().getString(R.string.price), df.format(vo.getData().getCanoutBalance())))));

        viewHolder.tvPhone.setText(vo.getData().getServicePhone());
        viewHolder.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap codes: the phone sends 0,0, tvGotoKuaizhun sends 1,1 and tvGotoWithdrawal
                // sends 2,2. The constructor's listener must not be null, or the first tap throws.
                dialogCallBack.onitemclick(0,0);
            }
        });
        // setFlags replaces every paint flag with the underline flag alone, which also drops
        // anti-aliasing. That is why setAntiAlias(true) must follow it, here and for the other two
        // texts.
        viewHolder.tvPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        viewHolder.tvPhone.getPaint().setAntiAlias(true);

        viewHolder.tvGotoKuaizhun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCallBack.onitemclick(1,1);
            }
        });
        viewHolder.tvGotoKuaizhun.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        viewHolder.tvGotoKuaizhun.getPaint().setAntiAlias(true);

        viewHolder.tvGotoWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCallBack.onitemclick(2,2);
            }
        });
        viewHolder.tvGotoWithdrawal.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        viewHolder.tvGotoWithdrawal.getPaint().setAntiAlias(true);


        // Back presses and outside taps do nothing, and this class never calls dismiss, so other
        // code has to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(view);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Fields are package-private because the binding class assigns them directly; bind throws if a
     * bound id is missing from the layout.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_goto_kuaizhun)
        TextView tvGotoKuaizhun;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_goto_withdrawal)
        TextView tvGotoWithdrawal;
        @BindView(R.id.tv_content_canout)
        TextView tvContentCanout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
