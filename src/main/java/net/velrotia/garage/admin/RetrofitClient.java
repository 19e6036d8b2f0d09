package net.velrotia.garage.admin;

import net.velrotia.garageserviceapp.util.LoginUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One client for all services. init switches the base URL for services created afterwards; a
 * service keeps the base it was created with. Every request carries the login token (pref mToken).
 */
public class RetrofitClient {

    private static final RetrofitClient INSTANCE = new RetrofitClient();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    return chain.proceed(chain.request().newBuilder()
                            .header("token", LoginUtil.getmToken()).build());
                }
            }).build();
    private String baseUrl;
    private Retrofit retrofit;

    public static RetrofitClient getInstance() {
        return INSTANCE;
    }

    public RetrofitClient init(String baseUrl) {
        if (!baseUrl.equals(this.baseUrl)) {
            this.baseUrl = baseUrl;
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        return this;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
