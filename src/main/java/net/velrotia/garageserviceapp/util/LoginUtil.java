/*
 * Keeps the signed-in user's session and settings in the preference file managed by
 * PreferenceUtils, with a getter and setter per key. saveLoginResult writes the login fields,
 * checkIsLogin and getUserId read back the stored userId, and the logout methods clear session
 * keys through PreferenceUtils.loginoutApp before optionally opening MainActivity. Most methods
 * that take no Context use the application's current activity as the Context, so they need an
 * activity to be current; several getters return an empty string when none is. Passwords are
 * stored only as the salted hash built by hashPassword.
 */
package net.velrotia.garageserviceapp.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import net.velrotia.garageserviceapp.AdminApplication;
import net.velrotia.garageserviceapp.ui.main.MainActivity;
import net.velrotia.garageserviceapp.vo.LoginVO;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class LoginUtil {

    /**
     * Like the sound and vibrate keys below, this key is read with a default of true, so a switch
     * that was never set counts as on.
     */
    private static final String SHARED_KEY_SET_MSG_NOTIFICATION = "_set_msg_notification";// 是否接收系统通知

    private static final String SHARED_KEY_SET_MSG_SOUND = "_set_msg_sound";//  声音

    private static final String SHARED_KEY_SET_MSG_VIBRATE = "_set_msg_vibrate";// 震动

    /**
     * loginVo.getData() must be non-null. Each field is written only when non-empty, so an empty
     * value in a new login leaves the earlier stored value in place rather than clearing it; all
     * five keys are among those loginoutApp deletes.
     */
    public static void saveLoginResult(Context context, LoginVO loginVo) {
        if (!TextUtils.isEmpty(loginVo.getData().getToken())) {
            PreferenceUtils.setParam(context, "mToken", loginVo.getData().getToken());
        }

        if (!TextUtils.isEmpty(loginVo.getData().getOptName())) {
            PreferenceUtils.setParam(context, "optName", loginVo.getData()
                    .getOptName());
        }

        if (!TextUtils.isEmpty(loginVo.getData().getId())) {
            PreferenceUtils.setParam(context, "userId", loginVo.getData().getId());
        }
        if (!TextUtils.isEmpty(loginVo.getData().getUsername())) {
            PreferenceUtils.setParam(context, "userName", loginVo.getData().getUsername());
        }
        if (!TextUtils.isEmpty(loginVo.getData().getHornImUsername())) {
            PreferenceUtils.setParam(context, "hornImUsername", loginVo.getData().getHornImUsername());
        }

    }

    /**
     * 验证是否登陆
     */
    public static boolean checkIsLogin() {
        // Login state is only whether a non-empty userId is stored; saveLoginResult sets it and
        // loginoutApp removes it.
        String userid = (String) PreferenceUtils.getParam("userId", "");
        return !TextUtils.isEmpty(userid);
    }

    /**
     * 获取当前的用户ID
     */
    public static String getUserId(){
        String userid = (String) PreferenceUtils.getParam("userId", "");
        return userid;
    }

    public static void savePhoneAndPassword(Context context, String phone, String password) {
        // An empty phone or password is skipped, leaving any earlier stored value unchanged.
        if (!TextUtils.isEmpty(phone)) {
            PreferenceUtils.setParam(context, "phone", phone);
        }

        if (!TextUtils.isEmpty(password)) {
            // getPassword later returns this "salt:hash" string, not what the user typed; a fresh
            // salt on each call means saving the same password twice gives two different strings.
            PreferenceUtils.setParam(context, "password", hashPassword(password));
        }
    }

    /** Only a salted PBKDF2 hash of the password is kept, as "salt:hash" in Base64, never the password itself. */
    private static String hashPassword(String password) {
        // Worked size: the 16-byte salt encodes to 24 Base64 characters and the 256-bit (32-byte)
        // output of 10000 iterations to 44, so a stored value is 24 + 1 + 44 = 69 characters, with
        // NO_WRAP keeping both parts free of line breaks.
        try {
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // If the algorithm is unavailable, the empty string comes back and
            // savePhoneAndPassword still stores it, since that caller checks only the input
            // password for emptiness.
            return "";
        }
    }

    /**
     * name and jobName are not among the keys loginoutApp deletes, so they, like phone and
     * password, stay stored across logout.
     */
    public static void setName(Context context ,String name){
        PreferenceUtils.setParam(context, "name", name);
    }

    public static String getName(Context context){
        String name = (String) PreferenceUtils.getParam(context, "name", "");
        return name;
    }

    public static void saveJobName(Context context,String jobName){
        PreferenceUtils.setParam(context, "jobName", jobName);
    }

    public static String getJobName(Context context){
        String jobName = (String) PreferenceUtils.getParam(context, "jobName", "");
        return jobName;
    }

    public static String getUserName(Context context) {
        String userName = (String) PreferenceUtils.getParam(context, "userName",
                "");
        return userName;
    }

    public static String getPhone(Context context) {
        String phone = (String) PreferenceUtils
                .getParam(context, "phone", "");
        return phone;
    }

    public static String getPassword(Context context) {
        String password = (String) PreferenceUtils.getParam(context, "password",
                "");
        return password;
    }

    /**
     * Writes the same "mToken" key that saveLoginResult fills; getToken and setToken use a
     * separate "Token" key, so the two pairs never share a value.
     */
    public static void setmToken(Context context, String mtoken) {
        PreferenceUtils.setParam(context, "mToken", mtoken);
    }

    public static String getmToken() {
        // With no current activity, the empty string is returned without reading preferences.
        String mToken = "";
        if (AdminApplication.getInstance().getCurrentActivity() != null) {
            mToken = (String) PreferenceUtils.getParam(AdminApplication.getInstance().getCurrentActivity(),
                    "mToken", "");
        }
        return mToken;
    }

    /**
     * Reads "Token", which loginoutApp does not delete, so it survives logout, unlike "mToken".
     */
    public static String getToken() {
        String token = "";
        if (AdminApplication.getInstance().getCurrentActivity() != null) {
            token = (String) PreferenceUtils.getParam(AdminApplication.getInstance().getCurrentActivity(),
                    "Token", "");
        }
        return token;
    }

    public static void setToken(String token) {
        // Empty tokens are ignored, so this setter can never clear a stored token.
        if (!TextUtils.isEmpty(token)) {
            PreferenceUtils.setParam(AdminApplication.getInstance().getCurrentActivity(), "Token", token);
        }
    }

    /**
     * userSn and userMobile follow the same pattern as Token: an empty string when no activity is
     * current, empty writes skipped, and values kept across logout.
     */
    public static String getUserSN() {
        String userSN = "";
        if (AdminApplication.getInstance().getCurrentActivity() != null) {
            userSN = (String) PreferenceUtils.getParam(AdminApplication.getInstance().getCurrentActivity(),
                    "userSn", "");
        }
        return userSN;
    }

    public static void setUserSn(String userSN) {
        if (!TextUtils.isEmpty(userSN)) {
            PreferenceUtils.setParam(AdminApplication.getInstance().getCurrentActivity(), "userSn", userSN);
        }
    }

    public static String getUserMobile() {
        String userSN = "";
        if (AdminApplication.getInstance().getCurrentActivity() != null) {
            userSN = (String) PreferenceUtils.getParam(AdminApplication.getInstance().getCurrentActivity(),
                    "userMobile", "");
        }
        return userSN;
    }

    public static void setUserMobile(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            PreferenceUtils.setParam(AdminApplication.getInstance().getCurrentActivity(), "userMobile", mobile);
        }
    }


    public static String getImageServer() {
        String userSN = (String) PreferenceUtils.getParam(AdminApplication.getInstance().getCurrentActivity(), "ImageServer", "");
        return userSN;
    }

    /**
     * ImageServer is also kept across logout, and an empty value never overwrites it.
     */
    public static void setImageServer(String ImageServer) {
        if (!TextUtils.isEmpty(ImageServer)) {
            PreferenceUtils.setParam(AdminApplication.getInstance().getCurrentActivity(), "ImageServer", ImageServer);
        }
    }

    /**
     * 普通的退出
     */
    public static void loginOutNormal() {

        // The current activity's simple class name is compared with "LoginActivity", so calling
        // this while on that screen does nothing. Otherwise preferences are cleared before
        // MainActivity starts, and since deleteParam commits synchronously the new screen sees the
        // cleared keys.
        if (AdminApplication.getInstance().getCurrentActivity() != null) {
            String name = AdminApplication.getInstance().getCurrentActivity().getClass().getSimpleName();
            if (!TextUtils.equals(name, "LoginActivity")) {
                PreferenceUtils.loginoutApp(AdminApplication.getInstance().getCurrentActivity());   //清缓存
                AdminApplication.getInstance().logoutIm(null);// 退出腾讯云
                Intent intent = new Intent(AdminApplication.getInstance().getCurrentActivity(), MainActivity.class);
                // This extra is the only difference from loginOutShow, which passes "loginShow";
                // loginOut passes "login" and also finishes the current activity.
                intent.putExtra("from", "loginNormal");
                AdminApplication.getInstance().getCurrentActivity().startActivity(intent);
            }
        }
    }

    /**
     * 正常退出  清除缓存, 跳转到首页
     */
    public static void loginOut() {
        if (AdminApplication.getInstance().getCurrentActivity() != null) {
            String name = AdminApplication.getInstance().getCurrentActivity().getClass().getSimpleName();
            if (!TextUtils.equals(name, "LoginActivity")) {
                PreferenceUtils.loginoutApp(AdminApplication.getInstance().getCurrentActivity());   //清缓存
                AdminApplication.getInstance().logoutIm(null);// 退出腾讯云
                Intent intent = new Intent(AdminApplication.getInstance().getCurrentActivity(), MainActivity.class);
                intent.putExtra("from", "login");
                AdminApplication.getInstance().getCurrentActivity().startActivity(intent);
                // finish() runs after startActivity, so the old screen closes only once
                // MainActivity has been requested; this is the only logout method here that
                // finishes the current activity.
                AdminApplication.getInstance().getCurrentActivity().finish();  //关闭当前的Activity
            }
        }
    }

    /**
     * 退出  清除缓存, 跳转到首页
     */
    public static void loginOutShow() {
        if (AdminApplication.getInstance().getCurrentActivity() != null) {
            String name = AdminApplication.getInstance().getCurrentActivity().getClass().getSimpleName();
            if (!TextUtils.equals(name, "LoginActivity")) {
                PreferenceUtils.loginoutApp(AdminApplication.getInstance().getCurrentActivity());   //清缓存
                AdminApplication.getInstance().logoutIm(null);
                Intent intent = new Intent(AdminApplication.getInstance().getCurrentActivity(), MainActivity.class);
                intent.putExtra("from", "loginShow");
                AdminApplication.getInstance().getCurrentActivity().startActivity(intent);
            }
        }
    }

    /**
     * 登出, 只清除缓存, 不跳转
     */
    public static void loginOutNoSkip(){
        // Clears the same keys as the other logout methods but calls no logoutIm and starts no
        // activity; it does nothing when no activity is current.
        if (AdminApplication.getInstance().getCurrentActivity() != null) {
            PreferenceUtils.loginoutApp(AdminApplication.getInstance().getCurrentActivity());   //清缓存
        }
    }

    /**
     * 获取系统通知开关
     */
    public static boolean getSysNotice() {
        // The cast relies on the key holding a Boolean; getParam picks its Boolean branch from the
        // default true.
        return (boolean) PreferenceUtils.getParam(AdminApplication.getInstance().getCurrentActivity(), SHARED_KEY_SET_MSG_NOTIFICATION, true);
    }

    /**
     * 保存系统通知开关
     */
    public static void setSysNotice(boolean isOpen) {
        PreferenceUtils.setParam(SHARED_KEY_SET_MSG_NOTIFICATION, isOpen);
    }

    /**
     * 获取系统声音开关
     */
    public static boolean getSysVoice() {
        return (boolean) PreferenceUtils.getParam(AdminApplication.getInstance().getCurrentActivity(), SHARED_KEY_SET_MSG_SOUND, true);
    }

    /**
     * 保存系统声音开关
     */
    public static void setSysVoice(boolean isOpen) {
        PreferenceUtils.setParam(SHARED_KEY_SET_MSG_SOUND, isOpen);
    }

    /**
     * 获取系统震动开关
     */
    public static boolean getSysShock() {
        return (boolean) PreferenceUtils.getParam(AdminApplication.getInstance().getCurrentActivity(), SHARED_KEY_SET_MSG_VIBRATE, true);
    }

    /**
     * 保存系统震动开关
     */
    public static void setSysShock(boolean isOpen) {
        PreferenceUtils.setParam(SHARED_KEY_SET_MSG_VIBRATE, isOpen);
    }

    /**
     * 保存是否服务商商家
     *
     */
    public static void saveisServiceStationUser(boolean isServiceStationUser){
        // The five service-station values saved by these methods are all deleted by loginoutApp,
        // so after logout their getters return the defaults false, empty string or 0.
        PreferenceUtils.setParam("isServiceStationUser",isServiceStationUser);

    }

    /**
     * 保存是否为服务商管理者
     */
    public static void saveisServiceStationManger(boolean isServiceStationManger){
        PreferenceUtils.setParam("isServiceStationManger",isServiceStationManger);

    }

    /**
     * 保存服务商店名
     */
    public static void saveserviceTenetName(String serviceTenetName){
        PreferenceUtils.setParam("serviceTenetName", serviceTenetName);

    }

    /**
     * 保存服务商ID
     */
    public static void saveserviceTenetId(long serviceTenetId){
        // The long is boxed to Long, so setParam stores it with putLong, and getserviceTenetId
        // must read it with a Long default to match.
        PreferenceUtils.setParam("serviceTenetId", serviceTenetId);

    }

    /**
     * 保存服务商是否有服务组织
     */
    public static void saveisServiceStationHasOrg(boolean isServiceStationHasOrg){
        PreferenceUtils.setParam("isServiceStationHasOrg", isServiceStationHasOrg);

    }


    public static boolean getisServiceStationUser(){
        return (boolean) PreferenceUtils.getParam(AdminApplication.getInstance().getCurrentActivity(), "isServiceStationUser", false);
    }

    public static boolean getisServiceStationManger(){
        return (boolean) PreferenceUtils.getParam(AdminApplication.getInstance().getCurrentActivity(), "isServiceStationManger", false);
    }

    public static String getserviceTenetName(){
        return (String) PreferenceUtils.getParam(AdminApplication.getInstance().getCurrentActivity(), "serviceTenetName", "");
    }

    public static long getserviceTenetId(){
        // The 0l default sends getParam to its Long branch; a plain 0 would be an Integer and make
        // it call getInt on a value stored with putLong.
        return (long) PreferenceUtils.getParam(AdminApplication.getInstance().getCurrentActivity(), "serviceTenetId", 0l);
    }

    public static boolean getisServiceStationHasOrg(){
        return (boolean) PreferenceUtils.getParam(AdminApplication.getInstance().getCurrentActivity(), "isServiceStationHasOrg", false);
    }

}
