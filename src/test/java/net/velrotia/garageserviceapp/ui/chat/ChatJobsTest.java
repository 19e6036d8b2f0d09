/*
 * Robolectric tests of the chat module, covering the conversation list, the chat screen, pictures,
 * files, voice, phrases, message actions, product cards and business notices. They run against an
 * in-memory IM reached through TIMManager and the test backend. A peer is simulated by logging
 * into the same TIMManager as that peer: the helpers set the peer's nick and signature, send C2C
 * messages to SELF, and log out, all before the test logs in as staff through loginToMain. A chat
 * screen opened from a row is built through an ActivityController held in chatScreen, so the test
 * can drive its lifecycle and closeChat can end it. clearIm wipes every conversation among the
 * listed accounts. rows, shown and rowTexts read list rows by inflating them from the adapter, and
 * pause clears the app's static click guard before taps it would otherwise swallow.
 */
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

import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;

import net.velrotia.chaim.ui.ImagePreviewActivity;
import net.velrotia.garageserviceapp.ui.my.MyCustomerServiceActivity;
import net.velrotia.garageserviceapp.vo.MyCenterVO;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.JsonObject;

import net.velrotia.chaim.ui.ChangyongyuEditActivity;
import net.velrotia.chaim.viewfeatures.ChangyongyuDialog;

import com.tencent.imsdk.TIMCustomElem;

import net.velrotia.chaim.model.CustomMessage;
import net.velrotia.chaim.ui.ImageViewActivity;

