/*
 * Binds the fragment's recyclerview and ivEmpty fields to views inside the layout passed as
 * source, and clears both in unbind. The fragment's ButterKnife.bind call on its freshly inflated
 * view reaches this constructor. A missing id or a wrong view class throws there.
 */
package net.velrotia.garageserviceapp.ui.inquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.velrotia.garageserviceapp.R;

public class InquiryListFragment_ViewBinding implements Unbinder {
  private InquiryListFragment target;

  @UiThread
  public InquiryListFragment_ViewBinding(InquiryListFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryListFragment target = this.target;
    // A second unbind fails here, since the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.ivEmpty = null;
  }
}
