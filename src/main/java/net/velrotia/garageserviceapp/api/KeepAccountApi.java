package net.velrotia.garageserviceapp.api;

import okhttp3.RequestBody;

import net.velrotia.garageserviceapp.vo.ApproveDetailBean;
import net.velrotia.garageserviceapp.vo.ApproveDetailsVO;
import net.velrotia.garageserviceapp.vo.BaseVO;
import net.velrotia.garageserviceapp.vo.BillVO;
import net.velrotia.garageserviceapp.vo.HangupGarageQuoteVO;
import net.velrotia.garageserviceapp.vo.HangupQuoteHistoryVO;
import net.velrotia.garageserviceapp.vo.KeepAccountApplyForVO;
import net.velrotia.garageserviceapp.vo.KeepAccountDetailsVO;
import net.velrotia.garageserviceapp.vo.KeepAccountHistoryDetailsTopVO;
import net.velrotia.garageserviceapp.vo.KeepAccountHistoryDetailsVO;
import net.velrotia.garageserviceapp.vo.KeepAccountHistoryVO;
import net.velrotia.garageserviceapp.vo.MarginListVO;
import net.velrotia.garageserviceapp.vo.PaymentTypeListVO;
import net.velrotia.garageserviceapp.vo.ReceivingPaymentInitVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 记账单模块相关api.
 */
public interface KeepAccountApi {

    //-----记账单申请/历史记录-----

    //---申请列表---
    //获取申请列表
    @POST("admins/guarantor/insurance/flow.jhtml")
    Call<MarginListVO> getInsuranceFlow(@Body RequestBody requestBody);

    //---申请详情---
    //获取申请详情
    @GET("admins/guarantor/guarantor/info.jhtml")
    Call<KeepAccountDetailsVO> getGuarantorInfo(@Query("id") String id);

    //支付管理-> 获取支付通道列表
    @GET("payment/services.jhtml")
    Call<PaymentTypeListVO> getPaymentServices(@Query("paymentType")String paymentType, @Query("payerType") String payerType);

    //保证金-> 在线充值
    @POST("payment/web/recharge/init.jhtml")
    Call<ReceivingPaymentInitVO> rechargeInit(@Body RequestBody requestBody);

    //---记账额度历史列表---
    //获得记账额度历史列表 详情- 挂起的报价
    @POST("garages/hangup/garage/list.jhtml")
    Call<KeepAccountHistoryVO> getHangUpGarageList(@Body RequestBody requestBody);

    //获取商户信息.
    @GET("garages/hangup/garage/info.jhtml")
    Call<KeepAccountHistoryDetailsTopVO> getGarageHangupInfo(@Query("garageId") String garageId,@Query("billId") String billId);

    //获取挂起单的挂起信息.
    @POST("garages/hangup/garage/info/billInfo.jhtml")
    Call<KeepAccountHistoryDetailsVO> getHangUpBillInfo(@Body RequestBody requestBody);

    //----报价额度历史列表----
    //查看挂单记录
    @POST("garages/hangup/garage/allList.jhtml")
    Call<BillVO> getAllBillList(@Body RequestBody requestBody);

    //获取挂单额度信息
    @GET("member/hangUpLimitList/hangUpLimitDetailApp.jhtml")
    Call<HangupGarageQuoteVO> getHangUpLimitDetail(@Query("garageId") String garageId);

    //根据挂单ID获取挂单额度信息
    @GET("member/hangUpLimitList/hangUpLimitDetailAppByHangUpId.jhtml")
    Call<HangupGarageQuoteVO> getHangUpLimitByHangUpId(@Query("hangUpId") String hangUpId);

    //申请额度的中心页List
    @POST("member/hangUpLimitList/hangUpLimitHistoryList.jhtml")
    Call<HangupQuoteHistoryVO> getHangUpLimitHistory(@Body RequestBody requestBody);


    //-----额度----
    //发起申请
    @POST("member/hangUpLimitList/applyhangUpLimit.jhtml")
    Call<BaseVO> applyHangUpLimit(@Body RequestBody requestBody);

    //取消额度申请
    @GET("member/hangUpLimitList/cancelHangUpLimit.jhtml")
    Call<BaseVO> cancelHangUpLimit(@Query("garageId") String garageId);

    //----挂单----
    //获取挂单列表
    @POST("member/hangUpInfo/findHangUpInfoList.jhtml")
    Call<ApproveDetailsVO> findHangUpList(@Body RequestBody requestBody);

    //获取挂单详情信息
    @GET("member/hangUpInfo/hangUpDetail.jhtml")
    Call<ApproveDetailBean> getHangUpDetail(@Query("id") String id);

    //审核挂单
    @POST("member/hangUpInfo/auditHangUpApply.jhtml")
    Call<BaseVO> auditHangUpApply(@Body RequestBody requestBody);

    //-----------------------------------------------------------------------------------------------------

    //发起保证金申请
    @POST("admins/guarantor/apply.jhtml")
    Call<KeepAccountApplyForVO> applyGuarantor(@Body RequestBody requestBody);

    //获取申请详情
    @GET("admins/guarantor/apply/detail.jhtml")
    Call<KeepAccountDetailsVO> getApplyDetail(@Query("applyId") String applyId);

    //取消申请
    @GET("admins/guarantor/apply/cancel.jhtml")
    Call<BaseVO> cancelGuarantorApply(@Query("id") String guarantorId);

}
