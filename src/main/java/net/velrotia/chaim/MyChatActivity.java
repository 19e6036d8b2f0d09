/*
 * Chat screen for one C2C conversation. Text, voice, images, files, product cards and tremble
 * messages are built from the input panel and handed to ChatPresenter, which reports back through
 * the ChatView callbacks (showMessage, showMessages, refreshMessageStatus, onMessageError); those
 * callbacks change the shared messages list that ChatAdapter draws. Older history is requested
 * whenever the list comes to rest at its top, and each batch is inserted in front. Gallery images
 * go out one at a time: sendImage advances pendingImageIndex and calls sendNextImage, so
 * selectedImages must be set before the chain starts. Peer profile, own avatar, Changyongyu
 * phrases and online status load asynchronously from onCreate and fill fields that later actions
 * read.
 */
package net.velrotia.chaim;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.chaim.adapter.ChatAdapter;
import net.velrotia.chaim.api.ChangyongyuApi;
import net.velrotia.chaim.api.ChatUserStatusApi;
import net.velrotia.chaim.config.ChaimHttpConfig;
import net.velrotia.chaim.event.RefreshEvent;
import net.velrotia.chaim.model.ChangyongyuModel;
import net.velrotia.chaim.model.CustomMessage;
import net.velrotia.chaim.model.FileMessage;
import net.velrotia.chaim.model.ImageMessage;
import net.velrotia.chaim.model.MessageFactory;
import net.velrotia.chaim.model.TextMessage;
import net.velrotia.chaim.model.VoiceMessage;
import net.velrotia.chaim.presenter.ChatPresenter;
import net.velrotia.chaim.ui.ChangyongyuEditActivity;
import net.velrotia.chaim.ui.ImagePreviewActivity;
import net.velrotia.chaim.util.FastClickUtil;
import net.velrotia.chaim.util.FileUtil;
import net.velrotia.chaim.util.GZipUtils;
import net.velrotia.chaim.util.GifSizeFilter;
import net.velrotia.chaim.util.Image;
import net.velrotia.chaim.util.ImageLoadProductUtil;
import net.velrotia.chaim.util.MediaUtil;
import net.velrotia.chaim.util.RecorderUtil;
import net.velrotia.chaim.viewfeatures.ChangyongyuDialog;
import net.velrotia.chaim.viewfeatures.ChatInput;
import net.velrotia.chaim.viewfeatures.ChatView;
import net.velrotia.chaim.viewfeatures.TemplateTitle;
import net.velrotia.chaim.viewfeatures.VoiceSendingView;
import net.velrotia.chaim.vo.BaseShenzhenVO;
import net.velrotia.chaim.vo.ChatUserStatusVO;
import net.velrotia.garage.admin.AppLogger;
import net.velrotia.garage.admin.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements ChatView, so the presenter and the ChatInput panel both call back into this activity
 * for display and send actions.
 */
public class MyChatActivity extends FragmentActivity implements ChatView {

    private final static String TAG = MyChatActivity.class.getSimpleName();

    private TemplateTitle chatTitle;
    private ListView listView;
    private ChatInput chatInput;
    private VoiceSendingView voiceSendingView;

    private RecorderUtil recorder;

    /**
     * Ordered oldest first, so index 0 is the anchor for loading more history. The adapter is
     * built on this same list instance, so changes here reach the screen once notifyDataSetChanged
     * is called.
     */
    private List<net.velrotia.chaim.model.Message> messages = new ArrayList<>();
    private ChatAdapter messageAdapter;

    private ChatPresenter chatPresenter;

    /**
     * Peer user id from the "identify" extra. It keys the conversation, the profile and status
     * requests, and the supplieruserid field of the product JSON.
     */
    private String identify;
    private TIMConversationType conversationType;
    private String peerNickname;
    /**
     * Filled from the peer profile's self-signature field in loadPeerProfile. It stays null until
     * that load succeeds, which dialPhone checks for.
     */
    private String peerPhone;  //联系人电话
    /**
     * Logged-in user id. onCreate sets it before loadChangyongyu, which sends it as TIM_Id.
     */
    private String selfIdentifier;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Lets loadPeerProfile retry exactly once after its first error. Later errors are ignored.
     */
    private boolean firstLoad = true;

    ImageView productImage;
    TextView productNameView, priceShowView, priceView;
    TextView productOemView;
    Button insertProductButton;
    CardView productCard;
    private boolean hasProduct;
    private String productNameExtra;
    private String productId;
    private String productPrice;
    private String productImageUrl;
    private String productTitle;
    private String productLink;

    /**
     * Set only in bindProductView when hasProduct is true; the insert button sends it as the
     * product message data.
     */
    private String productJson;

    // 添加商品的tag;
    private String productMessageTag = "{\"custMsgType\":\"CHAT_MSG\" ,\"custMsgTag\":\"product\"}";
    /**
     * Together with productMessageTag above, this text is passed to CustomMessage as the second
     * argument. The tag JSON is the third and marks the message as a product card.
     */
    private String productTextTag = "[商品]";

