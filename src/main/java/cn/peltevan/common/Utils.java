/*
 * Static helpers shared across the app: session state, device and network descriptions, formatting
 * and validation. Login state lives in three places that the setters keep in step: the static
 * fields, SharedPreferences through PreferencesUtils, and an ACache entry under KEY_USERFULL.
 * setUserFull and setMtUserInfo write to those stores, getAccesstoken and getUserFull read memory
 * before falling back to storage, and cleanAccesstoken wipes them. getPlatformToken depends on the
 * timestamp that setMtUserInfo records. getUserAgent assembles channel, locale, time zone, network
 * type and operator code from the other helpers.
 */
package cn.peltevan.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.util.DeviceUuidFactory;
import cn.peltevan.common.util.PreferencesUtils;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.MD5Util;
import cn.peltevan.common.model.Checkin;
import cn.peltevan.gacha.model.Enum.RegSource;
import cn.peltevan.common.model.MTUserInfo;
import cn.peltevan.common.model.Remind;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.net.Socket;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;

public class Utils {
    /**
     * Log tag for most Log calls here; it is the fully qualified class name.
     */
    protected static final String tag = Utils.class.getName();

    /**
     * Created lazily by getaCache or setUserFull and then reused for the rest of the process; one
     * of these must run before KEY_USERFULL is read or written.
     */
    static ACache cache = null;

    /**
     * Session values with no persistence of their own; clearUserData resets checkin, gb and
     * mRemind to null or 0 on logout.
     */
    private static Checkin checkin = null;
    private static long gb;
    private static Remind mRemind = null;

    /**
     * In-memory copies of the logged-in user and platform tokens; null means not yet loaded or
     * logged out, and readers then fall back to ACache or preferences.
     */
    private static UserFull userFull = null;
    private static MTUserInfo mtUserInfo = null;

    /**
     * Returns false on the very first call and stores the flag, then returns true on every later
     * call, because the stored boolean reads false until it is written.
     */
    public static boolean isFirstActivate(Context context) {
        boolean isfirstIn = PreferencesUtils.getBoolean(context, "gulu_activate");
        if (!isfirstIn) {
            PreferencesUtils.putBoolean(context, "gulu_activate", true);
            return false;
        }
        return true;
    }

    public static boolean isFirstIn(Context context){
        PackageInfo packageInfo = getPackageInfo(context);
        // The key includes versionCode, so each new app version reports first-in again until
        // passNewbieGuide writes the same key; version 42 uses gulu_42, and a missing PackageInfo
        // falls back to gulu_0.
        boolean isFirstIn = PreferencesUtils.getBoolean(context, "gulu_" + (packageInfo != null? packageInfo.versionCode: 0));
        return !isFirstIn;
    }

    public static void passNewbieGuide(Context context){
        PackageInfo packageInfo = getPackageInfo(context);
        PreferencesUtils.putBoolean(context, "gulu_" + (packageInfo != null? packageInfo.versionCode: 0), true);
    }

    /**
     * Returns null when the package lookup fails; the callers above then substitute version code
     * 0.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

        } catch (PackageManager.NameNotFoundException e) {
            Log.e(tag, "getPackageInfo: ", e);
        }

        return pi;
    }

    public static long getGB() {
        return gb;
    }

    public static void setGB(long mGB) {
        Utils.gb = mGB;
    }

    public static Checkin getmCheckin() {
        return checkin;
    }

    public static void setmCheckin(Checkin mCheckin) {
        Utils.checkin = mCheckin;
    }

    public static Remind getmRemind() {
        return mRemind;
    }

    public static void setmRemind(Remind mRemind) {
        Utils.mRemind = mRemind;
    }

    public static MTUserInfo getMtUserInfo() {
        return Utils.mtUserInfo;
    }

    /**
     * Persists all four tokens and stamps user_bk_time with the current time. bkPostDue measures
     * token age from this stamp, so without it stored tokens would be judged by an old or absent
     * time. The argument must be non-null.
     */
    public static void setMtUserInfo(Context context, MTUserInfo mtUserInfo) {
        Utils.mtUserInfo = mtUserInfo;
        PreferencesUtils.putString(context, "user_rid", mtUserInfo.getRid());
        PreferencesUtils.putString(context, "user_lk", mtUserInfo.getLk());
        PreferencesUtils.putString(context, "user_bk", mtUserInfo.getBk());
        PreferencesUtils.putString(context, "user_ik", mtUserInfo.getIk());
        PreferencesUtils.putLong(context, "user_bk_time", System.currentTimeMillis());
        PreferencesUtils.putString(context, "user_username", mtUserInfo.getUsername());
    }

