package net.velrotia.garageserviceapp.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.Builder;
import com.squareup.otto.Subscribe;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMMessageExt;

import java.util.Observable;
import java.util.Observer;

import net.velrotia.chaim.event.MessageEvent;
import net.velrotia.chaim.event.RefreshEvent;
import net.velrotia.chaim.model.MessageFactory;
import net.velrotia.chaim.util.BusinessTransType;
import net.velrotia.garage.admin.AppLogger;
import net.velrotia.garageserviceapp.AdminApplication;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.HomeApi;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.MainChatReadEvent;
import net.velrotia.garageserviceapp.service.AppUpdateService;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.ui.login.LoginActivity;
import net.velrotia.garageserviceapp.util.LoginUtil;
import net.velrotia.garageserviceapp.util.MessageNotifier;
import net.velrotia.garageserviceapp.util.NotificationSoundPlayer;
import net.velrotia.garageserviceapp.util.PreferenceUtils;
import net.velrotia.garageserviceapp.util.TencentMessageNumUtil;
import net.velrotia.garageserviceapp.vo.TencentSignVO;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements Observer {
    private int TAB_MAIN = 0;
    private int TAB_CHAT = 1;
    private int TAB_NOTICE = 2;
    private int TAB_MY = 3;

    private int currentTabIndex;
    private int index;
    private long firstTime = 0;

    private TextView[] buts;
    private Fragment[] fragments;

    private MainFragment mainFragment;
    private ChatFragment chatFragment;
    private NoticeFragment noticeFragment;
    private MyFragment myFragment;

    @BindView(R.id.btn_notice)
    TextView btnNotice;
    @BindView(R.id.btn_my)
    TextView btnMy;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.btn_container_notice)
    RelativeLayout btnContainerNotice;
    @BindView(R.id.btn_chat)
    TextView btnChat;
    @BindView(R.id.btn_container_chat)
    RelativeLayout btnContainerChat;
    @BindView(R.id.iv_chat_un_read)
    ImageView ivChatUnRead;
    @BindView(R.id.btn_container_main)
    RelativeLayout btnContainerMain;
    @BindView(R.id.btn_container_my)
    RelativeLayout btnContainerMy;
    @BindView(R.id.iv_notice_un_read)
    ImageView ivNoticeUnRead;
    @BindView(R.id.main_bottom)
    LinearLayout mainBottom;

    private Builder builder;

    private HomeApi mainApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        BusProvider.getInstance().register(this);
        if(!LoginUtil.checkIsLogin()){
            finish();
        }
        initUI();
        initBtn();
        getTencentImSign();
        //注册腾讯im消息监听
        MessageEvent.getInstance().addObserver(this);
        //注册腾讯im刷新监听
        RefreshEvent.getInstance().addObserver(this);

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(isFinishing()){
            return;
        }
        if(builder == null || builder.build().isShowing()){
            return;
        }
        String intentStatus=intent.getStringExtra("from");
        AppLogger.info("fromlogin");
        if(TextUtils.equals(intentStatus,"login")){
            showToast("账号登录过期，请重新登录");
            startActivity(LoginActivity.class);
            finish();
        }else if(TextUtils.equals(intentStatus,"loginShow")){
            showToast("账号在其他地方登录，请重新登录");
            startActivity(LoginActivity.class);
            finish();
        }else if(TextUtils.equals(intentStatus,"loginNormal")){
            startActivity(LoginActivity.class);
            finish();
        }
    }


    private Builder createDialog() {
        Builder builder = new MaterialDialog.Builder(this)
                .content("该帐号已在其他设备登录，请重新登录")
                .positiveText("确定")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (which == DialogAction.NEUTRAL) {
                        } else if (which == DialogAction.POSITIVE) {
                            startActivity(LoginActivity.class);
                            finish();
                            dialog.dismiss();
                        }
                    }
                })
                .cancelable(false);
        return builder;
    }


    private void initUI() {
        builder = createDialog();
        startService(new Intent(this, AppUpdateService.class));

        mainApi = initApi(HomeApi.class);

        mainFragment = MainFragment.newInstance();

        chatFragment = ChatFragment.newInstance();

        noticeFragment = NoticeFragment.newInstance();

        myFragment = MyFragment.newInstance();

        fragments = new Fragment[]{mainFragment, chatFragment, noticeFragment, myFragment};
        getSupportFragmentManager().beginTransaction().
                add(R.id.fragment_container, mainFragment).
                hide(chatFragment).
                commit();
    }


    private void initBtn() {
        buts = new TextView[4];
        buts[TAB_MAIN] = btnMain;
        buts[TAB_CHAT] = btnChat;
        buts[TAB_NOTICE] = btnNotice;
        buts[TAB_MY] = btnMy;
        index = TAB_MAIN;
        clickTab(index);
        buts[TAB_MAIN].setSelected(true);
    }

    @OnClick({R.id.btn_container_main, R.id.btn_container_chat, R.id.btn_container_notice, R.id.btn_container_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_container_main:
                index = TAB_MAIN;
                break;
            case R.id.btn_container_chat:
                index = TAB_CHAT;
                break;
            case R.id.btn_container_notice:
                index = TAB_NOTICE;
                break;
            case R.id.btn_container_my:
                index = TAB_MY;
                break;
        }
        clickTab(index);
        buts[currentTabIndex].setSelected(false);
        buts[index].setSelected(true);
        currentTabIndex = index;

    }

    private void clickTab(int index) {
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
    }


    /**
     * 腾讯im相关处理
     */
    private void getTencentImSign() {
        String tencentSign = (String) PreferenceUtils.getParam(this, "tecentSign", "");
        if (!TextUtils.isEmpty(tencentSign)) {
            loginTencentIm();
        } else {
            String hornImUsername = (String) PreferenceUtils.getParam(this, "hornImUsername", "");
            if (!TextUtils.isEmpty(hornImUsername)) {
                Call<TencentSignVO> call = mainApi.signTencentIm(hornImUsername);
                requestEnqueue(call, new ApiCallback<TencentSignVO>() {
                    @Override
                    public void onResponse(Call<TencentSignVO> call, Response<TencentSignVO> response) {
                        if (response.isSuccessful() && response.body().isSuccess() && !TextUtils.isEmpty(response.body().getData())) {
                            AppLogger.info("-----------");
                            AppLogger.info("-----------");
                            PreferenceUtils.setParam(MainActivity.this, "tecentSign", response.body().getData());
                            loginTencentIm();
                        }
                    }

                    @Override
                    public void onFailure(Call<TencentSignVO> call, Throwable t) {

                    }
                });
            }
        }
    }


    /**
     * 腾讯im登录
     */
    private void loginTencentIm() {
        AppLogger.info("loginTencentIm腾讯im执行登录操作--");
        TIMUserConfig userConfig = new TIMUserConfig().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                AppLogger.info("onForceOffline");
            }

            @Override
            public void onUserSigExpired() {
                AppLogger.info("onUserSigExpired");
                PreferenceUtils.deleteParam(MainActivity.this, "tecentSign");
                getTencentImSign();
            }
        }).setConnectionListener(new TIMConnListener() {
            @Override
            public void onConnected() {
                AppLogger.info("onConnected");
            }

            @Override
            public void onDisconnected(int i, String s) {
                AppLogger.info("onDisconnected");
            }

            @Override
            public void onWifiNeedAuth(String s) {
                AppLogger.info("onWifiNeedAuth");
            }
        });
        //设置刷新监听
        RefreshEvent.getInstance().init(userConfig);
        //设置消息监听
        userConfig = MessageEvent.getInstance().init(userConfig);
        //禁用本地存储
        userConfig.disableStorage();
        //开启消息已读回执
        userConfig.enableReadReceipt(true);
        TIMManager.getInstance().setUserConfig(userConfig);
        String hornImUserName = (String) PreferenceUtils.getParam(this, "hornImUsername", "");
        String tecentSign = (String) PreferenceUtils.getParam(this, "tecentSign", "");
        TIMManager.getInstance().login(hornImUserName, tecentSign, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                AppLogger.info(" failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess() {
                AppLogger.info("腾讯im登录成功");
                MessageNotifier.getInstance();
                MessageEvent.getInstance();
                //加载聊天未读消息
                updateUnreadLabel();
                // 上报第三方推送
                //小米推送上报
                String miRegId = (String) PreferenceUtils.getParam(MainActivity.this, "miRegId", "");
                if (!TextUtils.isEmpty(miRegId)) {
                    String apiconst = "7948";
                    TIMOfflinePushToken mi = new TIMOfflinePushToken(Long.valueOf(apiconst), miRegId);

                    TIMManager.getInstance().setOfflinePushToken(mi, new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                        }

                        @Override
                        public void onSuccess() {
                            AppLogger.info("小米消息上报成功"); //token设置成功
                        }
                    });
                }


                //华为推送上报
                String huaweiRegId = (String) PreferenceUtils.getParam(MainActivity.this, "huaweiRegId", "");
                AppLogger.info("华为id---" + huaweiRegId);
                if (!TextUtils.isEmpty(huaweiRegId)) {
                    String apiconst = "7949";
                    TIMOfflinePushToken mi = new TIMOfflinePushToken(Long.valueOf(apiconst), huaweiRegId);
                    TIMManager.getInstance().setOfflinePushToken(mi, new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                        }

                        @Override
                        public void onSuccess() {
                            AppLogger.info("华为消息上报成功"); //token设置成功
                        }
                    });
                }

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        BusProvider.getInstance().post(new MainChatReadEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        AdminApplication.getInstance().logoutIm(null);
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
    }


    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof MessageEvent) {
            if (arg instanceof TIMMessage || arg == null) {
                TIMMessage message = (TIMMessage) arg;
                if (message != null && !message.isSelf()) {
                    //平台级业务消息直接标记为已读
                    if (!TextUtils.isEmpty(BusinessTransType.businessTransMap.get(message.getSender()))) {
                        TIMConversationExt conversationExt = new TIMConversationExt(message.getConversation());
                        conversationExt.setReadMessage(null, null);
                    } else {
                        if (message.getElement(0) instanceof TIMTextElem) {
                            AppLogger.info("新消息" + ((TIMTextElem) message.getElement(0)).getText());
                        }
                        TIMMessageExt messageExt = new TIMMessageExt(message);
                        if (!messageExt.isRead()) {
                            String sender = message.getSender();
                            MessageFactory.getMessage(message);
                            MessageNotifier.getInstance().onNewMessage(message);
                            NotificationSoundPlayer.getInstance().playForMessage(message);
                            //刷新消息列表及未读数
                            chatFragment.refreshChat(sender);
                            noticeFragment.refreshChat(message.getSender());
                            updateUnreadLabel();
                        }
                    }
                }
            }
        }
    }

    public void updateUnreadLabel() {
        int otherUnreadCount = TencentMessageNumUtil.getBusinessUnreadCount();
        updateMessageUnReadLabel(otherUnreadCount);
        int businessUnreadCount = TencentMessageNumUtil.getOtherUnreadCount();
        updateMessageUnReadLabelChat(businessUnreadCount);
    }

    public void updateMessageUnReadLabelChat(final int count) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (count > 0) {
                    ivChatUnRead.setVisibility(View.VISIBLE);
                } else {
                    ivChatUnRead.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public void updateMessageUnReadLabel(final int count) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (count > 0) {
                    ivNoticeUnRead.setVisibility(View.VISIBLE);
                } else {
                    ivNoticeUnRead.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    //首页聊天已读事件处理
    @Subscribe
    public void onMainChatReadEvent(MainChatReadEvent event) {
        if(TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())){
            return;
        }
        updateUnreadLabel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(System.currentTimeMillis()- firstTime >2000){
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime=System.currentTimeMillis();
            }else{
                finish();
                System.exit(0);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

}