    //添加抖动的Tag
    private String trembleMessageJson = "{\"custMsgType\":\"CHAT_MSG\" ,\"custMsgTag\":\"tremble\"}";
    /**
     * Inline HTML image sent as the visible part of a tremble message, paired with
     * trembleMessageJson as its tag.
     */
    private String trembleImageHtml = "<img src=\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAFgAAAAsCAMAAADW+I/RAAAC+lBMVEUAAABbLy9aLy5bLi5bLy9bLy9bLy9aLi9cLy9ZLi5aLi5aLi5dMTBbLi5aLi5bLy9WLi1bMjJLIihIHyZFHCRGHSVJLSpZLi5QJSk9FSBBGiQ8EyBHHCJEGyRMKipbLi9cLi1IHiZALClAFyJWKy1JICY+KitDKChDGiNTKCtVLCxQKixbLi5aLy9aLS1eMDE8FSBPJSlDGiM9LClUKStBLClRJipYLi1IKi5ZLS5bLy5aLS02ER1FGic5ER5DGyQ5LCgoBBdHHSVVKixALClXKy1LQkpQJSpsKUdSWF7/u31bLy//QVT/unz/0Ij/////1Iv/zYf/vH7/uHv/RFuJVkT/xYP/w4GHVET/1oz/wYD/Qlf/yYX/v39MIij/0or/y4b/xYL/vX7trXX/Q1lCGCKtdlaLWUb/2o7/2I16ST1WKyw7Eh//x4Pvr3bDiWH1QFOgalCFUkKPNDteMjFTKStILCpRJik+FiH/04r4t3rjo3DQlGeaZEyPXEdhNTJHGyM2EBz8+/vLwcH/4pPam2uzfVruPlGQYUuMX0mBT0F9Tj94RjxiOTpuQDhpOzVtMTRlNDJLGRn19PT/3I//yIT6u33zsXfqqXLgqHLnpnHhoW/XmGm+hF7/RVyveViocVRzTU2WYUvPPEq2OUS+N0S0N0NlPD2XND17MjdYLi5QLC5RHR0/DhMyBxH59/fUzs3Aurm7tbP8v3/ptnrTnWzLlGfCj2XIjGO7h2C5f1v8QFShcVP5QFPoPlGRX0mFWEapN0GeND50Rjt8RTRiLi5FFxdZFRcrAQw5Bge4rq2tpKL8xYP2xIP8woGTgH/xu33nq3PVoG3cnm3RPU+VZ07WO0yxOEO4NkOkNkBQQD6ENTpXNDdyMTVKHyY/IhxkFxttFRowCRpJEBHq7u3s6enc6ebn4+Oyqqj/7JjnsHeFdnTYpHDfnW2IaWn/R2L/R1+ES07YNUZrQ0NeQ0G2MD2GLTWXKDFHJSNTIyFcHBsgABOXAhBeAAOfu5SMAAAASnRSTlMAu3dE7qozzBCY3YkeZVUijgji2dXQp3Ls6OPZxrmeQgXz6ufi3NHCr6iEfmxqSBrz79vavLaxoJldUiz99fXy8O7s6uLTta6tdQ44gycAAAXuSURBVEjHtZZVUBtRFIZ3oxAKtAVK3d3d3Zslm2xCiJCEkBCIUby4tVC0WN2htJRCqbu7u7u3emdzc0BZoQmNJvMvtwH745+c+5Zy5ULWr1HdkP+g9Y9chOVw2Cah6SLFKd2giqedoHohxJdpOaFzfxQXmis3GNa1UzQcgSTTOkApbonGxoZ8gytnSEQoIRBKYjdBqpcrmdaoGIxRJtSNM7DbDcEARBKAiAhP8YUGU07y7kSFks1GNrbHwbkqVAEBiBYToDF1sjCFQpXcIWzOAxWWL1eu9YvapDV6gSyDCol0qhADGAAVWOI3IK5TGZLDf1+q2poXonW8gsNggBxZAH1dLV02s95DwmUHtq0Lne++MamQ3bDqEjDAoMG/x2kAUGxvM5wIyrFZh65saUuPbGhtexBjStV69eUxsa0T06qBqmgoBt6VTLzY7nEzUTbjFH8yKzgT04btaMTLZBioqKkOysm1lIbXBERwyQ8TxgyCI28YGoBJgNaq5Gru3eDWoWG3oo58v1oKBdu/y3eyUhnUDzQLAkULENRMycBWudOhAE3wuUCFjMUngekuARjeqvzJuy5vndwr1vvNzdvfyDO+JJGKDQGGAoaEaFvV2n/u2bNHZyqIvTpo2Dg6NDz4atGrRq1FP1PQBVMI1m9GzAxfSjr9js40eT3F0A7v4H8ShAtSBeOhW300i/uz9OHyvk+/D5QqEwUAjg831idi+JDgjI9Z7qF3VewWX+MUvUTxceyQPi+5f8CfHObEJMQIcNQ2dl8LbQTd2Rkpy8OybGB9j5hBdocWlkBMbxZTHLofE+8n4y+8ndg0GLcPH2rP6GiompgClECwlxh9i5W1OmbloQOUc5EaBUzpkzLzJy/vz54GD2LAWzIiLvI8tXs48d3rfMCxe73GwKJISP6BuehiHkBgGSbb4aTOLr5onjhuPrCz6eAjFIwYR41bTp7HUl/q4uRBYr6uHrjWpHIgOsICsSXJrxkLQZCeKyf5crdpsJJsEcnKmE+PCVAi+j2CTjb0dvkIeLOB6A8HCOiIN6RsyO4JoXbyPEd/atIMRe1/uYEXdrXfLtQPTihX5btmzxW5i7xEcbK7unPSU2Jw73WzVtNXvt/V1JLoQ4qI/ZizBhbNuGDRo6ODk2bBEvy9ifnp4WEyUwW7JHVMlyIM655O9OiAvbVb7XiY9TxiwOimGYSM4zGzKaWLJ8MnvtnaAVRPdc9xnFNjDAsDitKtQeFqORchUKMAzmkc87BMRTDl+57E6Ir7aFSiHuncnNaRXmkzBToZCKBQIx11zJbrNXTgPiQ0mLXAjxXqOYBv+Gag+Vp7du4Qk5JvGUcgVSc2IB9+CNyew1K5cFbSfEl3tV5b3WQ5WxJzUzWCfTbcJMSFlcgacv54CMjYv37iTEBbjYstm6XZgqLXlJ9OKJgr+9PAEWoVRuOFD84NH0Se9Ko1g6GqoSzcIWJ4g4onAx728vhu7O8EkWIjfeBp3+8PFqkjshblk1sU1YYgKLyZVKuRVjYGpOBPPPeftt3BP/88fRawX5/i5mxTQymYRjX+YoLhBTc1CJL1aufSyWfMamuOjZmTJd8Ne8Y6enXPvs5VJRbGLuaJAR5xbpyUJtZohwluCPVorOeKZVbRaHtKLW7tQ47+HjKbc/Fe5c5Orq+nrZcBOvASNl56724OwUfmCg9yyxwTkT43DWb04L3XNybqgjfqW66HJycoqzsgou5OfnXyicZCIJki2C0Ik1WobGmW4J4ajIw3BFxBOj/HJTtPt3nDl5Ud+kDjE6A7sO6hdcpCuehFMcDJnAHkEo1Apvp2GpajUmkcgxFIBpInIDtkVFoGd23NJ3LLMTnTt3dgbdce5iRzMlJiM4jHI30DokdfNcpXLe/MQFiYnnX85TKiduXKyN0/cFhioDxHQGeHqWW3SwShWCILoQGSA0NCQk9JYqzLE20FZPDNMoFd8utnDr+vXrj2rNGEPv3cG6o7NtV3uompCAGLIiQzUOIa55DK856L9AAzP8z/wCPamX6z3Z7lYAAAAASUVORK5CYII=\" />";