    /**
     * Reads ACache only while the static copy is null; a failed read or cast is logged and the
     * method returns whatever is held in memory, possibly null.
     */
    public static UserFull getUserFull(Context context) {
        try {
            if (Utils.userFull == null) {
                Utils.userFull = (UserFull) getaCache(context).getAsObject(Constants.KEY_USERFULL);
            }
        } catch (Exception e) {
            LogUtil.e("-----getUserFull is " + e);
        }
        return userFull;
    }

    public static ACache getaCache(Context mContext) {
        if (cache == null) {
            cache = ACache.get(mContext);
        }
        return cache;
    }

    /**
     * Writes the user to memory, ACache and preferences and sets loginKey, which isLogin reads.
     * The preference writes dereference userFull and its User, so both must be non-null.
     */
    public static void setUserFull(Context context, UserFull userFull) {
        Utils.userFull = userFull;
        if (cache == null) {
            cache = ACache.get(context);
        }
        if (userFull != null) userFull.setLogin(true);
        cache.put(Constants.KEY_USERFULL, userFull);

        PreferencesUtils.putBoolean(context, "loginKey", true);
        PreferencesUtils.putString(context, "user_uid", userFull.getUser().getUserId());
        PreferencesUtils.putString(context, "user_nickname", userFull.getUser().getNickname());
        PreferencesUtils.putString(context, "AccessToken", userFull.getAccessToken());
        PreferencesUtils.putString(context, "Expires", userFull.getExpires());

        PreferencesUtils.putString(context, "PushId", userFull.getPushId());
    }

    /**
     * Maps each TokenType to the preference key that setMtUserInfo wrote; an unmatched value,
     * including null, yields an empty string.
     */
    public static String getLocalPlatToken(Context context, TokenType type) {
        if (type == TokenType.RID)
            return PreferencesUtils.getString(context, "user_rid");
        else if (type == TokenType.IK)
            return PreferencesUtils.getString(context, "user_ik");
        else if (type == TokenType.BK)
            return PreferencesUtils.getString(context, "user_bk");
        else if (type == TokenType.LK)
            return PreferencesUtils.getString(context, "user_lk");
        else
            return "";
    }

    /**
     * Returns the sentinel text clean instead of a token when the user is logged out or the stored
     * tokens are older than the bkPostDue limit.
     */
    public static String getPlatformToken(Context context, TokenType type) {
        if (!isLogin(context) || bkPostDue(context)) {
            return "clean";
        } else {
            return getLocalPlatToken(context, type);
        }
    }

    /**
     * Integer division truncates to whole days, so only 31 full days or more counts: a gap of 30
     * days and 23 hours gives 30, which is not above 30.
     */
    public static boolean bkPostDue(Context context) {
        long lastBkTime = PreferencesUtils.getLong(context, "user_bk_time");
        long times = System.currentTimeMillis() - lastBkTime;
        long temp = times / (24 * 60 * 60 * 1000);
        boolean dis = temp > 30;

        return dis;
    }

