package net.velrotia.chaim.api;

import okhttp3.RequestBody;

import net.velrotia.chaim.vo.BaseShenzhenVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 常用语 (common phrases) of one IM user, on the ChaimHttpConfig base URL. Bodies carry "TIM_Id",
 * and "Id" / "CustomText" where needed.
 */
public interface ChangyongyuApi {

    //常用语列表 (resultContent: gzip list of ChangyongyuModel)
    @POST("api/im/v1/CustomTextList")
    Call<BaseShenzhenVO> list(@Body RequestBody requestBody);

    @POST("api/im/v1/CustomTextAdd")
    Call<BaseShenzhenVO> add(@Body RequestBody requestBody);

    @POST("api/im/v1/CustomTextEdit")
    Call<BaseShenzhenVO> edit(@Body RequestBody requestBody);

    @POST("api/im/v1/CustomTextDelete")
    Call<BaseShenzhenVO> delete(@Body RequestBody requestBody);
}