    /**
     * Does nothing when no user is logged in, that is when the login user is empty. Otherwise it
     * opens the chat with the given id and a fixed C2C conversation type.
     */
    public static void startChat(Context context, String identify) {
        if (!TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            Intent intent = new Intent(context, MyChatActivity.class);
            intent.putExtra("identify", identify);
            intent.putExtra("type", TIMConversationType.C2C);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole setup is inside one try block. Any exception is only printed, leaving the
        // activity with whatever steps had already run.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_my_chat);
            recorder = new RecorderUtil(this);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            identify = getIntent().getStringExtra("identify");
            conversationType = (TIMConversationType) getIntent().getSerializableExtra("type");
            //是否有商品
            hasProduct = getIntent().getBooleanExtra("hasProduct", false);
            // Product extras are read as named ("prIMG", "prName", "producLink"). When hasProduct
            // is true, "prName" must be present, because bindProductView calls trim() on it.
            productNameExtra = getIntent().getStringExtra("productName");
            productId = getIntent().getStringExtra("productId");
            productPrice = getIntent().getStringExtra("productPrice");
            productImageUrl = getIntent().getStringExtra("prIMG");
            productTitle = getIntent().getStringExtra("prName");
            productLink = getIntent().getStringExtra("producLink");

            // The presenter is created here but started only after the list, adapter and voice
            // view exist. That way any ChatView callback it makes finds them in place.
            chatPresenter = new ChatPresenter(this, identify, conversationType);
            chatInput = (ChatInput) findViewById(R.id.input_panel);
            chatInput.setChatView(this);
            messageAdapter = new ChatAdapter(this, R.layout.item_message, messages);
            chatTitle = (TemplateTitle) findViewById(R.id.chat_title);
            listView = (ListView) findViewById(R.id.list);
            listView.setAdapter(messageAdapter);
            // Normal transcript mode makes the list jump to new rows on data change only when it
            // is already scrolled to the bottom.
            listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
            listView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A touch on the list closes the input panel and keyboard. Returning false
                    // leaves scrolling and long-press to the list itself.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Hide the softInput
                            chatInput.setInputMode(ChatInput.InputMode.NONE);
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                // Written by onScroll and read when scrolling stops, so the idle check knows
                // whether the top row is showing.
                private int firstVisible;

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // When the list settles with row 0 visible, older messages are requested
                    // before the oldest loaded TIMMessage, or with null if nothing is loaded yet.
                    // Each such stop at the top sends another request.
                    if (scrollState == SCROLL_STATE_IDLE) {
                        if (firstVisible == 0) {
                            chatPresenter.loadMoreMessages(messages.size() > 0 ? messages.get(0).getMessage() : null);
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    firstVisible = firstVisibleItem;
                }
            });
            // Enables the long-press menu built in onCreateContextMenu and handled in
            // onContextItemSelected.
            registerForContextMenu(listView);


            loadPeerProfile();

            // Only the own face URL is taken from the self profile. Errors are ignored, so the own
            // avatar then stays unset in the adapter.
            TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack() {
                @Override
                public void onError(int code, String desc) {

                }

                @Override
                public void onSuccess(Object result) {
                    applySelfProfile((TIMUserProfile) result);
                }

                private void applySelfProfile(TIMUserProfile profile) {
                    messageAdapter.setSelfFaceUrl(profile.getFaceUrl());
                }

            });

            voiceSendingView = (VoiceSendingView) findViewById(R.id.voice_sending);
            // Started only after all views and the adapter are bound.
            chatPresenter.start();

            //添加商品  如果有hasProduct则显示商品路由
            bindProductView();

            // Must be set before loadChangyongyu below, because that request body reads it.
            selfIdentifier = TIMManager.getInstance().getLoginUser();
            loadChangyongyu();
            //请求用户在线状态
            loadUserStatus();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created at field initialisation on the activity's thread; posts to it run on that thread's
     * looper.
     */
    private Handler handler = new Handler();
    /**
     * Applies peerNickname to the title bar; loadPeerProfile posts it after each profile update.
     */
    private Runnable updateTitleTask = new Runnable() {
        @Override
        public void run() {
            chatTitle.setTitleText(peerNickname);
        }
    };

