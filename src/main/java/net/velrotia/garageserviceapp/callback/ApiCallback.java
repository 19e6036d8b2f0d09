/*
 * Has the same two methods as Retrofit's Callback: one for a received response and one for a
 * thrown failure.
 */
package net.velrotia.garageserviceapp.callback;

import retrofit2.Call;
import retrofit2.Response;

public interface ApiCallback<T> {
    void onResponse(Call<T> call, Response<T> response);
    void onFailure(Call<T> call, Throwable t);
}
