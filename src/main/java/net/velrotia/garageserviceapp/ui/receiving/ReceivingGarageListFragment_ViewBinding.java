/*
 * Looks up each view the receiving garage list fragment needs inside a supplied root view, stores
 * it in the fragment's fields, and routes clicks on two of those views to the fragment's
 * onViewClicked. The constructor does every lookup at once and fails fast on any missing or
 * wrongly typed view. unbind reverses this by nulling every fragment field and detaching both
 * click listeners, so it must follow construction, and a second call throws.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class ReceivingGarageListFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null by unbind so that a repeated unbind can be
     * detected.
     */
    private ReceivingGarageListFragment target;

    /**
     * Kept so unbind can remove the click listener, because the fragment's own field for this view
     * is cleared before the listeners are detached.
     */
    private View view2131231107;
    private View view2131231253;

    @UiThread
    public ReceivingGarageListFragment_ViewBinding(final ReceivingGarageListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted description if the id is absent or the
        // view is not of the given class, so a layout change fails here instead of causing a later
        // null dereference.
        target.tvQxzName = Utils.findRequiredViewAsType(source, R.id.tv_qxz_name, "field 'tvQxzName'", TextView.class);
        // Looked up untyped first because the same view is both a field and a click target;
        // castView then checks its type against the field.
        view = Utils.findRequiredView(source, R.id.iv_qxz_del, "field 'ivQxzDel' and method 'onViewClicked'");
        target.ivQxzDel = Utils.castView(view, R.id.iv_qxz_del, "field 'ivQxzDel'", ImageView.class);
        view2131231107 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls onViewClicked once; the fragment tells the two views apart by the View argument it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_qxz, "field 'llyQxz' and method 'onViewClicked'");
        target.llyQxz = Utils.castView(view, R.id.lly_qxz, "field 'llyQxz'", LinearLayout.class);
        view2131231253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvGarageNum = Utils.findRequiredViewAsType(source, R.id.tv_garage_num, "field 'tvGarageNum'", TextView.class);
        target.ivSetSort = Utils.findRequiredViewAsType(source, R.id.iv_set_sort, "field 'ivSetSort'", ImageView.class);
        target.llGarageList = Utils.findRequiredViewAsType(source, R.id.ll_garage_list, "field 'llGarageList'", RecyclerView.class);
        target.tvPkgNum = Utils.findRequiredViewAsType(source, R.id.tv_pkg_num, "field 'tvPkgNum'", TextView.class);
        target.tvTypeNum = Utils.findRequiredViewAsType(source, R.id.tv_type_num, "field 'tvTypeNum'", TextView.class);
        target.tvPartTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_part_total_num, "field 'tvPartTotalNum'", TextView.class);
        target.tvTotalCPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_c_price, "field 'tvTotalCPrice'", TextView.class);
        target.llStatisticsNum = Utils.findRequiredViewAsType(source, R.id.ll_statistics_num, "field 'llStatisticsNum'", LinearLayout.class);
        target.ivCaptureBtn = Utils.findRequiredViewAsType(source, R.id.iv_capture_btn, "field 'ivCaptureBtn'", ImageView.class);
        target.rlCaptureBtn = Utils.findRequiredViewAsType(source, R.id.rl_capture_btn, "field 'rlCaptureBtn'", RelativeLayout.class);
        // Bound as a plain View, so only its presence is checked and no type check is made.
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.tvTotalPayedPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_payed_price, "field 'tvTotalPayedPrice'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceivingGarageListFragment target = this.target;
        // The field is nulled right after this check, so a second unbind reaches this throw
        // instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQxzName = null;
        target.ivQxzDel = null;
        target.llyQxz = null;
        target.tvGarageNum = null;
        target.ivSetSort = null;
        target.llGarageList = null;
        target.tvPkgNum = null;
        target.tvTypeNum = null;
        target.tvPartTotalNum = null;
        target.tvTotalCPrice = null;
        target.llStatisticsNum = null;
        target.ivCaptureBtn = null;
        target.rlCaptureBtn = null;
        target.viewTop = null;
        target.tvTotalPayedPrice = null;
        target.swipeRefreshLayout = null;

        // Removing the listeners stops the views from keeping the anonymous listener classes, and
        // through them the fragment, reachable after unbind.
        view2131231107.setOnClickListener(null);
        view2131231107 = null;
        view2131231253.setOnClickListener(null);
        view2131231253 = null;
    }
}
