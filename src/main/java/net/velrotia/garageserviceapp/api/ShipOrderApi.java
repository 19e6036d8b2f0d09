package net.velrotia.garageserviceapp.api;

import okhttp3.RequestBody;

import net.velrotia.garageserviceapp.vo.BaseVO;
import net.velrotia.garageserviceapp.vo.CollectinDetailVO;
import net.velrotia.garageserviceapp.vo.CollectinListVO;
import net.velrotia.garageserviceapp.vo.CollectinLogisticsShiftsVO;
import net.velrotia.garageserviceapp.vo.CollectinScanVO;
import net.velrotia.garageserviceapp.vo.PaymentTypeListVO;
import net.velrotia.garageserviceapp.vo.PopuwindowQXZVO;
import net.velrotia.garageserviceapp.vo.ReceivingDeliveryConfirmCheckVO;
import net.velrotia.garageserviceapp.vo.ReceivingGarageListVO;
import net.velrotia.garageserviceapp.vo.ReceivingPayCheckVO;
import net.velrotia.garageserviceapp.vo.ReceivingPaymentInitVO;
import net.velrotia.garageserviceapp.vo.ReceivingReturnDetailVO;
import net.velrotia.garageserviceapp.vo.ReceivingReturnListVO;
import net.velrotia.garageserviceapp.vo.RecevingAllLogisticsVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * <p>ShipOrderApi</p>
 * 出货单
 */
public interface ShipOrderApi {

    /**
     * 列出入库出货单
     */
    @POST("collectin/spShipOrder/page.jhtml")
    Call<CollectinListVO> listCollectinShipOrders(@Body RequestBody body);

    /**
     * 扫码入库检测接口
     *
     * @param sn 出库单号(扫描条码)
     */
    @GET("collectin/spShipOrder/scan.jhtml")
    Call<CollectinScanVO> scanCollectinSn(@Query("sn") String sn);

    /**
     * 验证货号,返回出库单信息供接收
     */
    @GET("receiving/spShipOrder/scan.jhtml")
    Call<CollectinScanVO> scanReceivingSn(@Query("sn") String sn, @Query("type") String type);

    /**
     * 确认交付
     *
     * @param shipOrderId 出库单Id
     * @param scanFile    配送时的货物照片
     * @param userSign    客户签字照片
     */
    @GET("receiving/spShipOrder/deliveryConfirm.jhtml")
    Call<BaseVO> confirmReceivingDelivery(@Query("ids") String shipOrderId, @Query("goodsImg2") String scanFile, @Query("signImg") String userSign);

    /**
     * 人员接受出库列表
     */
    @POST("receiving/spShipOrder/page.jhtml")
    Call<CollectinListVO> listReceivingShipOrders(@Body RequestBody body);

    /**
     * 确认入库接口
     *
     * @param id 出库单Id
     */
    @GET("collectin/spShipOrder/confirm.jhtml")
    Call<BaseVO> confirmCollectin(@Query("ids") String id);

    /**
     * 获取支付方式
     *
     * @param paymentType 支付类型
     * @param orderType   订单类型
     * @param payerType   付款人类型
     */
    @GET("payment/services.jhtml")
    Call<PaymentTypeListVO> getPaymentTypes(@Query("paymentType") String paymentType, @Query("orderType") String orderType, @Query("payerType") String payerType);

    /**
     * 发起第三方支付订单
     */
    @POST("payment/web/order/init.jhtml")
    Call<ReceivingPaymentInitVO> initPaymentOrder(@Body RequestBody body);

    /**
     * 返回出库单详情
     *
     * @param shipOrderId 出库单Id
     */
    @GET("collectin/spShipOrder/info.jhtml")
    Call<CollectinDetailVO> getCollectinDetail(@Query("id") String shipOrderId);

    /**
     * 预付款验证
     */
    @POST("receiving/spShipOrder/prePay/valid.jhtml")
    Call<ReceivingPayCheckVO> validReceivingPrePay(@Body RequestBody body);

    /**
     * 人员接受任务提交数据
     *
     * @param shipOrderId 出库单Id
     */
    @GET("receiving/spShipOrder/confirm.jhtml")
    Call<BaseVO> confirmReceiving(@Query("ids") String shipOrderId);

    /**
     * 修改物流信息
     */
    @POST("collectin/spShipOrder/info/modifyLogisticsInfo.jhtml")
    Call<BaseVO> modifyCollectinLogistics(@Body RequestBody body);

    /**
     * 获取应收未收款
     *
     * @param shipOrderId 出库单号
     */
    @GET("receiving/spShipOrder/findActualCollectMoney.jhtml")
    Call<ReceivingDeliveryConfirmCheckVO> getActualCollectMoney(@Query("shipOrderSns") String shipOrderId);

    /**
     * 获取汽修厂分组列表
     */
    @POST("receiving/unDeliveried/group/list.jhtml")
    Call<ReceivingGarageListVO> listUndeliveredGroups(@Body RequestBody body);

    /**
     * 按名称查询发货汽修厂
     */
    @GET("collectin/spShipOrder/findShippingGarageByName.jhtml")
    Call<PopuwindowQXZVO> findShippingGarageByName(@Query("name") String name);

    /**
     * 保存汽修厂的派送顺序
     */
    @POST("receiving/unDeliveried/group/setOrder.jhtml")
    Call<BaseVO> setUndeliveredGroupOrder(@Body RequestBody body);

    /**
     * 按名称查询供应商
     */
    @GET("collectin/spShipOrder/findSupplierByName.jhtml")
    Call<PopuwindowQXZVO> findSupplierByName(@Query("name") String name);

    /**
     * 返回返厂管理列表
     */
    @POST("admin/backSupplierShipping/list.jhtml")
    Call<ReceivingReturnListVO> listBackSupplierShipping(@Body RequestBody body);

    /**
     * 返回揽件承运商
     */
    @GET("collectin/spShipOrder/findFrimByAdminId.jhtml")
    Call<PopuwindowQXZVO> findFirmByAdminId(@Query("name") String name);

    /**
     * 揽件
     */
    @POST("admin/backSupplierShipping/collectBackSupplier.jhtml")
    Call<BaseVO> collectBackSupplier(@Body RequestBody body);

    /**
     * 按名称查询发货供应商
     */
    @GET("receiving/spShipOrder/findShippingSupplierByName.jhtml")
    Call<PopuwindowQXZVO> findShippingSupplierByName(@Query("name") String name);

    /**
     * 委托快递
     */
    @POST("admin/backSupplierShipping/consiBackSupplier.jhtml")
    Call<BaseVO> consignBackSupplier(@Body RequestBody body);

    /**
     * 按名称查询配送人员
     */
    @GET("receiving/spShipOrder/findShippingMemberByName.jhtml")
    Call<PopuwindowQXZVO> findShippingMemberByName(@Query("name") String name);

    /**
     * 车辆排班列表
     *
     * @param logisticsFirmId 物流公司Id
     */
    @GET("common/logistics/vehicle/schedules.jhtml")
    Call<CollectinLogisticsShiftsVO> getVehicleSchedules(@Query("logisticsFirmId") String logisticsFirmId);

    /**
     * 返回返厂管理详情
     */
    @POST("admin/backSupplierShipping/backSupplierShippingDetail.jhtml")
    Call<ReceivingReturnDetailVO> getBackSupplierShippingDetail(@Query("id") String id);

    /**
     * 查询物流公司
     */
    @GET("common/logistics/findLogisticsFirmsByAdmin2.jhtml")
    Call<RecevingAllLogisticsVO> findLogisticsFirms(@Query("name") String name);
}