    /**
     * Rebuilds mtUserInfo from preferences only when it is null, so a live object is never
     * overwritten; the username is not restored here.
     */
    public static void loadLocalData(Context context) {
        if (mtUserInfo == null) {
            mtUserInfo = new MTUserInfo();
            mtUserInfo.setLk(PreferencesUtils.getString(context, "user_lk"));
            mtUserInfo.setBk(PreferencesUtils.getString(context, "user_bk"));
            mtUserInfo.setIk(PreferencesUtils.getString(context, "user_ik"));
            mtUserInfo.setRid(PreferencesUtils.getString(context, "user_rid"));
        }
    }

    public static String getPushId(Context context) {
        return PreferencesUtils.getString(context, "PushId");

    }

    /**
     * Replaces the user inside the in-memory UserFull and updates only the nickname preference;
     * ACache is not written, and userFull must already be loaded.
     */
    public static void setUser(Context context, User user) {
        userFull.setUser(user);
        PreferencesUtils.putString(context, "user_nickname", user.getNickname());
    }

    public static void setRegSource(Context context,
                                    RegSource regSource) {
        PreferencesUtils.putString(context, "gulu_reg_source", regSource.toString());
    }

    public static String getRegSource(Context context) {
        return PreferencesUtils.getString(context, "gulu_reg_source");
    }


    /**
     * Prefers the in-memory session and reads the AccessToken preference only when no UserFull is
     * loaded, for example after a process restart before getUserFull runs.
     */
    public static String getAccesstoken(Context context) {
        LogUtil.d("----userFulll is " + userFull);
        if (userFull == null) {
            return PreferencesUtils.getString(context, "AccessToken");
        } else {
            return userFull.getAccessToken();
        }
    }

    /**
     * Clears the token, registration source and push preferences first, then hands the rest of the
     * logout to clearUserData.
     */
    public static void cleanAccesstoken(Context context) {

        PreferencesUtils.putString(context, "AccessToken", null);
        PreferencesUtils.putString(context, "gulu_reg_source", null);
        PreferencesUtils.putString(context, "JPush", null);
        PreferencesUtils.putString(context, "PushId", null);

        clearUserData(context);
    }

    /**
     * Stores an empty UserFull instead of removing the ACache entry, so once the static copy is
     * cleared a later getUserFull returns a blank object rather than null.
     */
    private static void clearUserData(Context context) {
        userFull = null;
        mtUserInfo = null;
        PreferencesUtils.putBoolean(context, "loginKey", false);
        PreferencesUtils.putString(context, "user_lk", "");
        PreferencesUtils.putString(context, "user_bk", "");
        PreferencesUtils.putString(context, "user_ik", "");
        PreferencesUtils.putString(context, "user_rid", "");
        getaCache(context).put(Constants.KEY_USERFULL, new UserFull());
        setmCheckin(null);
        setGB(0);
        setmRemind(null);
    }

    /**
     * Matches the URL host, lower-cased, against the configured domain list, or against three
     * fixed domains when that list is null. A match is the exact domain or a subdomain ending in a
     * dot plus the domain, so a host that only shares the trailing letters without the dot does
     * not match. A URL with no host throws inside the try and yields false.
     */
    public static boolean isGuluDomain(String url) {
        boolean result = false;
        try {
            Uri uri = Uri.parse(url);
            String domain = uri.getHost().toLowerCase();
            if (AdvertisementConfig.getDomains() != null) {
                for (String s : AdvertisementConfig.getDomains()) {
                    if (domain.equals(s) || domain.endsWith("." + s)) {
                        result = true;
                        break;
                    }
                }
            } else {
                result = domain.equals("alpha-site.example") || domain.equals("beta-site.example") || domain.equals("corp-site.example") || domain.endsWith(".alpha-site.example") || domain.endsWith(".beta-site.example") || domain.endsWith(".corp-site.example");
            }
        } catch (Exception e) {
            Log.e(tag, "isGuluDomain: ", e);
        }
        return result;
    }


