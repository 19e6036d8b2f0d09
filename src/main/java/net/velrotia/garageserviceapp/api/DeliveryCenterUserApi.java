package net.velrotia.garageserviceapp.api;

import okhttp3.RequestBody;

import net.velrotia.garageserviceapp.vo.BaseVO;
import net.velrotia.garageserviceapp.vo.StationStaffListVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * <p>DeliveryCenterUserApi</p>
 */
public interface DeliveryCenterUserApi {
    /**
     * 查询配送中心员工
     */
    @POST("deliveryCenter/express/findDeliveryCenterUserById.jhtml")
    Call<StationStaffListVO> findDeliveryCenterUserById(@Body RequestBody jsonSearcher);

    /**
     * 重置密码
     *
     * @param id 用户Id
     */
    @GET("admins/resetPass.jhtml")
    Call<BaseVO> resetPassword(@Query("userId") String id);

    /**
     * 解绑,绑定帐号
     *
     * @param id      汽修厂Id
     * @param adminId 员工Id
     */
    @GET("garages/modifyServiceStationUser.jhtml")
    Call<BaseVO> modifyServiceStationUser(@Query("garageId") String id, @Query("adminId") String adminId);

    /**
     * 添加员工
     */
    @POST("deliveryCenter/express/addDeliveryCenterUser.jhtml")
    Call<BaseVO> addDeliveryCenterUser(@Body RequestBody jsonSearcher);
}
