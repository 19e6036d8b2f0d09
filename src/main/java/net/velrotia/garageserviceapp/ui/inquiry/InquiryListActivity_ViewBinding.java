/*
 * Binds InquiryListActivity's annotated fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, so setContentView must have run
 * first; the two-argument form searches any given root. unbind nulls each field and the stored
 * target, and calling it a second time throws.
 */
package net.velrotia.garageserviceapp.ui.inquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class InquiryListActivity_ViewBinding implements Unbinder {
  private InquiryListActivity target;

  @UiThread
  public InquiryListActivity_ViewBinding(InquiryListActivity target) {
    // The decor view is the root of the whole window, so ids in the content layout and the title
    // area are all found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryListActivity_ViewBinding(InquiryListActivity target, View source) {
    this.target = target;

    // statusBarView is a plain View, so only its presence is checked. Every other lookup also
    // checks the class, and any missing id throws an exception naming the field.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the old activity reachable while this.target is cleared.
    InquiryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes any later unbind fail at the check above.
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