    public static boolean isLogin(Context context) {
        return PreferencesUtils.getBoolean(context, "loginKey");
    }

    /**
     * Reads the same loginKey flag as isLogin, so the two always agree.
     */
    public static boolean isLoginReal(Context context) {
        return PreferencesUtils.getBoolean(context, "loginKey");
    }

    /**
     * Allows publishing only for a role other than banned, registered or member, and refuses when
     * the user is null; userFull itself must be non-null.
     */
    public static boolean isPublishPoll() {
        return !(userFull.getUser() == null || userFull.getUser().getRole() == User.RoleEnum.banned || userFull.getUser().getRole() == User.RoleEnum.registered || userFull.getUser().getRole() == User.RoleEnum.member);
    }

    /**
     * Returns the files directory path with a trailing slash appended, or null when the platform
     * returns no directory.
     */
    public static String getAndroidInternalMemDir(Context mContext) throws IOException {
        String text = null;
        File filesDir = mContext.getFilesDir();//获得APP存储内部路径
        if (filesDir != null) {
            text = filesDir.toString();
            text += "/";
            Log.d(tag, "file directory = " + text);
        } else {
            Log.e(tag, "Something went wrong, filesDir is null");
        }

        return text;
    }

    /**
     * Same shape as the files-directory variant: a trailing slash is appended, or null is returned
     * when no cache directory is available.
     */
    public static String getAndroidCacheDir(Context mContext) throws IOException {
        String text = null;
        File filesDir = mContext.getCacheDir();
        if (filesDir != null) {
            text = filesDir.toString();
            text += "/";
        }

        return text;
    }

    /**
     * Serialises the DOM with UTF-8 encoding and indentation on, logs the text and returns it;
     * transformer failures propagate to the caller.
     */
    public final static String prettyPrint(Document doc) throws Exception {
        TransformerFactory transfac = TransformerFactory.newInstance();
        Transformer trans = transfac.newTransformer();
        trans.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        trans.setOutputProperty(OutputKeys.INDENT, "yes");
        StringWriter sw = new StringWriter();
        trans.transform(new DOMSource(doc), new StreamResult(sw));
        String xmlString = sw.toString();
        Log.d(tag, xmlString);

        return sw.toString();
    }

    /**
     * Yields false instead of throwing when the connectivity service or its Wi-Fi entry is
     * missing.
     */
    public static boolean isWifiConnected(Context mContext) {
        boolean connected = false;
        ConnectivityManager conn = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = conn != null ? conn
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI) : null;

