package net.velrotia.garageserviceapp.api;

import okhttp3.RequestBody;

import net.velrotia.garageserviceapp.vo.AdminListVO;
import net.velrotia.garageserviceapp.vo.MyFormListVO;
import net.velrotia.garageserviceapp.vo.ProvinceCompanyVO;
import net.velrotia.garageserviceapp.vo.ServiceFormVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * [服务商角色] 报表模块相关api.
 */
public interface AdminReportApi {

    //-----经营报表-----

    //经营报表
    @POST("admins/manager/admin/report.jhtml")
    Call<MyFormListVO> getManagerReport(@Query("startDate") long startDate,
                                        @Query("endDate") long endDate,
                                        @Query("stationUserId") String sationUserId,
                                        @Query("orderField") String orderField,
                                        @Query("orderType") String orderType);

    //-----服务团队报表-----
    //获取服务团队数据
    @POST("admin/xiuxiu/rpt/business/findServiceTenetList.jhtml")
    Call<ServiceFormVO> getServiceFormList(@Body RequestBody requestBody);

    //-----服务团队报表的二级筛选项列表-----
    @GET("admin/orders/enquiryOrder/stat/dropDown.jhtml")
    Call<ProvinceCompanyVO> getProvinceCompanyDropDown(@Query("adminId") String adminId);

    //获得服务团队列表
    @POST("admins/list.jhtml")
    Call<AdminListVO> getAdminList(@Query("userId") String adminId,@Query("name") String name);


}
