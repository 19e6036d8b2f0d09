package net.velrotia.garageserviceapp.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.chaim.util.FastClickUtil;
import net.velrotia.garageserviceapp.AppTest;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.main.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ChatJobsTest extends AppTest {

    private static final String SELF = "admin1001";
    private static final List<String> PEERS = Arrays.asList("cust2001", "cust2002", "cust2003");

    private static final TIMCallBack NONE = new TIMCallBack() {
        @Override
        public void onError(int code, String desc) {
        }

        @Override
        public void onSuccess() {
        }
    };

    /** Logs in to the IM as a peer with that nick and phone, sends the texts to the staff account, logs out. */
    private static void peerSays(String peer, String nick, String... texts) {
        TIMManager im = TIMManager.getInstance();
        im.login(peer, "sig", NONE);
        HashMap<String, Object> profile = new HashMap<>();
        profile.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK, nick);
        profile.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_SELFSIGNATURE, "1390000" + peer.substring(4));
        TIMFriendshipManager.getInstance().modifyProfile(profile, NONE);
        for (String t : texts) {
            TIMMessage m = new TIMMessage();
            TIMTextElem e = new TIMTextElem();
            e.setText(t);
            m.addElement(e);
            im.getConversation(TIMConversationType.C2C, SELF).sendMessage(m, null);
        }
        im.logout(NONE);
    }

    /** Leaves the in-memory IM without the conversations these tests made, and logged out. */
    @After
    public void clearIm() {
        TIMManager im = TIMManager.getInstance();
        List<String> users = new ArrayList<>(PEERS);
        users.add(SELF);
        for (String u : users) {
            im.login(u, "sig", NONE);
            for (TIMConversation c : new ArrayList<>(im.getConversationList())) {
                im.deleteConversation(c.getType(), c.getPeer());
            }
        }
        im.logout(NONE);
    }

    /** Lets the app's one-second click guard pass, as a person's pause between taps would. */
    private static void pause() throws Exception {
        java.lang.reflect.Field f = FastClickUtil.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0);
    }

    private static List<View> rows(ListView list) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(list.getAdapter().getView(i, null, list));
        }
        return out;
    }

    /** The visible texts of a row the list would show (not attached to a window here). */
    private static List<String> shown(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(shown(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    private static List<List<String>> rowTexts(ListView list) {
        List<List<String>> out = new ArrayList<>();
        for (View v : rows(list)) {
            out.add(shown(v));
        }
        return out;
    }

    private static int dot(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private ListView chatTab(MainActivity main) {
        click(main.findViewById(R.id.btn_container_chat));
        return (ListView) main.findViewById(R.id.ll_message);
    }

    private MyChatActivity openRow(MainActivity main, ListView list, int row) throws Exception {
        pause();
        click(rows(list).get(row).findViewById(R.id.list_item_layout));
        return next(main, MyChatActivity.class);
    }

    private static List<List<String>> bubbles(MyChatActivity chat) {
        return rowTexts((ListView) chat.findViewById(R.id.list));
    }

    @Test
    public void conversationListShowsPeersUnreadAndOnlineStateSearchAndSwipeDelete() throws Exception {
        peerSays("cust2001", "张师傅", "你好", "轮胎到了吗");
        peerSays("cust2002", "李老板", "报价发我");
        MainActivity main = loginToMain();
        ListView list = chatTab(main);
        waitFor(() -> list.getAdapter().getCount() == 2 && rows(list).get(1).findViewById(R.id.iv_user_status).getVisibility() == View.VISIBLE);
        List<View> rows = rows(list);
        assertTrue(String.valueOf(rowTexts(list)), shown(rows.get(0)).containsAll(Arrays.asList("张师傅", "轮胎到了吗", "2")));
        assertTrue(shown(rows.get(1)).containsAll(Arrays.asList("李老板", "报价发我", "1")));
        assertEquals(R.drawable.icon_dian_zx, dot(rows.get(0), R.id.iv_user_status));
        assertEquals(R.drawable.icon_dian_lx, dot(rows.get(1), R.id.iv_user_status));

        EditText search = (EditText) main.findViewById(R.id.et_search);
        search.setText("李");
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(shown(rows(list).get(0)).contains("李老板"));
        search.setText("");
        assertEquals(2, list.getAdapter().getCount());

        click(rows(list).get(0).findViewById(R.id.btnDelete));
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(shown(rows(list).get(0)).contains("李老板"));
        assertEquals(1, TIMManager.getInstance().getConversationList().size());
    }

    private static String title(MyChatActivity chat) {
        return ((TextView) chat.findViewById(R.id.chat_title_text)).getText().toString();
    }

    private static void scrollToTop(ListView list) throws Exception {
        java.lang.reflect.Field f = AbsListView.class.getDeclaredField("mOnScrollListener");
        f.setAccessible(true);
        AbsListView.OnScrollListener l = (AbsListView.OnScrollListener) f.get(list);
        l.onScroll(list, 0, 5, list.getAdapter().getCount());
        l.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void chatFromRowShowsHistoryLoadsOlderMarksReadKeepsDraftAndSendsText() throws Exception {
        String[] said = new String[25];
        for (int i = 0; i < said.length; i++) {
            said[i] = "第" + (i + 1) + "条";
        }
        peerSays("cust2001", "张师傅", said);
        MainActivity main = loginToMain();
        ListView list = chatTab(main);
        waitFor(() -> list.getAdapter().getCount() == 1);
        pause();
        click(rows(list).get(0).findViewById(R.id.list_item_layout));
        ActivityController<MyChatActivity> chatScreen = Robolectric.buildActivity(MyChatActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        MyChatActivity chat = chatScreen.get();
        waitFor(() -> title(chat).equals("张师傅"));
        ListView history = (ListView) chat.findViewById(R.id.list);
        assertEquals(20, history.getAdapter().getCount());
        assertTrue(bubbles(chat).get(0).contains("第6条"));
        assertTrue(bubbles(chat).get(19).contains("第25条"));
        assertEquals(R.drawable.icon_dian_zx, dot(chat.findViewById(R.id.chat_title), R.id.chat_title_status));

        scrollToTop(history);
        assertEquals(25, history.getAdapter().getCount());
        assertTrue(bubbles(chat).get(0).contains("第1条"));
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "cust2001");
        assertEquals(0, conversation.getUnreadMessageNum());

        ((EditText) chat.findViewById(R.id.chat_input_text)).setText("下午三点到店");
        click(chat.findViewById(R.id.chat_btn_send));
        assertEquals(26, history.getAdapter().getCount());
        assertTrue(bubbles(chat).get(25).contains("下午三点到店"));
        assertEquals("", ((EditText) chat.findViewById(R.id.chat_input_text)).getText().toString());

        ((EditText) chat.findViewById(R.id.chat_input_text)).setText("还有一件事");
        click(chat.findViewById(R.id.chat_title_back));
        assertTrue(chat.isFinishing());
        chatScreen.pause().stop().destroy();
        click(main.findViewById(R.id.btn_container_main));
        chatTab(main);
        TIMTextElem draft = (TIMTextElem) new TIMConversationExt(conversation).getDraft().getElems().get(0);
        assertEquals("还有一件事", draft.getText());
        waitFor(() -> shown(rows(list).get(0)).contains("下午三点到店"));
        assertFalse(shown(rows(list).get(0)).contains("25"));
    }
}
