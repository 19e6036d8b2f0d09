/*
 * Lets the user withdraw deposit money to a bound bank card after an SMS code check. On create it
 * reads the withdrawable amount and its explanation from the launching intent, masks the login
 * mobile, and loads the bound card list, showing the first card or a link to bind one. Submit
 * validates the entered amount against that limit, then chains two requests: the code check, and
 * only if it passes, the withdrawal for the card at indexNum. The get-code button sends an SMS and
 * drives a one-second countdown through the handler, whose pending messages are cleared in
 * onDestroy.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.velrotia.chaim.config.ChaimHttpConfig;
import net.velrotia.chaim.util.GZipUtils;
import net.velrotia.chaim.vo.BaseShenzhenVO;
import net.velrotia.garage.admin.RetrofitClient;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.FinanceApi;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.HangupDrawSuccessEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.ui.bankcard.MyBankCardAddActivity;
import net.velrotia.garageserviceapp.util.LoginUtil;
import net.velrotia.garageserviceapp.vo.BaseVO;
import net.velrotia.garageserviceapp.vo.MyBankListTixianVO;
import net.velrotia.garageserviceapp.widget.HangupShowTipDialog;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 保证金提现
 */
public class HangupDrawDepositActivity extends BaseActivity {

    @BindView(R.id.statusBarView)
    View statusBarView;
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
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_ketixian_price)
    TextView tvKetixianPrice;
    @BindView(R.id.tv_tixian_price)
    EditText tvTixianPrice;
    @BindView(R.id.tv_shouxufei_price)
    TextView tvShouxufeiPrice;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.rl_select_bank_card)
    RelativeLayout rlSelectBankCard;
    @BindView(R.id.tv_card_member)
    TextView tvCardMember;
    @BindView(R.id.tv_card_open)
    TextView tvCardOpen;
    @BindView(R.id.tv_card_phone)
    TextView tvCardPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_phone_code)
    EditText tvPhoneCode;
    @BindView(R.id.activity_withdraw_cash)
    RelativeLayout activityWithdrawCash;
    @BindView(R.id.tv_goto_bind_card)
    TextView tvGotoBindCard;

    @BindView(R.id.iv_show_tip)
    ImageView ivShowTip;

    /**
     * Reassigned before each request, so it holds whichever service instance the last request
     * built.
     */
    private FinanceApi financeApi;
    /**
     * Login mobile read once in initUI; it decides whether a get-code request is sent, while the
     * requests themselves read the mobile again from LoginUtil.
     */
    private String phone;

    private DecimalFormat twoformat = new DecimalFormat("0.00");
    /**
     * Upper limit for the entered amount, copied from canDrawInsuranceAmount in initUI; when the
     * intent lacks that extra it is 0, so every positive amount is then rejected.
     */
    private double drawMoney;
    /**
     * Passed through Html.fromHtml when no card is bound; the font tag colours the link part of
     * the text.
     */
    private String noCardStr = "暂无绑定银行卡，<font color='#ff6414'>去绑定></font>";

    /**
     * Position in retList of the card used by tixian; stays 0, the card shown after loading, until
     * the user picks another in the selection dialog.
     */
    private int indexNum = 0;
    /**
     * Bound cards, replaced by each accepted list response; starts empty so any check made before
     * loading treats it as no card.
     */
    List<MyBankListTixianVO> retList = new ArrayList<>();
    /**
     * 可提现金额
     */
    private double canDrawInsuranceAmount;
    /**
     * 可提取金额的说明
     */
    private String drawInsuranceMsg;

    /**
     * 价格显示格式
     */
    private String priceStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hangup_draw_deposit);

        // Binding must come before initUI, since initUI and every later callback use the bound
        // view fields.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
        getBankCardList();

        titleNameText.setText("保证金提取");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads only when no card was loaded, for example after returning from the bind-card
        // screen opened by the empty-list prompt; a loaded list is kept, together with the chosen
        // indexNum.
        if (retList == null || retList.size() == 0) {
            getBankCardList();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops queued countdown messages so the handler does not update views after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initUI() {
        shdzAdd.setVisibility(View.GONE);
        btnText.setVisibility(View.VISIBLE);
        btnText.setText("历史记录");

        priceStr = getResources().getString(R.string.price);
        canDrawInsuranceAmount = getIntent().getDoubleExtra("canDrawInsuranceAmount",0);
        drawInsuranceMsg = getIntent().getStringExtra("drawInsuranceMsg");
        tvShouxufeiPrice.setText("手续费" + String.format(priceStr, 0.00));
        drawMoney = canDrawInsuranceAmount;
        tvKetixianPrice.setText(String.format(priceStr,twoformat.format(canDrawInsuranceAmount)));
        //获取手机号
        phone = LoginUtil.getUserMobile();
        // Hides four digits after the first three: "12345678901" is shown as "123****8901".
        // Numbers shorter than 7 characters are not shown at all.
        if (phone != null && phone.length() >= 7) {
            tvCardPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
        }

        btnText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //去提现历史页面
                startActivity(HangupDrawDepositHistoryActivity.class);
            }
        });

        ivShowTip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                HangupShowTipDialog hangupShowTipDialog = new HangupShowTipDialog(HangupDrawDepositActivity.this,"可提取金额为: ", drawInsuranceMsg);
                hangupShowTipDialog.show();

            }
        });

    }

    /**
     * 获取绑定的银行卡列表
     */
    private void getBankCardList() {

        // Each request here initialises the HTTP config and builds a fresh FinanceApi before
        // sending.
        ChaimHttpConfig.init();
        financeApi = RetrofitClient.getInstance().createService(FinanceApi.class);

        Map<String,Object> params = new HashMap<>();
        params.put("supplier_no", LoginUtil.getUserSN());

        // The parameter map is serialised by Gson into a UTF-8 JSON request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));

        Call<BaseShenzhenVO> call = financeApi.getSupplierBindBankList(requestBody);
        requestEnqueue(call, new ApiCallback<BaseShenzhenVO>() {
            @Override
            public void onResponse(Call<BaseShenzhenVO> call, Response<BaseShenzhenVO> response) {
                // Only a successful HTTP status with result code "10001" counts as a usable list;
                // any other outcome shows a failure toast and leaves retList unchanged.
                if (response.isSuccessful() && response.body().getResultCode().equals("10001")) {
                    // The result content is unzipped with GZipUtils before being parsed as a JSON
                    // array of cards.
                    String strJson = GZipUtils.unzipString(response.body().getResultContent());
                    retList = new Gson().fromJson(strJson,new TypeToken<List<MyBankListTixianVO>>(){}.getType());
                    // Gson can return null for empty content, so null and an empty list both show
                    // the bind prompt.
                    if (retList == null || retList.size() == 0) {
                        tvGotoBindCard.setVisibility(View.VISIBLE);
                        tvGotoBindCard.setText(Html.fromHtml(noCardStr));
                        tvGotoBindCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //跳转绑定银行界面
                                startActivity(MyBankCardAddActivity.class);
                            }
                        });
                    } else {
                        tvGotoBindCard.setVisibility(View.GONE);
                        tvCardNum.setText(retList.get(0).getCard_no());
                        tvCardMember.setText(retList.get(0).getCard_name());
                        tvCardOpen.setText(retList.get(0).getBank());
                    }
                } else {
                    showToast("获取银行卡失败");
                }
            }
            @Override
            public void onFailure(Call<BaseShenzhenVO> call, Throwable t) {
                showToast("获取银行卡失败");
            }
        });

    }

    /**
     * 校验验证码
     */
    private void checkCode(String code, final double price) {

        // Sends the mobile and the entered code. price is carried through untouched, so only an
        // accepted code (result code "10001") leads to tixian with that amount; a rejected code
        // shows the server's message, and HTTP errors or network failures show a generic toast.
        ChaimHttpConfig.init();
        financeApi = RetrofitClient.getInstance().createService(FinanceApi.class);

        Map<String,Object> params = new HashMap<>();
        params.put("Mobile", LoginUtil.getUserMobile());
        params.put("VerifyCode", code);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));

        Call<BaseShenzhenVO> call = financeApi.checkVerifyCode(requestBody);
        requestEnqueue(call, new ApiCallback<BaseShenzhenVO>() {
            @Override
            public void onResponse(Call<BaseShenzhenVO> call, Response<BaseShenzhenVO> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResultCode().equals("10001")) {
                        //校验通过，申请提现
                        tixian(price);
                    } else {
                        showToast(response.body().getResultMsg());
                    }
                } else {
                    showToast("提交失败");
                }
            }

            @Override
            public void onFailure(Call<BaseShenzhenVO> call, Throwable t) {
                showToast("提交失败");
            }
        });
    }

    /**
     * 申请提现
     */
    private void tixian(double price) {

        // Checked again because the code check can pass while no card is bound. The amount is sent
        // as a string, so 12.5 becomes "12.5" and 100 becomes "100.0", together with the selected
        // card's name, number and bank. On success it posts HangupDrawSuccessEvent on the bus,
        // shows the server message and closes the screen; otherwise the screen stays open.
        if (retList == null || retList.size() == 0) {
            showToast("请先绑定银行卡");
            return;
        }

        Map<String,Object> params = new HashMap<>();
        params.put("drawMoney", String.valueOf(price));
        params.put("cardName", retList.get(indexNum).getCard_name());
        params.put("cardNo", retList.get(indexNum).getCard_no());
        params.put("bank", retList.get(indexNum).getBank());
        params.put("mobile", LoginUtil.getUserMobile());
        params.put("accountType", "G");


        // Unlike the other requests, this one builds its service through initApi from
        // BaseActivity.
        financeApi = initApi(FinanceApi.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));

        Call<BaseVO> call = financeApi.applyWithdraw(requestBody);
        requestEnqueue(call, new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        BusProvider.getInstance().post(new HangupDrawSuccessEvent());
                        showToast(response.body().getMsg());
                        finish();
                    } else {
                        showToast(response.body().getMsg());
                    }
                } else {
                    showToast("提交失败");
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
                showToast("提交失败");
            }
        });
    }

    /**
     * 金额格式判断，最多两位小数
     */
    public static boolean isPriceNumber(String s) {
        // The integer part is either a single 0 or digits without a leading zero, optionally
        // followed by a dot and at most two decimals. "0.05" and "12.5" match, "012" and "1.234"
        // do not, and "12." matches because the decimal group allows zero digits. The pattern is
        // compiled on every call.
        Pattern p = Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    @OnClick({R.id.tv_submit, R.id.tv_get_code, R.id.rl_select_bank_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                /**
                 * 校验提现金额和验证码
                 * 验证码校验通过后调用提现接口
                 */
                if (isPriceNumber(tvTixianPrice.getText().toString())) {

                    double money = 0;
                    try {
                        money = Double.parseDouble(tvTixianPrice.getText().toString());
                    } catch (Exception e) {
                        showToast("请输入正确的提现金额");
                    }

                    // Zero passes the format check ("0" or "0.00") but is rejected here.
                    if (money > 0) {

                        // An amount equal to the limit is accepted: with a limit of 50.00,
                        // entering 50 goes on to the code check.
                        if (money <= drawMoney) {
                            // 校验验证码
                            if (!TextUtils.isEmpty(tvPhoneCode.getText().toString())) {
                                // The withdrawal itself is not requested here; it waits for
                                // checkCode to accept the code.
                                checkCode(tvPhoneCode.getText().toString(), money);
                            } else {
                                showToast("请输入正确的验证码");
                            }
                        } else {
                            showToast("提现金额必须小于可提现金额");
                        }

                    } else {
                        showToast("请输入正确的提现金额");
                    }

                } else {
                    showToast("请输入正确的提现金额");
                }
                break;
            case R.id.tv_get_code:
                // No code is requested when the login mobile is empty. The button is disabled
                // before the request; a failed request enables it again.
                if (!TextUtils.isEmpty(phone)) {
                    tvGetCode.setEnabled(false);
                    getCheckCode();
                }

                break;
            case R.id.rl_select_bank_card:
                /**
                 * 选择提现银行卡
                 */
                try {
                    // No dialog opens when no card is loaded or the first card has no number.
                    if (retList == null || retList.size() == 0 || TextUtils.isEmpty(retList.get(0).getCard_no())) {
                        return;
                    }
                    // Items follow list order, so the position chosen in the dialog indexes
                    // retList directly.
                    final String[] items = new String[retList.size()];
                    for (int i = 0; i < retList.size(); i++) {
                        items[i] = retList.get(i).getCard_no();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("请选择银行卡");
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Stores the choice for tixian and shows that card's number, holder
                            // and bank.
                            indexNum = which;
                            tvCardNum.setText(retList.get(indexNum).getCard_no());
                            tvCardMember.setText(retList.get(indexNum).getCard_name());
                            tvCardOpen.setText(retList.get(indexNum).getBank());
                        }
                    });
                    builder.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCheckCode() {

        // Requests an SMS code for the login mobile, sent with a fixed description.
        ChaimHttpConfig.init();
        financeApi = RetrofitClient.getInstance().createService(FinanceApi.class);

        Map<String,Object> params = new HashMap<>();
        params.put("Mobile", LoginUtil.getUserMobile());
        //保证金
        params.put("description", "职能保证金取现申请");

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));

        Call<BaseShenzhenVO> call = financeApi.sendSms(requestBody);
        requestEnqueue(call, new ApiCallback<BaseShenzhenVO>() {
            @Override
            public void onResponse(Call<BaseShenzhenVO> call, Response<BaseShenzhenVO> response) {
                // An accepted send starts the countdown; any other response re-enables the button
                // at once, and only an outright network failure also shows a toast.
                if (response.isSuccessful() && response.body().getResultCode().equals("10001")) {
                    showToast("验证码发送成功");
                    updataData();
                } else {
                    initBtn();
                }
            }

            @Override
            public void onFailure(Call<BaseShenzhenVO> call, Throwable t) {
                initBtn();
                showToast("获取验证码失败");
            }
        });
    }

    private void updataData() {
        // Already disabled by the click handler; it stays disabled for the whole countdown.
        tvGetCode.setEnabled(false);
        //开启倒计时
        time = 59; // 倒计时59秒
        Message msg = handler.obtainMessage(1);
        handler.sendMessage(msg);
    }

    /**
     * Seconds left, shared by updataData and the handler.
     */
    private int time;
    // 更新时间
    private void updataTime(int time) {
        tvGetCode.setText(time + "秒后重新获取");
    }

    /**
     * Created with the activity thread's Looper, so handleMessage runs on the UI thread and may
     * touch views. Only message code 1 is acted on.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    boolean flag = false;
                    if (time > 0) {
                        time--;
                        flag = true;
                        updataTime(time);
                    } else {
                        // 初始化按钮
                        initBtn();
                    }

                    // Reschedules only while counting down; reaching 0 ends the loop.
                    if (flag) {
                        // 一秒后继续倒计时
                        Message nextMsg = handler.obtainMessage(1);
                        handler.sendMessageDelayed(nextMsg, 1000);
                    }
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Restores the label and enables the button; called at countdown end and after failed code
     * requests.
     */
    private void initBtn() {
        tvGetCode.setText("重新获取");
        tvGetCode.setEnabled(true);
    }

}
