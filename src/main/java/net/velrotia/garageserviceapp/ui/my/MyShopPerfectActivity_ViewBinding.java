/*
 * Binds a shop details form: shop name and type, credential type, number and image, legal name,
 * card number and card image, and a Next button. Twenty-seven view fields of the activity are
 * looked up by id, and seven of those views also get click handling. The one-argument constructor
 * searches from the window's decor view, so the layout must be set first. Each clickable view
 * sends its clicks through a debouncing listener to the activity's single onViewClicked(View).
 * unbind undoes both steps once: it nulls the target's fields, clears each stored view's listener
 * and forgets the view. A second call throws IllegalStateException.
 */
package net.velrotia.garageserviceapp.ui.my;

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

  public class MyShopPerfectActivity_ViewBinding implements Unbinder {
  private MyShopPerfectActivity target;

  /**
   * The seven clickable views are kept here only so unbind can remove their listeners. They are
   * plain View references, separate from the typed fields set on the target.
   */
  private View viewSelectShopType;

  private View viewSelectShopCredentialsType;

  private View viewShopCreImg;

  private View viewShopCreImgDel;

  private View viewCardFaceImg;

  private View viewCardFaceImgDel;

  private View viewNext;

  @UiThread
  public MyShopPerfectActivity_ViewBinding(MyShopPerfectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it. Every listener calls the same
   * onViewClicked with the clicked view, so that method must tell the seven sources apart by the
   * view's id.
   */
  @UiThread
  public MyShopPerfectActivity_ViewBinding(final MyShopPerfectActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view. The view is found by id, cast into
    // its typed target field, saved in its own member, then given a listener.
    View       view;
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.tvShopTypeShow = Utils.findRequiredViewAsType(source, R.id.tv_shop_type_show, "field 'tvShopTypeShow'", TextView.class);
    // The description names both the field and the method, so a missing id reports both in its
    // error.
    view = Utils.findRequiredView(source, R.id.tv_select_shop_type, "field 'tvSelectShopType' and method 'onViewClicked'");
    // castView checks the class of the view already found, so a view with this id that is not a
    // TextView throws here.
    target.tvSelectShopType = Utils.castView(view, R.id.tv_select_shop_type, "field 'tvSelectShopType'", TextView.class);
    viewSelectShopType = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until its
    // reset has run on the main thread. Taps in the same frame therefore reach onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivShopTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_shop_type_arrow, "field 'ivShopTypeArrow'", ImageView.class);
    target.rlShopType = Utils.findRequiredViewAsType(source, R.id.rl_shop_type, "field 'rlShopType'", RelativeLayout.class);
    target.tvShopCredentialsTypeShow = Utils.findRequiredViewAsType(source, R.id.tv_shop_credentials_type_show, "field 'tvShopCredentialsTypeShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_shop_credentials_type, "field 'tvSelectShopCredentialsType' and method 'onViewClicked'");
    target.tvSelectShopCredentialsType = Utils.castView(view, R.id.tv_select_shop_credentials_type, "field 'tvSelectShopCredentialsType'", TextView.class);
    viewSelectShopCredentialsType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivShopCredentialsTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_shop_credentials_type_arrow, "field 'ivShopCredentialsTypeArrow'", ImageView.class);
    target.rlShopCredentialsType = Utils.findRequiredViewAsType(source, R.id.rl_shop_credentials_type, "field 'rlShopCredentialsType'", RelativeLayout.class);
    target.etShopCredentialsNum = Utils.findRequiredViewAsType(source, R.id.et_shop_credentials_num, "field 'etShopCredentialsNum'", EditText.class);
    // Both the image view and its delete button below are clickable, and both go through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_shop_cre_img, "field 'ivShopCreImg' and method 'onViewClicked'");
    target.ivShopCreImg = Utils.castView(view, R.id.iv_shop_cre_img, "field 'ivShopCreImg'", ImageView.class);
    viewShopCreImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llShopCreImg = Utils.findRequiredViewAsType(source, R.id.ll_shop_cre_img, "field 'llShopCreImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_cre_img_del, "field 'ivShopCreImgDel' and method 'onViewClicked'");
    target.ivShopCreImgDel = Utils.castView(view, R.id.iv_shop_cre_img_del, "field 'ivShopCreImgDel'", ImageView.class);
    viewShopCreImgDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etShopLegalName = Utils.findRequiredViewAsType(source, R.id.et_shop_legal_name, "field 'etShopLegalName'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_card_face_img, "field 'ivCardFaceImg' and method 'onViewClicked'");
    target.ivCardFaceImg = Utils.castView(view, R.id.iv_card_face_img, "field 'ivCardFaceImg'", ImageView.class);
    viewCardFaceImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCardFaceImg = Utils.findRequiredViewAsType(source, R.id.ll_card_face_img, "field 'llCardFaceImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_card_face_img_del, "field 'ivCardFaceImgDel' and method 'onViewClicked'");
    target.ivCardFaceImgDel = Utils.castView(view, R.id.iv_card_face_img_del, "field 'ivCardFaceImgDel'", ImageView.class);
    viewCardFaceImgDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Next is the last clickable view. After it only ivShowTip is bound, with no listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivShowTip = Utils.findRequiredViewAsType(source, R.id.iv_show_tip, "field 'ivShowTip'", ImageView.class);
  }

  /**
   * Nulls all twenty-seven fields first, then detaches the seven listeners. The constructor sets
   * every stored view, so none is null here on the first call. A second call throws at the guard
   * before reaching them.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyShopPerfectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.etShopName = null;
    target.tvShopTypeShow = null;
    target.tvSelectShopType = null;
    target.ivShopTypeArrow = null;
    target.rlShopType = null;
    target.tvShopCredentialsTypeShow = null;
    target.tvSelectShopCredentialsType = null;
    target.ivShopCredentialsTypeArrow = null;
    target.rlShopCredentialsType = null;
    target.etShopCredentialsNum = null;
    target.ivShopCreImg = null;
    target.llShopCreImg = null;
    target.ivShopCreImgDel = null;
    target.etShopLegalName = null;
    target.etCardNum = null;
    target.ivCardFaceImg = null;
    target.llCardFaceImg = null;
    target.ivCardFaceImgDel = null;
    target.btnNext = null;
    target.ivShowTip = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity. A view that outlives the screen then no longer keeps the activity reachable.
    viewSelectShopType.setOnClickListener(null);
    viewSelectShopType = null;
    viewSelectShopCredentialsType.setOnClickListener(null);
    viewSelectShopCredentialsType = null;
    viewShopCreImg.setOnClickListener(null);
    viewShopCreImg = null;
    viewShopCreImgDel.setOnClickListener(null);
    viewShopCreImgDel = null;
    viewCardFaceImg.setOnClickListener(null);
    viewCardFaceImg = null;
    viewCardFaceImgDel.setOnClickListener(null);
    viewCardFaceImgDel = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
