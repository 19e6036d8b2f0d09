/*
 * Looks up every view the return detail screen needs by resource ID and stores each one in a field
 * of ReceivingReturnDetailActivity, then clears those fields again when asked. The one-argument
 * constructor passes the activity's decor view to the two-argument one as the search root. The
 * two-argument constructor does all the lookups. unbind undoes every assignment it made. The
 * private target reference doubles as a bound flag: it is set when binding and nulled when
 * unbinding, so unbind succeeds only once per binding.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.widget.RoundImageView;

/**
 * Implements Butter Knife's Unbinder, so the activity can keep this object and release all its
 * view fields with a single unbind call.
 */
public class ReceivingReturnDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null once unbind has run, which is how a
   * second unbind call is detected.
   */
  private ReceivingReturnDetailActivity target;

  @UiThread
  public ReceivingReturnDetailActivity_ViewBinding(ReceivingReturnDetailActivity target) {
    // The decor view is the root of the whole window, so lookups search everything under it,
    // including the content view; that content must already be set or the required lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivingReturnDetailActivity_ViewBinding(ReceivingReturnDetailActivity target,
      View source) {
    // Kept so that unbind can later reach the same activity and null the same fields.
    this.target = target;

    // Each required lookup throws an IllegalStateException quoting the given field description
    // when the ID is absent under source. findRequiredView, as used here, returns a plain View
    // with no type check.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    // findRequiredViewAsType also casts to the given class and throws if the found view has
    // another type, so the widget types in the layout must match these classes.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    // Return section: the return type icon, then the date, user, goods, count, supplier, outbound
    // serial and logistics texts.
    target.ivReturnType = Utils.findRequiredViewAsType(source, R.id.iv_return_type, "field 'ivReturnType'", ImageView.class);
    target.tvReturnDate = Utils.findRequiredViewAsType(source, R.id.tv_return_date, "field 'tvReturnDate'", TextView.class);
    target.tvReturnUserShow = Utils.findRequiredViewAsType(source, R.id.tv_return_user_show, "field 'tvReturnUserShow'", TextView.class);
    target.tvReturnUser = Utils.findRequiredViewAsType(source, R.id.tv_return_user, "field 'tvReturnUser'", TextView.class);
    target.tvReturnGood = Utils.findRequiredViewAsType(source, R.id.tv_return_good, "field 'tvReturnGood'", TextView.class);
    target.tvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'tvReturnNum'", TextView.class);
    target.tvReturnSupplier = Utils.findRequiredViewAsType(source, R.id.tv_return_supplier, "field 'tvReturnSupplier'", TextView.class);
    target.tvReturnGoSn = Utils.findRequiredViewAsType(source, R.id.tv_return_go_sn, "field 'tvReturnGoSn'", TextView.class);
    target.tvReturnGoLogistics = Utils.findRequiredViewAsType(source, R.id.tv_return_go_logistics, "field 'tvReturnGoLogistics'", TextView.class);
    // The collect section starts with a container bound as a plain View, followed by the collect
    // date, the user texts and the chat icon.
    target.viewCollectLayout = Utils.findRequiredView(source, R.id.view_collect_layout, "field 'viewCollectLayout'");
    target.tvCollectDate = Utils.findRequiredViewAsType(source, R.id.tv_collect_date, "field 'tvCollectDate'", TextView.class);
    target.tvCollectUserShow = Utils.findRequiredViewAsType(source, R.id.tv_collect_user_show, "field 'tvCollectUserShow'", TextView.class);
    target.tvCollectUser = Utils.findRequiredViewAsType(source, R.id.tv_collect_user, "field 'tvCollectUser'", TextView.class);
    target.ivCollectChat = Utils.findRequiredViewAsType(source, R.id.iv_collect_chat, "field 'ivCollectChat'", ImageView.class);
    // Six numbered image slots follow, each a RoundImageView paired with its LinearLayout wrapper;
    // field names and IDs must match the layout exactly, including their spelling.
    target.ivCollectImg1 = Utils.findRequiredViewAsType(source, R.id.iv_collect_img_1, "field 'ivCollectImg1'", RoundImageView.class);
    target.llCollectIamge1 = Utils.findRequiredViewAsType(source, R.id.ll_collect_iamge_1, "field 'llCollectIamge1'", LinearLayout.class);
    target.ivCollectImg2 = Utils.findRequiredViewAsType(source, R.id.iv_collect_img_2, "field 'ivCollectImg2'", RoundImageView.class);
    target.llCollectIamge2 = Utils.findRequiredViewAsType(source, R.id.ll_collect_iamge_2, "field 'llCollectIamge2'", LinearLayout.class);
    target.ivCollectImg3 = Utils.findRequiredViewAsType(source, R.id.iv_collect_img_3, "field 'ivCollectImg3'", RoundImageView.class);
    target.llCollectIamge3 = Utils.findRequiredViewAsType(source, R.id.ll_collect_iamge_3, "field 'llCollectIamge3'", LinearLayout.class);
    target.ivCollectImg4 = Utils.findRequiredViewAsType(source, R.id.iv_collect_img_4, "field 'ivCollectImg4'", RoundImageView.class);
    target.llCollectIamge4 = Utils.findRequiredViewAsType(source, R.id.ll_collect_iamge_4, "field 'llCollectIamge4'", LinearLayout.class);
    target.ivCollectImg5 = Utils.findRequiredViewAsType(source, R.id.iv_collect_img_5, "field 'ivCollectImg5'", RoundImageView.class);
    target.llCollectIamge5 = Utils.findRequiredViewAsType(source, R.id.ll_collect_iamge_5, "field 'llCollectIamge5'", LinearLayout.class);
    target.ivCollectImg6 = Utils.findRequiredViewAsType(source, R.id.iv_collect_img_6, "field 'ivCollectImg6'", RoundImageView.class);
    target.llCollectIamge6 = Utils.findRequiredViewAsType(source, R.id.ll_collect_iamge_6, "field 'llCollectIamge6'", LinearLayout.class);
    // Outer containers for the row of collect images and for the whole collect section.
    target.llGoodsCollectImg = Utils.findRequiredViewAsType(source, R.id.ll_goods_collect_img, "field 'llGoodsCollectImg'", LinearLayout.class);
    target.llCollectLayout = Utils.findRequiredViewAsType(source, R.id.ll_collect_layout, "field 'llCollectLayout'", LinearLayout.class);
    // The receiving section mirrors the collect one, with a plain View container, then the date,
    // the user texts and the chat icon.
    target.viewReceivingLayout = Utils.findRequiredView(source, R.id.view_receiving_layout, "field 'viewReceivingLayout'");
    target.tvReceivingDate = Utils.findRequiredViewAsType(source, R.id.tv_receiving_date, "field 'tvReceivingDate'", TextView.class);
    target.tvReceivingUserShow = Utils.findRequiredViewAsType(source, R.id.tv_receiving_user_show, "field 'tvReceivingUserShow'", TextView.class);
    target.tvReceivingUser = Utils.findRequiredViewAsType(source, R.id.tv_receiving_user, "field 'tvReceivingUser'", TextView.class);
    target.ivReceivingChat = Utils.findRequiredViewAsType(source, R.id.iv_receiving_chat, "field 'ivReceivingChat'", ImageView.class);
    // Logistics name, type and Piaohao text, followed by the Piaohao image and its wrapper.
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
    target.tvLogisticsType = Utils.findRequiredViewAsType(source, R.id.tv_logistics_type, "field 'tvLogisticsType'", TextView.class);
    target.tvLogisticsPiaohao = Utils.findRequiredViewAsType(source, R.id.tv_logistics_piaohao, "field 'tvLogisticsPiaohao'", TextView.class);
    target.ivPiaohao = Utils.findRequiredViewAsType(source, R.id.iv_piaohao, "field 'ivPiaohao'", RoundImageView.class);
    target.llPiaohao = Utils.findRequiredViewAsType(source, R.id.ll_piaohao, "field 'llPiaohao'", LinearLayout.class);
    // Another six image slot pairs, numbered 1 to 6 like the collect slots.
    target.ivReceivingImg1 = Utils.findRequiredViewAsType(source, R.id.iv_receiving_img_1, "field 'ivReceivingImg1'", RoundImageView.class);
    target.llReceivingIamge1 = Utils.findRequiredViewAsType(source, R.id.ll_receiving_iamge_1, "field 'llReceivingIamge1'", LinearLayout.class);
    target.ivReceivingImg2 = Utils.findRequiredViewAsType(source, R.id.iv_receiving_img_2, "field 'ivReceivingImg2'", RoundImageView.class);
    target.llReceivingIamge2 = Utils.findRequiredViewAsType(source, R.id.ll_receiving_iamge_2, "field 'llReceivingIamge2'", LinearLayout.class);
    target.ivReceivingImg3 = Utils.findRequiredViewAsType(source, R.id.iv_receiving_img_3, "field 'ivReceivingImg3'", RoundImageView.class);
    target.llReceivingIamge3 = Utils.findRequiredViewAsType(source, R.id.ll_receiving_iamge_3, "field 'llReceivingIamge3'", LinearLayout.class);
    target.ivReceivingImg4 = Utils.findRequiredViewAsType(source, R.id.iv_receiving_img_4, "field 'ivReceivingImg4'", RoundImageView.class);
    target.llReceivingIamge4 = Utils.findRequiredViewAsType(source, R.id.ll_receiving_iamge_4, "field 'llReceivingIamge4'", LinearLayout.class);
    target.ivReceivingImg5 = Utils.findRequiredViewAsType(source, R.id.iv_receiving_img_5, "field 'ivReceivingImg5'", RoundImageView.class);
    target.llReceivingIamge5 = Utils.findRequiredViewAsType(source, R.id.ll_receiving_iamge_5, "field 'llReceivingIamge5'", LinearLayout.class);
    target.ivReceivingImg6 = Utils.findRequiredViewAsType(source, R.id.iv_receiving_img_6, "field 'ivReceivingImg6'", RoundImageView.class);
    target.llReceivingIamge6 = Utils.findRequiredViewAsType(source, R.id.ll_receiving_iamge_6, "field 'llReceivingIamge6'", LinearLayout.class);
    target.llGoodsReceivingImg = Utils.findRequiredViewAsType(source, R.id.ll_goods_receiving_img, "field 'llGoodsReceivingImg'", LinearLayout.class);
    target.llReceivingLayout = Utils.findRequiredViewAsType(source, R.id.ll_receiving_layout, "field 'llReceivingLayout'", LinearLayout.class);
    // Last lookup; adding a bound view means adding a line here and a matching null assignment in
    // unbind.
    target.ivChatToGarage = Utils.findRequiredViewAsType(source, R.id.iv_chat_to_garage, "field 'ivChatToGarage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared before the views are released.
    ReceivingReturnDetailActivity target = this.target;
    // A second call finds the field already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as spent before any view field is touched.
    this.target = null;

    // Nulling each field drops the activity's references to the views found by the constructor;
    // this list matches the constructor's assignments one for one.
    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.ivReturnType = null;
    target.tvReturnDate = null;
    target.tvReturnUserShow = null;
    target.tvReturnUser = null;
    target.tvReturnGood = null;
    target.tvReturnNum = null;
    target.tvReturnSupplier = null;
    target.tvReturnGoSn = null;
    target.tvReturnGoLogistics = null;
    target.viewCollectLayout = null;
    target.tvCollectDate = null;
    target.tvCollectUserShow = null;
    target.tvCollectUser = null;
    target.ivCollectChat = null;
    target.ivCollectImg1 = null;
    target.llCollectIamge1 = null;
    target.ivCollectImg2 = null;
    target.llCollectIamge2 = null;
    target.ivCollectImg3 = null;
    target.llCollectIamge3 = null;
    target.ivCollectImg4 = null;
    target.llCollectIamge4 = null;
    target.ivCollectImg5 = null;
    target.llCollectIamge5 = null;
    target.ivCollectImg6 = null;
    target.llCollectIamge6 = null;
    target.llGoodsCollectImg = null;
    target.llCollectLayout = null;
    target.viewReceivingLayout = null;
    target.tvReceivingDate = null;
    target.tvReceivingUserShow = null;
    target.tvReceivingUser = null;
    target.ivReceivingChat = null;
    target.tvLogisticsName = null;
    target.tvLogisticsType = null;
    target.tvLogisticsPiaohao = null;
    target.ivPiaohao = null;
    target.llPiaohao = null;
    target.ivReceivingImg1 = null;
    target.llReceivingIamge1 = null;
    target.ivReceivingImg2 = null;
    target.llReceivingIamge2 = null;
    target.ivReceivingImg3 = null;
    target.llReceivingIamge3 = null;
    target.ivReceivingImg4 = null;
    target.llReceivingIamge4 = null;
    target.ivReceivingImg5 = null;
    target.llReceivingIamge5 = null;
    target.ivReceivingImg6 = null;
    target.llReceivingIamge6 = null;
    target.llGoodsReceivingImg = null;
    target.llReceivingLayout = null;
    target.ivChatToGarage = null;
  }
}
