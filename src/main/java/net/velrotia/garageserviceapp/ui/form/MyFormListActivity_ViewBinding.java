/*
 * Binds the views of a MyFormListActivity layout to the activity's fields and sends their clicks
 * to the activity, implementing ButterKnife's Unbinder. The constructor looks up each required
 * view by id under a root view, casts it to the field's type and stores it on the target. For the
 * ten clickable views it also keeps the untyped view in a field of its own and attaches a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind is the single teardown
 * step: it clears the target's view fields and detaches every listener, and a second call throws.
 */
package net.velrotia.garageserviceapp.ui.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class MyFormListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as the marker that bindings
     * were already cleared.
     */
    private MyFormListActivity target;

    /**
     * These ten fields hold the exact views that received listeners, so unbind can detach them
     * after the target's typed fields have been nulled; each refers to the same object as the
     * matching target field.
     */
    private View btnTextClickView;
    private View llBySalesClickView;
    private View llByCustomerClickView;
    private View llByDealClickView;
    private View tvSelectManClickView;
    private View tvEndDateClickView;
    private View tvStartDateClickView;
    private View tvResetClickView;
    private View tvSubmitClickView;
    private View llFilterLayoutClickView;

    /**
     * Uses the window's decor view as the lookup root, so ids are searched across the whole
     * activity window; this must run after the activity's content view is set, or the required
     * lookups find nothing and fail.
     */
    @UiThread
    public MyFormListActivity_ViewBinding(MyFormListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in a fixed order, and ButterKnife's required-view helpers throw on a missing id
     * or wrong type, so a failure stops binding at that view and leaves the fields already
     * assigned set.
     */
    @UiThread
    public MyFormListActivity_ViewBinding(final MyFormListActivity target, View source) {
        this.target = target;

        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
        // Clickable views are fetched untyped first, then cast, so the same reference can be cast
        // for the field, kept for unbind and given a listener; the text names both the field and
        // the method for the error message.
        View btnText = Utils.findRequiredView(source, R.id.btnText, "field 'btnText' and method 'onViewClicked'");
        target.btnText = Utils.castView(btnText, R.id.btnText, "field 'btnText'", TextView.class);
        btnTextClickView = btnText;
        // The debouncing listener filters rapid repeat clicks before calling doClick, which passes
        // the clicked view on, so onViewClicked must tell the ten sources apart by the view it
        // receives.
        btnText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views bound through findRequiredViewAsType get no listener and need no separate field,
        // since unbind only has to null them on the target.
        target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
        target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
        target.llFormMy = Utils.findRequiredViewAsType(source, R.id.ll_form_my, "field 'llFormMy'", ListView.class);
        target.tvBySales = Utils.findRequiredViewAsType(source, R.id.tv_by_sales, "field 'tvBySales'", TextView.class);
        target.ivBySales = Utils.findRequiredViewAsType(source, R.id.iv_by_sales, "field 'ivBySales'", ImageView.class);
        // The three sort rows follow the same pattern as the title button; their text and icon
        // children above are bound as plain fields, while clicks go only to the row container.
        View llBySales = Utils.findRequiredView(source, R.id.ll_by_sales, "field 'llBySales' and method 'onViewClicked'");
        target.llBySales = Utils.castView(llBySales, R.id.ll_by_sales, "field 'llBySales'", LinearLayout.class);
        llBySalesClickView = llBySales;
        llBySales.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvByCustomer = Utils.findRequiredViewAsType(source, R.id.tv_by_customer, "field 'tvByCustomer'", TextView.class);
        target.ivByCustomer = Utils.findRequiredViewAsType(source, R.id.iv_by_customer, "field 'ivByCustomer'", ImageView.class);
        View llByCustomer = Utils.findRequiredView(source, R.id.ll_by_customer, "field 'llByCustomer' and method 'onViewClicked'");
        target.llByCustomer = Utils.castView(llByCustomer, R.id.ll_by_customer, "field 'llByCustomer'", LinearLayout.class);
        llByCustomerClickView = llByCustomer;
        llByCustomer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvByDeal = Utils.findRequiredViewAsType(source, R.id.tv_by_deal, "field 'tvByDeal'", TextView.class);
        target.ivByDeal = Utils.findRequiredViewAsType(source, R.id.iv_by_deal, "field 'ivByDeal'", ImageView.class);
        View llByDeal = Utils.findRequiredView(source, R.id.ll_by_deal, "field 'llByDeal' and method 'onViewClicked'");
        target.llByDeal = Utils.castView(llByDeal, R.id.ll_by_deal, "field 'llByDeal'", LinearLayout.class);
        llByDealClickView = llByDeal;
        llByDeal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        // The picker and date views below, and the reset and submit buttons, all share the single
        // onViewClicked handler.
        View tvSelectMan = Utils.findRequiredView(source, R.id.tv_select_man, "field 'tvSelectMan' and method 'onViewClicked'");
        target.tvSelectMan = Utils.castView(tvSelectMan, R.id.tv_select_man, "field 'tvSelectMan'", TextView.class);
        tvSelectManClickView = tvSelectMan;
        tvSelectMan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tvEndDate = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
        target.tvEndDate = Utils.castView(tvEndDate, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        tvEndDateClickView = tvEndDate;
        tvEndDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDateShow = Utils.findRequiredViewAsType(source, R.id.tv_date_show, "field 'tvDateShow'", TextView.class);
        View tvStartDate = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
        target.tvStartDate = Utils.castView(tvStartDate, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        tvStartDateClickView = tvStartDate;
        tvStartDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tvReset = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(tvReset, R.id.tv_reset, "field 'tvReset'", TextView.class);
        tvResetClickView = tvReset;
        tvReset.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tvSubmit = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(tvSubmit, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitClickView = tvSubmit;
        tvSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The filter container is itself clickable, so a click on its empty area also reaches
        // onViewClicked with this view as the argument.
        View llFilterLayout = Utils.findRequiredView(source, R.id.ll_filter_layout, "field 'llFilterLayout' and method 'onViewClicked'");
        target.llFilterLayout = Utils.castView(llFilterLayout, R.id.ll_filter_layout, "field 'llFilterLayout'", LinearLayout.class);
        llFilterLayoutClickView = llFilterLayout;
        llFilterLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last two bindings are plain fields; if either id is missing, construction fails
        // after every listener above is already attached.
        target.rlZhudian = Utils.findRequiredViewAsType(source, R.id.rl_zhudian, "field 'rlZhudian'", RelativeLayout.class);
        target.rlShijian = Utils.findRequiredViewAsType(source, R.id.rl_shijian, "field 'rlShijian'", RelativeLayout.class);
    }

    /**
     * Reads the target and clears it before any other work, so a repeated call throws
     * IllegalStateException at once instead of nulling the fields again or calling
     * setOnClickListener on the already-nulled click-view fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyFormListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every view field the constructor assigned, so the activity no longer holds these
        // views once binding ends.
        target.statusBarView = null;
        target.backBtn = null;
        target.titleNameText = null;
        target.btnText = null;
        target.shdzAdd = null;
        target.llRightBtn = null;
        target.titleLayout = null;
        target.llFormMy = null;
        target.tvBySales = null;
        target.ivBySales = null;
        target.llBySales = null;
        target.tvByCustomer = null;
        target.ivByCustomer = null;
        target.llByCustomer = null;
        target.tvByDeal = null;
        target.ivByDeal = null;
        target.llByDeal = null;
        target.llSort = null;
        target.tvSelectMan = null;
        target.tvEndDate = null;
        target.tvDateShow = null;
        target.tvStartDate = null;
        target.tvReset = null;
        target.tvSubmit = null;
        target.llFilterLayout = null;
        target.rlZhudian = null;
        target.rlShijian = null;

        // Each anonymous listener captures the activity, so setting the listener to null stops the
        // views from keeping it alive; this depends on every click-view field being set, which
        // holds because the only way to obtain an instance is a constructor that finished binding.
        btnTextClickView.setOnClickListener(null);
        btnTextClickView = null;
        llBySalesClickView.setOnClickListener(null);
        llBySalesClickView = null;
        llByCustomerClickView.setOnClickListener(null);
        llByCustomerClickView = null;
        llByDealClickView.setOnClickListener(null);
        llByDealClickView = null;
        tvSelectManClickView.setOnClickListener(null);
        tvSelectManClickView = null;
        tvEndDateClickView.setOnClickListener(null);
        tvEndDateClickView = null;
        tvStartDateClickView.setOnClickListener(null);
        tvStartDateClickView = null;
        tvResetClickView.setOnClickListener(null);
        tvResetClickView = null;
        tvSubmitClickView.setOnClickListener(null);
        tvSubmitClickView = null;
        llFilterLayoutClickView.setOnClickListener(null);
        llFilterLayoutClickView = null;
    }
}
