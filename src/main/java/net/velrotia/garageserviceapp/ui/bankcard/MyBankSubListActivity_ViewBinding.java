/*
 * Connects the branch-picker activity's ten view fields to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, so it
 * has to run after setContentView has set the layout; the two-argument form searches any given
 * root view. unbind nulls the stored target and then every field, so a second call throws, and
 * afterwards the activity's fields read null, which is why its network callbacks check
 * recyclerview before use.
 */
package net.velrotia.garageserviceapp.ui.bankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.velrotia.garageserviceapp.R;

public class MyBankSubListActivity_ViewBinding implements Unbinder {
  private MyBankSubListActivity target;

  @UiThread
  public MyBankSubListActivity_ViewBinding(MyBankSubListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankSubListActivity_ViewBinding(MyBankSubListActivity target, View source) {
    this.target = target;

    // statusBarView is kept as a plain View, so no type check is needed; every other lookup also
    // checks the view's class, and any lookup fails, naming the field, if its id is missing from
    // the source view.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankSubListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.etSearch = null;
    target.recyclerview = null;
    target.ivEmpty = null;
  }
}
