package net.velrotia.garageserviceapp.api;

import okhttp3.RequestBody;

import net.velrotia.garageserviceapp.vo.BaseVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * <p>FcCiticApi</p>
 */
public interface FcCiticApi {
    /**
     * 保存或修改 FcCitic 信息
     */
    @POST("admin/finance/fc/citic/saveOrUpdateFcCiticInfo.jhtml")
    Call<BaseVO> saveFcCiticInfo(@Body RequestBody params);
}
