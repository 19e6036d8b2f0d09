/*
 * Finds the views of MyBankAddCheckPhoneActivity's layout and stores them in the activity's
 * fields. Clicks on the get-code text and on the next button both go to the activity's single
 * onViewClicked(View), which receives the tapped view and must tell the two apart by it. The
 * constructor fills every field in one pass and keeps the two clickable views, so that unbind can
 * later detach their listeners after nulling every field. Each binding can be unbound only once.
 */
package net.velrotia.garageserviceapp.ui.bankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class MyBankAddCheckPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private MyBankAddCheckPhoneActivity target;

    /**
     * The tv_get_code view, kept only so unbind can remove its click listener.
     */
    private View viewSource;
    /**
     * The btn_next view, kept for the same reason.
     */
    private View viewSource1;

    @UiThread
    public MyBankAddCheckPhoneActivity_ViewBinding(MyBankAddCheckPhoneActivity target) {
        // For an activity the search root is the window's decor view, so any id in the content
        // layout is found. The content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBankAddCheckPhoneActivity_ViewBinding(final MyBankAddCheckPhoneActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException naming the quoted field when the id is
        // missing. The typed variant also throws when the view is not of the given class, so a
        // layout mismatch shows up at bind time instead of as a later NullPointerException.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
        target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
        target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
        target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
        target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
        target.tvCheckCodeShow = Utils.findRequiredViewAsType(source, R.id.tv_check_code_show, "field 'tvCheckCodeShow'", TextView.class);
        target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
        // This view is both a field value and a click target, so it is looked up untyped first and
        // then cast, and the message names both the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewSource = view;
        // The debouncing listener drops repeat taps that arrive before it re-enables itself, so a
        // quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewSource1 = view;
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
        MyBankAddCheckPhoneActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarView = null;
        target.backBtn = null;
        target.titleNameText = null;
        target.btnText = null;
        target.shdzAdd = null;
        target.llRightBtn = null;
        target.titleLayout = null;
        target.tvUserMobile = null;
        target.tvCheckCodeShow = null;
        target.etCheckCode = null;
        target.tvGetCode = null;
        target.btnNext = null;

        // The anonymous listeners capture target, so removing them breaks the link from these
        // views back to the activity.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource1.setOnClickListener(null);
        viewSource1 = null;
    }
}
