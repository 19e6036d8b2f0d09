/*
 * Shows the web page named by the "url" extra in a WebView, and lets that page tell the app about
 * a payment. initUI configures the WebView and registers this activity as the script object
 * "sharing". It also mirrors the page title into the title bar and shows the inherited dialog
 * while a page loads. Page script calls callNativeApp, which moves to the main thread and posts a
 * NativeAppEvent on the app's event bus for its subscribers.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.velrotia.garage.admin.AppLogger;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.NativeAppEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.web.BaseWebChromeClient;
import net.velrotia.garageserviceapp.web.WebViewConfig;

public class PayHtmlActivity extends BaseActivity {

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
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.wv_html)
    WebView wvHtml;
    /**
     * The address loaded first; callNativeApp compares the page's current address against it.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_html);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
        initData();
    }

    private void initUI() {
        url = getIntent().getStringExtra("url");
        AppLogger.info(url);
        WebSettings webSettings = wvHtml.getSettings();
        // Pages can keep state in DOM storage, and the application cache is capped at 8 MB inside
        // the app's cache directory.
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024); // 8MB
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // Single-column layout, overview mode and a wide viewport together fit a page laid out for
        // a wide screen to the phone's width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        // The mixed-content setting exists only from Lollipop on. Compatibility mode lets an https
        // page load some http content, such as images, as a modern browser would.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Only methods marked @JavascriptInterface are callable from page script on API 17 and
        // later, so the page can call sharing.callNativeApp.
        wvHtml.addJavascriptInterface(PayHtmlActivity.this, "sharing");
        wvHtml.setWebChromeClient(new CustomChromeClient("velrotia", WebViewConfig.class) {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A null title is skipped so the current title stays in the bar.
                if(title != null){
                    titleNameText.setText(title);
                }
            }

        });
        wvHtml.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // The guards keep repeated start or finish callbacks, such as those during
                        // redirects, from showing an already shown dialog or dismissing a closed
                        // one.
                        if (dialog != null && !dialog.isShowing()) {
                            dialog.show();
                        }
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                        // The default returns false, so the WebView loads links and redirects
                        // itself instead of handing them to another app.
                        return super.shouldOverrideUrlLoading(webView, url);
                    }
                }
        );
        wvHtml.loadUrl(url);
    }

    private void initData() {
    }

    @JavascriptInterface
    public void callNativeApp(String orderid) {
        // The order id is only logged, and the posted event carries no data. Script calls arrive
        // on a WebView background thread, while getUrl must be called on the main thread, hence
        // runOnUiThread.
        AppLogger.info(orderid);
        // Only the page this screen opened, or another of its origin, may report a payment
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (BaseWebChromeClient.sameOrigin(wvHtml.getUrl(), url)) {
                    BusProvider.getInstance().post(new NativeAppEvent());
                }
            }
        });
    }

    /**
     * Each override only calls BaseWebChromeClient, so alerts, prompts and progress behave as that
     * class defines; the constructor passes its arguments straight through.
     */
    public class CustomChromeClient extends BaseWebChromeClient {

        public CustomChromeClient(String bridgeName, Class<?> declareClass) {
            super(bridgeName, declareClass);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }
}
