/*
 * Declares a single POST endpoint whose JSON body the caller supplies and whose reply is parsed
 * into TencarResultVO.
 */
package net.velrotia.garageserviceapp.api;

import okhttp3.RequestBody;

import net.velrotia.garageserviceapp.vo.TencarResultVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 腾车api.
 *
 */
public interface TencarApi {

    @POST("tenCar/common/withToken.jhtml")
    Call<TencarResultVO> postWithToken(@Body RequestBody requestBody);

}
