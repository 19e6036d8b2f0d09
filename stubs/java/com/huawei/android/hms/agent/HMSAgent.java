// Stand-in for the Huawei push agent (com.huawei.android.hms.agent, not served by any registry): init and the token
// request. No HMS service is reachable here, so a token never arrives; the request only reports
// whether the agent was initialised (0) or not (-1000).
package com.huawei.android.hms.agent;

import android.app.Application;

import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {
    private static Application application;

    public static boolean init(Application app) {
        application = app;
        return true;
    }

    public static final class Push {
        public static void getToken(GetTokenHandler handler) {
            handler.onResult(application == null ? -1000 : 0);
        }
    }
}
