/*
 * Retrofit interface for the home screen, hot info, user center, IM signature and business-change
 * notice. Each method returns an unexecuted Call. Fixed paths resolve against the Retrofit base
 * URL, while getBusinessChange takes its URL from the caller at call time through @Url.
 */
package net.velrotia.garageserviceapp.api;

import net.velrotia.garageserviceapp.vo.BussinessChangeShowVO;
import net.velrotia.garageserviceapp.vo.MainHomeVO;
import net.velrotia.garageserviceapp.vo.MainHotInfoVO;
import net.velrotia.garageserviceapp.vo.MyCenterVO;
import net.velrotia.garageserviceapp.vo.TencentSignVO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 首页工作台信息Api模块相关api.
 *
 */
public interface HomeApi {

    //-----首页/我的-----

    //[首页工作台信息]
    @GET("admins/home.jhtml")
    Call<MainHomeVO> getHomeData(@Query("startDate") long startDate, @Query("endDate") long endDate);

    //[首页热点信息]
    @GET("middleSlider/hotInfo/admin.jhtml")
    Call<MainHotInfoVO> getHotInfo();

    //[我的中心信息]
    @GET("admins/{userId}.jhtml")
    Call<MyCenterVO> getUserCenter(@Path("userId") String userId);

    /**
     * POST with no body: userId travels as a query parameter, and the reply is parsed into
     * TencentSignVO.
     */
    @POST("im/horn/user/sign.jhtml")
    Call<TencentSignVO> signTencentIm(@Query("userId") String userId);



    //[业务变更预告]
    @GET
    Call<BussinessChangeShowVO> getBusinessChange(@Url String url);

}
