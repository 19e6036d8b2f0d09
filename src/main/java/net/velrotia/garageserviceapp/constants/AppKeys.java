/*
 * Groups app id and key strings with an enabled switch that starts false. None of these fields are
 * final, so any code may reassign them at run time.
 */
package net.velrotia.garageserviceapp.constants;

public class AppKeys {
    public static String wechatAppId = "YOUR_WECHAT_APP_ID";
    public static String wechatAppSecret = "YOUR_WECHAT_APP_SECRET";

    public static boolean enabled = false;

    /**
     * 小米的AppId.
     */
    public static String xiaomiAppId = "YOUR_XIAOMI_APP_ID";
    public static String xiaomiAppKey = "YOUR_XIAOMI_APP_KEY";
}