    /**
     * Requests the profile of the single peer id. On error it retries once through firstLoad. On
     * success each profile sets the nickname, falling back to the raw id when the nickname is
     * empty, then the peer avatar and peerPhone.
     */
    private void loadPeerProfile() {

        List<String> ids = new ArrayList<>();
        ids.add(identify);
        TIMFriendshipManager.getInstance().getUsersProfile(ids, true, new TIMValueCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (firstLoad) {
                    firstLoad = false;
                    loadPeerProfile();
                }
            }

            @Override
            public void onSuccess(Object result) {
                applyUserProfiles((List<TIMUserProfile>) result);
            }

            private void applyUserProfiles(List<TIMUserProfile> result) {
                for (TIMUserProfile profile : result) {
                    if (!TextUtils.isEmpty(profile.getNickName())) {
                        peerNickname = profile.getNickName();
                    } else {
                        peerNickname = identify;
                    }
                    // The title is set through the handler with zero delay rather than directly,
                    // so the view is touched on the handler's thread.
                    handler.postDelayed(updateTitleTask, 0);
                    messageAdapter.setPeerFaceUrl(profile.getFaceUrl());
                    peerPhone = profile.getSelfSignature();//手机号码
                }
            }
        });
    }


    /**
     * The views are always looked up, but the card, the product JSON and both click listeners are
     * set up only when hasProduct is true. Without a product, the buttons stay without listeners.
     */
    private void bindProductView() {
        productImage = (ImageView) findViewById(R.id.iv_product_img);
        productNameView = (TextView) findViewById(R.id.tv_product_name);
        priceShowView = (TextView) findViewById(R.id.tv_price_show);
        productOemView = (TextView) findViewById(R.id.tv_product_oem);
        priceView = (TextView) findViewById(R.id.tv_price);
        productCard = (CardView) findViewById(R.id.cv_product_view);
        insertProductButton = (Button) findViewById(R.id.btn_insert_product);
        productCloseButton = (ImageView) findViewById(R.id.productCloseBtn);
        if (hasProduct) {
            productCard.setVisibility(View.VISIBLE);
            productNameView.setText(productNameExtra);
            priceView.setText(productPrice);
            // Empty or blank titles clear the OEM line without changing its visibility. Non-blank
            // titles are shown and the line is made visible.
            if (!TextUtils.isEmpty(productTitle.trim())) {
                productOemView.setText(productTitle);
                productOemView.setVisibility(View.VISIBLE);
            } else {
                productOemView.setText("");
            }
            imageLoader.displayImage(productImageUrl, productImage, ImageLoadProductUtil.options, null);
            //make Json;
            Map<String, String> prTag = new HashMap<>();
            prTag.put("supplieruserid", identify);
            prTag.put("producLink", productLink);
            prTag.put("prName", productTitle);
            prTag.put("prIMG", productImageUrl);
            prTag.put("name", productNameExtra);
            prTag.put("price", productPrice);
            prTag.put("productid", productId);
            Gson gson = new Gson();
            productJson = gson.toJson(prTag);
            insertProductButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A send happens only when FastClickUtil.isFastClick() returns true. How
                    // quickly repeated taps pass is up to that utility.
                    if (FastClickUtil.isFastClick()) {
                        net.velrotia.chaim.model.Message message = new CustomMessage(productJson, productTextTag, productMessageTag);
                        chatPresenter.sendMessage(message.getMessage());
                    }
                }
            });
            productCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing only hides the card; productJson and the listeners remain.
                    productCard.setVisibility(View.GONE);
                }
            });
        }


    }

    @Override
    protected void onPause() {
        // Before leaving, non-empty input is stored as a draft, or the draft is cleared with null.
        // Then a refresh event is raised, the conversation is marked read, playback is stopped and
        // the presenter is flagged as paused.
        super.onPause();
        if (chatInput.getText().length() > 0) {
            net.velrotia.chaim.model.Message message = new TextMessage(chatInput.getText());
            chatPresenter.saveDraft(message.getMessage());
        } else {
            chatPresenter.saveDraft(null);
        }
        RefreshEvent.getInstance().onRefresh();
        chatPresenter.readMessages();
        MediaUtil.getInstance().stop();
        //mark the chat as paused
        chatPresenter.paused = true;

    }

    @Override
    protected void onResume() {
        // Marks the conversation read again on return and clears the presenter's paused flag.
        super.onResume();
        chatPresenter.readMessages();
        //mark the chat as active again
        chatPresenter.paused = false;
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter when the activity is destroyed.
        super.onDestroy();
        chatPresenter.stop();
    }

    /**
     * A null message means "redraw only": the list refreshes and scrolls to the last row.
     * Otherwise the TIMMessage is wrapped by MessageFactory; a null wrapper is dropped. Both the
     * custom and the plain branch link the new item to the previous last message through
     * setHasTime (null when the list is empty), append it and scroll to the end.
     */
    @Override
    public void showMessage(TIMMessage message) {
        if (message == null) {
            AppLogger.info("showMessage refresh");
            messageAdapter.notifyDataSetChanged();
            listView.setSelection(messageAdapter.getCount() - 1);
        } else {
            net.velrotia.chaim.model.Message mMessage = MessageFactory.getMessage(message);
            if (mMessage != null) {
                if (mMessage instanceof CustomMessage) {
                    if (messages.size() == 0) {
                        mMessage.setHasTime(null);
                    } else {
                        mMessage.setHasTime(messages.get(messages.size() - 1).getMessage());
                    }
                    messages.add(mMessage);
                    messageAdapter.notifyDataSetChanged();
                    listView.setSelection(messageAdapter.getCount() - 1);
                } else {
                    if (messages.size() == 0) {
                        mMessage.setHasTime(null);
                    } else {
                        mMessage.setHasTime(messages.get(messages.size() - 1).getMessage());
                    }
                    messages.add(mMessage);
                    messageAdapter.notifyDataSetChanged();
                    listView.setSelection(messageAdapter.getCount() - 1);
                }

            }
        }
    }

    /**
     * The batch is read newest first, and each item is inserted at index 0. For example, msgs [a,
     * b, c] ends up shown as c, b, a ahead of the existing rows. Each item's setHasTime gets the
     * next, older TIMMessage of the batch, even when that one is later skipped.
     */
    @Override
    public void showMessages(List<TIMMessage> msgs) {

        int ret = 0;
        for (int i = 0; i < msgs.size(); ++i) {
            net.velrotia.chaim.model.Message mMessage = MessageFactory.getMessage(msgs.get(i));
            new TIMMessageExt(msgs.get(i));

            TIMElem elem = msgs.get(i).getElement(0);
            if (elem instanceof TIMTextElem) {
            }
            // Deleted messages, typing notices and invalid custom messages are skipped and not
            // counted.
            if (mMessage != null && msgs.get(i).status() != TIMMessageStatus.HasDeleted) {
                if (mMessage instanceof CustomMessage) {
                    if (((CustomMessage) mMessage).getType() == CustomMessage.Type.TYPING) {
                        // Ignore typing and invalid messages
                        continue;
                    } else if (((CustomMessage) mMessage).getType() == CustomMessage.Type.INVALID) {
                        continue;
                    }
                }
                // ret counts the rows actually inserted. Selecting that position keeps the message
                // that was on top before in view. For example, 20 fetched with 2 skipped gives ret
                // 18, which is the old first row.
                ret++;
                if (i != msgs.size() - 1) {
                    mMessage.setHasTime(msgs.get(i + 1));
                    messages.add(0, mMessage);
                } else {
                    // The oldest item of the batch has no older neighbour in msgs, so it gets
                    // null, like the first message in showMessage.
                    mMessage.setHasTime(null);
                    messages.add(0, mMessage);
                }

            }
        }
        messageAdapter.notifyDataSetChanged();
        listView.setSelection(ret);
    }

    @Override
    public void refreshMessageStatus(TIMMessageLocator locator) {
        // Each loaded message is compared with the locator through TIMMessageExt.checkEquals, and
        // the adapter is refreshed on each match.
        for (net.velrotia.chaim.model.Message message : messages) {
            TIMMessageExt ext = new TIMMessageExt(message.getMessage());
            if (ext.checkEquals(locator)) {
                messageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onMessageError(int errorCode, String errorInfo, TIMMessage message) {
        // Matches by unique id across all loaded messages. Error code 80001 puts the
        // chat_content_bad text on the matching row; other codes only trigger the final refresh.
        long id = message.getMsgUniqueId();
        for (net.velrotia.chaim.model.Message message1 : messages) {
            if (message1.getMessage().getMsgUniqueId() == id) {
                switch (errorCode) {
                    case 80001:
                        message1.setDesc(getString(R.string.chat_content_bad));
                        messageAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }

            }
        }
        messageAdapter.notifyDataSetChanged();
    }


    @Override
    public void pickImages() {
        // Opens the Matisse picker for up to 5 items of any MIME type, with counted selection. The
        // result comes back to onActivityResult under request code 200.
        Matisse.from(this)
                .choose(MimeType.ofAll())
                .countable(true)
                .maxSelectable(5)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(200);
    }

    /**
     * Set by openCamera and read when request 100 returns. If no temp file can be made, the value
     * from an earlier capture, or null, is passed on unchanged.
     */
    private Uri cameraImageUri;

    @Override
    public void openCamera() {
        // Starts the capture only when some app can handle it; the photo is written to the temp
        // file URI and returns under request code 100.
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (imageCaptureIntent.resolveActivity(getPackageManager()) != null) {
            File imageFilePath = FileUtil.getTempFile(FileUtil.FileType.IMG, this);
            if (imageFilePath != null) {
                cameraImageUri = Uri.fromFile(imageFilePath);
            }
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            startActivityForResult(imageCaptureIntent, 100);
        }
    }

    @Override
    public void sendText() {
        // Sends whatever is in the input as a TextMessage and then clears the field; no emptiness
        // check is made here.
        net.velrotia.chaim.model.Message message = new TextMessage(chatInput.getText());
        chatPresenter.sendMessage(message.getMessage());
        chatInput.setText("");
    }

    @Override
    public void pickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, 300);
    }

    @Override
    public void startVoiceRecording() {
        // Shows the recording overlay and starts the recorder; stopVoiceRecording reverses both.
        voiceSendingView.setVisibility(View.VISIBLE);
        voiceSendingView.startRecordingAnimation();
        recorder.startRecording();
    }

    @Override
    public void stopVoiceRecording() {
        // The recorder is stopped before its interval is read. Values below 1 or above 60 only
        // show a toast; 1 through 60 inclusive are sent as a VoiceMessage with the recorder's file
        // path. For example, 0 means too short and 61 means too long.
        voiceSendingView.stopRecordingAnimation();
        voiceSendingView.setVisibility(View.GONE);
        recorder.stopRecording();
        if (recorder.getTimeInterval() < 1) {
            Toast.makeText(this, getResources().getString(R.string.chat_audio_too_short), Toast.LENGTH_SHORT).show();
        } else if (recorder.getTimeInterval() > 60) {
            Toast.makeText(this, getResources().getString(R.string.chat_audio_too_long), Toast.LENGTH_SHORT).show();
        } else {
            net.velrotia.chaim.model.Message message = new VoiceMessage(recorder.getTimeInterval(), recorder.getFilePath());
            chatPresenter.sendMessage(message.getMessage());
        }
    }

    @Override
    public void checkTyping() {
        if (conversationType == TIMConversationType.C2C) {
        }
    }

    @Override
    public void onDraftChanged(TIMMessageDraft draft) {

    }

    @Override
    public void onInputCleared() {

    }

    @Override
    public void showToast(String t) {
        // Short toast used by the presenter to report messages.
        Toast.makeText(this, t, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        // 必须挑选出触发事件的View,才能确定点击的是哪一条消息
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // The adapter position is used directly as an index into messages, which relies on the
        // list rows mapping one to one onto that list.
        int position = info.position;
        net.velrotia.chaim.model.Message msg = messages.get(position);

        menu.add(0, 1, 0, getString(R.string.chat_del));

        // 如果消息发送失败
        if (msg.isSendFail()) {
            // Item ids used here: 1 delete, 2 resend, 3 copy, 4 revoke. onContextItemSelected
            // switches on the same numbers.
            menu.add(0, 2, 0, getString(R.string.chat_resend));
        }
        if (msg instanceof TextMessage) // 只有文本信息才能复制
        {
            menu.add(0, 3, 0, getString(R.string.chat_copy));
        }
        // timestamp() is in seconds, hence the ×1000. The age must be strictly between 0 and
        // 120,000 ms, and only own messages qualify. For example, a message sent 90 s ago gives
        // 90,000 and is offered; one sent 130 s ago is not; a future timestamp gives a negative
        // age and is excluded.
        if (new Date().getTime() - msg.getMessage().timestamp() * 1000 < 120 * 1000
                && new Date().getTime() - msg.getMessage().timestamp() * 1000 > 0
                && msg.getMessage().isSelf()) {// 发送时间小于 2 分钟时才能撤回消息
            menu.add(0, 4, 0, getString(R.string.chat_pullback));
        }

    }

    // 下面是对每个点击事件的具体处理
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The long-pressed row is found again from the menu info's position, as in
        // onCreateContextMenu.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int position = info.position;
        // 得到被点击的具体消息
        net.velrotia.chaim.model.Message msg = messages.get(position);
        switch (item.getItemId()) {
            case 1: // 删除消息
                // Delete removes the message through the model first, then from the list, then
                // redraws.
                msg.remove();
                messages.remove(position);
                messageAdapter.notifyDataSetChanged();
                break;
            case 2: // 重发
                // Resend drops the failed row from the list before sending the same TIMMessage
                // again. The adapter is not notified here.
                messages.remove(msg);
                chatPresenter.sendMessage(msg.getMessage());
                break;
            case 3: // 复制
                String text = "";
                // Concatenates the text of every text element and skips the others. For example,
                // elements "hi", an image and " there" give "hi there". Nothing is copied when the
                // result is empty.
                for (int i = 0; i < msg.getMessage().getElementCount(); ++i) {
                    text += msg.getMessage().getElement(i) instanceof TIMTextElem ? ((TIMTextElem) msg
                            .getMessage().getElement(i)).getText() : "";
                }
                if (!TextUtils.isEmpty(text)) {
                    @SuppressWarnings("deprecation")
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(text);
                    Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                // Revoke hands the message to the presenter; the menu only offers this within the
                // two-minute own-message window.
                chatPresenter.revokeMessage(msg.getMessage());
                break;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Current gallery selection read by sendNextImage. onActivityResult replaces it for a new
     * gallery result and sets it to an empty list for a single previewed photo.
     */
    private List<Uri> selectedImages;


    /**
     * Index of the next image to send. sendImage increments it after each send, and sendNextImage
     * resets it to 0 once it passes the end of selectedImages.
     */
    private int pendingImageIndex = 0;


    /**
     * On what == 1, a new background thread walks every entry of selectedImages, resolves its
     * path, applies the same missing/empty/10 MB checks as sendNextImage, and calls sendImage for
     * each accepted image.
     */
    Handler imageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //子线程
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            for (int i = 0; i < selectedImages.size(); i++) {
                                //预压缩图片
                                String img_path = FileUtil.getFilePath(MyChatActivity.this, selectedImages.get(i));
                                AppLogger.info("图片路径----" + img_path);
                                File file = new File(img_path);
                                if (file.exists()) {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(img_path, options);
                                    // With inJustDecodeBounds only the size is decoded. A file
                                    // counts as missing when it has zero length and no decodable
                                    // width.
                                    if (file.length() == 0 && options.outWidth == 0) {
                                        Toast.makeText(MyChatActivity.this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                                    } else if (file.length() > 10 * 1024 * 1024) {
                                        Toast.makeText(MyChatActivity.this, getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
                                    } else {
                                        sendImage(img_path, false);
                                    }
                                } else {
                                    Toast.makeText(MyChatActivity.this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                                }

                                try {
                                    // Pauses 500 ms between images before the next one is handled.
                                    Thread.sleep(500);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }.start();
                    break;
                default:
                    break;


            }
            super.handleMessage(msg);
        }
    };

    /**
     * This sends the image at pendingImageIndex. An image that is missing, empty or too large is
     * skipped with a toast. Once every selected image has been handled, the index is reset to 0 for
     * the next selection.
     */
    private void sendNextImage() {
        // The chain stops once the index reaches the selection size; the else branch then resets
        // it for the next selection.
        if (pendingImageIndex < selectedImages.size()) {
            //预压缩图片
            String img_path = FileUtil.getFilePath(MyChatActivity.this, selectedImages.get(pendingImageIndex));
            AppLogger.info("图片路径----" + img_path);
            File file = new File(img_path);
            if (file.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Reads only the image bounds into options without loading pixels, so outWidth is
                // 0 when nothing decodes.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(img_path, options);
                if (file.length() == 0 && options.outWidth == 0) {
                    Toast.makeText(MyChatActivity.this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                    pendingImageIndex++;
                    // Skipping moves the index on and recurses at once, adding one stack frame for
                    // each rejected image in a row.
                    sendNextImage();
                    return;
                }
                // The limit is 10 × 1024 × 1024 = 10,485,760 bytes; a file of exactly that size
                // passes.
                if (file.length() > 10 * 1024 * 1024) {
                    Toast.makeText(MyChatActivity.this, getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
                    pendingImageIndex++;
                    sendNextImage();
                    return;
                }
                // No increment here: sendImage advances the index and calls back into this method.
                // In the compressed case that happens only after compression ends, so images go
                // out one after another. For example, with three images and the second too large:
                // image 0 is sent, then image 1 gets a toast and is skipped, image 2 is sent, and
                // at index 3 the index resets to 0.
                sendImage(img_path, false);
            } else {
                Toast.makeText(MyChatActivity.this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                pendingImageIndex++;
                sendNextImage();
            }
        } else
            pendingImageIndex = 0;

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 100 camera, 200 gallery, 300 file, 400 preview, 101 Changyongyu editor. A
        // captured photo goes to the preview first rather than being sent directly.
        if (requestCode == 100) { // capture new image
            if (resultCode == RESULT_OK && cameraImageUri != null) {
                previewImage(cameraImageUri.getPath());
            }
        } else if (requestCode == 200) { // send local image
            if (resultCode == RESULT_OK && data != null) {
                // The gallery result replaces any earlier selection, and sending starts from its
                // first image.
                selectedImages = Matisse.obtainResult(data);
                // The index is reset here as well, so a chain left unfinished earlier does not
                // shift the new selection.
                pendingImageIndex = 0;
                //子线程压缩
                sendNextImage();
            }
        } else if (requestCode == 300) { // send file
            if (resultCode == RESULT_OK) {
                // The picked URI is turned into a path; sendFile ignores a null path.
                Uri fileUri = data.getData();
                sendFile(FileUtil.getFilePath(this, fileUri));
            }
        } else if (requestCode == 400) { // 预览
            if (resultCode == RESULT_OK) {
                // isOri from the preview decides whether sendImage sends the file as is or
                // compresses it first.
                boolean isOri = data.getBooleanExtra("isOri", false);
                String path = data.getStringExtra("path");
                File file = new File(path);
                if (file.exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    if (file.length() == 0 && options.outWidth == 0) {
                        Toast.makeText(MyChatActivity.this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (file.length() > 10 * 1024 * 1024) {
                        Toast.makeText(MyChatActivity.this, getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A single photo: an empty selection ends the gallery chain that sendImage advances.
                    selectedImages = new ArrayList<>();
                    sendImage(path, isOri);
                } else {
                    Toast.makeText(MyChatActivity.this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                }

            }
        } else if (requestCode == 500) {
        } else if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                // A successful return from the Changyongyu editor reloads the phrase list so the
                // dialog shows the edits.
                loadChangyongyu();
            }
        }
    }

    private void sendImage(String path, boolean isOri) {
        // When isOri is false, the image is compressed on a new thread with
        // Image.compressImage(path, 900, 1200). The result path comes back on the main thread, is
        // sent as a non-original ImageMessage, and the chain advances. On an error only a toast
        // appears; pendingImageIndex is not advanced and no further image in the chain is sent.
        AppLogger.info("进压缩的路径--" + path);
        if (!isOri) {
            Observable.create(new Observable.OnSubscribe<String>() {

                @Override
                public void call(Subscriber<? super String> subscriber) {
                    // 压缩
                    subscriber.onNext(Image.compressImage(path, 900, 1200));
                    // One value then completion: the observable emits a single compressed path per
                    // call.
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String result) { //压缩成功
                            AppLogger.info("压缩路径--" + result);
                            net.velrotia.chaim.model.Message message = new ImageMessage(result, false);
                            chatPresenter.sendImageMessage(message.getMessage());
                            pendingImageIndex++;
                            sendNextImage();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) { //异常
                            Toast.makeText(MyChatActivity.this, throwable.getMessage(), Toast.

                                    LENGTH_SHORT).

                                    show();
                        }
                    });
        } else {
            // The original branch sends the path directly and advances at once. After a previewed
            // photo, selectedImages is empty, so the index goes 0 → 1 and sendNextImage resets it
            // to 0.
            net.velrotia.chaim.model.Message message =

                    new ImageMessage(path, isOri);

            chatPresenter.sendImageMessage(message.getMessage()

            );
            pendingImageIndex++;
            sendNextImage();
        }
    }

    private void previewImage(String path) {
        // Null paths are ignored. The preview activity returns the chosen path and the isOri flag
        // under request code 400.
        if (path == null) return;
        Intent intent = new Intent(MyChatActivity.this, ImagePreviewActivity.class);
        intent.putExtra("path", path);
        startActivityForResult(intent, 400);
    }

    private void sendFile(String path) {
        // Files over 10,485,760 bytes, or missing, only produce a toast. Others are sent as a
        // FileMessage through the same sendMessage path as text.
        if (path == null) return;
        File file = new File(path);
        if (file.exists()) {
            if (file.length() > 10 * 1024 * 1024) {
                Toast.makeText(this, getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
            } else {
                net.velrotia.chaim.model.Message message = new FileMessage(path);
                chatPresenter.sendMessage(message.getMessage());
            }
        } else {
            Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refreshMessages() {
        // Redraws the rows from the current list without changing it or scrolling.
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void dialPhone() {
        // Opens the dialer with a tel: URI, which only pre-fills the number. Until the peer
        // profile has loaded, peerPhone is empty and a "try again later" toast is shown instead.
        if (!TextUtils.isEmpty(peerPhone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + peerPhone));
            startActivity(intent);
        } else {
            Toast.makeText(this, "手机号码获取中，请稍后再试", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void sendTrembleMessage() {
        // A tremble has empty data, the inline image HTML as its text and trembleMessageJson as
        // its tag. Like the product send, it is gated by FastClickUtil.
        if (FastClickUtil.isFastClick()) {
            net.velrotia.chaim.model.Message message = new CustomMessage("", trembleImageHtml, trembleMessageJson);
            chatPresenter.sendMessage(message.getMessage());
        }


    }

    @Override
    public void showChangyongyuDialog() {
        // Needs changyongyuList from loadChangyongyu; while it is null, a toast asks the user to
        // retry. In the dialog, tapping an entry sends its view tag as text if the tag is a
        // non-empty String. The edit button opens ChangyongyuEditActivity with the own id under
        // request code 101.
        if (changyongyuList != null) {
            new ChangyongyuDialog(this, changyongyuList, new ChangyongyuDialog.Listener() {
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null && v.getTag() instanceof String && !TextUtils.isEmpty(((String) v.getTag()))) {
                        net.velrotia.chaim.model.Message message = new TextMessage(((String) v.getTag()));
                        chatPresenter.sendMessage(message.getMessage());
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent ChangyongyuEditIntent = new Intent(MyChatActivity.this, ChangyongyuEditActivity.class);
                    ChangyongyuEditIntent.putExtra("mySelfUserName", selfIdentifier);
                    startActivityForResult(ChangyongyuEditIntent, 101);
                }
            }).show();
        } else {
            Toast.makeText(this, "常用语正在获取中，请稍后再试", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Bound in bindProductView together with the other product views.
     */
    ImageView productCloseButton;

    /**
     * Null until the first successful phrase load. showChangyongyuDialog treats null as "still
     * loading".
     */
    List<ChangyongyuModel> changyongyuList;

    /**
     * Content strings of changyongyuList, kept in the same order.
     */
    List<String> changyongyuContents;

    /**
     * 加载常用语
     */
    public void loadChangyongyu() {
        // ChaimHttpConfig.init() runs before the service is created. The body is the JSON object
        // {"TIM_Id": selfIdentifier}, sent as UTF-8 JSON.
        ChaimHttpConfig.init();
        ChangyongyuApi changyongyuApi = RetrofitClient.getInstance().createService(ChangyongyuApi.class);
        Map<String, String> params = new HashMap<>();
        params.put("TIM_Id", selfIdentifier);

        Gson gson = new Gson();
        String data = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);

        Call<BaseShenzhenVO> call = changyongyuApi.list(requestBody);
        call.enqueue(new Callback<BaseShenzhenVO>() {
            @Override
            public void onResponse(Call<BaseShenzhenVO> call, Response<BaseShenzhenVO> response) {
                // The response is used only when the HTTP call succeeded and the body's result
                // code equals "10001". Failures and other codes are dropped silently, leaving any
                // earlier list in place.
                if (response.isSuccessful() && TextUtils.equals(response.body().getResultCode(), "10001")) {
                    // The result content goes through GZipUtils.unzipString, and the output is
                    // parsed by Gson as a JSON array of ChangyongyuModel.
                    String unzipResult = GZipUtils.unzipString(response.body().getResultContent());


                    changyongyuList = new Gson().fromJson(unzipResult, new TypeToken<List<ChangyongyuModel>>() {
                    }.getType());

                    changyongyuContents = new ArrayList<>();
                    for (int i = 0; i < changyongyuList.size(); i++) {
                        changyongyuContents.add(changyongyuList.get(i).getContent());
                    }

                }

            }

            @Override
            public void onFailure(Call<BaseShenzhenVO> call, Throwable t) {
            }
        });

    }

    public void loadUserStatus() {
        // Asks for the status of the single peer with a body of {"userList": [identify]}, using
        // the same HTTP setup as loadChangyongyu.
        ChaimHttpConfig.init();
        ChatUserStatusApi chatUserStatusApi = RetrofitClient.getInstance().createService(ChatUserStatusApi.class);
        List<String> userList = new ArrayList<>();
        userList.add(identify);
        Map<String, Object> params = new HashMap<>();
        params.put("userList", userList);

        Gson gson = new Gson();
        String data = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);

        Call<ChatUserStatusVO> call = chatUserStatusApi.getUserStatus(requestBody);
        call.enqueue(new Callback<ChatUserStatusVO>() {
            @Override
            public void onResponse(Call<ChatUserStatusVO> call, Response<ChatUserStatusVO> response) {
                // Only the first entry of the data list is considered, and only when its
                // To_Account equals identify. State "Offline" sets the title status to false; any
                // other state sets it to true. For example, [{To_Account: identify, State:
                // "Online"}] marks the peer online. Failures leave the status unchanged.
                if (response.isSuccessful() && response.body().getData() != null) {

                    if (response.body() != null
                            && response.body().getData() != null
                            && response.body().getData().size() != 0
                            && TextUtils.equals(response.body().getData().get(0).getTo_Account(), identify)
                            ) {

                        if (TextUtils.equals(response.body().getData().get(0).getState(), "Offline")
                                ) {

                            chatTitle.setStatus(false);
                        } else {
                            chatTitle.setStatus(true);

                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<ChatUserStatusVO> call, Throwable t) {
            }
        });

    }
}
