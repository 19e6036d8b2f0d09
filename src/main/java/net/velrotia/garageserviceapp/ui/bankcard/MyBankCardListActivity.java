/*
 * Shows the bank cards returned for LoginUtil.getUserSN() in a ListView, with a footer row that
 * opens MyBankCardAddActivity. initData sends the supplier number as JSON, gunzips the result
 * content, parses it into MyBankCardListVO items and installs a fresh adapter. Tapping a row opens
 * a confirmation dialog, and its positive button calls unbindCard, which runs initData again on
 * success. The activity stays registered on the event bus from onCreate to onDestroy, so a
 * BankCardAddedEvent also reloads the list. initUI must run before initData, which uses
 * financeApi.
 */
package net.velrotia.garageserviceapp.ui.bankcard;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;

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
import net.velrotia.garageserviceapp.event.model.BankCardAddedEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.LoginUtil;
import net.velrotia.garageserviceapp.vo.MyBankCardListVO;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的银行卡
 */
public class MyBankCardListActivity extends BaseActivity {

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
    @BindView(R.id.ll_my_card_list)
    ListView llMyCardList;

    /**
     * Replaced by a new instance on every successful load, never updated in place.
     */
    private MyBankCardListAdapter myBankCardListAdapter;
    private FinanceApi financeApi;
    /**
     * Holds the footer's bound add-card row.
     */
    private ViewHolder viewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before ButterKnife.bind, so every @BindView id can be found.
        setContentView(R.layout.activity_my_bank_card_list);

        // Registering here pairs with the unregister in onDestroy. Events posted in between reach
        // onBankCardSuccess.
        BusProvider.getInstance().register(this);
        ButterKnife.bind(this);

        initBackBtn();
        initUI();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销事件总线监听
        BusProvider.getInstance().unregister(this);
    }

    private void initUI() {
        titleNameText.setText("我的银行卡");

        ChaimHttpConfig.init();
        financeApi = RetrofitClient.getInstance().createService(FinanceApi.class);

        // Inflated with no parent and added as a footer before initData installs any adapter. It
        // therefore sits below the card rows, and it survives reloads because a reload only swaps
        // the adapter.
        View footerView = getLayoutInflater().inflate(R.layout.layout_my_bank_card_footer, null);
        viewHolder = new ViewHolder(footerView);
        llMyCardList.addFooterView(footerView);

        viewHolder.llAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyBankCardAddActivity.class);
            }
        });
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("supplier_no", LoginUtil.getUserSN());
        // For a user serial S1 the request body is {"supplier_no":"S1"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        requestEnqueue(financeApi.querySupplierBindCardNo(body), new ApiCallback<BaseShenzhenVO>() {
            @Override
            public void onResponse(Call<BaseShenzhenVO> call, Response<BaseShenzhenVO> response) {
                // A non-2xx reply leaves the current list in place and shows no message. Only
                // failures delivered to onFailure show the toast.
                if (response.isSuccessful()) {
                    // The result content holds gzip-compressed text that must unzip to a JSON
                    // array of card objects.
                    String contentInfoJson = GZipUtils.unzipString(response.body().getResultContent());
                    final List<MyBankCardListVO> retList = new Gson().fromJson(contentInfoJson, new TypeToken<List<MyBankCardListVO>>() {
                    }.getType());
                    // The row listener closes over retList, so a position read from a row indexes
                    // the same list this adapter shows.
                    myBankCardListAdapter = new MyBankCardListAdapter(MyBankCardListActivity.this, retList, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The adapter must set each row's position as an Integer tag on the
                            // clicked view, because the cast unboxes it.
                            int position = (int) v.getTag();
                            final MyBankCardListVO bankCardListVO = retList.get(position);
                            new MaterialDialog.Builder(MyBankCardListActivity.this)
                                    .content("确定要解绑吗？")
                                    .positiveText("确定")
                                    .negativeText("取消")
                                    .onAny(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // onAny receives every button press. Only a positive
                                            // press starts the unbind, and a negative press just
                                            // closes the dialog.
                                            if (which != DialogAction.NEUTRAL) {
                                                if (which == DialogAction.POSITIVE) {
                                                    // The dialog closes as soon as the request is
                                                    // queued. The list refresh happens later, in
                                                    // unbindCard's callback.
                                                    unbindCard(bankCardListVO.getId());
                                                    dialog.dismiss();
                                                } else if (which == DialogAction.NEGATIVE) {
                                                    dialog.dismiss();
                                                }
                                            }
                                        }
                                    })
                                    .show();
                        }
                    });
                    llMyCardList.setAdapter(myBankCardListAdapter);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                showToast("获取银行卡失败");
            }
        });
    }

    private void unbindCard(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        requestEnqueue(financeApi.unbindCardNo(body), new ApiCallback<BaseShenzhenVO>() {
            @Override
            public void onResponse(Call<BaseShenzhenVO> call, Response<BaseShenzhenVO> response) {
                // A 2xx reply still counts as a failure unless its result code equals "10001".
                // Either kind of failure shows the same toast and leaves the list unchanged.
                if (!response.isSuccessful() || !response.body().getResultCode().equals("10001")) {
                    showToast("解绑失败");
                    return;
                }
                // Reloads the whole list from the server instead of removing the row locally, so
                // the screen reflects server state.
                initData();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                showToast("解绑失败");
            }
        });

    }

    /**
     * Otto calls this for each BankCardAddedEvent posted while the activity is registered.
     * Reloading makes a newly added card appear.
     */
    @Subscribe
    public void onBankCardSuccess(BankCardAddedEvent event) {
        initData();
    }

    /**
     * Static, so it keeps no reference to the activity. Its constructor fills llAddCard from the
     * footer view.
     */
    static class ViewHolder {
        @BindView(R.id.ll_add_card)
        LinearLayout llAddCard;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
