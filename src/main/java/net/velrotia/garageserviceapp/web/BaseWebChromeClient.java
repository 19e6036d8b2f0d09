/*
 * The constructor renders the public static method names of declareClass into injectJs, which
 * onProgressChanged evaluates in the page. The page's calls come back through onJsPrompt, which
 * filters by bridge name, checks the origin with sameOrigin, and invokes a method matched by name
 * and argument count. All fields are fixed at construction.
 */
package net.velrotia.garageserviceapp.web;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * JavaScript bridge: the page gets window.&lt;bridgeName&gt; with one function per public static
 * method of declareClass. A call travels as a prompt and runs method(WebView, String...) on the
 * main thread; its result is returned to the page as a string. Only pages of the origin that the
 * view was opened on may call it; a call from any other page is refused.
 */
public class BaseWebChromeClient extends WebChromeClient {

    private final String bridgeName;
    private final Class<?> declareClass;
    private final String injectJs;

    public BaseWebChromeClient(String bridgeName, Class<?> declareClass) {
        this.bridgeName = bridgeName;
        this.declareClass = declareClass;
        StringBuilder names = new StringBuilder();
        for (Method method : declareClass.getDeclaredMethods()) {
            if (Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers())) {
                // For methods a and b the list reads 'a','b'.
                names.append(names.length() == 0 ? "'" : ",'").append(method.getName()).append('\'');
            }
        }
        // The window guard makes reinjection a no-op once the bridge exists; each stub returns
        // prompt's answer synchronously.
        injectJs = "(function(){if(window." + bridgeName + ")return;var b={};[" + names
                + "].forEach(function(m){b[m]=function(){return prompt(JSON.stringify({bridge:'"
                + bridgeName + "',method:m,args:Array.prototype.slice.call(arguments)}));};});window."
                + bridgeName + "=b;})()";
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Repeated on every progress step so that pages loaded later also receive the bridge.
        view.evaluateJavascript(injectJs, null);
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                              JsPromptResult result) {
        JSONObject call;
        try {
            call = new JSONObject(message);
        } catch (JSONException e) {
            // Non-JSON prompts, and below that JSON for another bridge, get the default prompt
            // handling.
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        if (!bridgeName.equals(call.optString("bridge"))) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        WebBackForwardList history = view.copyBackForwardList();
        // The prompting page must share the origin of the first history entry; cancel makes prompt
        // return null in the page.
        if (history.getSize() == 0 || !sameOrigin(url, history.getItemAtIndex(0).getUrl())) {
            result.cancel();
            return true;
        }
        try {
            JSONArray args = call.getJSONArray("args");
            // Slot 0 is the WebView, so a call with two arguments needs a three-parameter method.
            Object[] values = new Object[args.length() + 1];
            values[0] = view;
            for (int i = 0; i < args.length(); i++) {
                values[i + 1] = args.getString(i);
            }
            for (Method method : declareClass.getDeclaredMethods()) {
                if (method.getName().equals(call.getString("method"))
                        && method.getParameterTypes().length == values.length) {
                    // With a null receiver only static methods can run; the first method matching
                    // both name and parameter count wins.
                    Object ret = method.invoke(null, values);
                    // A void or null result reaches the page as an empty string.
                    result.confirm(ret == null ? "" : String.valueOf(ret));
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no method matches or any exception was thrown.
        result.cancel();
        return true;
    }

    /** Whether both addresses have the same scheme, host and port. */
    public static boolean sameOrigin(String a, String b) {
        // A null address becomes "null", which has no host, so the result is false; a missing port
        // reads as -1, so the same host with and without an explicit default port counts as
        // different.
        Uri x = Uri.parse(String.valueOf(a));
        Uri y = Uri.parse(String.valueOf(b));
        return x.getHost() != null && x.getHost().equals(y.getHost())
                && TextUtils.equals(x.getScheme(), y.getScheme()) && x.getPort() == y.getPort();
    }
}
