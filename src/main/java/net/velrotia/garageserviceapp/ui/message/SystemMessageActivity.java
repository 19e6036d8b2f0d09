/*
 * Shows the message history of one C2C conversation whose peer id arrives as the "userId" extra;
 * an id with no BusinessType mapping closes the screen at once. initView marks the conversation
 * read, sets the title, and wires an XRecyclerView. Pull-to-refresh there clears the list and
 * refetches, and load-more asks for the page after the last shown message. getMessage runs one
 * fetch at a time, guarded by isGetingMessage and fetchGeneration, and showMessage filters the
 * results into messageList, which the adapter displays. Tapping a custom message reads its JSON
 * payload and opens the order, receiving or account screen it points to.
 */
package net.velrotia.garageserviceapp.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.velrotia.chaim.model.CustomMessage;
import net.velrotia.chaim.model.Message;
import net.velrotia.chaim.model.MessageFactory;
import net.velrotia.chaim.util.BusinessType;
import net.velrotia.chaim.util.BusinessTypeUtil;
import net.velrotia.garage.admin.AppLogger;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.MessageReadEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.ui.keepaccounts.KeepAccountHistoryDetailsActivity;
import net.velrotia.garageserviceapp.ui.order.OrderNormalDetailActivity;
import net.velrotia.garageserviceapp.ui.order.OrderRejectDetailActivity;
import net.velrotia.garageserviceapp.ui.receiving.ReceivingListActivity;
import net.velrotia.garageserviceapp.vo.MessageLogicsSkipVO;
import net.velrotia.garageserviceapp.vo.OrderHXVO;
import net.velrotia.garageserviceapp.vo.QuotationHXVO;

public class SystemMessageActivity extends BaseActivity {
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

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;


    private final int pageSize = 10;
    /**
     * One shared Gson instance decodes every params payload in the click listener.
     */
    private static final Gson GSON = new Gson();

    /**
     * Assigned in initView before readMessages and getMessage run, since both wrap it in a
     * TIMConversationExt.
     */
    private TIMConversation conversation;
    private String toUsername;
    private ListView actualListView;
    private SystemMessageAdapter adapter;
    /**
     * Never reassigned. loadFirstMessage clears it and showMessage appends to it in place, and
     * this same list object is handed to the adapter.
     */
    private List<Message> messageList = new ArrayList<>();
    private boolean isGetingMessage = false;
    /**
     * Each getMessage call increments this and keeps its own copy, and a callback whose copy no
     * longer matches is dropped. Example: fetch 1 is pending, loadFirstMessage clears the flag,
     * and fetch 2 takes generation 2. When fetch 1 answers carrying 1, it neither clears the flag
     * nor appends rows.
     */
    private int fetchGeneration = 0;
    private BusinessType businessType;

