package net.velrotia.garageserviceapp.api;

import net.velrotia.garageserviceapp.vo.AppVersionVO;
import net.velrotia.garageserviceapp.vo.BaseVO;
import net.velrotia.garageserviceapp.vo.LoginVO;
import net.velrotia.garageserviceapp.vo.TokenRefreshVO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 登录及账号相关api.
 *
 */
public interface LoginApi {

    //-----APP基本信息-----

    //获取最新的应用程序版本
    @POST("app/version/getLastedByPackName.jhtml")
    Call<AppVersionVO> getLatestAppVersion(@Query("packName") String packName, @Query("version") String version);

    //-----账号验证-----

    //登陆
    @POST("admin/login.jhtml")
    public Call<LoginVO> login(@Query("username") String username, @Query("password") String password);

    //RenewAccessToken
    @GET("members/auth/token/refresh.jhtml")
    Call<TokenRefreshVO> refreshToken();

    //检查当前用户是否存在
    @GET("admins/user/valid.jhtml")
    Call<BaseVO> checkUserValid(@Query("mobile") String mobile);

    //修改密码
    @POST("admins/modifyPassword2.jhtml")
    Call<BaseVO> modifyPassword(@Query("username") String username, @Query("code") String code, @Query("password") String password);

    //变更密码
    @POST("admins/{userId}/password.jhtml")
    Call<BaseVO> changePassword(@Path("userId") String garageId, @Query("password") String newPassword);

}
