/*
 * Sets up and drives the guarantee application form: the deposit and limit fields from the passed
 * config list, the masked contact phone, and the agreement row. It also sends the SMS code and
 * checks it before sending the apply request. The Handler, the time field and countDown/initBtn
 * together own the state of the code button. The order matters: getPhoneCode must succeed before
 * the countdown starts, and the commit click reaches apply only after checkCode gets result code
 * "10001". apply then builds its JSON body from the current text of the deposit and limit views.
 * The name and phone fields are cached at start and reused in that request.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.chaim.config.ChaimHttpConfig;
import net.velrotia.chaim.vo.BaseShenzhenVO;
import net.velrotia.garage.admin.RetrofitClient;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.FinanceApi;
import net.velrotia.garageserviceapp.api.KeepAccountApi;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.KeepAccountApplyFinishEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.ui.receiving.PayHtmlActivity;
import net.velrotia.garageserviceapp.util.LoginUtil;
import net.velrotia.garageserviceapp.vo.KeepAccountApplyForVO;
import net.velrotia.garageserviceapp.vo.MyCenterVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for a hang-up guarantee application. Type "1" opens one and needs the agreement ticked.
 * Type "2" appends deposit, with no agreement. The flow is SMS code, then verification, then
 * apply, then KeepAccountPayActivity. A KeepAccountApplyFinishEvent closes the screen.
 */
