package net.velrotia.chaim.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.velrotia.chaim.adapter.ChatAdapter;

/**
 * Custom message: data (JSON: a product, or a business notice with "businessType", "params",
 * "title"), desc (display text) and ext (JSON {"custMsgType","custMsgTag"}, sometimes sent without
 * its braces).
 */
public class CustomMessage extends Message {

    /**
     * TYPING (ext tag "typing") and INVALID (no content at all) are not shown.
     */
    public enum Type {
        NORMAL, TYPING, INVALID
    }

    public CustomMessage(TIMMessage message) {
        this.message = message;
    }

    public CustomMessage(String data, String desc, String ext) {
        message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes(StandardCharsets.UTF_8));
        elem.setDesc(desc);
        elem.setExt(ext.getBytes(StandardCharsets.UTF_8));
        message.addElement(elem);
    }

    private TIMCustomElem getElem() {
        return (TIMCustomElem) message.getElement(0);
    }

    private static String text(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    public String getData() {
        return text(getElem().getData());
    }

    public String getDesc() {
        return getElem().getDesc() == null ? "" : getElem().getDesc();
    }

    public String getExt() {
        return text(getElem().getExt());
    }

    private String getTag() {
        String ext = getExt();
        if (!ext.startsWith("{") && !ext.endsWith("}")) {
            ext = "{" + ext + "}";
        }
        try {
            return new Gson().fromJson(ext, CustomExtVO.class).getCustMsgTag();
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public Type getType() {
        if (getData().isEmpty() && getDesc().isEmpty() && getExt().isEmpty()) {
            return Type.INVALID;
        }
        return "typing".equals(getTag()) ? Type.TYPING : Type.NORMAL;
    }

    /**
     * A poke shows "[戳一下]", a product "[商品] name", anything else its desc.
     */
    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        String tag = getTag();
        String text = getDesc().replaceAll("\"", "");
        if ("tremble".equals(tag)) {
            text = "[戳一下]";
        } else if ("product".equals(tag)) {
            text = "[商品] " + new Gson().fromJson(getData(), Map.class).get("name");
        }
        showText(viewHolder, context, text);
    }

    /**
     * Empty: the lists label custom messages from their ext tag or desc themselves.
     */
    @Override
    public String getSummary() {
        return "";
    }
}
