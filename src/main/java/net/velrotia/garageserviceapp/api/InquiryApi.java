package net.velrotia.garageserviceapp.api;

import okhttp3.RequestBody;

import net.velrotia.garageserviceapp.vo.InquiryDetailVO;
import net.velrotia.garageserviceapp.vo.InquiryListVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 配件询价模块相关api.
 */
public interface InquiryApi {

    //-----询价列表/询价详情-----

    //获取询价单列表（带条件搜索）
    @POST("admin/orders/enquiryOrder/garage/enquiryList.jhtml")
    Call<InquiryListVO> getInquiryList(@Body RequestBody requestBody);

    //获取询价单详情
    @GET("admin/orders/enquiryOrder/garage/detail/{inquiryId}.jhtml")
    Call<InquiryDetailVO> getInquiryDetail(@Path("inquiryId") String inquiryId);

}
