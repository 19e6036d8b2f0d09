/*
 * Wraps a TIMMessage whose first element is a file, either received or built from a local path. A
 * built message uses the last name component of the path as the file name. In the chat it shows as
 * a text bubble of "[文件] " plus the file name, and in lists only as "[文件]".
 */
package net.velrotia.chaim.model;

import android.content.Context;

import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMMessage;

import java.io.File;

import net.velrotia.chaim.adapter.ChatAdapter;

public class FileMessage extends Message {

    public FileMessage(TIMMessage message) {
        this.message = message;
    }

    public FileMessage(String path) {
        message = new TIMMessage();
        TIMFileElem elem = new TIMFileElem();
        elem.setPath(path);
        elem.setFileName(new File(path).getName());
        message.addElement(elem);
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        showText(viewHolder, context, "[文件] " + ((TIMFileElem) message.getElement(0)).getFileName());
    }

    @Override
    public String getSummary() {
        return "[文件]";
    }
}
