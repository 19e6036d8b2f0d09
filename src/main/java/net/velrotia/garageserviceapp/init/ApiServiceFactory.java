/*
 * Calls RetrofitClient.getInstance(), runs init with Url.BASE_URL on every call, and returns
 * whatever init returns.
 */
package net.velrotia.garageserviceapp.init;

import net.velrotia.garage.admin.RetrofitClient;
import net.velrotia.garageserviceapp.constants.Url;

public class ApiServiceFactory {

    public static RetrofitClient createAdminApi() {
        RetrofitClient retrofitClient = RetrofitClient.getInstance().init(Url.BASE_URL);
        return retrofitClient;
    }

}
