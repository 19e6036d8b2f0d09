package net.velrotia.chaim.config;

import net.velrotia.garage.admin.RetrofitClient;
import net.velrotia.garageserviceapp.constants.Url;

/**
 * Points the shared RetrofitClient at the chat / "Shenzhen" server, whose paths start with "api/".
 * Call it right before createService of ChangyongyuApi, ChatUserStatusApi or FinanceApi's api/ calls.
 */
public class ChaimHttpConfig {

    public static void init() {
        RetrofitClient.getInstance().init(Url.BASE_URL_SHENZHEN + "/");
    }
}
