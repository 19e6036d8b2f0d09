package net.velrotia.garageserviceapp.api;

import okhttp3.RequestBody;

import net.velrotia.garageserviceapp.vo.ChargeupDetailVO;
import net.velrotia.garageserviceapp.vo.ChargeupListVO;
import net.velrotia.garageserviceapp.vo.MyGarageInfoVO;
import net.velrotia.garageserviceapp.vo.MyGarageListVO;
import net.velrotia.garageserviceapp.vo.OrderNormalDetailVO;
import net.velrotia.garageserviceapp.vo.OrderNormalListVO;
import net.velrotia.garageserviceapp.vo.OrderRejectDetailVO;
import net.velrotia.garageserviceapp.vo.OrderRejectListVO;
import net.velrotia.garageserviceapp.vo.OrderReturnDetailVO;
import net.velrotia.garageserviceapp.vo.OrderReturnListVO;
import net.velrotia.garageserviceapp.vo.SupplierCatalogBrandVO;
import net.velrotia.garageserviceapp.vo.SupplierCatalogVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Api订单相关.
 */
public interface OrderApi {

    //-----订单/一级商城-----

    //获得一级商城货品分类
    @POST("admins/supplierShop/menus.jhtml")
    Call<SupplierCatalogVO> getSupplierShopMenus(@Body RequestBody requestBody);

    //-----订单接口-----

    //获取车辆厂商列表
    @GET("vehicle/factory/list.jhtml")
    Call<SupplierCatalogBrandVO> getCatalogBrands(@Query("searchKey") String searchKey);

    //获得商户采购单列表
    @POST("orders/findSupplierOrderList.jhtml")
    Call<OrderNormalListVO> getSupplierOrderList(@Body RequestBody requestBody);

    //获得商户采购单详情
    @GET("orders/supplierOrderDetail.jhtml")
    Call<OrderNormalDetailVO> getSupplierOrderDetail(@Query("supplierOrderId") String supplierOrderId,
                                                     @Query("pageNumber") Integer pageNumber);

    //获得商户退货单列表
    @POST("orders/returnOrderList.jhtml")
    Call<OrderReturnListVO> getReturnOrderList(@Body RequestBody requestBody);

    //获得商户退货单详情
    @GET("orders/returnOrderDetailList.jhtml")
    Call<OrderReturnDetailVO> getReturnOrderDetail(@Query("id") String id,
                                                   @Query("pageNumber") Integer pageNumber);

    //获得商户拒收单列表
    @POST("orders/rejectOrderList.jhtml")
    Call<OrderRejectListVO> getRejectOrderList(@Body RequestBody requestBody);

    //获得商户拒收单详情
    @GET("orders/rejectOrderDetailList.jhtml")
    Call<OrderRejectDetailVO> getRejectOrderDetail(@Query("id") String id,
                                                   @Query("pageNumber") Integer pageNumber);

    //----对账单----
    //获取对账单列表（查询）
    @POST("orders/checkAccount/central/page.jhtml")
    Call<ChargeupListVO> getCheckAccountList(@Body RequestBody requestBody);

    //对账单详情
    @POST("orders/checkAccount/central/info.jhtml")
    Call<ChargeupDetailVO> getCheckAccountDetail(@Query("id") String id);

    //----我的商户列表----
    //获取我的修车人列表
    @GET("garages/myList.jhtml")
    Call<MyGarageListVO> getGarageList(@Query("pageNumber") Integer pageNumber,
                                       @Query("name") String name,
                                       @Query("isChargeUpUser") String isChargeUpUser,
                                       @Query("minOrderNum") String minOrderNum,
                                       @Query("maxOrderNum") String maxOrderNum,
                                       @Query("minOrderAmount") String minOrderAmount,
                                       @Query("maxOrderAmount") String maxOrderAmount,
                                       @Query("status") String status,
                                       @Query("queryType") String queryType);

    //我的修车人信息
    @GET("garages/{garageId}.jhtml")
    Call<MyGarageInfoVO> getGarageInfo(@Path("garageId") String garageId);


}
