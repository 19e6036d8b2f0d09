package net.velrotia.garageserviceapp.api;

import okhttp3.RequestBody;

import net.velrotia.chaim.vo.BaseShenzhenVO;
import net.velrotia.garageserviceapp.vo.BaseVO;
import net.velrotia.garageserviceapp.vo.MyBankCardBeforeVO;
import net.velrotia.garageserviceapp.vo.MyBusiCommissionDetailVO;
import net.velrotia.garageserviceapp.vo.MyBusiCommissionVO;
import net.velrotia.garageserviceapp.vo.ShouxufeiVO;
import net.velrotia.garageserviceapp.vo.WithdrawCashResultListVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 财务模块相关api.
 */
public interface FinanceApi {

    //-----绑卡相关-----

    //绑卡信息
    @GET("admins/fc/bind/pre.jhtml")
    Call<MyBankCardBeforeVO> getBankCardBindInfo();

    //-----我的提现-----

    //申请提现
    @POST("admin/finance/draw/apply.jhtml")
    Call<BaseVO> applyWithdraw(@Body RequestBody requestBody);

    //查询提现列表
    @POST("admin/finance/drawMoney/page.jhtml")
    Call<WithdrawCashResultListVO> getWithdrawPage(@Body RequestBody requestBody);

    //试算提现手续费
    @GET("suppliers/finances/draw/apply/fee.jhtml")
    Call<ShouxufeiVO> getWithdrawFee(@Query("drawMoney") String drawMoney);

    //-----我的账户-----

    //我的营业提成(汇总)
    @GET("admin/finance/admin/group/page.jhtml")
    Call<MyBusiCommissionVO> getCommissionPage(@Query("pageNumber") String pageNumber);

    //我的营业提成(详情)
    @GET("admin/finance/admin/group/day/detail.jhtml")
    Call<MyBusiCommissionDetailVO> getCommissionDetail(@Query("financeDate") String date,
                                                       @Query("subjectCode") String type);

    //-----财务查询-----

    //查询供应商已绑定的银行卡列表
    @POST("api/citic/v1/SupplierBindBankList")
    Call<BaseShenzhenVO> getSupplierBindBankList(@Body RequestBody requestBody);

    //查询供应商绑定银行卡列表详情
    @POST("api/citic/v1/QuerySupplierBindCardNo")
    Call<BaseShenzhenVO> querySupplierBindCardNo(@Body RequestBody requestBody);

    //查询中信银行的所有可绑定银行信息
    @POST("api/citic/v1/QueryBankList")
    Call<BaseShenzhenVO> queryBankList(@Body RequestBody requestBody);

    //查询中信支行银行列表
    @POST("api/citic/v1/QuerySubBankList")
    Call<BaseShenzhenVO> querySubBankList(@Body RequestBody requestBody);

    //发送短信
    @POST("api/sms/v1/sendMessagesNew")
    Call<BaseShenzhenVO> sendSms(@Body RequestBody requestBody);

    //检查短信验证码
    @POST("api/sms/v1/CheckVerifyCode")
    Call<BaseShenzhenVO> checkVerifyCode(@Body RequestBody requestBody);

    //中信银行绑定银行卡账号
    @POST("api/citic/v1/SupplierBindCardNoV1")
    Call<BaseShenzhenVO> bindCardNo(@Body RequestBody requestBody);

    //中信银行解绑银行卡账号
    @POST("api/citic/v1/SupplierUnBindCardNoV1")
    Call<BaseShenzhenVO> unbindCardNo(@Body RequestBody requestBody);

}
