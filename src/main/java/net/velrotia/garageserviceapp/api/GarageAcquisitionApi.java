/*
 * Retrofit interface for garage registration records: listing, detail lookup and submitting
 * registration data, plus helpers for uploading an image, listing areas by city code and listing
 * service stations. Retrofit builds each request from the annotations. @Body sends a prepared
 * RequestBody as is, @Query adds URL parameters, @FormUrlEncoded with @Field sends form fields,
 * and @Multipart with @Part sends a file part. Paths are relative and resolve against the base URL
 * of the Retrofit instance that creates the interface. Nothing is sent until the returned Call is
 * executed or enqueued.
 */
package net.velrotia.garageserviceapp.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import net.velrotia.garageserviceapp.vo.AreaVO;
import net.velrotia.garageserviceapp.vo.BaseVO;
import net.velrotia.garageserviceapp.vo.RegisterDetailVO;
import net.velrotia.garageserviceapp.vo.RegisterListVO;
import net.velrotia.garageserviceapp.vo.RegisterStationVO;
import net.velrotia.garageserviceapp.vo.UploadImageVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * <p>GarageAcquisitionApi</p>
 */
public interface GarageAcquisitionApi {

    /**
     * 列出登记记录
     */
    @POST("member/acquisition/list.jhtml")
    Call<RegisterListVO> listGarageAcquisitions(@Body RequestBody jsonSearcher);

    /**
     * Sends exactly one part; the caller builds that MultipartBody.Part, including its form field
     * name and file name.
     */
    @Multipart
    @POST("common/upload/uploadImage.jhtml")
    Call<UploadImageVO> uploadImage(@Part MultipartBody.Part file);

    /**
     * cityCode becomes the cityCode URL parameter; Retrofit leaves out a query parameter whose
     * value is null.
     */
    @GET("common/area/listByPickingCenter.jhtml")
    Call<AreaVO> listAreasByPickingCenter(@Query("cityCode") String cityCode);

    /**
     * Both arguments go out as the adminId and node URL parameters.
     */
    @GET("deliveryCenter/express/serviceStations.jhtml")
    Call<RegisterStationVO> listServiceStations(@Query("adminId") String id, @Query("node") String node);

    /**
     * Same parameters as listServiceStations plus pickingCenterId, sent to a separate path.
     */
    @GET("deliveryCenter/express/serviceStations2.jhtml")
    Call<RegisterStationVO> listServiceStationsByPickingCenter(@Query("adminId") String adminId,@Query("node")String node, @Query("pickingCenterId") String pickingCenterId);


    /**
     * 上传汽修厂登记资料
     */
    @FormUrlEncoded
    @POST("member/acquisition/upload.jhtml")
    Call<BaseVO> uploadGarageAcquisition(
            @Field("id") String id,
            @Field("garageName") String garageName,
            @Field("businessLicenseNumber") String businessLicenseNumber,
            @Field("garageLegalName") String garageLegalName,
            @Field("legalSex") String legalSex,
            @Field("otherPhone2") String otherPhone2,
            @Field("mobile") String mobile,
            @Field("areaId") String areaId,
            @Field("garageAddress") String garageAddress,
            @Field("saleAssistId") String saleAssistId,
            @Field("saleAssistName") String saleAssistName,
            @Field("serviceStationManagerId") String serviceStationManagerId,
            @Field("serviceStationManagerName") String serviceStationManagerName,
            @Field("userId") String userId,
            @Field("userName") String userName,
            @Field("qualificationFile") String qualificationFile,
            @Field("organizationFile") String organizationFile,
            @Field("businessLicenseFile") String businessLicenseFile,
            @Field("frontDoorFile") String frontDoorFile,
            @Field("status") String status,
            @Field("shareCode") String shareCode);

    /**
     * 获取汽修厂登记详情
     */
    @GET("member/acquisition/acquisitionInfo.jhtml")
    Call<RegisterDetailVO> getGarageAcquisitionInfo(@Query("id") String id);
}
