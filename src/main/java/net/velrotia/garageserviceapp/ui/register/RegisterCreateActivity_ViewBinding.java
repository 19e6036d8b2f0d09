/*
 * Wires a RegisterCreateActivity to its inflated layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. For thirteen clickable views it also installs
 * a debouncing listener that forwards the click to the activity's single onViewClicked(View)
 * handler, which must tell the views apart by id. Those thirteen views are kept in this object's
 * own fields so unbind() can detach their listeners later. unbind() reverses the binding once,
 * clearing the activity's view fields and the listeners; a second call throws.
 */
package net.velrotia.garageserviceapp.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.widget.RoundImageView;

public class RegisterCreateActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the view references; unbind() sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private RegisterCreateActivity target;

  /**
   * Kept only so unbind() can remove the click listener from this view; the twelve view fields
   * below do the same for the other clickable views.
   */
  private View viewTvGetCode;

  private View viewEtGarageArea;

  private View viewEtGarageTuijian;

  private View viewEtGarageServiceStation;

  /**
   * The four card images and their four delete buttons each keep their own reference, although all
   * eight route clicks to the same handler.
   */
  private View viewIvCardFace;

  private View viewIvCardBack;

  private View viewIvCardLicense;

  private View viewIvCardFoot;

  private View viewIvCardFaceDel;

  private View viewIvCardBackDel;

  private View viewIvCardLicenseDel;

  private View viewIvCardFootDel;

  private View viewIvGetLocation;

  @UiThread
  public RegisterCreateActivity_ViewBinding(RegisterCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterCreateActivity_ViewBinding(final RegisterCreateActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener: it holds the raw view long
    // enough to cast it, remember it in this object and attach the listener.
    View view;
    // statusBarView stays a plain View, so its type is not checked.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.etGarageName = Utils.findRequiredViewAsType(source, R.id.et_garage_name, "field 'etGarageName'", EditText.class);
    target.etGarageLicense =
        Utils.findRequiredViewAsType(source, R.id.et_garage_license, "field 'etGarageLicense'", EditText.class);
    target.etGarageLegal = Utils.findRequiredViewAsType(source, R.id.et_garage_legal, "field 'etGarageLegal'", EditText.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.etGarageCard = Utils.findRequiredViewAsType(source, R.id.et_garage_card, "field 'etGarageCard'", EditText.class);
    target.etGaragePhone = Utils.findRequiredViewAsType(source, R.id.et_garage_phone, "field 'etGaragePhone'", EditText.class);
    target.etGarageCodeShow =
        Utils.findRequiredViewAsType(source, R.id.et_garage_code_show, "field 'etGarageCodeShow'", TextView.class);
    target.etGarageCode = Utils.findRequiredViewAsType(source, R.id.et_garage_code, "field 'etGarageCode'", EditText.class);
    // The description names both the field and the handler method, so a missing id reports both
    // uses; the cast on the next line checks the type separately from the lookup.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    // A debounced listener drops a repeat tap that arrives before the previous click has been
    // handled. Every listener here calls the same onViewClicked, so adding a clickable view also
    // needs a matching case in that handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_garage_area, "field 'etGarageArea' and method 'onViewClicked'");
    target.etGarageArea = Utils.castView(view, R.id.et_garage_area, "field 'etGarageArea'", TextView.class);
    viewEtGarageArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address field gets no listener, unlike the area field just above, so its clicks are
    // never forwarded to onViewClicked.
    target.etGarageAddress = Utils.findRequiredViewAsType(source, R.id.et_garage_address, "field 'etGarageAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_garage_tuijian, "field 'etGarageTuijian' and method 'onViewClicked'");
    target.etGarageTuijian = Utils.castView(view, R.id.et_garage_tuijian, "field 'etGarageTuijian'", TextView.class);
    viewEtGarageTuijian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_garage_service_station, "field 'etGarageServiceStation' and method 'onViewClicked'");
    target.etGarageServiceStation = Utils.castView(view, R.id.et_garage_service_station, "field 'etGarageServiceStation'", TextView.class);
    viewEtGarageServiceStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_face, "field 'ivCardFace' and method 'onViewClicked'");
    // The four card pictures are cast to RoundImageView, while their delete buttons further down
    // are plain ImageViews; the activity's field types must accept these classes for the
    // assignments to compile and the casts to succeed.
    target.ivCardFace = Utils.castView(view, R.id.iv_card_face, "field 'ivCardFace'", RoundImageView.class);
    viewIvCardFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onViewClicked'");
    target.ivCardBack = Utils.castView(view, R.id.iv_card_back, "field 'ivCardBack'", RoundImageView.class);
    viewIvCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_license, "field 'ivCardLicense' and method 'onViewClicked'");
    target.ivCardLicense = Utils.castView(view, R.id.iv_card_license, "field 'ivCardLicense'", RoundImageView.class);
    viewIvCardLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_foot, "field 'ivCardFoot' and method 'onViewClicked'");
    target.ivCardFoot = Utils.castView(view, R.id.iv_card_foot, "field 'ivCardFoot'", RoundImageView.class);
    viewIvCardFoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnNext is bound without a listener here, so this class never routes its clicks to
    // onViewClicked.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_card_face_del, "field 'ivCardFaceDel' and method 'onViewClicked'");
    target.ivCardFaceDel = Utils.castView(view, R.id.iv_card_face_del, "field 'ivCardFaceDel'", ImageView.class);
    viewIvCardFaceDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back_del, "field 'ivCardBackDel' and method 'onViewClicked'");
    target.ivCardBackDel = Utils.castView(view, R.id.iv_card_back_del, "field 'ivCardBackDel'", ImageView.class);
    viewIvCardBackDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_license_del, "field 'ivCardLicenseDel' and method 'onViewClicked'");
    target.ivCardLicenseDel = Utils.castView(view, R.id.iv_card_license_del, "field 'ivCardLicenseDel'", ImageView.class);
    viewIvCardLicenseDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_foot_del, "field 'ivCardFootDel' and method 'onViewClicked'");
    target.ivCardFootDel = Utils.castView(view, R.id.iv_card_foot_del, "field 'ivCardFootDel'", ImageView.class);
    viewIvCardFootDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPhoneCode = Utils.findRequiredViewAsType(source, R.id.rl_phone_code, "field 'rlPhoneCode'", RelativeLayout.class);
    target.tvRejectMemo = Utils.findRequiredViewAsType(source, R.id.tv_reject_memo, "field 'tvRejectMemo'", TextView.class);
    // ivGetLocation is the last of the thirteen views with a listener; its reference must be
    // stored here for unbind() to clear it.
    view = Utils.findRequiredView(source, R.id.iv_get_location, "field 'ivGetLocation' and method 'onViewClicked'");
    target.ivGetLocation = Utils.castView(view, R.id.iv_get_location, "field 'ivGetLocation'", ImageView.class);
    viewIvGetLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and without a listener, but the lookup is still required, so the id must exist in
    // the layout.
    target.etGarageTuijianCode = Utils.findRequiredViewAsType(source, R.id.et_garage_tuijian_code, "field 'etGarageTuijianCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still reach the activity after this object is marked unbound.
    RegisterCreateActivity target = this.target;
    // A second call finds null here and throws, so unbind() must be called exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any use of the view fields in the activity sees null, so code
    // running after unbinding must not touch them.
    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.etGarageName = null;
    target.etGarageLicense = null;
    target.etGarageLegal = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rgGender = null;
    target.etGarageCard = null;
    target.etGaragePhone = null;
    target.etGarageCodeShow = null;
    target.etGarageCode = null;
    target.tvGetCode = null;
    target.etGarageArea = null;
    target.etGarageAddress = null;
    target.etGarageTuijian = null;
    target.etGarageServiceStation = null;
    target.ivCardFace = null;
    target.ivCardBack = null;
    target.ivCardLicense = null;
    target.ivCardFoot = null;
    target.btnNext = null;
    target.ivCardFaceDel = null;
    target.ivCardBackDel = null;
    target.ivCardLicenseDel = null;
    target.ivCardFootDel = null;
    target.rlPhoneCode = null;
    target.tvRejectMemo = null;
    target.ivGetLocation = null;
    target.etGarageTuijianCode = null;

    // Each listener is removed before its reference is dropped; otherwise the view would keep an
    // anonymous listener that holds the activity and would still call onViewClicked on later taps.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewEtGarageArea.setOnClickListener(null);
    viewEtGarageArea = null;
    viewEtGarageTuijian.setOnClickListener(null);
    viewEtGarageTuijian = null;
    viewEtGarageServiceStation.setOnClickListener(null);
    viewEtGarageServiceStation = null;
    viewIvCardFace.setOnClickListener(null);
    viewIvCardFace = null;
    viewIvCardBack.setOnClickListener(null);
    viewIvCardBack = null;
    viewIvCardLicense.setOnClickListener(null);
    viewIvCardLicense = null;
    viewIvCardFoot.setOnClickListener(null);
    viewIvCardFoot = null;
    viewIvCardFaceDel.setOnClickListener(null);
    viewIvCardFaceDel = null;
    viewIvCardBackDel.setOnClickListener(null);
    viewIvCardBackDel = null;
    viewIvCardLicenseDel.setOnClickListener(null);
    viewIvCardLicenseDel = null;
    viewIvCardFootDel.setOnClickListener(null);
    viewIvCardFootDel = null;
    viewIvGetLocation.setOnClickListener(null);
    viewIvGetLocation = null;
  }
}