import org.junit.After;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ChatJobsTest extends AppTest {

    private static final String SELF = "admin1001";
    /**
     * Every IM account the tests log in as besides SELF. clearIm walks these plus SELF, so a new
     * simulated peer must be added here to be cleaned up.
     */
    private static final List<String> PEERS = Arrays.asList("cust2001", "cust2002", "cust2003", "purchaseorder", "notice");

    /**
     * A callback that ignores success and failure alike. Login, logout and profile changes are not
     * checked through it.
     */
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
        // Each text becomes its own message holding one text element, and the messages keep the
        // order they were given in.
        List<TIMMessage> msgs = new ArrayList<>();
        for (String t : texts) {
            TIMMessage m = new TIMMessage();
            TIMTextElem e = new TIMTextElem();
            e.setText(t);
            m.addElement(e);
            msgs.add(m);
        }
        peerSends(peer, nick, msgs.toArray(new TIMMessage[0]));
    }

    private static void peerSends(String peer, String nick, TIMMessage... msgs) {
        TIMManager im = TIMManager.getInstance();
        im.login(peer, "sig", NONE);
        HashMap<String, Object> profile = new HashMap<>();
        profile.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK, nick);
        // The signature is "1390000" plus the account from its fifth character on. For "cust2001"
        // that gives "13900002001", the number the poke test expects the dialer to receive.
        profile.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_SELFSIGNATURE, "1390000" + peer.substring(4));
        TIMFriendshipManager.getInstance().modifyProfile(profile, NONE);
        for (TIMMessage m : msgs) {
            // Messages go into the C2C conversation with SELF, sent without a callback.
            im.getConversation(TIMConversationType.C2C, SELF).sendMessage(m, null);
        }
        // The peer logs out so that the staff login that follows starts from no logged-in user.
        im.logout(NONE);
    }

    /** Leaves the in-memory IM without the conversations these tests made, and logged out. */
    @After
    public void clearIm() {
        TIMManager im = TIMManager.getInstance();
        // Conversations belong to whichever account is logged in. Each account is therefore logged
        // in in turn and deletes its conversation with every account, itself included.
        List<String> users = new ArrayList<>(PEERS);
        users.add(SELF);
        for (String u : users) {
            im.login(u, "sig", NONE);
            for (String peer : users) {
                im.deleteConversation(TIMConversationType.C2C, peer);
            }
        }
        im.logout(NONE);
    }

    /** Lets the app's one-second click guard pass, as a person's pause between taps would. */
    private static void pause() throws Exception {
        // Zeroing the static last-click time makes the next tap look long after the previous one.
        // The field is static, so it carries over between taps and between tests unless cleared.
        java.lang.reflect.Field f = FastClickUtil.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0);
    }

    private static List<View> rows(ListView list) {
        List<View> out = new ArrayList<>();
        // Each row is a fresh view from getView with no view to reuse, so every position is built
        // whether or not the list has laid it out. These views are not the list's children, yet
        // taps on them reach the adapter's listeners.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(list.getAdapter().getView(i, null, list));
        }
        return out;
    }

    /** The visible texts of a row the list would show (not attached to a window here). */
    private static List<String> shown(View v) {
        List<String> out = new ArrayList<>();
        // A hidden view adds nothing, so a hidden badge or label is left out together with all its
        // children.
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Only TextViews with non-empty text are collected, in depth-first order. That order lets
        // tests compare sublists such as the first three texts of a row.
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

    /**
     * Waits until the image view has a drawable, then returns the resource id that drawable was
     * created from, so tests can compare it with an R.drawable value.
     */
    private static int dot(View row, int id) {
        ImageView dot = (ImageView) row.findViewById(id);
        waitFor(() -> dot.getDrawable() != null);
        return shadowOf(dot.getDrawable()).getCreatedFromResId();
    }

    private ListView chatTab(MainActivity main) {
        click(main.findViewById(R.id.btn_container_chat));
        // The list is returned after the tab switch. Tests read it through its adapter rather than
        // its laid-out children.
        return (ListView) main.findViewById(R.id.ll_message);
    }

    /**
     * The controller for the chat screen opened by openRow. Tests that end the screen themselves
     * leave it destroyed, which closeChat checks for.
     */
    private ActivityController<MyChatActivity> chatScreen;

    /** Taps a row of the chat tab and returns the chat screen it opens (its lifecycle driven here). */
    private MyChatActivity openRow(MainActivity main, ListView list, int row) throws Exception {
        // The row tap passes through the click guard, so the guard is cleared first.
        pause();
        click(rows(list).get(row).findViewById(R.id.list_item_layout));
        // The Intent the tap started is used to build the chat screen, and setup runs it through
        // create, start and resume.
        chatScreen = Robolectric.buildActivity(MyChatActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        return chatScreen.get();
    }

    private MainActivity main;

    /** Logs in, opens the chat tab and the chat with the one peer who wrote. */
    private MyChatActivity chatWithPeer() throws Exception {
        // The peer sends one greeting, so the chat opens with exactly one message in its history.
        peerSays("cust2001", "张师傅", "你好");
        main = loginToMain();
        ListView list = chatTab(main);
        waitFor(() -> list.getAdapter().getCount() == 1);
        MyChatActivity chat = openRow(main, list, 0);
        // The title first shows the account and only later the peer's nick, so this waits for the
        // nick.
        waitFor(() -> title(chat).equals("张师傅"));
        return chat;
    }

    @After
    public void closeChat() {
        // Skips the screen when no chat was opened through openRow or when the test already
        // destroyed it.
        if (chatScreen != null && !chatScreen.get().isDestroyed()) {
            chatScreen.pause().stop().destroy();
        }
    }

    private static File png(Activity a, String name) throws Exception {
        File f = new File(a.getCacheDir(), name);
        // Writes a real 40x30 PNG so that the app can decode it as a picture.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    private static File sized(Activity a, String name, long bytes) throws Exception {
        File f = new File(a.getCacheDir(), name);
        // Only the length is set, so the file has the requested size without its bytes being
        // written one by one. Size checks see it at full size.
        try (java.io.RandomAccessFile r = new java.io.RandomAccessFile(f, "rw")) {
            r.setLength(bytes);
        }
        return f;
    }

    /**
     * Opens the more panel, taps the given button, and returns the activity-for-result that tap
     * started, or null if it started none.
     */
    private static ShadowActivity.IntentForResult more(MyChatActivity chat, int button) {
        click(chat.findViewById(R.id.chat_btn_more));
        click(chat.findViewById(button));
        return shadowOf(chat).getNextStartedActivityForResult();
    }

    private static TIMElem lastElem(MyChatActivity chat) {
        ListView history = (ListView) chat.findViewById(R.id.list);
        // Returns the first element of the last message in the chat history, which is the most
        // recent one added.
        return ((net.velrotia.chaim.model.Message) history.getAdapter().getItem(history.getAdapter().getCount() - 1)).getMessage().getElement(0);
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
        // Waits for both rows and for the second row's status icon to show, since the status
        // arrives after the rows.
        waitFor(() -> list.getAdapter().getCount() == 2 && rows(list).get(1).findViewById(R.id.iv_user_status).getVisibility() == View.VISIBLE);
        // Row 0 shows the peer's nick, their last text and the unread count. The count is 2, for
        // the two texts peerSays sent.
        waitFor(() -> shown(rows(list).get(0)).containsAll(Arrays.asList("张师傅", "轮胎到了吗", "2")));
        List<View> rows = rows(list);
        assertTrue(shown(rows.get(1)).containsAll(Arrays.asList("李老板", "报价发我", "1")));
        // The two rows get different status icons: the resource ids differ between cust2001 and
        // cust2002.
        assertEquals(R.drawable.icon_dian_zx, dot(rows.get(0), R.id.iv_user_status));
        assertEquals(R.drawable.icon_dian_lx, dot(rows.get(1), R.id.iv_user_status));

        EditText search = (EditText) main.findViewById(R.id.et_search);
        // Search filters rows by nick as the text changes, with no submit step, and an empty
        // search brings every row back.
        search.setText("李");
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(shown(rows(list).get(0)).contains("李老板"));
        search.setText("张");
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(shown(rows(list).get(0)).contains("张师傅"));
        search.setText("");
        assertEquals(2, list.getAdapter().getCount());

        // The delete button in the row removes the conversation from the list and from the IM
        // itself, which is why the IM holds one conversation afterward.
        click(rows(list).get(0).findViewById(R.id.btnDelete));
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(shown(rows(list).get(0)).contains("李老板"));
        assertEquals(1, TIMManager.getInstance().getConversationList().size());
    }

    private static String title(MyChatActivity chat) {
        return ((TextView) chat.findViewById(R.id.chat_title_text)).getText().toString();
    }

    private static void scrollToTop(ListView list) throws Exception {
        // Reads the scroll listener the chat screen set on its list and calls it by hand. The call
        // reports the first row as the first visible one out of all rows, then an idle scroll
        // state, as when a person reaches the top. That is what triggers loading older messages.
        java.lang.reflect.Field f = AbsListView.class.getDeclaredField("mOnScrollListener");
        f.setAccessible(true);
        AbsListView.OnScrollListener l = (AbsListView.OnScrollListener) f.get(list);
        l.onScroll(list, 0, 5, list.getAdapter().getCount());
        l.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void chatFromRowShowsHistoryLoadsOlderMarksReadKeepsDraftAndSendsText() throws Exception {
        // Builds 25 texts, "第1条" through "第25条", in the order they are sent.
        String[] said = new String[25];
        for (int i = 0; i < said.length; i++) {
            said[i] = "第" + (i + 1) + "条";
        }
        peerSays("cust2001", "张师傅", said);
        MainActivity main = loginToMain();
        ListView list = chatTab(main);
        waitFor(() -> list.getAdapter().getCount() == 1);
        MyChatActivity chat = openRow(main, list, 0);
        waitFor(() -> title(chat).equals("张师傅"));
        ListView history = (ListView) chat.findViewById(R.id.list);
        // The first load shows 20 messages. With 25 sent, the oldest one shown is number 25 − 20 +
        // 1 = 6, and the newest is number 25.
        waitFor(() -> history.getAdapter().getCount() == 20);
        assertTrue(bubbles(chat).get(0).contains("第6条"));
        assertTrue(bubbles(chat).get(19).contains("第25条"));
        assertEquals(R.drawable.icon_dian_zx, dot(chat.findViewById(R.id.chat_title), R.id.chat_title_status));

        scrollToTop(history);
        // Reaching the top loads the remaining 5 older messages, so all 25 are shown and "第1条"
        // comes first.
        waitFor(() -> history.getAdapter().getCount() == 25);
        assertTrue(bubbles(chat).get(0).contains("第1条"));
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "cust2001");
        // Opening the chat marks its messages read, so the conversation's unread count drops to 0.
        assertEquals(0, conversation.getUnreadMessageNum());

        ((EditText) chat.findViewById(R.id.chat_input_text)).setText("下午三点到店");
        click(chat.findViewById(R.id.chat_btn_send));
        // A sent text appears at once as the 26th message, and the input box is cleared.
        assertEquals(26, history.getAdapter().getCount());
        assertTrue(bubbles(chat).get(25).contains("下午三点到店"));
        assertEquals("", ((EditText) chat.findViewById(R.id.chat_input_text)).getText().toString());

        ((EditText) chat.findViewById(R.id.chat_input_text)).setText("还有一件事");
        click(chat.findViewById(R.id.chat_title_back));
        assertTrue(chat.isFinishing());
        // The screen is ended through its controller so that its pause, stop and destroy steps run
        // after finish.
        chatScreen.pause().stop().destroy();
        // Switching to another tab and back makes the chat tab refresh its rows.
        click(main.findViewById(R.id.btn_container_main));
        chatTab(main);
        TIMTextElem draft = (TIMTextElem) new TIMConversationExt(conversation).getDraft().getElems().get(0);
        assertEquals("还有一件事", draft.getText());
        waitFor(() -> shown(rows(list).get(0)).contains("下午三点到店"));
        // The row shows the text just sent as its last message, and the unread count of 25 is no
        // longer shown.
        assertFalse(shown(rows(list).get(0)).contains("25"));
    }

    @Test
    public void contactButtonOpensChatOnlyWhileImIsLoggedIn() throws Exception {
        MainActivity main = loginToMain();
        // A center object listing two service staff with their IM accounts. Row 1 of the service
        // list belongs to cust2002.
        MyCenterVO center = new Gson().fromJson("{\"data\":{\"onlineServiceList\":["
                + "{\"userName\":\"客服小王\",\"userTel\":\"13900002003\",\"imUserAccount\":\"cust2003\"},"
                + "{\"userName\":\"客服小李\",\"userTel\":\"13900002002\",\"imUserAccount\":\"cust2002\"}]}}", MyCenterVO.class);
        MyCustomerServiceActivity service = launch(MyCustomerServiceActivity.class,
                new Intent(main, MyCustomerServiceActivity.class).putExtra("myCenterVO", center));
        ListView people = (ListView) service.findViewById(R.id.ll_my_customer);
        click(rows(people).get(1).findViewById(R.id.iv_service_chat_a));
        MyChatActivity chat = next(service, MyChatActivity.class);
        // The chat is opened for the staff member's IM account, passed in the identify extra.
        assertEquals("cust2002", chat.getIntent().getStringExtra("identify"));
        // No nick is set for cust2002 in this test, so the title shows the account name.
        waitFor(() -> title(chat).equals("cust2002"));
        // cust2002 is shown with this status icon, which differs from the one cust2001 gets in the
        // list test.
        assertEquals(R.drawable.icon_dian_lx, dot(chat.findViewById(R.id.chat_title), R.id.chat_title_status));

        // With the IM logged out, tapping the chat button starts no screen.
        TIMManager.getInstance().logout(NONE);
        click(rows(people).get(0).findViewById(R.id.iv_service_chat_a));
        assertNull(shadowOf(service).getNextStartedActivity());
    }

    @Test
    public void picturesFromThePickerAreSentAndBadOnesToasted() throws Exception {
        MyChatActivity chat = chatWithPeer();
        ArrayList<Uri> picked = new ArrayList<>(Arrays.asList(Uri.fromFile(png(chat, "a.png")), Uri.fromFile(png(chat, "b.png"))));
        ShadowActivity.IntentForResult picker = more(chat, R.id.chat_btn_image);
        // The image picker is started with request code 200.
        assertEquals(200, picker.requestCode);
        // The picked pictures come back as a list of Uris under "extra_result_selection".
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", picked));
        ListView history = (ListView) chat.findViewById(R.id.list);
        // One greeting plus two pictures gives 3 messages.
        waitFor(() -> history.getAdapter().getCount() == 3);
        assertTrue(lastElem(chat) instanceof TIMImageElem);
        // A picked picture is sent at level 1, while the camera photo sent as original has level
        // 0.
        assertEquals(1, ((TIMImageElem) lastElem(chat)).getLevel());

        picker = more(chat, R.id.chat_btn_image);
        // 10 × 1024 × 1024 + 1 = 10485761 bytes, one byte past 10 MiB, which the app refuses as
        // too large.
        File big = sized(chat, "big.png", 10 * 1024 * 1024 + 1);
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection",
                new ArrayList<>(Arrays.asList(Uri.fromFile(big)))));
        assertEquals(chat.getString(R.string.chat_file_too_large), ShadowToast.getTextOfLatestToast());
        picker = more(chat, R.id.chat_btn_image);
        // A missing file comes first and a real picture second. The missing one raises its own
        // toast.
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection",
                new ArrayList<>(Arrays.asList(Uri.fromFile(new File(chat.getCacheDir(), "gone.png")), Uri.fromFile(png(chat, "c.png"))))));
        assertEquals(chat.getString(R.string.chat_file_not_exist), ShadowToast.getTextOfLatestToast());
        // the picture after the missing one is still sent
        waitFor(() -> history.getAdapter().getCount() == 4);
    }

    /** The device's media scanner, which Android asks when a camera Intent carries a file Uri: keeps the Uri. */
    public static class MediaScanner extends android.content.ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            // Returns that path as a file Uri under EXTRA_STREAM.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        public boolean onCreate() {
            // Returns true so the provider counts as started. The methods below have no data and
            // answer null or 0.
            return true;
        }

        public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            return null;
        }

        public String getType(Uri u) {
            return null;
        }

        public Uri insert(Uri u, android.content.ContentValues v) {
            return null;
        }

        public int delete(Uri u, String s, String[] a) {
            return 0;
        }

        public int update(Uri u, android.content.ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** Taps the camera button with a camera app and media scanner on the device; returns the camera Intent. */
    private static ShadowActivity.IntentForResult camera(MyChatActivity chat) {
        // Registers an activity that answers ACTION_IMAGE_CAPTURE, so the app finds a camera and
        // starts it instead of giving up.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(chat.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Robolectric.buildContentProvider(MediaScanner.class).create(MediaStore.AUTHORITY);
        return more(chat, R.id.chat_btn_camera);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoFromTheCameraGoesThroughThePreviewAndIsSentOriginal() throws Exception {
        MyChatActivity chat = chatWithPeer();
        ShadowActivity.IntentForResult shot = camera(chat);
        // The app prepares an output file before the shot. Deleting it, and asserting the delete
        // succeeded, lets the test try the preview with no photo at all.
        assertTrue(new File(((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).delete());
        shadowOf(chat).receiveResult(shot.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult preview = shadowOf(chat).getNextStartedActivityForResult();
        // A finished shot opens the preview screen with request code 400.
        assertEquals(400, preview.requestCode);
        // A preview with no photo file ends itself at once.
        ImagePreviewActivity empty = launch(ImagePreviewActivity.class, preview.intent);
        assertTrue(empty.isFinishing());
        // A file that is not a picture also makes the preview end itself.
        java.nio.file.Files.write(new File(((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), "not a picture".getBytes());
        ImagePreviewActivity unreadable = launch(ImagePreviewActivity.class, preview.intent);
        assertTrue(unreadable.isFinishing());

        shot = more(chat, R.id.chat_btn_camera);
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // This time a real 60x40 PNG is written where the camera should save its photo.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(60, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", new File(out.getPath()));
        shadowOf(chat).receiveResult(shot.intent, Activity.RESULT_OK, null);
        preview = shadowOf(chat).getNextStartedActivityForResult();
        ImagePreviewActivity look = launch(ImagePreviewActivity.class, preview.intent);
        // The original-size checkbox's label begins with its string resource. Tapping it marks the
        // photo to be sent as original.
        assertTrue(((CheckBox) look.findViewById(R.id.isOri)).getText().toString().startsWith(chat.getString(R.string.chat_image_preview_ori)));
        click(look.findViewById(R.id.isOri));
        click(look.findViewById(R.id.tv_send));
        assertTrue(look.isFinishing());
        // The preview's result goes back to the chat, which then sends the photo.
        shadowOf(chat).receiveResult(preview.intent, shadowOf(look).getResultCode(), shadowOf(look).getResultIntent());
        ListView history = (ListView) chat.findViewById(R.id.list);
        // The greeting plus the photo gives 2 messages. The photo keeps the camera's path and
        // level 0.
        waitFor(() -> history.getAdapter().getCount() == 2);
        assertEquals(out.getPath(), ((TIMImageElem) lastElem(chat)).getPath());
        assertEquals(0, ((TIMImageElem) lastElem(chat)).getLevel());
    }

    @Test
    public void voiceShorterThanOneSecondIsNotSent() throws Exception {
        MyChatActivity chat = chatWithPeer();
        click(chat.findViewById(R.id.chat_btn_voice));
        View talk = chat.findViewById(R.id.chat_voice_panel);
        assertEquals(View.VISIBLE, talk.getVisibility());
        // Pressing the voice panel shows the recording indicator. Releasing it 10 ms later is too
        // short.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.voice_sending).getVisibility());
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(chat.getString(R.string.chat_audio_too_short), ShadowToast.getTextOfLatestToast());
        // The indicator hides again, and only the greeting remains in the history.
        assertEquals(View.GONE, chat.findViewById(R.id.voice_sending).getVisibility());
        assertEquals(1, ((ListView) chat.findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void pickedFileIsSentAndATooLargeOneToasted() throws Exception {
        MyChatActivity chat = chatWithPeer();
        // A small 2048-byte file, well under the size limit.
        File quote = sized(chat, "报价单.pdf", 2048);
        ShadowActivity.IntentForResult pick = more(chat, R.id.chat_btn_file);
        // The file button asks the system for content with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(quote)));
        // The file message shows as "[文件] " followed by the file name.
        assertTrue(bubbles(chat).get(1).contains("[文件] 报价单.pdf"));

        pick = more(chat, R.id.chat_btn_file);
        // A file one byte past 10 MiB is refused with a toast, and the history keeps its 2
        // messages.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sized(chat, "video.mp4", 10 * 1024 * 1024 + 1))));
        assertEquals(chat.getString(R.string.chat_file_too_large), ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((ListView) chat.findViewById(R.id.list)).getAdapter().getCount());
    }

    private static TextView phrase(int i) {
        // Returns the i-th phrase view in the sheet currently shown.
        return (TextView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.chat_phrase_list)).getChildAt(i);
    }

    /** Opens the phrase sheet once the phrases have come (before that the app asks to wait). */
    private static List<String> phraseSheet(MyChatActivity chat) {
        // The condition opens the sheet again on every try, because tapping before the phrases
        // have loaded only asks the person to wait. It succeeds once the latest dialog is a
        // showing phrase sheet.
        waitFor(() -> {
            click(chat.findViewById(R.id.chat_btn_more));
            click(chat.findViewById(R.id.chat_btn_phrase));
            return ShadowDialog.getLatestDialog() instanceof ChangyongyuDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        return texts(ShadowDialog.getLatestDialog().findViewById(R.id.chat_phrase_list));
    }

    @Test
    public void phraseFromTheSheetIsSent() throws Exception {
        MyChatActivity chat = chatWithPeer();
        // The sheet lists the four phrases the backend returns, in their stored order.
        assertEquals(Arrays.asList("您好，请问有什么可以帮您？", "稍等，马上为您查询", "车已修好，可以来取了", "明天上午九点到店"), phraseSheet(chat));
        click(phrase(2));
        // Tapping a phrase closes the sheet and sends the phrase as a message.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(bubbles(chat).get(1).contains("车已修好，可以来取了"));
    }

    private static String counter(Activity editor) {
        // Returns the editor's counter text, in the form "+新增(n/10)".
        return ((TextView) editor.findViewById(R.id.tv_add_size_show)).getText().toString();
    }

    private static void typeAndSave(String text) {
        // Works on whichever dialog was shown last, the add or edit dialog that was just opened.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_input)).setText(text);
        click(d.findViewById(R.id.tv_save));
    }

    private ChangyongyuEditActivity openEditor(MyChatActivity chat) {
        phraseSheet(chat);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.chat_phrase_edit));
        // The editor is started for a result with request code 101, and gets SELF's account so
        // that it loads that account's phrases.
        ShadowActivity.IntentForResult edit = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(101, edit.requestCode);
        assertEquals(SELF, edit.intent.getStringExtra("mySelfUserName"));
        // The editor is launched from that Intent so it can be driven directly.
        return launch(ChangyongyuEditActivity.class, edit.intent);
    }

    @Test
    public void phraseEditorListsAddsEditsDeletesAndStopsAtTen() throws Exception {
        MyChatActivity chat = chatWithPeer();
        ChangyongyuEditActivity editor = openEditor(chat);
        ListView lv = (ListView) editor.findViewById(R.id.lv_changyongyu);
        // The counter shows 4 stored phrases out of 10 allowed.
        waitFor(() -> counter(editor).equals("+新增(4/10)"));
        // The first phrase is a system default, so editing it is refused with a toast.
        click(rows(lv).get(0).findViewById(R.id.tv_edit));
        assertEquals("此常用语为系统默认常用语，无法操作！", ShadowToast.getTextOfLatestToast());

        click(editor.findViewById(R.id.ll_add_changyongyu));
        // A saved new phrase brings the counter to 5/10 and is added as row 4, after the existing
        // four.
        typeAndSave("周六不营业");
        waitFor(() -> counter(editor).equals("+新增(5/10)"));
        assertTrue(rowTexts(lv).get(4).contains("周六不营业"));

        click(rows(lv).get(2).findViewById(R.id.tv_edit));
        // The edit dialog opens pre-filled with the row's current text.
        assertEquals("车已修好，可以来取了", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).getText().toString());
        typeAndSave("车已修好，请今天来取");
        waitFor(() -> rowTexts(lv).get(2).contains("车已修好，请今天来取"));

        // Deleting row 3 needs the confirmation's positive button, after which the counter returns
        // to 4/10.
        click(rows(lv).get(3).findViewById(R.id.tv_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> counter(editor).equals("+新增(4/10)"));
        assertFalse(rowTexts(lv).toString().contains("明天上午九点到店"));

        click(editor.findViewById(R.id.backBtn));
        assertTrue(editor.isFinishing());
        // Returning the editor's result to the chat makes the sheet reload, and the new phrase
        // then shows in it.
        shadowOf(chat).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitFor(() -> phraseSheet(chat).contains("周六不营业"));
        ShadowDialog.getLatestDialog().dismiss();

        // Adds six phrases owned by SELF straight to the backend's list, so the store holds 4 + 6
        // = 10.
        for (int i = 0; i < 6; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("id", "x" + i);
            p.addProperty("owner", SELF);
            p.addProperty("content", "常用语" + i);
            backend.list("chatPhrases").add(p);
        }
        ChangyongyuEditActivity full = openEditor(chat);
        waitFor(() -> counter(full).equals("+新增(10/10)"));
        click(full.findViewById(R.id.ll_add_changyongyu));
        // At 10 phrases, adding another is refused with this toast.
        assertEquals("最多10条", ShadowToast.getTextOfLatestToast());
    }

    /** Long-presses a shown message row and picks the context-menu entry with that title; returns the entries offered. */
    private static List<String> longPress(MyChatActivity chat, int row, int choice) {
        ListView history = (ListView) chat.findViewById(R.id.list);
        // Runs pending main-thread work so the history is laid out before the long press. Running
        // it again afterwards lets the context menu appear.
        shadowOf(Looper.getMainLooper()).idle();
        // Laid-out children are counted from the first visible row, so the message position is
        // offset by it.
        history.getChildAt(row - history.getFirstVisiblePosition()).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> items = new ArrayList<>();
        int pick = -1;
        // Collects every entry title and remembers the position of the one matching choice. When
        // no entry matches, nothing is tapped but the titles are still returned.
        for (int i = 0; i < menu.getListView().getAdapter().getCount(); i++) {
            items.add(String.valueOf(((android.view.MenuItem) menu.getListView().getAdapter().getItem(i)).getTitle()));
            if (items.get(i).equals(chat.getString(choice))) {
                pick = i;
            }
        }
        if (pick >= 0) {
            menu.getListView().performItemClick(null, pick, pick);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return items;
    }

    @Test
    public void messageActionsCopyRevokeResendAndDelete() throws Exception {
        MyChatActivity chat = chatWithPeer();
        EditText input = (EditText) chat.findViewById(R.id.chat_input_text);
        input.setText("下午三点到店");
        click(chat.findViewById(R.id.chat_btn_send));

        // Row 0 is the peer's "你好", and the menu offers only delete and copy, in that order. Copy
        // puts the text on the clipboard and raises a toast.
        assertEquals(Arrays.asList(chat.getString(R.string.chat_del), chat.getString(R.string.chat_copy)), longPress(chat, 0, R.string.chat_copy));
        assertEquals("你好", ((android.content.ClipboardManager) chat.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // The staff member's own message offers revoke. After revoking, its bubble shows the
        // revoke notice instead of the text.
        assertTrue(longPress(chat, 1, R.string.chat_pullback).contains(chat.getString(R.string.chat_pullback)));
        assertTrue(bubbles(chat).get(1).contains("你撤回了一条消息"));

        // With the IM logged out, sending fails, and the error marker shows on the new row 2.
        TIMManager.getInstance().logout(NONE);
        input.setText("在吗");
        click(chat.findViewById(R.id.chat_btn_send));
        ListView history = (ListView) chat.findViewById(R.id.list);
        assertEquals(View.VISIBLE, rows(history).get(2).findViewById(R.id.chat_send_error).getVisibility());
        // After logging back in, resend sends the same row again. The count stays at 3 and the
        // error marker is hidden.
        TIMManager.getInstance().login(SELF, "sig", NONE);
        assertTrue(longPress(chat, 2, R.string.chat_resend).contains(chat.getString(R.string.chat_resend)));
        assertEquals(3, history.getAdapter().getCount());
        assertEquals(View.GONE, rows(history).get(2).findViewById(R.id.chat_send_error).getVisibility());

        // Deleting row 0 removes only that message, so the sent text moves up to row 1.
        longPress(chat, 0, R.string.chat_del);
        assertEquals(2, history.getAdapter().getCount());
        assertTrue(bubbles(chat).get(1).contains("在吗"));
    }

    @Test
    public void pokeIsSentAndTheDialerGetsThePeersPhone() throws Exception {
        MyChatActivity chat = chatWithPeer();
        // Both the poke and the phone buttons pass through the click guard, so it is cleared
        // before each of them.
        pause();
        click(chat.findViewById(R.id.chat_btn_more));
        click(chat.findViewById(R.id.chat_btn_tremble));
        TIMElem poke = lastElem(chat);
        // The poke is a custom element whose ext bytes, read as UTF-8, contain "tremble".
        assertTrue(new String(((TIMCustomElem) poke).getExt(), "UTF-8").contains("tremble"));
        pause();
        click(chat.findViewById(R.id.chat_btn_phone));
        Intent dial = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialer gets the peer's signature, 13900002001, which peerSends set from "cust2001".
        assertEquals("tel:13900002001", dial.getDataString());

        // After the chat is ended and the tab refreshed, the conversation row shows the poke label
        // as its last message.
        chatScreen.pause().stop().destroy();
        click(main.findViewById(R.id.btn_container_main));
        ListView list = chatTab(main);
        assertTrue(shown(rows(list).get(0)).contains("[戳一下]"));
    }

    @Test
    public void productCardIsShownAndSentWhenTheChatIsStartedWithIt() throws Exception {
        MainActivity main = loginToMain();
        // The chat is started with product extras rather than from a row, which makes the product
        // card show at the top.
        Intent intent = new Intent(main, MyChatActivity.class).putExtra("identify", "cust2003").putExtra("type", TIMConversationType.C2C)
                .putExtra("hasProduct", true).putExtra("productName", "米其林轮胎 205/55R16").putExtra("productId", "88")
                .putExtra("productPrice", "¥560.00").putExtra("prIMG", "").putExtra("prName", "MXM4")
                .putExtra("producLink", "https://shop.example/p/88");
        MyChatActivity chat = launch(MyChatActivity.class, intent);
        View card = chat.findViewById(R.id.cv_product_view);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertTrue(texts(card).containsAll(Arrays.asList("米其林轮胎 205/55R16", "MXM4", "¥560.00")));
        pause();
        // Inserting the product sends a custom element whose description is "[商品]". Its data is
        // JSON naming the product id and the peer as the supplier.
        click(chat.findViewById(R.id.btn_insert_product));
        TIMCustomElem sent = (TIMCustomElem) lastElem(chat);
        assertEquals("[商品]", sent.getDesc());
        JsonObject product = com.google.gson.JsonParser.parseString(new String(sent.getData(), "UTF-8")).getAsJsonObject();
        assertEquals("88", product.get("productid").getAsString());
        assertEquals("cust2003", product.get("supplieruserid").getAsString());
        // Closing the card hides it.
        click(chat.findViewById(R.id.productCloseBtn));
        assertEquals(View.GONE, card.getVisibility());

        ListView list = chatTab(main);
        // The conversation row shows "[商品]" as the last message.
        assertTrue(shown(rows(list).get(0)).contains("[商品]"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chatPictureOpensFullScreenAndIsSaved() throws Exception {
        // The peer sends a picture message that points at a real PNG on disk.
        File photo = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "car.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(60, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        TIMMessage m = new TIMMessage();
        TIMImageElem e = new TIMImageElem();
        e.setPath(photo.getPath());
        m.addElement(e);
        peerSends("cust2001", "张师傅", m);
        main = loginToMain();
        ListView list = chatTab(main);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The conversation row shows "[图片]" for a picture message.
        assertTrue(shown(rows(list).get(0)).contains("[图片]"));
        MyChatActivity chat = openRow(main, list, 0);
        ViewGroup bubble = (ViewGroup) rows((ListView) chat.findViewById(R.id.list)).get(0).findViewById(R.id.chat_left_message);
        // The picture is the first child of the incoming bubble's container, and tapping it opens
        // the full-screen viewer.
        click(bubble.getChildAt(0));
        ImageViewActivity view = next(chat, ImageViewActivity.class);
        // The viewer is given the picture's path under "filename".
        assertEquals(photo.getPath(), view.getIntent().getStringExtra("filename"));
        File dcim = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM");
        // DCIM is created under external storage, and the assert requires that it did not exist
        // before, so it starts empty.
        assertTrue(dcim.mkdirs());
        pause();
        click(view.findViewById(R.id.iv_download));
        // Saving first toasts that the download has started and then that it is complete.
        assertTrue(ShadowToast.showedToast("正在下载"));
        waitFor(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one .jpg ends up in DCIM.
        assertEquals(1, dcim.listFiles((d, n) -> n.endsWith(".jpg")).length);
    }

    @Test
    public void businessNoticesAreRowsOfTheNoticeTabNotOfTheChatTab() throws Exception {
        // The purchase-order and notice accounts each send a custom message, and a normal peer
        // sends text.
        peerSends("purchaseorder", "采购", new CustomMessage("{}", "\"采购单CG001已发货\"", "{}").getMessage());
        peerSends("notice", "公告", new CustomMessage("{}", "\"元旦放假通知\"", "{}").getMessage());
        peerSays("cust2001", "张师傅", "你好");
        main = loginToMain();
        click(main.findViewById(R.id.btn_container_notice));
        ListView notices = (ListView) main.findViewById(R.id.frag_message_list);
        // The notice tab lists the two business accounts.
        waitFor(() -> notices.getAdapter().getCount() == 2);
        // The first three texts of each row are the first character of the title, the title, and
        // the message content.
        assertEquals(Arrays.asList("采", "采购单", "采购单CG001已发货"), shown(rows(notices).get(0)).subList(0, 3));
        assertEquals(Arrays.asList("公", "公告", "元旦放假通知"), shown(rows(notices).get(1)).subList(0, 3));
        // The chat tab keeps only the normal peer's conversation.
        assertEquals(1, chatTab(main).getAdapter().getCount());

        pause();
        View row = rows(notices).get(0);
        // Tapping a notice row opens a screen for that account, passed under "userId".
        notices.performItemClick(row, 0, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("purchaseorder", open.getStringExtra("userId"));
    }

    private static void pick(MyChatActivity chat, File... files) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File f : files) {
            uris.add(Uri.fromFile(f));
        }
        // Opens the image picker through the more panel and hands all the files back as one
        // selection.
        shadowOf(chat).receiveResult(more(chat, R.id.chat_btn_image).intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_selection", uris));
    }

    @Test
    public void aRejectedGalleryPictureDoesNotSpoilTheNextPickOrPhoto() throws Exception {
        MyChatActivity chat = chatWithPeer();
        ListView history = (ListView) chat.findViewById(R.id.list);
        // A good picture is picked together with one that is too large. The large one raises the
        // toast and only the good one is sent, making 2 messages.
        pick(chat, png(chat, "a.png"), sized(chat, "big.png", 10 * 1024 * 1024 + 1));
        waitFor(() -> chat.getString(R.string.chat_file_too_large).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, history.getAdapter().getCount());

        // The next pick works normally, making 3 messages.
        pick(chat, png(chat, "b.png"));
        waitFor(() -> history.getAdapter().getCount() == 3);

        ShadowActivity.IntentForResult shot = camera(chat);
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(60, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", new File(out.getPath()));
        shadowOf(chat).receiveResult(shot.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult preview = shadowOf(chat).getNextStartedActivityForResult();
        // The preview's result is built directly, with the path and the original flag, without
        // running the preview screen.
        shadowOf(chat).receiveResult(preview.intent, Activity.RESULT_OK, new Intent().putExtra("path", out.getPath()).putExtra("isOri", true));
        // Runs pending main-thread work so the photo is sent before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The camera photo is sent after the earlier rejection, making 4 messages, and keeps the
        // camera's output path.
        assertEquals(4, history.getAdapter().getCount());
        assertEquals(out.getPath(), ((TIMImageElem) lastElem(chat)).getPath());
    }
}
