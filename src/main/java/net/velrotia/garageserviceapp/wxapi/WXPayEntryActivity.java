/*
 * handleIntent passes the WeChat SDK's callback intent to this activity as IWXAPIEventHandler,
 * which receives it in onResp. Only pay responses become a WeixinPayOkEvent carrying errCode, and
 * the activity finishes after any response.
 */
package net.velrotia.garageserviceapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.velrotia.garageserviceapp.constants.AppKeys;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.WeixinPayOkEvent;

/**
 * WeChat opens this screen with the pay result; it posts WeixinPayOkEvent(errCode) to the paying
 * screen and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created per instance with the app id from AppKeys; both intent paths below use it.
        api = WXAPIFactory.createWXAPI(this, AppKeys.wechatAppId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when the running instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WeixinPayOkEvent event = new WeixinPayOkEvent();
            event.errCode = resp.errCode;
            BusProvider.getInstance().post(event);
        }
        // Finishes whether or not the response was a payment.
        finish();
    }
}
