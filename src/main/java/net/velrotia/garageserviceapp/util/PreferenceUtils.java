/*
 * Wraps a single private SharedPreferences file named by FILE_NAME with put and get helpers that
 * dispatch on type. Each helper picks the storage call from the runtime simple class name of the
 * value or default, so a key must be read with a default of the same boxed type it was written
 * with. The overloads without a Context use the application's current activity, and loginoutApp
 * removes the session keys one deleteParam call at a time.
 */
package net.velrotia.garageserviceapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import net.velrotia.garageserviceapp.AdminApplication;

public class PreferenceUtils {

    private static final String FILE_NAME = "GARAGEADMIN";


    /**
     * 存储参数 preferences
     */
    public static void setParam(Context context, String key, Object object) {

        // A null context or value is silently ignored, so passing null cannot remove a key; in
        // this class only deleteParam removes keys.
        if (context == null || object == null) {
            return;
        }

        // Dispatch uses getSimpleName: an autoboxed int gives "Integer" and goes to putInt, while
        // a type such as Double matches no branch and commit still runs with nothing written.
        String type = object.getClass().getSimpleName();

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }

        // commit writes synchronously, so a read made right after this call sees the new value.
        editor.commit();

    }

    /**
     * 设置Parm时,使用当前的Activity,全局使用.
     */
    public static void setParam(String key, Object object) {
        // Same dispatch as the Context overload, with the application's current activity supplying
        // the context.
        Context context = AdminApplication.getInstance().getCurrentActivity();

        String type = object.getClass().getSimpleName();


        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        editor.commit();
    }

    /**
     * 删除SharedPreferences
     */
    public static void deleteParam(Context context, String key) {
        // Each call commits on its own, so loginoutApp performs one write per removed key.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * 取得SharedPreferences 参数
     *
     * @param defaultObject 默认值
     */
    public static Object getParam(Context context, String key, Object
            defaultObject) {
        // The default decides the type and so must be non-null; for example, a default of 0l takes
        // the Long branch and calls getLong. Any type outside the five handled returns null.
        String type = defaultObject.getClass().getSimpleName();

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        if ("String".equals(type)) {
            return sp.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    /**
     * 当前的Activity的Parm.
     */
    public static Object getParam(String key, Object defaultObject) {
        String type = defaultObject.getClass().getSimpleName();
        // Reads from the current activity's context and is otherwise the same as the overload
        // above.
        Context context1 = AdminApplication.getInstance().getCurrentActivity();
        SharedPreferences sp1 = context1.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if ("String".equals(type)) {
            return sp1.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            return sp1.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sp1.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return sp1.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sp1.getLong(key, (Long) defaultObject);
        }
        return null;
    }


    /**
     * 登出应用。删除令牌
     */
    public static void loginoutApp(Context context) {
        //Token
        PreferenceUtils.deleteParam(context, "mToken");
        // Only session and service-station keys are removed; phone, password, name, jobName,
        // Token, userSn, userMobile, ImageServer and the message switches stay stored across
        // logout.
        PreferenceUtils.deleteParam(context, "optName");
        PreferenceUtils.deleteParam(context, "userId");
        PreferenceUtils.deleteParam(context, "userName");
        PreferenceUtils.deleteParam(context, "hornImUsername");
        PreferenceUtils.deleteParam(context, "tecentSign");

        PreferenceUtils.deleteParam(context, "isServiceStationUser"); //商家身份岗位
        PreferenceUtils.deleteParam(context, "isServiceStationManger");//是否管理员
        PreferenceUtils.deleteParam(context, "serviceTenetName");       //店名
        PreferenceUtils.deleteParam(context, "serviceTenetId");                //服务商ID
        PreferenceUtils.deleteParam(context, "isServiceStationHasOrg");//服务商有无服务组织
    }
}