        connected = wifi == null ? false : wifi.isConnected();
        return connected;
    }

    /**
     * Reads the channel string from the application's manifest meta-data; when the lookup fails it
     * returns a single space, not null or an empty string.
     */
    public static String getChannelId(Context context) {
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        if (appInfo != null)
            return appInfo.metaData.getString("UMENG_CHANNEL");
        else {
            return " ";
        }
    }

    /**
     * Result shape: name/App/version/channel, then in parentheses a fixed Android label,
     * manufacturer/model/device ID, language-country, GMT offset, the getCurrentNetType code and
     * the operator code, separated by semicolons.
     */
    public static String getUserAgent(Context context){
        String versionName = Constants.versionName;
        // Falls back to the version name saved in preferences while the constant is still empty.
        if(TextUtils.isEmpty(versionName)){
            versionName = PreferencesUtils.getString(context, Constants.KEY_VERSIONNAME);
        }

        StringBuilder ua = new StringBuilder();
        ua.append("GuluGulu");
        ua.append("/App");
        ua.append("/" + versionName);
        ua.append("/").append(getChannelId(context));
        ua.append(" (Android/23.0.3; ").append(Build.MANUFACTURER)
                .append("/").append(Build.MODEL).append("/").append(DeviceUuidFactory.getDeviceId(context))
                .append("; ").append(context.getResources().getConfiguration().locale.getLanguage().toString())
                .append("-").append(Locale.getDefault().getCountry()).append("; ")
                .append(getCurrentTimeZone()).append("; ").append(getCurrentNetType(context))
                .append("; ").append(getOperatorCode(context)).append(")");

        return ua.toString();
    }

    /**
     * Splits the subscriber ID into its first three and next two characters, so 12345678901234
     * becomes 123/45; a failed read, null, or an ID of five characters or fewer gives 000/00.
     */
    private static String getOperatorCode(Context context) {
        TelephonyManager telephonyManager = ((TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE));
        String operatorCode = null;
        try {
            operatorCode = telephonyManager.getSubscriberId();

        } catch (Exception e) {
            Log.e("utils", e.toString());
        }

        if (TextUtils.isEmpty(operatorCode) || operatorCode.length() <= 5)
            return "000/00";
        return operatorCode.substring(0, 3) + "/" + operatorCode.substring(3, 5);
    }

    /**
     * Codes returned: 0 with no active network, 2 for Wi-Fi, 3 for the listed 2G subtypes, 4 for
     * the listed 3G subtypes, 5 for LTE, and 9 for any other subtype or transport.
     */
    public static int getCurrentNetType(Context context) {
        int netType = 0;
        ConnectivityManager cManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null;
        try {
            info = cManager.getActiveNetworkInfo();

        } catch (Exception e) {
            Log.e("utils", e.toString());
        }

        if (info == null) {
            return netType;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            netType = 2; // wifi

        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            int subType = info.getSubtype();
            if (subType == TelephonyManager.NETWORK_TYPE_CDMA
                    || subType == TelephonyManager.NETWORK_TYPE_GPRS
                    || subType == TelephonyManager.NETWORK_TYPE_EDGE) {

                netType = 3; // 2G
            } else if (subType == TelephonyManager.NETWORK_TYPE_UMTS
                    || subType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_A
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_0
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_B) {

                netType = 4; // 3G
            } else if (subType == TelephonyManager.NETWORK_TYPE_LTE) {
                netType = 5; // 4G
            } else {
                netType = 9; // unknown
            }
        } else {
            netType = 9; // unknown
        }

        return netType;
    }

    /**
     * Uses only the raw offset, so daylight saving time is not included; a zone five and a half
     * hours ahead yields +05:30, with no GMT prefix.
     */
    public static String getCurrentTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        String tzstring = createGmtOffsetString(false, true,
                tz.getRawOffset());
        return tzstring;
    }

    /**
     * Converts milliseconds to whole minutes, moves the sign to the front and prints zero-padded
     * hours and minutes: -18000000 gives -300 minutes, then -05:00, or GMT-05:00 with includeGmt,
     * or -0500 without the separator.
     */
    public static String createGmtOffsetString(boolean includeGmt,
                                               boolean includeMinuteSeparator, int offsetMillis) {
        int offsetMinutes = offsetMillis / 60000;
        char sign = '+';
        if (offsetMinutes < 0) {
            sign = '-';
            offsetMinutes = -offsetMinutes;
        }
        StringBuilder builder = new StringBuilder(9);
        if (includeGmt) {
            builder.append("GMT");
        }
        builder.append(sign);
        appendNumber(builder, 2, offsetMinutes / 60);
        if (includeMinuteSeparator) {
            builder.append(':');
        }
        appendNumber(builder, 2, offsetMinutes % 60);
        return builder.toString();
    }

    /**
     * Left-pads with zeros up to count digits; values with more digits than count are written in
     * full, so 5 becomes 05 and 123 stays 123.
     */
    private static void appendNumber(StringBuilder builder, int count, int value) {
        String string = Integer.toString(value);
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }

    /**
     * Returns 0 if the window service or the display metrics cannot be read.
     */
    public static int getScreenHeight(Context context) {
        int height = 0;
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            height = dm.heightPixels;
        } catch (Exception e) {
            Log.e(tag, "getScreenHeight: ", e);
        }
        return height;
    }

    /**
     * Returns an empty string for a null context or a failed lookup.
     */
    public static String getVersionName(Context cx) {
        if (cx == null) return "";
        PackageInfo packInfo = null;
        String version = "";
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = cx.getPackageManager();
            // getPackageName()是你当前类的包名，0代表是获取版本信息
            packInfo = packageManager.getPackageInfo(cx.getPackageName(), 0);
            version = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("--getVersionName exception is " + e);
        }
        return version;
    }


    /**
     * Keyed by the current version name with a default of true, so the guide shows again after
     * every version change until that key is set to false.
     */
    public static boolean showNewGuide(Context cx) {
        return PreferencesUtils.getBoolean(cx, getVersionName(cx), true);
    }

    /**
     * Like getScreenHeight, returns 0 when the metrics cannot be read.
     */
    public static int getScreenWidth(Context context) {
        int width = 0;
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            width = dm.widthPixels;
        } catch (Exception e) {
            Log.e(tag, "getScreenWidth: ", e);
        }
        return width;
    }

    /**
     * Selects which stored platform token getLocalPlatToken returns.
     */
    public static enum TokenType {
        RID, IK, LK, BK
    }

    /**
     * Measures the visible part of the window, which leaves out system areas such as the status
     * bar; returns 0 for a null activity.
     */
    public static int getVisibleDisplayFrameWidth(Activity activity) {
        int width = 0;
        if (activity != null) {
            Rect r = new Rect();
            View view = activity.getWindow().getDecorView();
            view.getWindowVisibleDisplayFrame(r);
            width = r.width();
        }

        return width;
    }

    /**
     * 取得文件大小
     *
     * @param f
     * @return
     */
    public static long getFileSize(File f) {
        // Reports FileInputStream.available() as the size. A missing file is created empty and 0
        // is returned, and any exception is logged and also gives 0.
        long size = 0;
        try {
            if (f.exists()) {
                try (FileInputStream fis = new FileInputStream(f)) {
                    size = fis.available();
                }
            } else {
                f.createNewFile();
                Log.e("获取文件大小", "文件不存在!");
            }
        } catch (Exception e) {

            Log.e("获取文件大小", e.getMessage(), e);
        }
        return size;
    }

    /**
     * Divides by 10000 for a W suffix or by 1000 for K and keeps one decimal: 12345 gives 1.2W,
     * 1500 gives 1.5K, and values below 1000 are printed unchanged.
     */
    public static String getShortNumber(long value) {

        if (value >= 10000)
            return new DecimalFormat("###.0")
                    .format((float) value / 10000) + "W";
        else if (value >= 1000)
            return new DecimalFormat("###.0").format((float) value / 1000)
                    + "K";
        return value + "";
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncation rounds to the nearest pixel for positive values: at density
        // 2.0, 10.3dp gives 21.1 and returns 21.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The input is divided by density, so it is treated as pixels despite the parameter name; the
     * result matches px2dip.
     */
    public static int px2dp(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue / scale + 0.5f);
    }

    public static String getIconImage(String image) {
        return image + "@!ico_xl_2x";
    }

    /**
     * Blank text and the word null in any letter case also count as null, so "  " and "NULL" both
     * return true.
     */
    public static boolean isNull(String val) {

        return val == null || val.trim().length() == 0 || val.equalsIgnoreCase("null");
    }

    /**
     * Tests each char with Character.isDigit, so an empty string returns true and non-ASCII digits
     * also pass.
     */
    public static boolean isNumeric(String str) {
        for (int i = 0; i < str.length(); i++) {
            if(!Character.isDigit(str.charAt(i))){
                return false;
            }
        }
        return true;
    }

    public static String getDeviceId() {
        return Build.SERIAL;
    }

    /**
     * Generates a new random UUID on every call.
     */
    public static String getReqeustId() {
        return UUID.randomUUID().toString();
    }


    /**
     * Values are read with getString, and ik is appended after all the pairs; bk is added only
     * when non-empty, so the same body signs differently with and without it.
     */
    public static String platformSignature(JSONObject postJson, String ik, String bk) throws JSONException{
        ArrayList keys = new ArrayList<String>();
        Iterator<String> iterator = postJson.keys();
        while (iterator.hasNext()) {
            keys.add(iterator.next());
        }
        // Keys are sorted, so the result does not depend on JSON order. {"b":2,"a":1} becomes
        // "a=1b=2", then ik, then bk if non-empty, hashed with MD5. There are no separators
        // between pairs.
        Collections.sort(keys);
        StringBuffer buffer = new StringBuffer();
        for (Object key : keys) {
            buffer.append(key).append("=").append(postJson.getString((String) key));
        }

        buffer.append(ik);
        if (!TextUtils.isEmpty(bk)) {
            buffer.append(bk);
        }
        return MD5Util.MD5(buffer.toString());
    }

    /**
     * Counts each char outside 0x00-0xff as two by replacing it with two asterisks: two Latin
     * letters plus one CJK character count as 4.
     */
    public static int getWordCount(String nickname) {
        String regEx = "[^\\x00-\\xff]"; // 双字节字符的正则表达式
        return nickname.replaceAll(regEx, "**").length();
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Opens a TCP connection to a remote host on port 80 and reports the local address the socket
     * bound to, dropping the leading slash of InetAddress.toString; any failure, including having
     * no network, returns an empty string.
     */
    public static String getLocalIpAddress() {
        String ip = "";
        try (Socket socket = new Socket("www.baidu.com", 80)) {
            ip = socket.getLocalAddress().toString().substring(1);
        } catch (Exception ex) {
            Log.i("", "getLocalIpAddress: ", ex);
            return ip;
        }
        return ip;
    }

    // get score with a smaller font for the fractional part

    public static Spannable getScore(float score, float textSize) {
        // String.valueOf puts the integer part before the dot, so 8.5 splits into 8 at full size
        // and .5 at two thirds. The cast binds before the multiply, so textSize 30.7 gives 30*2/3
        // = 20. Text without a dot, such as NaN, stays entirely at full size.
        String scoreText = String.valueOf(score);
        int sub = scoreText.indexOf(".");
        Spannable spannable = new SpannableStringBuilder(scoreText);
        spannable.setSpan(
                new AbsoluteSizeSpan((int) textSize),
                0,
                sub < 0 ? scoreText.length() : sub,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        if (sub > 0) {
            spannable.setSpan(
                    new AbsoluteSizeSpan((int) textSize * 2 / 3),
                    sub,
                    scoreText.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannable;
    }

    /**
     * Unlike getWordCount, only characters in the CJK range 4e00-9fa5 count as two, so one Latin
     * letter plus one such character gives 3, while other non-Latin text counts 1 per char.
     */
    public static int stringLength(String value) {
        int valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        // 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1
        for (int i = 0; i < value.length(); i++) {
            // 获取一个字符
            String character = value.substring(i, i + 1);
            // 判断是否为中文字符
            if (character.matches(chinese)) {
                // 中文字符长度为2
                valueLength += 2;
            } else {
                // 其他字符长度为1
                valueLength += 1;
            }
        }
        return valueLength;
    }

    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // Accepts exactly 11 digits that start with one of the listed three-digit prefixes, e.g.
        // 13812345678; the pattern is compiled again on every call.
        String regExp = "^((13[0-9])|(15[^4])|(18[0,1,2,3,5-9])|(17[0-8])|(147))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    public static boolean isHKPhoneLegal(String str) throws PatternSyntaxException {
        // Accepts exactly eight digits whose first digit is 5, 6, 8 or 9.
        String regExp = "^(5|6|8|9)\\d{7}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }
}
