// Stand-in for the Huawei push agent (com.huawei.android.hms.agent, not served by any registry): told the result
// code of a token request (0 = sent).
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rtnCode);
}
