/*
 * Keeps the signed-in user's session in static fields and provides unrelated device, formatting
 * and text helpers alongside it. The session profile (_userFull) and platform token set
 * (_mtUserInfo) are held in memory and also copied into SpUtil preferences, with the profile also
 * kept in ACache. setUserFull and setMtUserInfo write these copies. getUserFull and loadLocalData
 * restore the in-memory fields lazily, and cleanAccesstoken wipes them. Token reads are gated by
 * the login flag and a 30-day timestamp. The remaining helpers build the User-Agent from device,
 * network and time zone helpers, format numbers and text, sign request parameters and throttle
 * clicks through a static timestamp.
 */
package cn.peltevan.common.util;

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
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import cn.peltevan.common.Common;
import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Checkin;
import cn.peltevan.common.model.Enum.RegSource;
import cn.peltevan.common.model.MTUserInfo;
import cn.peltevan.common.model.Remind;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.Socket;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUtils {
    protected static final String TAG = UserUtils.class.getName();
    /**
     * Shared cache handle, created lazily by getaCache or setUserFull on first use and reused
     * afterwards.
     */
    static ACache aCache;

    /**
     * 记录应用已激活，并返回此前是否已经激活过
     *
     * @return true 表示此前已激活
     */
    public static boolean isFirstActivate() {
        // The first call ever finds the flag unset, writes it and returns false; every later call
        // returns true.
        boolean isActivate = SpUtil.getSp().getBoolean("gulu_activate", false);
        if(!isActivate) SpUtil.getSp().putBoolean("gulu_activate",true);
        return isActivate;
    }


    public static String getMyId() {
        String currentId = "";
        try {
            // Any failure, including a missing profile or user, falls through to the empty-string
            // result.
            currentId = getUserFull(Common.context).getUser().getUserId();

        } catch (Exception ex) {

        }
        return currentId;
    }

    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            // On NameNotFoundException the error is logged and null is returned.
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getPackageInfo: ", e);
        }
        return pi;
    }

    /**
     * Written by setGB; cleanPlatformData resets it to 0 on logout.
     */
    private static long mGB;

    public static void setGB(long GB) {
        mGB = GB;
    }

    private static Checkin checkin;

    public static Checkin getCheckin() {
        return checkin;
    }


    public static boolean isCheckedIn() {
        // Counts as checked in only when a Checkin is held and its completed flag is yes; null
        // gives false.
        return checkin != null && checkin.getCompleted() == Checkin.CompletedEnum.yes;
    }

    public static void setCheckin(Checkin checkin) {
        UserUtils.checkin = checkin;
    }

    private static Remind mRemind;

    public static Remind getmRemind() {
        return mRemind;
    }

    public static void setmRemind(Remind mRemind) {
        UserUtils.mRemind = mRemind;
    }

    private static MTUserInfo _mtUserInfo = null;

    public static MTUserInfo getMtUserInfo() {
        if (_mtUserInfo == null) {
        }
        return _mtUserInfo;
    }

    public static void setMtUserInfo(Context context, MTUserInfo _mtUserInfo) {
        // Besides the in-memory copy, the four tokens and username are persisted. The current time
        // goes under user_bk_time, which restarts the 30-day window checked by bkPostDue.
        UserUtils._mtUserInfo = _mtUserInfo;
        SpUtil.getSp().putString("user_rid", _mtUserInfo.getRid());
        SpUtil.getSp().putString("user_lk", _mtUserInfo.getLk());
        SpUtil.getSp().putString("user_bk", _mtUserInfo.getBk());
        SpUtil.getSp().putString("user_ik", _mtUserInfo.getIk());
        SpUtil.getSp().putLong("user_bk_time", System.currentTimeMillis());
        SpUtil.getSp().putString("user_username", _mtUserInfo.getUsername());
    }

    private static UserFull _userFull = null;

    public static UserFull getUserFull(Context context) {
        // Lazy restore from ACache under KEY_USERFULL; a failed read is logged and null is
        // returned. After cleanPlatformData the cache holds an empty UserFull, so this then
        // returns that object rather than null.
        if (_userFull == null) {
            try {
                _userFull = (UserFull) UserUtils.getaCache(context).getAsObject(Constants.KEY_USERFULL);
            } catch (Exception ex) {
                LogUtil.e("-----getUserFull is " + ex);
            }
        }
        return _userFull;
    }

    public static ACache getaCache(Context context) {
        if (aCache == null) {
            aCache = ACache.get(context);
        }
        return aCache;
    }

    public static void setUserFull(Context context, UserFull _userFull) {
        // Marks the profile as logged in, caches it, and mirrors the login flag, id, nickname,
        // access token, expiry and push id into preferences so they can be read without loading
        // the cached object.
        UserUtils._userFull = _userFull;
        if (aCache == null) {
            aCache = ACache.get(context);
        }
        if (_userFull != null) _userFull.setLogin(true);
        aCache.put(Constants.KEY_USERFULL, _userFull);
        SpUtil.getSp().putBoolean("loginKey", true);
        SpUtil.getSp().putString("user_uid", _userFull.getUser().getUserId());
        SpUtil.getSp().putString("user_nickname", _userFull.getUser().getNickname());
        SpUtil.getSp().putString("AccessToken", _userFull.getAccessToken());
        SpUtil.getSp().putString("Expires", _userFull.getExpires());
        SpUtil.getSp().putString("PushId", _userFull.getPushId());
    }

    /**
     * Each constant selects one preference key in getLocalPlatToken.
     */
    public enum TokenType {
        RID, IK, LK, BK
    }


    public static String getLocalPlatToken(Context context, UserUtils.TokenType type) {
        // Maps the token type to its preference key; a key never written yields "".
        if (type == UserUtils.TokenType.RID)
            return SpUtil.getSp().getString("user_rid", "");
        else if (type == UserUtils.TokenType.IK)
            return SpUtil.getSp().getString("user_ik", "");
        else if (type == UserUtils.TokenType.BK)
            return SpUtil.getSp().getString("user_bk", "");
        else if (type == UserUtils.TokenType.LK)
            return SpUtil.getSp().getString("user_lk", "");
        else
            return "";
    }

    public static String getPlatformToken(Context context, UserUtils.TokenType type) {
        // Returns the literal "clean" instead of a token when the user is not logged in or the bk
        // timestamp is more than 30 days old.
        if (!isLogin(context) || bkPostDue(context)) return "clean";
        return getLocalPlatToken(context, type);
    }

    public static boolean bkPostDue(Context context) {
        long bkTime = SpUtil.getSp().getLong("user_bk_time", 0);
        // Elapsed milliseconds are reduced to whole days by integer division. For example, 30 days
        // and 23 hours gives 30, which is not over 30, so it is not due. 31 days gives 31 and is
        // due. With no stored time the default of 0 makes it due.
        return (System.currentTimeMillis() - bkTime) / 1000 / 60 / 60 / 24 > 30;
    }

    public static void loadLocalData(Context context) {
        // Rebuilds the token holder from preferences only when it is absent; the username is not
        // restored here.
        if (UserUtils._mtUserInfo == null) {
            UserUtils._mtUserInfo = new MTUserInfo();
            UserUtils._mtUserInfo.setLk(SpUtil.getSp().getString("user_lk", ""));
            UserUtils._mtUserInfo.setBk(SpUtil.getSp().getString("user_bk", ""));
            UserUtils._mtUserInfo.setIk(SpUtil.getSp().getString("user_ik", ""));
            UserUtils._mtUserInfo.setRid(SpUtil.getSp().getString("user_rid", ""));
        }
    }

    public static String getPushId(Context context) {
        return SpUtil.getSp().getString("PushId", "");
    }

    public static void setUser(Context context, User user) {
        // Expects _userFull to be loaded already. Only the in-memory object and the nickname
        // preference change.
        _userFull.setUser(user);
        SpUtil.getSp().putString("user_nickname", user.getNickname());
    }

    public static void setRegSource(Context context, RegSource source) {
        SpUtil.getSp().putString("gulu_reg_source", source.toString());
    }

    public static String getRegSource(Context context) {
        return SpUtil.getSp().getString("gulu_reg_source", "");
    }

    public static String getAccesstoken() {
        // Prefers the in-memory profile; falls back to the stored preference only while _userFull
        // has not been loaded. This method does not call getUserFull itself.
        return _userFull == null ? SpUtil.getSp().getString("AccessToken", "") : _userFull.getAccessToken();
    }

    public static String getAccesstoken(Context context) {
        return getAccesstoken();
    }

    public static void cleanAccesstoken(Context context) {
        SpUtil.getSp().putString("AccessToken", null);
        SpUtil.getSp().putString("gulu_reg_source", null);
        SpUtil.getSp().putString("JPush", null);
        SpUtil.getSp().putString("PushId", null);
        // Token and push keys are cleared first, then the shared session state is reset.
        cleanPlatformData(context);
    }

    private static void cleanPlatformData(Context context) {
        // Clears the in-memory session and the stored tokens. The cached profile is replaced with
        // a fresh UserFull, and checkin, GB and remind are reset so nothing from the previous user
        // remains.
        _userFull = null;
        _mtUserInfo = null;
        SpUtil.getSp().putBoolean("loginKey",false);
        SpUtil.getSp().putString("user_lk", "");
        SpUtil.getSp().putString("user_bk", "");
        SpUtil.getSp().putString("user_ik", "");
        SpUtil.getSp().putString("user_rid", "");
        getaCache(context).put(Constants.KEY_USERFULL, new UserFull());
        setCheckin(null);
        setGB(0);
        setmRemind(null);
    }

    public static boolean isGuluDomain(String url) {
        try {
            Uri uri = Uri.parse(url);
            // A URL without a host yields a null host here; the exception is caught below and the
            // method returns false.
            String host = uri.getHost().toLowerCase();
            ArrayList<String> domains = ConfigCacher.getConfig().getDomains();
            if (domains != null) {
                for (String domain : domains) {
                    // A host matches on exact equality or on ending with "." plus the domain. For
                    // example, "m.app-one.example" matches, while "xapp-one.example" does not.
                    if (host.equals(domain) || host.endsWith("." + domain)) {
                        return true;
                    }
                }
            } else if (host.equals("app-one.example") || host.equals("app-two.example") || host.equals("vendor.example")
                    || host.endsWith(".app-one.example") || host.endsWith(".app-two.example") || host.endsWith(".vendor.example")) {
                return true;
            }
        } catch (Exception ex) {
            Log.e(TAG, "isGuluDomain: ", ex);
        }
        return false;
    }


    public static boolean isLogin(Context context) {
        // Reads only the stored flag written by setUserFull and cleared by cleanPlatformData.
        return SpUtil.getSp().getBoolean("loginKey", false);
    }
    public static boolean canPublishPoll() {
        // Reads the in-memory profile directly. Publishing is allowed only for a present user
        // whose role is none of banned, registered or member.
        if (_userFull.getUser() != null &&
                _userFull.getUser().getRole() != User.RoleEnum.banned &&
                _userFull.getUser().getRole() != User.RoleEnum.registered &&
                _userFull.getUser().getRole() != User.RoleEnum.member)
            return true;
        else
            return false;

    }
    public static String getAndroidInternalMemDir(Context context)
        throws IOException {
        File filesDir = context.getFilesDir();
        String canonicalPath = null;
        if (filesDir != null) {
            // The path is the directory's toString plus a trailing "/", with no resolution of
            // links; null is returned when the directory is unavailable.
            canonicalPath = filesDir.toString() + "/";
            Log.d(TAG, "file directory = " + canonicalPath);
        }
        else {
            Log.e(TAG, "Something went wrong, filesDir is null");
        }

        return canonicalPath;
    }
    public static String getReqeustId() {
        // A new random UUID string on every call, so no two requests share an id.
        return UUID.randomUUID().toString();
    }

    public static String getChannelId(Context ctx) {
        ApplicationInfo info = null;
        try {
            info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns a single space when the package lookup fails; otherwise returns the channel
        // string from the application's meta-data.
        return info != null ? info.metaData.getString("UMENG_CHANNEL") : " ";
    }

    //获取User-Agent
    public static String getUserAgent() {
        StringBuilder strUa = new StringBuilder();
        String app = "App";
        String appName = "GuluGulu";
        // Falls back to the version name saved in preferences when the constant is empty.
        String versionName = Constants.versionName;
        if (TextUtils.isEmpty(versionName)) {
            versionName = SpUtil.getSp().getString(Constants.KEY_VERSIONNAME, "");
        }
        String platform = "Android";
        String osVersion = Build.VERSION.SDK_INT + "";
        String manufactuer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String deviceId = DeviceUuidFactory.getDeviceId(Common.context);
        String language = Common.context.getResources().getConfiguration().locale.getLanguage().toString();
        // Country comes from the static Locale.getDefault(), while language comes from the
        // resource configuration's locale.
        String country = Common.context.getResources().getConfiguration().locale.getDefault().getCountry();
        String datetime = UserUtils.getCurrentTimeZone();
        String netType = UserUtils.getCurrentNetType(Common.context) + "";
        String carrier = UserUtils.getMCCMNC(Common.context);
        // Produces "GuluGulu/App/version/channel (Android/sdk; maker/model/deviceId; lang-country;
        // +hh:mm; netType; mcc/mnc)". The network code comes from getCurrentNetType and the last
        // field from getMCCMNC.
        strUa.append(appName)
                .append("/"+app)
                .append("/"+versionName).append("/"+getChannelId(Common.context))
                .append(" (" + platform + "/" + osVersion)
                .append("; " + manufactuer).append("/"+model)
                .append("/"+deviceId)
                .append("; " + language).append("-"+country)
                .append("; " + datetime)
                .append("; " + netType)
                .append("; " + carrier)
                .append(")");
        return strUa.toString();
    }

    public static String getUserAgent(Context context) {
        // The context argument is ignored; Common.context is used throughout.
        return getUserAgent();
    }

    /**
     * 获取设备的meccode
     *
     * @return mcc/mnc
     */
    private static String getMCCMNC(Context context) {
        TelephonyManager tel = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String meccode = null;
        try {
            // Reading the subscriber id can throw, for instance a SecurityException when
            // permission is missing. The error is logged and meccode stays null.
            meccode = tel.getSubscriberId();
        } catch (Exception e) {
            Log.e("utils", e.toString());
        }
        // Ids of five characters or fewer, or none at all, give "000/00". Otherwise the first
        // three characters are the MCC and the next two the MNC, so "460001234567890" gives
        // "460/00".
        if (TextUtils.isEmpty(meccode) || meccode.length() <= 5)
            return "000/00";
        else
            return meccode.substring(0, 3) +
                    "/" +
                    meccode.substring(3, 5);
    }

    /**
     * 得到当前的手机网络类型
     *
     * @return 手机网络类型 0:无网络 2:WIFI 3:2G 4:3G 5:4G 9:UNKNOWN
     */
    public static int getCurrentNetType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null;
        int type = 9;
        try {
            // If the lookup throws, info stays null and the result is 0, the same as having no
            // network.
            info = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            Log.e("utils", e.toString());
        }

        if (info == null) {
            type = 0;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            type = 2;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            int subType = info.getSubtype();
            if (subType == TelephonyManager.NETWORK_TYPE_CDMA
                    || subType == TelephonyManager.NETWORK_TYPE_GPRS
                    || subType == TelephonyManager.NETWORK_TYPE_EDGE) {
                type = 3;
            } else if (subType == TelephonyManager.NETWORK_TYPE_UMTS
                    || subType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_A
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_0
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_B) {
                type = 4;
            } else if (subType == TelephonyManager.NETWORK_TYPE_LTE) {
                type = 5;
            }
        }

        return type;
    }

    /**
     * 得到当前的时区
     *
     * @return 时区，如 +08:00
     */
    public static String getCurrentTimeZone() {
        // The raw offset excludes daylight saving time, so the result stays the same across DST
        // changes.
        return createGmtOffsetString(false, true, TimeZone.getDefault()
                .getRawOffset());

    }

    public static String createGmtOffsetString(boolean includeGmt,
                                               boolean includeMinuteSeparator, int offsetMillis) {
        // Works in whole minutes with the sign split off. For example, -18000000 ms gives -300,
        // then '-', and 300 minutes gives hours "05" and minutes "00", so the result is "-05:00".
        // An offset of -30 minutes gives "-00:30".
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

    private static void appendNumber(StringBuilder builder, int count, int value) {
        String string = Integer.toString(value);
        // Left-pads with zeros up to count digits; a longer value is appended whole, so 123 with
        // count 2 stays "123".
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }

    public static int getScreenHeight(Context context) {
        int height = 0;
        try {
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            // Any failure leaves the result at 0.
            wm.getDefaultDisplay().getMetrics(dm);
            height = dm.heightPixels;
        } catch (Exception ex) {
            Log.e(TAG, "getScreenHeight: ", ex);
        }
        return height;
    }

    public static int getScreenWidth(Context context) {
        int width = 0;
        try {
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            width = dm.widthPixels;
        } catch (Exception ex) {
            Log.e(TAG, "getScreenWidth: ", ex);
        }
        return width;
    }

    public static int getVisibleDisplayFrameWidth(Activity activity) {
        Rect r = new Rect();
        int frameWidth = 0;
        if (activity != null) {
            View view = activity.getWindow().getDecorView();
            view.getWindowVisibleDisplayFrame(r);
            // The visible frame is the window area not covered by system windows; a null activity
            // gives 0.
            frameWidth = r.width();
        }
        return frameWidth;
    }

    /**
     * 方法描述：getFileSize方法, 获取文件大小
     */
    public static long getFileSize(File f) {
        long size = 0;
        try {
            if (f.exists()) {
                FileInputStream fis = null;
                fis = new FileInputStream(f);
                try {
                    // available() on a fresh file stream serves as the byte count; the result is
                    // an int, widened to long.
                    size = fis.available();
                } finally {
                    fis.close();
                }
            } else {
                // A missing file is created empty and reported as size 0; any exception also gives
                // 0.
                f.createNewFile();
                Log.e("获取文件大小", "文件不存在!");
            }
        } catch (Exception ex) {
            Log.e("获取文件大小", ex.getMessage(), ex);
        }
        return size;
    }

    /**
     * 获取缩略数字显示
     */
    public static String getShortNumber(long number) {
        String result = "";
        DecimalFormat df = null;
        // Numbers of 10000 or more are scaled by 10000 and get a "W" suffix; numbers of 1000 or
        // more are scaled by 1000 and get a "K" suffix. The pattern keeps one decimal place, so
        // 12345 gives "1.2W", 1500 gives "1.5K", 10000 gives "1.0W" and 999 gives "999".
        if (number >= 10000) {
            df = new DecimalFormat("###.0");
            result = df.format((float) number / 10000) + "W";
        } else if (number >= 1000) {
            df = new DecimalFormat("###.0");
            result = df.format((float) number / 1000) + "K";
        } else {
            result = number + "";
        }
        return result;
    }

    /**
     * 获取缩略数字显示
     */
    public static String getStringNumber(long number) {
        String result = "";
        DecimalFormat df = null;
        // Same scaling as getShortNumber but with the 万 suffix and no thousands step, so 1500
        // stays "1500".
        if (number >= 10000) {
            df = new DecimalFormat("###.0");
            result = df.format((float) number / 10000) + "万";
        } else {
            result = number + "";
        }
        return result;
    }

    /**
     * 获取图标图像地址
     */
    public static String getIconImage(String originImg) {
        // Returns the input unchanged.
        return originImg;
    }

    /**
     * 判断是否是数字
     */
    public static boolean isNumeric(String str) {
        // An empty string returns true. Character.isDigit also accepts non-ASCII digits.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String getDeviceId() {
        return Build.SERIAL;
    }

    public static String platformSignature(JSONObject params, String ik, String bk) throws JSONException {
        ArrayList<String> keys = new ArrayList<>();
        Iterator it = params.keys();
        // params must hold at least one key, since the loop takes a key before testing hasNext.
        do {
            keys.add((String) it.next());
        } while (it.hasNext());
        // Keys are sorted, and pairs are joined with no separators, followed by ik and then bk
        // when it is non-empty. For example, {"b":"2","a":"1"} with ik "K" hashes "a=1b=2K".
        Collections.sort(keys);
        StringBuffer buffer = new StringBuffer();
        for (String key : keys) {
            buffer.append(key).append("=").append(params.getString(key));
        }
        buffer.append(ik);
        if (!TextUtils.isEmpty(bk)) buffer.append(bk);
        return MD5Util.MD5(buffer.toString());
    }

    /**
     * 获取评论字数：非ASCII字符按两个字计算
     */
    public static int getWordCount(String text) {
        // Every character above \xff is replaced by two characters, so "ab中" counts as 4;
        // characters \x80 to \xff still count as one.
        return text.replaceAll("[^\\x00-\\xff]", "**").length();
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest dip: 31 px at density 2.0 gives 15.5
        // + 0.5, which is 16.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取本地的ip
     */
    public static String getLocalIpAddress() {
        try {
            // Opens a real blocking TCP connection to port 80 so the socket's local address is the
            // interface used for outbound traffic. Any failure returns "".
            Socket socket = new Socket("www.baidu.com", 80);
            try {
                // InetAddress.toString() begins with "/" when no host name is set, so the first
                // character is dropped.
                return socket.getLocalAddress().toString().substring(1);
            } finally {
                socket.close();
            }
        } catch (Exception e) {
            Log.i("", "getLocalIpAddress: ", e);
            return "";
        }
    }

    public static Spannable getScore(float score, float defTextSize) {
        String rank = String.valueOf(score);
        int index = rank.indexOf(".");
        Spannable textRankSpan = new SpannableStringBuilder(rank);
        // The integer part gets the full size and the fraction, including the dot, gets two
        // thirds. The cast applies before the arithmetic, so 25.0 gives 25*2/3 = 16. A string with
        // no dot, such as "NaN", is sized whole.
        textRankSpan.setSpan(new AbsoluteSizeSpan((int) defTextSize), 0, index < 0 ? rank.length() : index, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        if (index > 0) {
            textRankSpan.setSpan(new AbsoluteSizeSpan((int) defTextSize * 2 / 3), index, rank.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return textRankSpan;
    }

    public static int stringLength(String value) {
        int valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        for (int i = 0; i < value.length(); i++) {
            String character = value.substring(i, i + 1);
            if (character.matches(chinese)) {
                valueLength += 2;
            } else {
                valueLength += 1;
            }
        }
        return valueLength;
    }

    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // Accepts exactly 11 digits: an allowed three-digit prefix followed by eight digits. For
        // example, "13812345678" matches, while "15412345678" fails on 15[^4].
        String regExp = "^((13[0-9])|(15[^4])|(18[0,1,2,3,5-9])|(17[0-8])|(147))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Time of the last accepted click on the elapsedRealtime clock, which is monotonic since boot;
     * 0 means no click has been accepted yet.
     */
    private static long sLastClickTimeMills;

    public static boolean isFastClick() {
        return isFastClick(500);
    }

    private static boolean isFastClick(long duration) {
        boolean isFast;
        long currentTimeMills = SystemClock.elapsedRealtime();
        // The first click is recorded and is never fast. A fast click does not move the stored
        // time, so clicks at 1000, 1300 and 1600 ms give false, true and false, and 1600 becomes
        // the new reference.
        if (sLastClickTimeMills == 0) {
            sLastClickTimeMills = currentTimeMills;
            isFast = false;
        } else {
            if (currentTimeMills - sLastClickTimeMills < duration) {
                isFast = true;
            } else {
                isFast = false;
                sLastClickTimeMills = currentTimeMills;
            }
        }
        return isFast;
    }

    /**
     * 将数字格式化为以 w（万）为单位的缩写
     */
    public static String numFormatEnglish(long num) {
        String inTenThousands = "";
        String wholePart = "";
        String nm ="0";
        if (num < 10000) {
            nm = "" + num;
        } else if (num >= 10000) {
            // The decimal is formatted in Locale.US, so its separator is always ".".
            inTenThousands = String.format(java.util.Locale.US, "%.1f", num / 10000.0);
            int pos = inTenThousands.indexOf(".");
            if (with0lastFloat(inTenThousands, pos)) {
                    wholePart = inTenThousands.substring(0, pos);
                    nm = wholePart + "w";
                } else nm = inTenThousands + "w";
        }
        return nm;
    }

    private static boolean with0lastFloat(String str, int pos) {
        // A pos of -1 means there is no decimal part, which gives false. Otherwise it is true only
        // when the digits after the dot parse to 0.
        if (pos != -1) {
            Log.v("NUM", "----lastNum==0");
            String lastNum = str.substring(pos + 1, str.length());
            if (Integer.parseInt(lastNum) == 0) {
                Log.v("NUM", "----lastNum==0");
                return true;
            }
        }
        return false;
    }

}
