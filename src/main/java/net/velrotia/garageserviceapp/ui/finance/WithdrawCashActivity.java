/*
 * Runs the cash-withdrawal screen, where the whole withdrawable balance is sent to a chosen bank
 * card after the user passes an SMS code check. onCreate starts two independent requests with no
 * order between them. One loads the commission data, which sets drawMoney, the masked phone number
 * and then the fee query. The other loads the bound bank cards into retList and shows the first
 * one. Requesting a code starts a countdown that the handler drives one message per second.
 * Submitting sends the code to the server first, and tixian sends the withdrawal for
 * retList[indexNum] only after result code "10001".
 */
package net.velrotia.garageserviceapp.ui.finance;

import android.support.v7.app.AlertDialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.chaim.config.ChaimHttpConfig;
import net.velrotia.chaim.util.GZipUtils;
import net.velrotia.chaim.vo.BaseShenzhenVO;
import net.velrotia.garage.admin.RetrofitClient;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.FinanceApi;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.WithdrawCashSuccessEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.LoginUtil;
import net.velrotia.garageserviceapp.vo.BaseVO;
import net.velrotia.garageserviceapp.vo.MyBankListTixianVO;
import net.velrotia.garageserviceapp.vo.MyBusiCommissionVO;
import net.velrotia.garageserviceapp.vo.ShouxufeiVO;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawCashActivity extends BaseActivity {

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
    TextView tvTixianPrice;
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
    private MyBusiCommissionVO.DataBean mainVTwoVO;
    /**
     * Reassigned before each request. Some calls build it with initApi and others with
     * RetrofitClient after ChaimHttpConfig.init, so it holds whichever client the latest request
     * created.
     */
    private FinanceApi financeApi;
    /**
     * Stays null until the commission data arrives, and the get-code click does nothing while it
     * is empty.
     */
    private String phone;
    @BindView(R.id.statusBarView)
    View statusBarView;
    /**
     * Set to the full withdrawable balance, with no user-entered amount. It stays 0 until the
     * commission data loads, so an early submit shows the "amount must be greater than 0" toast.
     */
    private double drawMoney;
    /**
     * Seconds left on the get-code countdown; updataData sets it and only the handler decrements
     * it.
     */
    private int time;
    private int indexNum = 0;//选择哪一个银行卡 默认为列表中第一个

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_cash);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
        initData();

        getBankCardList();
        titleNameText.setText("提现");
    }

    private void initUI() {

    }

    /**
     * Requests commission page "1". Data reaches setData2Views only when both the HTTP status and
     * the body's isSuccess hold. A failure is only logged, leaving the labels at their layout text
     * and drawMoney at 0.
     */
    private void initData() {
        financeApi = initApi(FinanceApi.class);
        financeApi.getCommissionPage(String.valueOf(1)).enqueue(new Callback<MyBusiCommissionVO>() {
            @Override
            public void onResponse(Call<MyBusiCommissionVO> call, Response<MyBusiCommissionVO> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        setData2Views(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyBusiCommissionVO> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Both amount labels show the same balance. For example, a balance of 1234.5 is shown as
     * "¥1,234.50" because of the grouping and two-decimal format.
     */
    private void setData2Views(MyBusiCommissionVO.DataBean dataBean) {
        mainVTwoVO = dataBean;
        //可提现 和提现金额
        drawMoney = dataBean.getStatInfo().getCanOutBalance();
        tvKetixianPrice.setText(String.format("¥%,.2f", (dataBean.getStatInfo().getCanOutBalance())));
        tvTixianPrice.setText(String.format("¥%,.2f", (dataBean.getStatInfo().getCanOutBalance())));
        //获取用户手机号，中间四位隐藏显示

        phone = LoginUtil.getUserMobile();
        // Masked only when it has at least seven characters. For an 11-digit number this keeps
        // digits 1-3 and 8-11 and shows four asterisks in between.
        if (phone != null && phone.length() >= 7) {
            tvCardPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
        }


        // The fee is asked for the same full balance that tixian will later send as drawMoney.
        getShouxufeiData(dataBean.getStatInfo().getCanOutBalance());
    }

    /**
     * The amount goes out as String.valueOf(double), so 1234.5 becomes "1234.5". A returned fee of
     * 2.5 is shown as "手续费¥2.50". On failure the fee label keeps its previous text.
     */
    private void getShouxufeiData(double drawMoney) {
        financeApi = initApi(FinanceApi.class);
        financeApi.getWithdrawFee(String.valueOf(drawMoney)).enqueue(new Callback<ShouxufeiVO>() {
            @Override
            public void onResponse(Call<ShouxufeiVO> call, Response<ShouxufeiVO> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        tvShouxufeiPrice.setText(String.format("手续费¥%,.2f", response.body().getData()));
                    }

                }
            }

            @Override
            public void onFailure(Call<ShouxufeiVO> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Posts the JSON body {"supplier_no": user SN}. Only result code "10001" counts as success,
     * and the card list arrives gzip-compressed in resultContent, unpacked by GZipUtils before
     * Gson parses it. The first card is shown, which matches indexNum's default of 0.
     */
    private void getBankCardList() {
        ChaimHttpConfig.init();
        financeApi = RetrofitClient.getInstance().createService(FinanceApi.class);

        Map<String, String> map = new HashMap<>();
        map.put("supplier_no", LoginUtil.getUserSN());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new Gson().toJson(map)));
        Call<BaseShenzhenVO> call = financeApi.getSupplierBindBankList(body);
        requestEnqueue(call, new ApiCallback<BaseShenzhenVO>() {
            @Override
            public void onResponse(Call<BaseShenzhenVO> call, Response<BaseShenzhenVO> response) {
                // A non-"10001" code or an HTTP error leaves retList and the card labels
                // unchanged, with no message. Only a network failure shows a toast.
                if (response.isSuccessful() && response.body().getResultCode().equals("10001")) {
                    String jsondata = GZipUtils.unzipString(response.body().getResultContent());
                    Gson gson = new Gson();
                    retList = gson.fromJson(jsondata, new TypeToken<List<MyBankListTixianVO>>() {
                    }.getType());
                    if (retList != null && retList.size() != 0) {
                        //设置默认卡号信息
                        tvCardNum.setText(retList.get(0).getCard_no());

                        tvCardMember.setText(retList.get(0).getCard_name());
                        tvCardOpen.setText(retList.get(0).getBank());
                    }

                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                showToast("获取银行卡失败");
            }
        });
    }

    /**
     * Starts empty, so tixian and the card dialog treat the user as having no cards until
     * getBankCardList replaces it.
     */
    List<MyBankListTixianVO> retList = new ArrayList<>();

    /**
     * Sends the mobile number and the entered code. Result "10001" leads straight to tixian,
     * another code shows the server's message, and an HTTP error or network failure shows a
     * generic "提交失败" toast.
     */
    private void checkCode(String code) {
        ChaimHttpConfig.init();
        financeApi = RetrofitClient.getInstance().createService(FinanceApi.class);
        Map<String, String> map = new HashMap<>();
        map.put("Mobile", LoginUtil.getUserMobile());
        map.put("VerifyCode", code);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new Gson().toJson(map)));
        Call<BaseShenzhenVO> call = financeApi.checkVerifyCode(body);
        requestEnqueue(call, new ApiCallback<BaseShenzhenVO>() {
            @Override
            public void onResponse(Call<BaseShenzhenVO> call, Response<BaseShenzhenVO> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResultCode().equals("10001")) {
                        //验证码验证成功  可以提交提现申请了
                        tixian();
                    } else {
                        showToast(response.body().getResultMsg());
                    }
                } else {
                    showToast("提交失败");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                showToast("提交失败");
            }
        });
    }

    /**
     * 提现接口
     */
    private void tixian() {
        if (retList != null && retList.size() != 0) {
            // All values go out as strings: drawMoney as String.valueOf(double), and the card
            // details from the entry at indexNum.
            Map<String, String> map = new HashMap<>();
            map.put("drawMoney", String.valueOf(drawMoney));
            map.put("cardName", retList.get(indexNum).getCard_name());
            map.put("cardNo", retList.get(indexNum).getCard_no());
            map.put("bank", retList.get(indexNum).getBank());
            map.put("mobile", LoginUtil.getUserMobile());
            financeApi = initApi(FinanceApi.class);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new Gson().toJson(map)));
            Call<BaseVO> call = financeApi.applyWithdraw(body);
            requestEnqueue(call, new ApiCallback<BaseVO>() {
                @Override
                public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // The event is posted to the bus before finish, so subscribers hear of
                            // the withdrawal before the screen closes. A body that is not
                            // successful shows the server message and keeps the screen open. A
                            // non-2xx HTTP status shows nothing.
                            BusProvider.getInstance().post(new WithdrawCashSuccessEvent());

                            showToast(response.body().getMsg());
                            finish();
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
        } else {
            showToast("请先绑定银行卡");
        }
    }

    /**
     * Receives clicks from the three views wired in WithdrawCashActivity_ViewBinding and
     * dispatches on their id.
     */
    @OnClick({R.id.tv_submit, R.id.tv_get_code, R.id.rl_select_bank_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The code is only checked for being non-empty here, and its correctness is left
                // to checkCode on the server.
                if (drawMoney > 0) {
                    if (!TextUtils.isEmpty(tvPhoneCode.getText().toString())) {
                        checkCode(tvPhoneCode.getText().toString());
                    } else {
                        showToast("请输入正确的验证码");
                    }

                } else {
                    showToast("提现金额必须大于0");
                }
                break;
            case R.id.tv_get_code:
                // phone is set only after the commission page loads, so no code can be requested
                // before then. The button is disabled before the request; a failed request enables
                // it again.
                if (!TextUtils.isEmpty(phone)) {
                    tvGetCode.setEnabled(false);
                    getCheckCode();
                }
                break;
            case R.id.rl_select_bank_card:
                //弹出选择银行卡对话框
                //从服务端拿取银行卡的信息，设置到dialog上

                try {
                    // The dialog opens only when the list has cards and the first card number is
                    // non-empty. Otherwise the click does nothing.
                    if (retList != null && retList.size() != 0 && !TextUtils.isEmpty(retList.get(0).getCard_no())) {
                        String[] str = new String[retList.size()];
                        for (int i = 0; i < retList.size(); i++) {
                            str[i] = retList.get(i).getCard_no();
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("请选择银行卡");
                        builder.setItems(str, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //修改选择的银行卡信息
                                indexNum = which;
                                // All three labels are read from the chosen index, and tixian
                                // later reads the same index.
                                tvCardNum.setText(retList.get(indexNum).getCard_no());
                                tvCardMember.setText(retList.get(indexNum).getCard_name());
                                tvCardOpen.setText(retList.get(indexNum).getBank());
                            }
                        });


                        builder.show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Sends the user's mobile number with a fixed description text. Only a network failure calls
     * initBtn at once, while any server reply, success or not, starts the countdown.
     */
    private void getCheckCode() {
        ChaimHttpConfig.init();
        financeApi = RetrofitClient.getInstance().createService(FinanceApi.class);
        Map<String, String> map = new HashMap<>();
        map.put("Mobile", LoginUtil.getUserMobile());
        map.put("description", "职能取现申请");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new Gson().toJson(map)));
        Call<BaseShenzhenVO> call = financeApi.sendSms(body);
        requestEnqueue(call, new ApiCallback<BaseShenzhenVO>() {
            @Override
            public void onResponse(Call<BaseShenzhenVO> call, Response<BaseShenzhenVO> response) {
                if (response.isSuccessful() && response.body().getResultCode().equals("10001")) {
                    Toast.makeText(WithdrawCashActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
                }
                //无论发送结果如何都开始倒计时
                updataData();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                initBtn();
                showToast("获取验证码失败");
            }
        });
    }

    /**
     * Disables the button again, because the callback can arrive after initBtn has run. It then
     * sends the first tick immediately rather than after one second.
     */
    private void updataData() {
        tvGetCode.setEnabled(false);

        time = 59;
        Message message = handler.obtainMessage(1);
        handler.sendMessage(message);
    }

    /**
     * Created while the activity is being constructed on the main thread, so ticks run there and
     * may touch views. Only message 1 is handled. Each tick reschedules itself 1000 ms later while
     * time was above 0. Starting from 59, the label shows 58 at once, reaches 0 after 58 s, and
     * one tick later initBtn restores the button.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    boolean flag = false;
                    if (time > 0) {
                        time--;
                        flag = true;
                        updataTime(time);
                    } else {
                        initBtn();
                    }
                    if (flag) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    }
            }
            super.handleMessage(msg);
        }
    };

    private void updataTime(int time) {
        tvGetCode.setText(time + "秒后重新获取");
    }

    /**
     * Shared by the end of the countdown and by a failed SMS request. Both set the "重新获取" text and
     * enable the button.
     */
    private void initBtn() {
        tvGetCode.setText("重新获取");
        tvGetCode.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so the handler does not update views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
