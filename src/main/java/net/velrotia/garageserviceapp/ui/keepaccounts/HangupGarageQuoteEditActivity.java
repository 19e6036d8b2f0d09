/*
 * Shows one garage's hang-up limit record and, depending on the "type" intent extra, lets the user
 * request a new limit, cancel a pending request, or only view the audit trail. onCreate binds the
 * views and calls initUI, which reads the extras. initUI then fetches the record by garage id for
 * "create" and "edit", or by hang-up id for any other type. Both fetches hand the record to
 * updateData, which fills the shared header views and then branches on the same type field to set
 * up the input and the bottom button. submitData and cancel call the server and, on success, close
 * the screen and post a HangupQuoteEditEvent on the bus.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.KeepAccountApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.callback.OnItemClickListener;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.HangupQuoteEditEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.vo.BaseVO;
import net.velrotia.garageserviceapp.vo.HangupGarageQuoteVO;
import net.velrotia.garageserviceapp.widget.CollectinSubmitInDialog;

import retrofit2.Call;
import retrofit2.Response;

public class HangupGarageQuoteEditActivity extends BaseActivity {

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.tv_garage_name)
    TextView tvGarageName;
    @BindView(R.id.tv_apply_date)
    TextView tvApplyDate;
    @BindView(R.id.tv_garage_user)
    TextView tvGarageUser;
    @BindView(R.id.iv_garage_chat)
    ImageView ivGarageChat;
    @BindView(R.id.tv_garage_address)
    TextView tvGarageAddress;
    @BindView(R.id.tv_open_date)
    TextView tvOpenDate;
    @BindView(R.id.tv_garage_quote)
    TextView tvGarageQuote;
    @BindView(R.id.et_new_quote)
    EditText etNewQuote;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_apply_new_date)
    TextView tvApplyNewDate;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.ll_apply_status)
    LinearLayout llApplyStatus;
    /**
     * Renders amounts with exactly two decimals, e.g. 1500 becomes "1500.00"; used for the current
     * limit, the requested limit and the field's contents.
     */
    private DecimalFormat twoformat = new DecimalFormat("0.00");

    /**
     * Garage id from the intent. It is used for the detail fetch, as the memberId of a new
     * request, and as the key for cancel.
     */
    private String garageId;
    private KeepAccountApi guaZhangApi;
    /**
     * Screen mode from the intent: "create", "edit", or anything else (null included) for the
     * history view. updateData reads it again to decide which controls to show, so it must be set
     * before any response arrives.
     */
    private String type;
    /**
     * Only the history fetch uses this id; the create and edit modes ignore it.
     */
    private String hangUpId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hangup_garage_quote_edit);
        // Must follow setContentView so the annotated views already exist in the layout; initUI
        // and updateData rely on them being bound.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initUI() {
        garageId = getIntent().getStringExtra("garageId");
        type = getIntent().getStringExtra("type");
        hangUpId = getIntent().getStringExtra("hangUpId");
        guaZhangApi = initApi(KeepAccountApi.class);
        titleNameText.setText("挂账额度调整");
        // "create" and "edit" load the same record; their difference is applied only later, in
        // updateData.
        if (TextUtils.equals(type, "create")) {
            initData();
        } else if (TextUtils.equals(type, "edit")) {
            initData();
        } else {
            initDataHistory();
        }
    }

    private void initData() {
        // A network failure or an unsuccessful body is dropped without a message, so the screen
        // keeps its empty layout.
        requestEnqueue(guaZhangApi.getHangUpLimitDetail(garageId), new ApiCallback<HangupGarageQuoteVO>() {
            @Override
            public void onResponse(Call<HangupGarageQuoteVO> call, Response<HangupGarageQuoteVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    updateData(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        });
    }

    private void initDataHistory() {
        // Handles the response the same way as initData, but looks the record up by the hang-up
        // record id.
        requestEnqueue(guaZhangApi.getHangUpLimitByHangUpId(hangUpId), new ApiCallback<HangupGarageQuoteVO>() {
            @Override
            public void onResponse(Call<HangupGarageQuoteVO> call, Response<HangupGarageQuoteVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    updateData(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        });
    }

    /**
     * Runs on every successful fetch; the header views are filled the same way in every mode, and
     * the rest of the method depends on type.
     */
    private void updateData(HangupGarageQuoteVO.DataBean dataBean) {
        tvGarageName.setText(dataBean.getMemberName());
        tvApplyDate.setText(DateUtil.dateFormat.format(dataBean.getCreateDate()));
        // The legal person's name and the phone masked by setPhone are joined by three spaces.
        tvGarageUser.setText(dataBean.getLegalName() + "   " + setPhone(dataBean.getLegalPhone()));
        tvGarageAddress.setText(dataBean.getAddress());
        ivGarageChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat target is the IM username captured from this response, not one read at
                // click time.
                MyChatActivity.startChat(HangupGarageQuoteEditActivity.this, dataBean.getHornImUsername());
            }
        });
        // The current limit and its date appear only when an apply-info record exists. The history
        // branch below later overwrites tvOpenDate with getOpenDate.
        if (dataBean.getHangupApplyInfo() != null) {
            tvOpenDate.setText(DateUtil.timeFormat.format(dataBean.getHangupApplyInfo().getCreateDate()));
            tvGarageQuote.setText(twoformat.format(dataBean.getHangupApplyInfo().getHangUpAmount()));
        }
        // In create mode the input stays editable and the button opens a confirmation dialog;
        // validation runs only after the user confirms.
        if (TextUtils.equals(type, "create")) {
            tvSubmit.setVisibility(View.VISIBLE);
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CollectinSubmitInDialog(HangupGarageQuoteEditActivity.this, "确定要提交申请吗？", "提交申请", new OnItemClickListener() {
                        @Override
                        public void onitemclick(int position, int id) {
                            try {
                                if (!TextUtils.isEmpty(etNewQuote.getText().toString())) {
                                    double amount = Double.parseDouble(etNewQuote.getText().toString());
                                    // The new amount must be positive and differ from the current
                                    // limit. With a current limit of 5000.00, input 6000 is
                                    // submitted, while 5000, 0 or -20 show the error toast.
                                    if (amount > 0 && amount != dataBean.getHangupApplyInfo().getHangUpAmount()) {
                                        submitData(amount);
                                    } else {
                                        showToast("请输入正确金额");
                                    }
                                } else {
                                    showToast("请输入金额");
                                }
                            } catch (Exception e) {
                                showToast("请输入正确金额");
                                e.printStackTrace();
                            }

                        }
                    }).show();
                }
            });
        } else if (TextUtils.equals(type, "edit")) {
            // In edit mode the field is read-only and shows the requested amount from the
            // limitAudited record instead of user input.
            etNewQuote.setEnabled(false);
            if (dataBean.getLimitAudited() != null) {
                llApplyStatus.setVisibility(View.VISIBLE);
                etNewQuote.setText(twoformat.format(dataBean.getLimitAudited().getLimitHangupAmount()));
                // Only flag 1 shows the button, relabelled for cancelling; any other flag hides
                // it.
                if (dataBean.getFlag() == 1) {
                    tvSubmit.setVisibility(View.VISIBLE);
                    tvSubmit.setText("取消申请");
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new CollectinSubmitInDialog(HangupGarageQuoteEditActivity.this, "确定要取消申请吗？", "取消申请", new OnItemClickListener() {
                                @Override
                                public void onitemclick(int position, int id) {
                                    cancel();
                                }
                            }).show();
                        }
                    });
                } else {
                    tvSubmit.setVisibility(View.GONE);
                }

            // This status block and the comments loop sit inside the limitAudited null check, and
            // the else below pairs with that check and only hides the button. A status string that
            // matches none of the four keeps the icon from the layout.
            if (TextUtils.equals(dataBean.getLimitAudited().getAuditStatusAll(), "limitAudited")) {
                ivStatus.setImageResource(R.mipmap.pic_shenhezhong);
            } else if (TextUtils.equals(dataBean.getLimitAudited().getAuditStatusAll(), "audited")) {
                ivStatus.setImageResource(R.mipmap.pic_tongguo);
            } else if (TextUtils.equals(dataBean.getLimitAudited().getAuditStatusAll(), "canlled")) {
                ivStatus.setImageResource(R.mipmap.pic_quxiao);
            } else if (TextUtils.equals(dataBean.getLimitAudited().getAuditStatusAll(), "rejected")) {
                ivStatus.setImageResource(R.mipmap.pic_jujue);
            }
            tvApplyNewDate.setText(DateUtil.timeFormat.format(dataBean.getLimitAudited().getCreateDate()));
            if (dataBean.getLimitAudited().getComments() != null && dataBean.getLimitAudited().getComments().size() != 0) {
                // Each audit comment inflates one row that is appended to llApplyStatus; rows are
                // only added here, never removed. Because the row is inflated with a null root,
                // its top-level layout_ attributes are not applied.
                for (int i = 0; i < dataBean.getLimitAudited().getComments().size(); i++) {
                    HangupGarageQuoteVO.DataBean.LimitAuditedBean.CommentsBean commentsBean = dataBean.getLimitAudited().getComments().get(i);
                    View view = LayoutInflater.from(this).inflate(R.layout.layout_hangup_garage_quote_item, null);
                    TextView tvApplyDate = (TextView) view.findViewById(R.id.tv_apply_date);
                    TextView tvApplyStatus = (TextView) view.findViewById(R.id.tv_apply_status);
                    TextView tvApplyReson = (TextView) view.findViewById(R.id.tv_apply_reson);
                    tvApplyDate.setText(commentsBean.getName() + " " + commentsBean.getDate());
                    tvApplyStatus.setText(commentsBean.getStatusX());
                    // An empty or null memo sets the reason text to "", so the row shows a blank
                    // reason instead of stale text.
                    if (!TextUtils.isEmpty(commentsBean.getMemo())) {
                        tvApplyReson.setText(commentsBean.getMemo());
                    } else {
                        tvApplyReson.setText("");
                    }
                    llApplyStatus.addView(view);
                }
            }
            } else {
                tvSubmit.setVisibility(View.GONE);
            }
        } else {
            // History mode is read-only and reads everything from the apply-info record rather
            // than limitAudited.
            etNewQuote.setEnabled(false);

            if (dataBean.getHangupApplyInfo() != null) {
                llApplyStatus.setVisibility(View.VISIBLE);
                etNewQuote.setText(twoformat.format(dataBean.getHangupApplyInfo().getLimitHangupAmount()));
                if (dataBean.getFlag() == 1) {
                    tvSubmit.setVisibility(View.VISIBLE);
                    tvSubmit.setText("取消申请");
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new CollectinSubmitInDialog(HangupGarageQuoteEditActivity.this, "确定要取消申请吗？", "取消申请", new OnItemClickListener() {
                                @Override
                                public void onitemclick(int position, int id) {
                                    cancel();
                                }
                            }).show();
                        }
                    });
                } else {
                    tvSubmit.setVisibility(View.GONE);
                }
                if (TextUtils.equals(dataBean.getHangupApplyInfo().getAuditStatusAll(), "limitAudited")) {
                    ivStatus.setImageResource(R.mipmap.pic_shenhezhong);
                } else if (TextUtils.equals(dataBean.getHangupApplyInfo().getAuditStatusAll(), "audited")) {
                    ivStatus.setImageResource(R.mipmap.pic_tongguo);
                } else if (TextUtils.equals(dataBean.getHangupApplyInfo().getAuditStatusAll(), "canlled")) {
                    ivStatus.setImageResource(R.mipmap.pic_quxiao);
                } else if (TextUtils.equals(dataBean.getHangupApplyInfo().getAuditStatusAll(), "rejected")) {
                    ivStatus.setImageResource(R.mipmap.pic_jujue);
                }
                // This replaces the apply-info date written to tvOpenDate in the header with the
                // record's own open date.
                tvOpenDate.setText(DateUtil.timeFormat.format(dataBean.getOpenDate()));
                tvApplyNewDate.setText(DateUtil.timeFormat.format(dataBean.getHangupApplyInfo().getCreateDate()));
                if (dataBean.getHangupApplyInfo().getComments() != null && dataBean.getHangupApplyInfo().getComments().size() != 0) {
                    for (int i = 0; i < dataBean.getHangupApplyInfo().getComments().size(); i++) {
                        HangupGarageQuoteVO.DataBean.HangupApplyInfoBean.CommentsBeanX commentsBean = dataBean.getHangupApplyInfo().getComments().get(i);
                        View view = LayoutInflater.from(this).inflate(R.layout.layout_hangup_garage_quote_item, null);
                        TextView tvApplyDate = (TextView) view.findViewById(R.id.tv_apply_date);
                        TextView tvApplyStatus = (TextView) view.findViewById(R.id.tv_apply_status);
                        TextView tvApplyReson = (TextView) view.findViewById(R.id.tv_apply_reson);
                        tvApplyDate.setText(commentsBean.getName() + " " + commentsBean.getDate());
                        tvApplyStatus.setText(commentsBean.getStatusX());
                        if (!TextUtils.isEmpty(commentsBean.getMemo())) {
                            tvApplyReson.setText(commentsBean.getMemo());
                        } else {
                            tvApplyReson.setText("");
                        }
                        llApplyStatus.addView(view);
                    }
                }
            } else {
                // When there is no apply-info record, the field shows 0.00 and there is no button.
                etNewQuote.setText("0.00");
                tvSubmit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Cancels by garage id, not by hang-up id. On success the screen closes and the event lets
     * subscribers reload. An unsuccessful body is ignored, and a network failure shows a toast.
     */
    private void cancel() {
        requestEnqueue(guaZhangApi.cancelHangUpLimit(garageId), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    finish();
                    // finish() only schedules the close, so the event is still posted from this
                    // callback.
                    BusProvider.getInstance().post(new HangupQuoteEditEvent());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                showToast("提交失败");
            }
        });
    }

    /**
     * Sends a JSON body holding memberId and the amount as a double, e.g. {memberId,
     * limitHangupAmount: 6000.0}. On success it closes and posts the event; on a business failure
     * it toasts the server's message.
     */
    private void submitData(double amount) {
        Map<String, Object> data = new HashMap<>();
        data.put("memberId", garageId);
        data.put("limitHangupAmount", amount);
        requestEnqueue(guaZhangApi.applyHangUpLimit(RequestBodies.toJsonBody(data)), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                // A non-2xx HTTP response shows nothing to the user.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        finish();
                        BusProvider.getInstance().post(new HangupQuoteEditEvent());
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                showToast("提交失败");
            }
        });
    }

    // Masks the characters at positions 3..6 of the phone number with '*'
    private String setPhone(String phone) {
        // For example, "12345678901" becomes "123****8901" and "1234567" becomes "123****". Null,
        // empty or inputs of six or fewer characters return "", leaving only the name and spaces
        // in tvGarageUser.
        String s = "";
        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                char c = phone.charAt(i);
                if (i >= 3 && i <= 6) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
            s = sb.toString();
        }
        return s;
    }

}
