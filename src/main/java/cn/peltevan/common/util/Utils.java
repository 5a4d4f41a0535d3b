/*
 * Gathers static helpers for an Android app: login session state, device and network descriptors,
 * number and text formatting, and unit conversions. setUserFull and setMtUserInfo write the
 * signed-in user and the platform tokens to static fields, a disk cache and shared preferences.
 * isLogin, getAccesstoken and getPlatformToken read those back, and cleanAccesstoken resets them
 * all. getUserAgent joins several of the device helpers into one header string. The static fields
 * live for the whole process, so every caller sees the same session.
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
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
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

import com.github.mzule.activityrouter.router.Routers;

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

public class Utils {
    protected static final String TAG = Utils.class.getName();

    /**
     * Created lazily by getaCache or setUserFull and then reused; the full user is stored in it
     * under Constants.KEY_USERFULL.
     */
    static ACache aCache;
    private static long mGB;

    /**
     * Check-in and reminder state for the current session; cleanPlatformData sets both back to
     * null.
     */
    private static Checkin checkin;
    private static Remind mRemind;

    /**
     * 是否第一次激活应用
     *
     * @param context Context
     * @return true 是
     */
    public static boolean isFirstActivate(Context context) {
        // Returns true only once: the first call finds the flag false and stores true, so every
        // later call returns false until the preferences are cleared.
        boolean activated = PreferencesUtils.getBoolean(context, "gulu_activate");
        if (!activated) {
            PreferencesUtils.putBoolean(context, "gulu_activate", true);
        }
        return !activated;
    }

    public static String getMyId() {
        String userId = "";
        try {
            // Any failure along the chain, such as no stored user, leaves the empty string as the
            // result.
            userId = Utils.getUserFull(Common.context).getUser().getUserId();
        } catch (Exception e) {
            //NA
        }
        return userId;
    }

    public static PackageInfo getPackageInfo(Context context) {

        PackageInfo pi = null;
        try {
            // Null is returned when the package lookup fails, so callers have to check for it.
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getPackageInfo: ", e);
        }
        return pi;
    }

    public static void setGB(long mGB) {
        Utils.mGB = mGB;
    }

    public static Checkin getCheckin() {
        return checkin;
    }

    public static boolean isCheckedIn() {
        // False both when no check-in is held and when one is held but not completed.
        return checkin != null && checkin.getCompleted() == Checkin.CompletedEnum.yes;
    }

    public static void setCheckin(Checkin checkin) {
        Utils.checkin = checkin;
    }

    public static Remind getmRemind() {
        return mRemind;
    }

    public static void setmRemind(Remind mRemind) {
        Utils.mRemind = mRemind;
    }

    /**
     * Filled by setMtUserInfo or rebuilt from preferences by loadLocalData; cleanPlatformData sets
     * it back to null.
     */
    private static MTUserInfo _mtUserInfo = null;

    public static MTUserInfo getMtUserInfo() {
        if (_mtUserInfo == null) {
        }
        return _mtUserInfo;
    }

    public static void setMtUserInfo(Context context, MTUserInfo mtUserInfo) {
        _mtUserInfo = mtUserInfo;
        LogUtil.d("MTUserInfo updated, rid : " + _mtUserInfo.getRid());
        // These keys are the ones getLocalPlatToken and loadLocalData read; user_bk_time starts
        // the 30-day window that bkPostDue measures.
        PreferencesUtils.putString(context, "user_rid", mtUserInfo.getRid());
        PreferencesUtils.putString(context, "user_lk", mtUserInfo.getLk());
        PreferencesUtils.putString(context, "user_bk", mtUserInfo.getBk());
        PreferencesUtils.putString(context, "user_ik", mtUserInfo.getIk());
        PreferencesUtils.putLong(context, "user_bk_time", System.currentTimeMillis());
        PreferencesUtils.putString(context, "user_username", mtUserInfo.getUsername());
    }

    /**
     * In-memory copy of the last user passed to setUserFull; getAccesstoken and isPublishPoll read
     * it, while getUserFull goes through UserUtils instead.
     */
    private static UserFull _userFull = null;

    /**
     * The user that sign-in and registration keep, held by UserUtils under the same cache key.
     */
    public static UserFull getUserFull(Context context) {
        return UserUtils.getUserFull(context);
    }

    public static ACache getaCache(Context context) {
        if (aCache == null) {
            aCache = ACache.get(context);
        }
        return aCache;
    }

    public static void setUserFull(Context context, UserFull userFull) {
        _userFull = userFull;
        if (aCache == null) {
            aCache = ACache.get(context);
        }
        if (userFull != null) {
            // Marks the user as signed in before caching it, so the stored copy carries the flag.
            userFull.setLogin(true);
        }
        aCache.put(Constants.KEY_USERFULL, userFull);
        // loginKey is the flag isLogin reads; cleanPlatformData sets it to false.
        PreferencesUtils.putBoolean(context, "loginKey", true);
        PreferencesUtils.putString(context, "user_uid", userFull.getUser().getUserId());
        PreferencesUtils.putString(context, "user_nickname", userFull.getUser().getNickname());
        PreferencesUtils.putString(context, "AccessToken", userFull.getAccessToken());
        LogUtil.d("-user---AccessToken updated");
        PreferencesUtils.putString(context, "Expires", userFull.getExpires());
        PreferencesUtils.putString(context, "PushId", userFull.getPushId());
    }

    public static String getPlatformToken(Context context, TokenType type) {
        // Returns the stored token only while signed in and while the bk stamp is at most 30 whole
        // days old; otherwise the literal "clean".
        return isLogin(context) && !bkPostDue(context) ? getLocalPlatToken(context, type) : "clean";
    }

    public static String getLocalPlatToken(Context context, TokenType type) {
        // Each TokenType maps to the preference key setMtUserInfo wrote for it; a null type gives
        // the empty string.
        if (type == TokenType.RID) {
            return PreferencesUtils.getString(context, "user_rid");
        } else if (type == TokenType.IK) {
            return PreferencesUtils.getString(context, "user_ik");
        } else if (type == TokenType.BK) {
            return PreferencesUtils.getString(context, "user_bk");
        } else if (type == TokenType.LK) {
            return PreferencesUtils.getString(context, "user_lk");
        }
        return "";
    }

    public static boolean bkPostDue(Context context) {
        long inTime = PreferencesUtils.getLong(context, "user_bk_time");
        long outTime = System.currentTimeMillis();
        // Counts whole days by integer division: 30 days 23 hours gives 30, not due; 31 days gives
        // 31, due.
        return (outTime - inTime) / (1000 * 60 * 60 * 24) > 30;
    }

    public static void loadLocalData(Context context) {
        // Rebuilds only when nothing is in memory, so a value set by setMtUserInfo is kept; the
        // username is not restored here.
        if (_mtUserInfo == null) {
            _mtUserInfo = new MTUserInfo();
            _mtUserInfo.setLk(PreferencesUtils.getString(context, "user_lk"));
            _mtUserInfo.setBk(PreferencesUtils.getString(context, "user_bk"));
            _mtUserInfo.setIk(PreferencesUtils.getString(context, "user_ik"));
            _mtUserInfo.setRid(PreferencesUtils.getString(context, "user_rid"));
        }
    }

    public static String getPushId(Context context) {
        // Written by setUserFull and cleared to null by cleanAccesstoken.
        return PreferencesUtils.getString(context, "PushId");
    }

    /**
     * Requires a signed-in user (see getUserFull).
     */
    public static void setUser(Context context, User user) {

        // Replaces the user inside the object UserUtils returns and mirrors the nickname key that
        // setUserFull also writes.
        getUserFull(context).setUser(user);
        PreferencesUtils.putString(context, "user_nickname", user.getNickname());
    }

    public static void setRegSource(Context context, RegSource source) {

        // Stores the enum's toString form; getRegSource hands that same string back and
        // cleanAccesstoken clears it.
        PreferencesUtils.putString(context, "gulu_reg_source", source.toString());
    }

    public static String getRegSource(Context context) {
        return PreferencesUtils.getString(context, "gulu_reg_source");
    }

    public static String getAccesstoken(Context context) {
        // Prefers the in-memory user, so after setUserFull the token comes from memory, and before
        // it or after logout from preferences.
        return _userFull == null ? PreferencesUtils.getString(context, "AccessToken") : _userFull.getAccessToken();
    }

    public static void cleanAccesstoken(Context context) {
        // Push and registration entries are cleared first, then cleanPlatformData drops the
        // session and platform tokens.
        PreferencesUtils.putString(context, "AccessToken", null);
        PreferencesUtils.putString(context, "gulu_reg_source", null);
        PreferencesUtils.putString(context, "JPush", null);
        PreferencesUtils.putString(context, "PushId", null);
        cleanPlatformData(context);
    }

    private static void cleanPlatformData(Context context) {
        _userFull = null;
        _mtUserInfo = null;
        PreferencesUtils.putBoolean(context, "loginKey", false);
        PreferencesUtils.putString(context, "user_lk", "");
        PreferencesUtils.putString(context, "user_bk", "");
        PreferencesUtils.putString(context, "user_ik", "");
        PreferencesUtils.putString(context, "user_rid", "");
        // An empty UserFull, not null, is written under the user key, replacing the signed-in user
        // in the disk cache.
        getaCache(context).put(Constants.KEY_USERFULL, new UserFull());
        setCheckin(null);
        setGB(0l);
        setmRemind(null);
    }

    public static boolean isGuluDomain(String url) {
        try {
            Uri uri = Uri.parse(url);
            // A URL without a host makes getHost return null, which throws here; the catch then
            // yields false.
            String host = uri.getHost().toLowerCase();
            ArrayList<String> domains = ConfigCacher.getConfig().getDomains();
            // A configured list, even an empty one, replaces the built-in hosts below; only a
            // missing list falls back to them.
            if (domains != null) {
                for (String h : domains) {
                    // The suffix check includes the leading dot, so a.app.example matches
                    // app.example while xapp.example does not.
                    if (host.equals(h) || host.endsWith("." + h)) {
                        return true;
                    }
                }
            } else {
                return host.equals("app-one.example") ||
                        host.equals("app-two.example") ||
                        host.equals("vendor.example") ||
                        host.endsWith(".app-one.example") ||
                        host.endsWith(".app-two.example") ||
                        host.endsWith(".vendor.example");
            }
            return false;
        } catch (Exception ex) {
            Log.e(TAG, "isGuluDomain: ", ex);
        }
        return false;
    }

    public static boolean isLogin(Context context) {
        return PreferencesUtils.getBoolean(context, "loginKey");
    }

    public static boolean isPublishPoll() {
        // Reads the in-memory user, so setUserFull must have run in this process; true only for
        // roles other than banned, registered and member.
        return _userFull.getUser() != null &&
                _userFull.getUser().getRole() != User.RoleEnum.banned &&
                _userFull.getUser().getRole() != User.RoleEnum.registered &&
                _userFull.getUser().getRole() != User.RoleEnum.member;
    }

    /**
     * Returns the app's private files directory with a trailing slash, or null when the platform
     * gives no directory.
     */
    public static String getAndroidInternalMemDir(Context context) throws IOException {
        File fileDir = context.getFilesDir();
        String fileDirName;

        if (fileDir != null) {
            fileDirName = fileDir.toString() + "/";
            Log.d(TAG, "file directory = " + fileDirName);
        } else {
            Log.e(TAG, "Something went wrong, filesDir is null");
            fileDirName = null;
        }
        return fileDirName;
    }

    public static String getReqeustId() {
        // A new random UUID string on each call.
        return UUID.randomUUID().toString();
    }

    public static String getChannelId(Context context) {
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A single space, not null, is returned when the lookup fails.
        return appInfo != null ? appInfo.metaData.getString("UMENG_CHANNEL") : " ";
    }

    public static String getUserAgent(Context context) {
        // Falls back to the version name saved in preferences when the constant is empty.
        String versionName = Constants.versionName;
        if (TextUtils.isEmpty(versionName)) {
            versionName = PreferencesUtils.getString(context, Constants.KEY_VERSIONNAME);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("GuluGulu");
        sb.append("/App");
        sb.append("/" + versionName);
        sb.append("/").append(getChannelId(context));
        // The result reads prefix/App/version/channel, then in parentheses the platform,
        // maker/model/device id, language-country, GMT offset, network code and mcc/mnc.
        sb.append(" (Android/23.0.3; ");
        sb.append(Build.MANUFACTURER);
        sb.append("/");
        sb.append(Build.MODEL);
        sb.append("/");
        sb.append(DeviceUuidFactory.getDeviceId(context));
        sb.append("; ");
        sb.append(context.getResources().getConfiguration().locale.getLanguage()
                .toString());
        sb.append("-");
        // The country comes from the JVM default locale, since getDefault is static, while the
        // language above comes from the resources configuration.
        sb.append(context.getResources().getConfiguration().locale
                .getDefault().getCountry());
        sb.append("; ");
        sb.append(getCurrentTimeZone());
        sb.append("; ");
        sb.append(getCurrentNetType(context));
        sb.append("; ");
        sb.append(getMCCMNC(context));
        sb.append(")");

        return sb.toString();
    }

    private static String getMCCMNC(Context context) {
        TelephonyManager telManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = null;
        try {
            imsi = telManager.getSubscriberId();
        } catch (Exception e) {
            Log.e("utils", e.toString());
        }

        // Needs at least six characters: the first three and the next two are joined with a slash,
        // so 123456789 gives 123/45; otherwise the placeholder 000/00 is used.
        if (TextUtils.isEmpty(imsi) || imsi.length() <= 5) {
            imsi = "000/00";
        } else {
            imsi = imsi.substring(0, 3) + "/" + imsi.substring(3, 5);
        }
        return imsi;
    }

    public static int getCurrentNetType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null;
        try {
            // A failing lookup leaves info null, which is reported as code 0, the same as no
            // network.
            info = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            Log.e("utils", e.toString());
        }

        int type = 0;//Unknow
        if (info == null) {
            type = 0;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            type = 2;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            int subType = info.getSubtype();
            // Mobile subtypes are grouped into the codes 3, 4 and 5; any subtype not listed here
            // gives 9.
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
            } else {
                type = 9;
            }

        } else {
            type = 9; // other
        }
        return type;// 0 unknow 2 wifi 3 2g 4 3g 5 4g 9 other...
    }

    public static String getCurrentTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        // Uses the raw offset, so daylight saving is not included: a zone at UTC+8 yields +08:00.
        return createGmtOffsetString(false, true, tz.getRawOffset());
    }

    public static String createGmtOffsetString(boolean includeGmt,
                                               boolean includeMinuteSeparator, int offsetMillis) {
        // Seconds are dropped by integer division. Example: -19800000 ms gives -330 minutes, sign
        // '-', then hours 5 and minutes 30, so -05:30, or GMT-05:30 with includeGmt.
        int offsetMinutes = offsetMillis / 60000;
        char sign = '+';
        if (offsetMinutes < 0) {
            sign = '-';
            offsetMinutes = -offsetMinutes;
        }
        // Capacity 9 fits the longest form, GMT+hh:mm.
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
        // Left-pads to count digits without cutting longer values: 5 with count 2 becomes 05,
        // while 123 stays 123.
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }

    public static int getScreenHeight(Context context) {
        int height = 0;

        // Any failure leaves 0 as the height.
        try {
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            height = dm.heightPixels;
        } catch (Exception ex) {
            Log.e(TAG, "getScreenHeight: ", ex);
        }

        return height;
    }

    public static boolean showNewGuide(Context context) {

        // The key is the current version name and the default is true, so each version returns
        // true until false is stored under its own key.
        boolean showGuide = PreferencesUtils.getBoolean(context,
                PackageUtil.getVersionName(context), true);
        return showGuide;
    }

    public static int getScreenWidth(Context context) {
        int width = 0;

        // Any failure leaves 0 as the width.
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

    /**获取可显示区域的宽 这样可准确的知道有多宽*/
    public static int getVisibleDisplayFrameWidth(Activity activity){
        int width = 0;
        // A null activity gives 0; otherwise the result is the width of the window's visible frame
        // as the decor view reports it.
        if(activity != null ){
            Rect r = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            width = r.width();
        }
        return width;
    }

    /**
     * Selects which stored platform token getLocalPlatToken and getPlatformToken return.
     */
    public static enum TokenType {
        RID, IK, LK, BK
    }

    public static long getFileSize(File file) {
        long size = 0;
        try {

            if (file.exists()) {
                FileInputStream fis = new FileInputStream(file);
                try {
                    // available() is taken as the size; a missing file is created empty and 0
                    // returned, and any error also gives 0.
                    size = fis.available();
                } finally {
                    fis.close();
                }
            } else {
                file.createNewFile();
                Log.e("获取文件大小", "文件不存在!");
            }
        } catch (Exception ex) {
            Log.e("获取文件大小", ex.getMessage(), ex);
        }
        return size;
    }

    /**
     * The first name in dir that no file holds yet: baseName.jpg, then baseName_1.jpg,
     * baseName_2.jpg and so on.
     */
    public static File freeJpgFile(File dir, String baseName) {
        File file = new File(dir, baseName + ".jpg");
        // With photo.jpg and photo_1.jpg present, the loop returns photo_2.jpg; the file itself is
        // not created.
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, baseName + "_" + i + ".jpg");
        }
        return file;
    }

    public static String getShortNumber(long number) {
        String text;
        // Values from 10000 are shown in W and from 1000 in K, with one decimal via ###.0: 12345
        // gives 1.2W, 1500 gives 1.5K and 999 stays 999.
        if (number >= 10000) {
            DecimalFormat decimalFormat = new DecimalFormat("###.0");
            text = decimalFormat.format(((float) number) / 10000.0f) + "W";
        } else if (number >= 1000) {
            DecimalFormat decimalFormat = new DecimalFormat("###.0");
            text = decimalFormat.format(((float) number) / 1000.0f) + "K";
        } else {
            text = number + "";
        }

        return text;
    }
    public static String getStringNumber(long number) {
        String text;
        // Same one-decimal scaling by ten thousand with the 万 unit: 25000 gives 2.5万, and smaller
        // values print as plain digits.
        if (number >= 10000) {
            DecimalFormat decimalFormat = new DecimalFormat("###.0");
            text = decimalFormat.format(((float) number) / 10000.0f) + "万";
        } else {
            text = number + "";
        }

        return text;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10.3 dp at
        // density 2.0 gives 20.6 + 0.5, so 21.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     *
     * @param spValue
     * @return
     */
    public static int sp2px(Context context, int spValue) {
        // Unlike dip2px, this truncates the float result instead of rounding it.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds like dip2px: 45 px at density 2.0 gives 22.5 + 0.5, so 23.
        return (int) (pxValue / scale + 0.5f);
    }

    public static String getIconImage(String url) {
        // Appends a fixed suffix directly to the URL string as given.
        return url + "@!ico_xl_2x";
    }

    /**
     *
     * @param str
     * @return 是否是数字
     */
    public static boolean isNumeric(String str){
        // Character.isDigit also accepts non-ASCII digits, and an empty string returns true
        // because the loop never runs.
        for (int i = 0; i < str.length(); i++){
            if (!Character.isDigit(str.charAt(i))){
                return false;
            }
        }
        return true;
    }

    /**
     * 获取设备ID
     *
     * @return 字符串
     */
    public static String getDeviceId() {
        // Returns the hardware serial from Build, which is separate from
        // DeviceUuidFactory.getDeviceId used in getUserAgent.
        return Build.SERIAL;
    }

    /**
     * 平台签名，所有传给后台的参数进行字典排序后，拼接成为字符串，拼接上游戏的私钥ik，使用md5得出摘要结果
     *
     * @param json json
     * @param ik   ik
     * @param bk   bk
     * @return md5 String
     * @throws JSONException
     */
    public static String platformSignature(JSONObject json, String ik, String bk)
            throws JSONException {
        // Every key of the JSON object is collected and then sorted in String order before
        // joining.
        ArrayList<String> keys = new ArrayList<String>();
        Iterator<String> keySet = json.keys();
        do {
            keys.add(keySet.next());
        } while (keySet.hasNext());

        Collections.sort(keys);

        StringBuffer buffer = new StringBuffer();
        for (String key : keys) {
            // Pairs are joined with no separator between them, then ik and a non-empty bk follow:
            // {b:2, a:1} with ik K gives a=1b=2K before hashing.
            buffer.append(key).append("=").append(json.getString(key));
        }
        buffer.append(ik);
        if (!TextUtils.isEmpty(bk)) {
            buffer.append(bk);
        }
        Log.i(TAG, "platformSignature keys: " + keys);
        return MD5Util.MD5(buffer.toString());
    }

    /**
     * 得到一个字符串中一个汉字长度为2,字母为1返回的长度
     *
     * @param text
     * @return 对应的长度
     */
    public static int getWordCount(String text)
    {
        // Every char outside 0x00–0xFF counts twice: ab中 becomes ab**, so the length is 4.
        text = text.replaceAll("[^\\x00-\\xff]", "**");
        return text.length();
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取手机ＩＰ地址
     *
     * @return ip
     */
    public static String getLocalIpAddress() {
        try {
            // Connecting lets the system choose the outgoing local interface, whose address is
            // then read; this is a blocking network call.
            Socket socket = new Socket("www.baidu.com", 80);
            try {
                // Drops the first character, the '/' that InetAddress.toString puts before the
                // address when no host name is attached.
                return socket.getLocalAddress().toString().substring(1);
            } finally {
                socket.close();
            }
        } catch (Exception e) {
            Log.i("", "getLocalIpAddress: ", e);
            // Any connection or lookup failure gives the empty string.
            return "";
        }
    }

    public static Spannable getScore(float score, float defTextSize){
        String rank = String.valueOf(score);
        //如果是28.00就要进行特殊处理
        int index = rank.indexOf(".");
        Spannable textRankSpan = new SpannableStringBuilder(rank);

        // The integer part keeps defTextSize and the point with its decimals gets two thirds, so
        // 8.5 at size 30 shows 8 at 30 and .5 at 20. The cast runs before the integer division, so
        // size 31 gives 62 / 3 = 20. A string without a point, such as NaN, stays entirely at full
        // size.
        textRankSpan.setSpan(new AbsoluteSizeSpan((int) defTextSize),0,index<0?rank.length():index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (index > 0){
            textRankSpan.setSpan(new AbsoluteSizeSpan((int)defTextSize*2/3),index,rank.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return textRankSpan;
    }

    /**
     * 英文占一个字符 中文占两个字符
     *
     * @param value Value
     * @return num
     */
    public static int stringLength(String value) {
        // Only characters in the range U+4E00–U+9FA5 count two; everything else, CJK punctuation
        // included, counts one, so a中 gives 3.
        int valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        //获取字段值的长度
        for (int i = 0; i < value.length(); i++) {
            //获取一个字符
            String character = value.substring(i, i + 1);
            //判断是否为中文字符
            if (character.matches(chinese)) {
                //中文字符长度为２
                valueLength += 2;
            } else {
                //其他字符长度为1
                valueLength += 1;
            }
        }
        return valueLength;
    }

    /**
     * 校验手机号
     *
     * @param mobile 手机号
     * @return True 符合规则
     * @throws PatternSyntaxException 异常
     */
    public static boolean isChinaPhoneLegal(String mobile) throws PatternSyntaxException {
        // 正则表达式：验证手机号
        String regExp = "^((13[0-9])|(15[^4])|(18[0,1,2,3,5-9])|(17[0-8])|(147))\\d{8}$";
        // Needs one of the listed three-character prefixes and then exactly eight digits:
        // 13812345678 matches, while 15412345678 and 1381234567 do not.
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(mobile);
        return m.matches();
    }

    public static boolean toLoginIfNotLogin() {
        // Uses the app-wide Common.context; when signed out it opens the login route and returns
        // false.
        if (!isLogin(Common.context)) {
            Routers.open(Common.context, "gulu://login");
            return false;
        }

        return true;
    }
}