    /**
     * Number of messages requested per fetch, for the first page and each later page alike.
     */
    private final int LAST_MESSAGE_NUM = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        ButterKnife.bind(this);
        initBackBtn();
        initView();

    }

    /**
     * 设置会话为已读
     */

    public void readMessages() {
        try {
            TIMConversationExt ext = new TIMConversationExt(conversation);
            ext.setReadMessage(null, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess() {
                    BusProvider.getInstance().post(new MessageReadEvent());
                }
            });
            // The read event is posted once setReadMessage succeeds, so listeners refresh
            // after the SDK has cleared the unread count. Errors are ignored and
            // exceptions are only printed.

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取消息
     */
    public void getMessage(@Nullable TIMMessage message) {
        // Only one fetch runs at a time. A call made while one is pending is dropped, not queued,
        // unless a refresh supersedes it, and the flag is cleared on both success and error.
        if (isGetingMessage)
            return;
        isGetingMessage = true;
        final int generation = ++fetchGeneration;

        TIMConversationExt ext = new TIMConversationExt(conversation);
        // A null message fetches from the newest end of the history. loadNextPage passes the last
        // shown message as the anchor for the following page.
        ext.getMessage(LAST_MESSAGE_NUM, message, new TIMValueCallBack<List<TIMMessage>>() {

            @Override
            public void onError(int code, String desc) {
                if (generation != fetchGeneration)
                    return;
                isGetingMessage = false;

            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                if (generation != fetchGeneration)
                    return;
                isGetingMessage = false;
                showMessage(timMessages);

            }
        });

    }

    /**
     * 显示消息
     */
    public void showMessage(List<TIMMessage> messages) {

        // Skips messages MessageFactory cannot convert, messages marked HasDeleted, and custom
        // TYPING or INVALID messages. The rest are appended in the order received, then redrawn
        // once. For example, 20 fetched with 2 deleted and 1 typing adds 17 rows, if the rest
        // convert.
        for (int i = 0; i < messages.size(); i++) {
            Message mMessage = MessageFactory.getMessage(messages.get(i));
            if (mMessage == null || messages.get(i).status() == TIMMessageStatus.HasDeleted) {
                continue;
            }
            if (mMessage instanceof CustomMessage) {
                if (((CustomMessage) mMessage).getType() == CustomMessage.Type.TYPING || ((CustomMessage) mMessage).getType() == CustomMessage.Type.INVALID) {
                    continue;
                }
            }

            if (i != messages.size() - 1) {
                messageList.add(mMessage);
            } else {
                messageList.add(mMessage);

            }

        }
        adapter.notifyDataSetChanged();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initView() {

        // The id is the "userId" extra that NoticeFragment puts on its intent.
        toUsername = getIntent().getStringExtra("userId");
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, toUsername);
        //单聊未读数清零
        readMessages();

        businessType = BusinessTypeUtil.businessTypeMap.get(toUsername);

        // An unmapped id closes the screen and returns before the title, adapter or listeners are
        // set up.
        if (businessType == null) {
            finish();
            return;
        }

        titleNameText.setText(businessType.getTitle());

        // This fetch starts before the adapter exists. The refresh at the end of this method goes
        // through loadFirstMessage, whose generation bump supersedes it.
        getMessage(null);

        if (businessType == null) {
            finish();
            return;
        }
        this.setTitle(businessType.getTitle());

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);
        adapter = new SystemMessageAdapter(this, messageList, new SystemMessageAdapter.ItemContentClickListener() {
            @Override
            public void onClick(View v) {

                // The row's tag must be a Map holding the clicked TIMMessage under "message"; any
                // other tag ends the click here.
                if (v.getTag() == null || !(v.getTag() instanceof Map)) {
                    return;
                }

                TIMMessage timMessage = (TIMMessage) ((Map) v.getTag()).get("message");
                Message message = MessageFactory.getMessage(timMessage);
                try {

                    if (message instanceof CustomMessage) {
                        JsonParser parser = new JsonParser();  //创建JSON解析器
                        // The custom data must be a JSON object with "businessType" and "params"
                        // keys. A missing key or non-object data throws, and the outer catch only
                        // prints it.
                        JsonObject object = parser.parse(((CustomMessage) message).getData()).getAsJsonObject();  //创建JsonObject对象
                        AppLogger.info(new Gson().toJson(object));
                        // toString keeps params as JSON text, which GSON.fromJson then decodes
                        // into the matching value class.
                        String params = object.get("params").toString();
                        // toString on a JSON string keeps its quotes, so they are stripped before
                        // comparing. For example, "\"saleOrder\"" becomes saleOrder.
                        String businessType = object.get("businessType").toString().replaceAll("\"", "");

                        if (businessType.equals("enquiry")) {
                            QuotationHXVO quotationHXVO = GSON.fromJson(params, QuotationHXVO.class);

                        } else if (TextUtils.equals(businessType, "purchaseOrder")) {

                            OrderHXVO orderHXVO = GSON.fromJson(params, OrderHXVO.class);
                            // A reject id takes precedence and opens the reject detail. Otherwise
                            // the supplier order id opens the normal detail, and with neither set
                            // nothing opens. Both pass the id as "orderId".
                            if (!TextUtils.isEmpty(orderHXVO.getRejectId())) {
                                Intent _intent = new Intent(SystemMessageActivity.this, OrderRejectDetailActivity.class);
                                _intent.putExtra("orderId", String.valueOf(orderHXVO.getRejectId()));
                                startActivity(_intent);
                            } else if (!TextUtils.isEmpty(orderHXVO.getSupplierOrderId())) {
                                Intent _intent = new Intent(SystemMessageActivity.this, OrderNormalDetailActivity.class);
                                _intent.putExtra("orderId", String.valueOf(orderHXVO.getSupplierOrderId()));
                                startActivity(_intent);
                            }

                        } else if (businessType.equals("saleOrder")) {
                            OrderHXVO orderHXVO = GSON.fromJson(params, OrderHXVO.class);
                            // Same precedence as purchaseOrder, except that the normal detail uses
                            // getOrderId.
                            if (!TextUtils.isEmpty(orderHXVO.getRejectId())) {
                                Intent _intent = new Intent(SystemMessageActivity.this, OrderRejectDetailActivity.class);
                                _intent.putExtra("orderId", String.valueOf(orderHXVO.getRejectId()));
                                startActivity(_intent);
                            } else if (!TextUtils.isEmpty(orderHXVO.getOrderId())) {
                                Intent _intent = new Intent(SystemMessageActivity.this, OrderNormalDetailActivity.class);
                                _intent.putExtra("orderId", String.valueOf(orderHXVO.getOrderId()));
                                startActivity(_intent);

                            }

                        } else if (businessType.equals("logistics")) {
                            // This branch and the account branch have their own try, so a bad
                            // params payload is printed here without reaching the outer catch.
                            // Only the action "openSpShipOrderList" leads anywhere.
                            try {

                                if (!TextUtils.isEmpty(params)) {

                                    MessageLogicsSkipVO messageLogicsSkipVO = GSON.fromJson(params, MessageLogicsSkipVO.class);
                                    if (!TextUtils.isEmpty(messageLogicsSkipVO.getAction())) {

                                        if (TextUtils.equals("openSpShipOrderList", messageLogicsSkipVO.getAction())) {
                                            Intent _intent = new Intent(SystemMessageActivity.this, ReceivingListActivity.class);
                                            _intent.putExtra("index", 2);
                                            startActivity(_intent);
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (businessType.equals("checkAccountOrder")) {
                            try {

                                if (!TextUtils.isEmpty(params)) {

                                    MessageLogicsSkipVO messageLogicsSkipVO = GSON.fromJson(params, MessageLogicsSkipVO.class);
                                    if (!TextUtils.isEmpty(messageLogicsSkipVO.getAction())) {

                                        // Opens the account history only for the
                                        // "openHangupGarageInfo" action and only when a garage id
                                        // is present, passing it as "garageId".
                                        if (TextUtils.equals("openHangupGarageInfo", messageLogicsSkipVO.getAction()) && !TextUtils.isEmpty(messageLogicsSkipVO.getGarageId())) {


                                            Intent _intent = new Intent(SystemMessageActivity.this, KeepAccountHistoryDetailsActivity.class);
                                            _intent.putExtra("garageId", messageLogicsSkipVO.getGarageId());
                                            startActivity(_intent);
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        recyclerview.setAdapter(adapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }

            @Override
            public void onRefresh() {
                loadFirstMessage();
            }
        });

        // Calls the listener's onRefresh, so the first page is loaded through loadFirstMessage.
        recyclerview.refresh();

    }

    /**
     * Created with the activity on the main thread, so the delayed runnables below run there too.
     */
    private final android.os.Handler handler = new android.os.Handler();

    private void loadFirstMessage() {
        // Old rows are cleared and redrawn before the new fetch, so the first page is not appended
        // to stale content.
        messageList.clear();
        adapter.notifyDataSetChanged();
        // Resetting the flag lets this fetch start even while an older one is pending.
        // fetchGeneration then makes the older callback be ignored.
        isGetingMessage = false;
        getMessage(null);

        // Both indicators close after a fixed 500 ms, whether or not the fetch has answered or
        // succeeded.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        }, 500);

    }

    /**
     * With an empty list the anchor is null, the same request as the first page. A call made while
     * a fetch is pending is dropped by getMessage, yet the indicators still close after 500 ms.
     */
    private void loadNextPage() {

        //获取此会话的下一页消息
        getMessage(messageList.size() > 0 ? messageList.get(messageList.size() - 1).getMessage() : null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        }, 500);

    }


}
