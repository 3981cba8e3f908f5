/*
 * Reads and writes the app's saved settings in one private SharedPreferences file: plain strings,
 * booleans and ints, and whole objects stored as JSON through one Gson instance. Overloads with a
 * Context use that context, and the others use MyApplication.mContext, so they work only once that
 * field is set. Every write goes through apply(). Each key is a fixed string repeated in its
 * getter and setter, so both must keep the same name and type.
 */
package zzb.ryd.zzbdrectrent.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.main.entity.LoginDataBean;
import zzb.ryd.zzbdrectrent.main.entity.LoginInfoBean;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.entity.GoldRulesBean;

/**
 * The app's saved settings and login data, in one SharedPreferences file. Objects are stored as
 * JSON. Methods without a Context use the application context.
 */
public class SharePreferenceUtil {
    /**
     * All methods share this one file, so every key here lives in one namespace and must not
     * collide.
     */
    private static final String FILE_NAME = "zzb_config";
    /**
     * One Gson instance with default settings serves every object. Saved JSON follows each class's
     * field names, so renaming a field leaves older saved data unread in that field.
     */
    private static final Gson gson = new Gson();

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        // Used by the methods without a Context. If MyApplication.mContext is still null, the call
        // throws NullPointerException.
        return sp(MyApplication.mContext);
    }

    // ---- plain values ----

    public static void setValue(Context context, String key, String value) {
        // apply() returns before the file is written, but a read straight after still sees the
        // value because the in-memory copy is updated first.
        sp(context).edit().putString(key, value).apply();
    }

    public static void setValue(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static String getValue(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static boolean getValue(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    // ---- objects as JSON ----

    /**
     * Saves obj as JSON under key; null removes the key.
     */
    public static void setObj(Context context, String key, Object obj) {
        if (obj == null) {
            // Removing the key instead of storing "null" keeps getObj returning null for this key.
            sp(context).edit().remove(key).apply();
        } else {
            sp(context).edit().putString(key, gson.toJson(obj)).apply();
        }
    }

    /**
     * The object saved under key, or null when there is none.
     */
    public static <T> T getObj(Context context, String key, Class<T> clazz) {
        String json = sp(context).getString(key, null);
        // A missing key gives null without parsing. Stored text that is not valid JSON makes Gson
        // throw.
        return json == null ? null : gson.fromJson(json, clazz);
    }

    public static PoxyPersonInfo getPoxyInfo(Context context) {
        // The key must match the one used when the object was saved with setObj.
        return getObj(context, "poxyPersonInfo", PoxyPersonInfo.class);
    }

    public static LoginInfoBean getLoginData(Context context) {
        return getObj(context, "logindata", LoginInfoBean.class);
    }

    /**
     * Same lookup as getObj, but through the application context for callers that have no Context.
     */
    public static LoginDataBean getLData() {
        return getObj(MyApplication.mContext, "ldata", LoginDataBean.class);
    }

    public static GoldRulesBean getGoldRules(Context context) {
        return getObj(context, "goldRules", GoldRulesBean.class);
    }

    // ---- token ----

    public static void saveToken(String token) {
        sp().edit().putString("token", token).apply();
    }

    public static String getToken() {
        // Gives an empty string, not null, when no token is saved, so callers test for emptiness.
        return sp().getString("token", "");
    }

    // ---- account ----

    /** The saved account (its phone), under "user": the key that the app's logouts clear. */
    public static void saveUsername(Context context, String username) {
        sp(context).edit().putString("user", username).apply();
    }

    public static String getUsername(Context context) {
        return sp(context).getString("user", "");
    }

    public static String getUsername() {
        return getUsername(MyApplication.mContext);
    }

    public static void savePassword(Context context, String password) {
        sp(context).edit().putString("password", password).apply();
    }

    public static String getPassword(Context context) {
        return sp(context).getString("password", "");
    }

    public static String getPassword() {
        return getPassword(MyApplication.mContext);
    }

    public static void setIsRemember(boolean remember) {
        sp().edit().putBoolean("remember", remember).apply();
    }

    public static boolean isRemember() {
        // False until setIsRemember(true) has been saved.
        return sp().getBoolean("remember", false);
    }

    public static void setIsFirst(boolean first) {
        sp().edit().putBoolean("isFirst", first).apply();
    }

    public static void setIsConfirmInfo(boolean confirmed) {
        sp().edit().putBoolean("isConfirmInfo", confirmed).apply();
    }

    public static void saveMainSystem(String mainSystem) {
        sp().edit().putString("mainSystem", mainSystem).apply();
    }

    public static String getMainSystem() {
        return sp().getString("mainSystem", "");
    }

    // ---- ids and user type ----

    public static void setAgentId(int agentId) {
        // Stored as an int. Reading this key with getString, or saving a string under it, makes
        // SharedPreferences throw ClassCastException.
        sp().edit().putInt("agentId", agentId).apply();
    }

    public static int getAgentId() {
        // 0 stands for no saved agent id, so a real id of 0 cannot be told apart from none.
        return sp().getInt("agentId", 0);
    }

    public static void setUClientid(int uClientid) {
        sp().edit().putInt("uClientid", uClientid).apply();
    }

    public static int getUClientid() {
        return sp().getInt("uClientid", 0);
    }

    public static void setUserid(int userid) {
        sp().edit().putInt("userid", userid).apply();
    }

    public static int getUserid() {
        return sp().getInt("userid", 0);
    }

    public static void setUserType(Context context, String userType) {
        sp(context).edit().putString("userType", userType).apply();
    }

    public static String getUserType(Context context) {
        return sp(context).getString("userType", "");
    }
}
