/*
 * Finds the form views of MyBankCardAddActivity's layout and assigns them to the activity's
 * fields. Six clickable rows and images, plus the next button, each get a debounced listener that
 * forwards to the activity's single onViewClicked(View). That method must therefore decide by the
 * tapped view what to do. Each of these seven views is also kept in a viewSource field, so unbind
 * can detach exactly those listeners after nulling every bound field. A binding can be unbound
 * only once.
 */
package net.velrotia.garageserviceapp.ui.bankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class MyBankCardAddActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is null after unbind, which makes a second unbind
     * throw.
     */
    private MyBankCardAddActivity target;

    /**
     * viewSource through viewSource6 hold, in constructor order: rl_open_bank, rl_open_bank_sub,
     * btn_next, rl_account_type, rl_card_user_name, iv_card_cre_img and iv_card_cre_img_del. The
     * numbering follows the binding sequence, not the screen layout.
     */
    private View viewSource;
    private View viewSource1;
    private View viewSource2;
    private View viewSource3;
    private View viewSource4;
    private View viewSource5;
    private View viewSource6;

    @UiThread
    public MyBankCardAddActivity_ViewBinding(MyBankCardAddActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBankCardAddActivity_ViewBinding(final MyBankCardAddActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the quoted field if the id is
        // absent, or if the view has a different class from the one given. The first such failure
        // stops binding and leaves every later field unset.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
        target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
        target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
        target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
        target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
        target.tvOpenBankShow = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_show, "field 'tvOpenBankShow'", TextView.class);
        target.tvOpenBank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank, "field 'tvOpenBank'", TextView.class);
        target.ivOpenBankArrow = Utils.findRequiredViewAsType(source, R.id.iv_open_bank_arrow, "field 'ivOpenBankArrow'", ImageView.class);
        // Clickable views are found untyped, stored for unbind, and then cast to the field's type.
        // The error message names both the field and the onViewClicked method.
        view = Utils.findRequiredView(source, R.id.rl_open_bank, "field 'rlOpenBank' and method 'onViewClicked'");
        target.rlOpenBank = Utils.castView(view, R.id.rl_open_bank, "field 'rlOpenBank'", RelativeLayout.class);
        viewSource = view;
        // Debouncing drops a second tap that lands before the listener re-enables itself, so a
        // double tap cannot open a picker or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same method. p0 is the tapped view, so that method
                // must switch on its id.
                target.onViewClicked(p0);
            }
        });
        // Plain fields and clickable views are bound in one interleaved sequence. Only the
        // clickable views get listeners or viewSource slots.
        target.tvOpenBankSubShow = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_sub_show, "field 'tvOpenBankSubShow'", TextView.class);
        target.tvOpenBankSub = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_sub, "field 'tvOpenBankSub'", TextView.class);
        target.ivOpenBankSubArrow = Utils.findRequiredViewAsType(source, R.id.iv_open_bank_sub_arrow, "field 'ivOpenBankSubArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_open_bank_sub, "field 'rlOpenBankSub' and method 'onViewClicked'");
        target.rlOpenBankSub = Utils.castView(view, R.id.rl_open_bank_sub, "field 'rlOpenBankSub'", RelativeLayout.class);
        viewSource1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The next button is the third clickable view bound, so it lands in viewSource2.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewSource2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAccountTypeShow = Utils.findRequiredViewAsType(source, R.id.tv_account_type_show, "field 'tvAccountTypeShow'", TextView.class);
        target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
        target.ivAccountTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_account_type_arrow, "field 'ivAccountTypeArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_account_type, "field 'rlAccountType' and method 'onViewClicked'");
        target.rlAccountType = Utils.castView(view, R.id.rl_account_type, "field 'rlAccountType'", RelativeLayout.class);
        viewSource3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etBankPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_bank_phone_num, "field 'etBankPhoneNum'", EditText.class);
        target.etUserCardNum = Utils.findRequiredViewAsType(source, R.id.et_user_card_num, "field 'etUserCardNum'", EditText.class);
        target.tvCardUserNameShow = Utils.findRequiredViewAsType(source, R.id.tv_card_user_name_show, "field 'tvCardUserNameShow'", TextView.class);
        target.tvCardUserName = Utils.findRequiredViewAsType(source, R.id.tv_card_user_name, "field 'tvCardUserName'", TextView.class);
        target.ivCardUserNameArrow = Utils.findRequiredViewAsType(source, R.id.iv_card_user_name_arrow, "field 'ivCardUserNameArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_card_user_name, "field 'rlCardUserName' and method 'onViewClicked'");
        target.rlCardUserName = Utils.castView(view, R.id.rl_card_user_name, "field 'rlCardUserName'", RelativeLayout.class);
        viewSource4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // An ImageView is clickable here, and so is its delete view bound just below.
        view = Utils.findRequiredView(source, R.id.iv_card_cre_img, "field 'ivCardCreImg' and method 'onViewClicked'");
        target.ivCardCreImg = Utils.castView(view, R.id.iv_card_cre_img, "field 'ivCardCreImg'", ImageView.class);
        viewSource5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only as a field, with no listener and no viewSource slot.
        target.llCardCreImg = Utils.findRequiredViewAsType(source, R.id.ll_card_cre_img, "field 'llCardCreImg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_card_cre_img_del, "field 'ivCardCreImgDel' and method 'onViewClicked'");
        target.ivCardCreImgDel = Utils.castView(view, R.id.iv_card_cre_img_del, "field 'ivCardCreImgDel'", ImageView.class);
        viewSource6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBankCardAddActivity target = this.target;
        // Makes unbind one-shot. After the first call, target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so that after unbind the activity no longer holds its views.
        target.statusBarView = null;
        target.backBtn = null;
        target.titleNameText = null;
        target.btnText = null;
        target.shdzAdd = null;
        target.llRightBtn = null;
        target.titleLayout = null;
        target.etCardNum = null;
        target.tvOpenBankShow = null;
        target.tvOpenBank = null;
        target.ivOpenBankArrow = null;
        target.rlOpenBank = null;
        target.tvOpenBankSubShow = null;
        target.tvOpenBankSub = null;
        target.ivOpenBankSubArrow = null;
        target.rlOpenBankSub = null;
        target.btnNext = null;
        target.tvAccountTypeShow = null;
        target.tvAccountType = null;
        target.ivAccountTypeArrow = null;
        target.rlAccountType = null;
        target.etBankPhoneNum = null;
        target.etUserCardNum = null;
        target.tvCardUserNameShow = null;
        target.tvCardUserName = null;
        target.ivCardUserNameArrow = null;
        target.rlCardUserName = null;
        target.ivCardCreImg = null;
        target.llCardCreImg = null;
        target.ivCardCreImgDel = null;

        // All seven viewSource fields are non-null here, because the constructor sets each of them
        // before it can return normally. Clearing the listeners drops the views' references to the
        // captured activity.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource1.setOnClickListener(null);
        viewSource1 = null;
        viewSource2.setOnClickListener(null);
        viewSource2 = null;
        viewSource3.setOnClickListener(null);
        viewSource3 = null;
        viewSource4.setOnClickListener(null);
        viewSource4 = null;
        viewSource5.setOnClickListener(null);
        viewSource5 = null;
        viewSource6.setOnClickListener(null);
        viewSource6 = null;
    }
}