public class KeepAccountApplyForActivity extends BaseActivity {

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.tv_link_man)
    TextView tvLinkMan;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.ed_phone_code)
    EditText edPhoneCode;
    @BindView(R.id.tv_get_phone_code)
    TextView tvGetPhoneCode;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_baozhengjin)
    TextView tvBaozhengjin;
    @BindView(R.id.rll_baozhengjin)
    RelativeLayout rllBaozhengjin;
    @BindView(R.id.tv_guazhagnedu)
    TextView tvGuazhagnedu;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.lly_xieyi)
    LinearLayout llyXieyi;


    /**
     * Seconds left in the SMS countdown; only countDown sets it, and the Handler decrements it.
     */
    private int time;
    /**
     * Raw "type" extra; "1" or "2" chooses the agreement rule here and the applyType value in
     * apply.
     */
    private String type;
    private MaterialDialog.Builder mBuilder;
    /**
     * Options for the deposit picker, in server order; index 0 fills the fields at start and a
     * dialog position indexes this same list.
     */
    private List<MyCenterVO.DataBean.HangupGuarantorConfigBean> configBeans;
    private String xieYiUrl;
    /**
     * Built in initUI and built again in checkCode; sendSms and checkVerifyCode both go through
     * it.
     */
    private FinanceApi financeApi;
    private KeepAccountApi guaZhangApi;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keep_account_apply_for);
        ButterKnife.bind(this);
        BusProvider.getInstance().register(this);
        initBackBtn();
        initUI();
    }

    private void initUI() {
        titleNameText.setText("挂账担保申请");
        type = getIntent().getStringExtra("type");
        Bundle bundle = getIntent().getBundleExtra("data");
        xieYiUrl = getIntent().getStringExtra("xieYiUrl");
        // For type "2" the agreement row is hidden and commit is enabled at once, so the checkbox
        // never gates it; for other types commit changes only when the checkbox is clicked.
        if (type.equals("2")) {
            //追加保证金
            llyXieyi.setVisibility(View.GONE);
            tvCommit.setBackground(getResources().getDrawable(R.drawable.keep_account_confirm_yes));
            tvCommit.setEnabled(true);
        }
        // Without the "data" bundle, configBeans stays null and both amount fields keep their
        // layout text.
        if (bundle != null) {
            configBeans = (List<MyCenterVO.DataBean.HangupGuarantorConfigBean>) bundle.getSerializable("hangupGuarantorConfig");
            tvBaozhengjin.setText(String.valueOf(configBeans.get(0).getAmount()));
            tvGuazhagnedu.setText(String.valueOf(configBeans.get(0).getGuaranteeAmount()));
        }
        // ChaimHttpConfig.init() is called before the Retrofit service is created; checkCode
        // repeats the same pair of calls.
        ChaimHttpConfig.init();
        financeApi = RetrofitClient.getInstance().createService(FinanceApi.class);
        guaZhangApi = initApi(KeepAccountApi.class);
        // These cached values go into apply unmasked, while the SMS requests read
        // LoginUtil.getPhone again at call time.
        name = LoginUtil.getName(this);
        phone = LoginUtil.getPhone(this);
        tvLinkMan.setText(name);
        tvPhoneNum.setText(setPhone(phone));
    }

    /**
     * Masks indices 3 to 6 with '*' when there are more than 6 characters: "13812345678" becomes
     * "138****5678", and "1234567" becomes "123****". A null, empty or short value gives "".
     */
    private String setPhone(String phone) {
        String checkPhone = "";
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
            checkPhone = sb.toString();
        }
        return checkPhone;
    }


    /**
     * Runs on the thread that created the activity, so it may touch views. Each what==1 message is
     * one tick, and it schedules the next tick itself.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    boolean running = false;
                    // Trace from countDown: 59 becomes 58 on the first, immediate tick, and the
                    // label shows "58S". The label reaches "0S" one second after "1S", and the
                    // tick after that sees 0 and restores the button. Nothing is rescheduled after
                    // that, so the loop ends.
                    if (time > 0) {
                        time--;
                        updataTime(time);
                        running = true;
                    } else {
                        initBtn();
                    }
                    if (running) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Restores the label, the colour and clickability; used when the countdown ends and when the
     * SMS request fails or is rejected.
     */
    private void initBtn() {
        tvGetPhoneCode.setText("获取动态验证码");
        tvGetPhoneCode.setTextColor(getResources().getColor(R.color.colorbill2pay));
        tvGetPhoneCode.setEnabled(true);
    }

    /**
     * 更新时间
     */
    private void updataTime(int time) {
        String times = time + "S";
        // Formats the seconds into daojishi's %1$s slot; Html.fromHtml renders the font tag, so
        // only the seconds get the colour.
        tvGetPhoneCode.setText(Html.fromHtml(String.format(daojishi, times)));
    }

    /**
     * Instance field set during construction, so it is ready before updataTime can run even though
     * it appears after it.
     */
    private String daojishi = "<font color='#ff6414'>%1$s</font>后重新获取";

    /**
     * The button stays disabled for the whole countdown; only initBtn enables it again.
     */
    private void countDown() {
        tvGetPhoneCode.setEnabled(false);
        time = 59;
        Message message = handler.obtainMessage(1);
        handler.sendMessage(message);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so the countdown cannot touch views after destroy; the unregister
        // matches the register in onCreate.
        handler.removeCallbacksAndMessages(null);
        BusProvider.getInstance().unregister(this);
    }

    @OnClick({R.id.rll_baozhengjin, R.id.tv_get_phone_code, R.id.tv_commit, R.id.tv_xieyi, R.id.checkbox})
    public void onViewClicked(View view) {
        // Declared for all cases, but only the tv_commit case fills and uses them.
        String code = "", bz = "";//验证码，保证金
        switch (view.getId()) {
            case R.id.rll_baozhengjin:
                // Dialog rows are the remarks in list order, so a chosen position maps straight
                // back to the same configBeans entry.
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < configBeans.size(); i++) {
                    strings.add(configBeans.get(i).getRemark());
                }
                mBuilder = new MaterialDialog.Builder(this);
                mBuilder.title("请选择");
                mBuilder.items(strings);
                mBuilder.itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        MyCenterVO.DataBean.HangupGuarantorConfigBean configBean = configBeans.get(position);
                        tvBaozhengjin.setText(String.valueOf(configBean.getAmount()));
                        tvGuazhagnedu.setText(String.valueOf(configBean.getGuaranteeAmount()));
                        dialog.dismiss();
                    }
                });
                mBuilder.show();
                break;
            case R.id.tv_get_phone_code:
                // The label greys and the button is disabled before the request; a failed request
                // restores both.
                tvGetPhoneCode.setTextColor(getResources().getColor(R.color.color999));
                tvGetPhoneCode.setEnabled(false);
                getPhoneCode();
                break;
            case R.id.tv_commit:
                code = edPhoneCode.getText().toString().trim();
                bz = tvBaozhengjin.getText().toString().trim();
                String ge = tvGuazhagnedu.getText().toString().trim();
                // Passes if either amount view has text; the deposit, code and agreement checks
                // run in that order, and only the first failure is shown.
                if (TextUtils.isEmpty(bz) && TextUtils.isEmpty(ge)) {
                    showToast("保证金不能为空");
                } else if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                } else {
                    // Only type "1" needs the agreement; any other type goes straight to
                    // verification once the fields are filled.
                    if (type.equals("1") && !checkbox.isChecked()) {
                        showToast("您未同意协议");
                    } else {
                        checkCode(code, bz, ge);
                    }
                }
                break;
            case R.id.tv_xieyi:
                // Opens the agreement page from the "xieYiUrl" extra; it may be null if the extra
                // was not passed.
                Intent intent = new Intent(this, PayHtmlActivity.class);
                intent.putExtra("url", xieYiUrl);
                startActivity(intent);
                break;
            case R.id.checkbox:
                // The click has already toggled the box, so its new state decides whether commit
                // turns active or inactive.
                if (checkbox.isChecked()) {
                    tvCommit.setBackground(getResources().getDrawable(R.drawable.keep_account_confirm_yes));
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setBackground(getResources().getDrawable(R.drawable.keep_account_confirm_no));
                    tvCommit.setEnabled(false);
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getPhoneCode() {
        // Body is JSON {Mobile, description}; the number comes from LoginUtil at call time, not
        // from the masked view text.
        Map param = new HashMap<String, String>();
        param.put("Mobile", LoginUtil.getPhone(this));
        param.put("description", "挂账担保申请");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));
        Call<BaseShenzhenVO> call = financeApi.sendSms(body);
        requestEnqueue(call, new ApiCallback<BaseShenzhenVO>() {
            @Override
            public void onResponse(Call<BaseShenzhenVO> call, Response<BaseShenzhenVO> response) {
                // isSuccessful() is checked first, so body() is read only on 2xx. Any code other
                // than "10001" re-enables the button without a toast.
                if (response.isSuccessful() && response.body().getResultCode().equals("10001")) {
                    countDown();
                } else {
                    initBtn();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                initBtn();
                showToast("获取验证码失败");
            }
        });
    }

    private String name, phone;

    /**
     * 校验验证码
     */
    private void checkCode(String code, final String bz, final String ge) {
        // Reinitialises the config and rebuilds financeApi before verifying, mirroring initUI.
        ChaimHttpConfig.init();
        financeApi = RetrofitClient.getInstance().createService(FinanceApi.class);
        Map param = new HashMap<String, String>();
        param.put("Mobile", LoginUtil.getPhone(this));
        param.put("VerifyCode", code);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));
        // Unlike the other two requests, this one uses enqueue directly rather than
        // requestEnqueue.
        financeApi.checkVerifyCode(body).enqueue(new Callback<BaseShenzhenVO>() {
            @Override
            public void onResponse(Call<BaseShenzhenVO> call, Response<BaseShenzhenVO> response) {
                if (response.isSuccessful()) {
                    // Only "10001" moves on to apply, passing the cached name and phone; any other
                    // code shows the server's resultMsg.
                    if (response.body().getResultCode().equals("10001")) {
                        apply(bz, ge, name, phone);
                    } else {
                        showToast(response.body().getResultMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseShenzhenVO> call, Throwable t) {
                showToast("提交失败");
            }
        });
    }

    /**
     * 申请
     */
    private void apply(String bz, String ge, String name, String phone) {
        Map param = new HashMap<String, String>();
        // Maps type "1" to "open" and "2" to "append"; any other type sends no applyType key.
        if (type.equals("1")) {
            param.put("applyType", "open");
        } else if (type.equals("2")) {
            param.put("applyType", "append");
        }
        param.put("busiType", "serviceTenet");
        // Amounts are sent as the exact trimmed text of the two views, so a picker choice or the
        // first config entry is what goes out.
        param.put("insuranceAmount", bz);//保证金
        param.put("guaranteeAmount", ge);//挂账额度
        param.put("contactName", name);//真实姓名
        param.put("contactMobile", phone);//手机号
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));
        Call<KeepAccountApplyForVO> call = guaZhangApi.applyGuarantor(body);
        requestEnqueue(call, new ApiCallback<KeepAccountApplyForVO>() {
            @Override
            public void onResponse(Call<KeepAccountApplyForVO> call, Response<KeepAccountApplyForVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // This screen stays open under the pay screen until a KeepAccountApplyFinishEvent arrives.
                    Intent intent = new Intent(KeepAccountApplyForActivity.this, KeepAccountPayActivity.class);
                    // applyId is turned into a string because KeepAccountPayActivity is passed it
                    // as a String extra.
                    String applyId = String.valueOf(response.body().getData().getApplyId());
                    intent.putExtra("applyId", applyId);
                    startActivity(intent);
                } else if (response.body() != null) {
                    // 非成功的 HTTP 响应没有 body
                    showToast(response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<KeepAccountApplyForVO> call, Throwable t) {
                showToast("提交失败");
            }
        });
    }


    /**
     * Any non-null KeepAccountApplyFinishEvent finishes this screen.
     */
    @Subscribe
    public void finishActivity(KeepAccountApplyFinishEvent finishEvent) {
        if (finishEvent != null) {
            finish();
        }
    }
}
