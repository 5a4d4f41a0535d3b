/*
 * Static helpers that format durations and counts into display strings, map a video level to a
 * label, measure views and text, turn a drawable into a bitmap and save a PNG, and make network
 * calls. The attention-id path reads the "attentionIds" entry through CacheHelper. When that entry
 * is absent or empty, it fetches the list from the room API, writes it back under the same key and
 * hands it to the caller's callback. synAttentionIds writes a list under that key name through an
 * ACache directly. No state is kept between calls.
 */
package cn.peltevan.gacha.gululive.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.rx.RetryWithDelay;
import cn.peltevan.gacha.gululive.rx.SimpleSubscriber;
import cn.peltevan.gacha.util.cache.CacheHelper;

import com.peltevan.basedata.net.LiveApiService;
import com.peltevan.basedata.net.api.service.LiveApi;
import com.peltevan.basedata.net.api.service.RoomApi;
import com.peltevan.basedomain.entity.AttentionUserList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public class LiveUtils {
    /**
     * Hours are unpadded while minutes and seconds are zero-padded, so 3725 seconds gives
     * "1:02:05".
     */
    protected final static String TIME_FORMAT_WITH_HOUR = "%d:%02d:%02d";
    private final static String TIME_FORMAT_WITHOUT_HOUR = "%02d:%02d";

    /**
     * Returns two timestamps in the device's default time zone: index 0 is now and index 1 is
     * exactly seven days earlier.
     */
    public static String[] getTime() {
        String[] time = new String[2];

        Calendar calendar = Calendar.getInstance();//日历对象

        calendar.setTimeInMillis(System.currentTimeMillis());//设置当前毫秒时间戳

        time[0] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());
        //减去七天

        calendar.add(Calendar.DAY_OF_MONTH, -7);

        // The add above has already moved the calendar back, so this formats the earlier time.
        // Calendar carries the change across month and year boundaries.
        time[1] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());

        LogUtil.d("----getTime is " + time[0] + "  time 1 " + time[1]);
        return time;
    }

    /**
     * The callback receives either the cached list or the freshly fetched one, and its Void return
     * is ignored. A null callback is allowed, and then the call only refreshes the cache.
     */
    public static void getAttentionIdListAndChange(final Func1<List<Integer>, Void> attentionListFunction) {
        CacheHelper<AttentionUserList> cacheHelper = new CacheHelper<AttentionUserList>();
        cacheHelper.loadLocalCache("attentionIds", new SimpleSubscriber() {
            // Set on the first emission so that onCompleted does not start a second lookup.
            boolean cached;

            @Override
            public void onCompleted() {
                // An empty cache completes without emitting; that is a miss too.
                if (!cached) {
                    onNext(null);
                }
            }

            @Override
            public void onNext(Object s) {
                super.onNext(s);
                // Set before any work, so the onCompleted that follows a real emission does
                // nothing.
                cached = true;
                // Any other emission, null included, counts as a cache miss and goes to the network.
                {
                    AttentionUserList attentionUserList = null;
                    try {
                        // An emission of another type throws ClassCastException, which is logged
                        // and leaves the value null, so it is handled like a miss.
                        attentionUserList = (AttentionUserList) s;
                    } catch (Exception e) {
                        LogUtil.e("-----exception is " + e);
                    }
                    // A null wrapper, a null list or a zero-size list all go to the network. Only
                    // a non-empty list goes straight to the callback.
                    if (attentionUserList == null || attentionUserList.getAttentionUserIdList() == null || attentionUserList.getAttentionUserIdList().size() <= 0) {

                        // On error, retryWhen resubscribes as RetryWithDelay decides. The work
                        // happens in doOnNext, and the final SimpleSubscriber only ends the
                        // subscription.
                        LiveApiService.getApi("http://roomapi.streamhost.example/", RoomApi.class)
                                .getAllFollowingUid(0)
                                .retryWhen(new RetryWithDelay(3, 1000))
                                .compose(new RxCommonTransformer<List<Integer>>())
                                .doOnNext(new Action1<List<Integer>>() {
                                    @Override
                                    public void call(List<Integer> integers) {
                                        // The fetched list is wrapped and saved under
                                        // "attentionIds" before the callback runs, so the next
                                        // call finds it in the cache.
                                        AttentionUserList attentionUserList = new AttentionUserList();
                                        attentionUserList.setAttentionUserIdList(integers);

                                        CacheHelper<AttentionUserList> cacheHelper = new CacheHelper<AttentionUserList>();
                                        cacheHelper.saveLocalCache(attentionUserList, "attentionIds");
                                        LogUtil.d("---setData---AttentionList is " + attentionUserList);
                                        if (attentionListFunction != null) {
                                            attentionListFunction.call(integers);
                                        }
                                    }
                                })
                                .subscribe(new SimpleSubscriber());

                    } else {
                        // On a cache hit the callback runs inside onNext, and no request is made.
                        if (attentionListFunction != null)
                            attentionListFunction.call(attentionUserList.getAttentionUserIdList());
                    }

                }
            }
        });
    }

    public static float getTextLength(String text, Paint paint) {
        return paint.measureText(text);
    }

    public static int getMeasureWidth(View view) {
        // UNSPECIFIED in both directions gives the size the view wants with no parent limit, so it
        // works before layout. It replaces any earlier measurement of the view.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    public static int getMeasureHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /**
     * Splits seconds into hours, minutes and seconds and skips zero parts: 3605 gives "1小时5秒". A
     * negative input yields an empty string, because every part is zero or negative.
     */
    public static String getTimeInChinese(long playDuration) {
        String playStr = "";
        if (playDuration / 3600 > 0) {
            playStr += playDuration / 3600 + "小时";
        }
        if (playDuration % 3600 / 60 > 0) {
            playStr += playDuration % 3600 / 60 + "分钟";
        }
        if (playDuration % 60 > 0) {
            playStr += playDuration % 60 + "秒";
        }
        // Zero skips every part and would otherwise return an empty string.
        if (playDuration == 0) {
            return "0秒";
        }
        return playStr;
    }

    public static void sendNetRegistionId(String id) {
        LiveApi api = LiveApiService.getApi("http://liveapi.streamhost.example/", LiveApi.class);
        // The server response is discarded, so nothing reports whether the registration succeeded.
        api.registPushInfo(id).compose(new RxCommonTransformer<String>()).subscribe(new SimpleSubscriber());
    }

    /**
     * Below 60 shows seconds only. From 60 on it shows only hours and minutes, dropping seconds:
     * 3725 gives "1小时2分钟", and 90 gives "1分钟".
     */
    public static String getTimeWithoutSec(long playDuration) {
        String playStr = "";
        if (playDuration < 60) {
            if (playDuration % 60 > 0) {
                playStr += playDuration % 60 + "秒";
            }
        } else {
            if (playDuration / 3600 > 0) {
                playStr += playDuration / 3600 + "小时";
            }

            if (playDuration % 3600 / 60 > 0) {
                playStr += playDuration % 3600 / 60 + "分钟";
            }
        }
        // Zero produces nothing in either branch, so it is caught here. From 60 on, zero-minute
        // parts are skipped, so 3600 gives "1小时".
        if (playDuration == 0) {
            return "0秒";
        }
        return playStr;
    }

    public static String getTimeWithHour(long duration) {
        // Hours are split off first and minutes come from the remainder. For 3725: hour 1,
        // (3725−3600)/60 = 2 and 3725%60 = 5.
        int hour = (int) (duration / 3600);
        return String.format(TIME_FORMAT_WITH_HOUR, hour, (duration - hour * 3600) / 60, duration % 60);
    }


    public static String getTime(long duration) {
        // Below 3600 the minutes never exceed 59, so "mm:ss" is enough: 125 gives "02:05", while
        // 3600 gives "1:00:00".
        if (duration >= 3600) {
            return getTimeWithHour(duration);
        } else {
            return String.format(TIME_FORMAT_WITHOUT_HOUR, duration / 60, duration % 60);
        }
    }

    /**
     * Truncates instead of rounding. Examples: 123456 → 123 → 12.3 → "12.3万"; 10000 → "1.0万";
     * 2345678 → 23 → "2.3百万"; 25000000 → "2千万". Values below 10000, negatives included, are
     * returned as they are.
     */
    public static String numFormat(long num) {
        String result = "";

        if (num < 10000) {
            result += num;
        } else if (num < 1000000) {
            //千
            long thousand = num / 1000;
            float thousandPercent = thousand * 1f / 10;
            result = thousandPercent + "万";
        } else if (num < 10000000) {
            //十万
            long hundredThousand = num / 100000;
            float hundredThodsandPercent = hundredThousand * 1f / 10;
            result = hundredThodsandPercent + "百万";

        } else {
            long ten = num / 10000000;
            result = ten + "千万";
        }
        return result;
    }

    /**
     * The three branches cover every long, so the result is never the initial "0". Examples: 1500
     * → "1.5k"; 2000 → "2.0" → "2k"; 9999 → 9.999 rounds to "10.0" → "10k"; 12345 → "1.2w"; 100000
     * → "10w".
     */
    public static String numFormatEnglish(long num) {
        String result = "0";
        if (num < 1000) {
            result = "" + num;
        } else if (num >= 1000 && num < 10000) {
            // %.1f in Locale.US, so the decimal separator is always '.'.
            result = "" + String.format(java.util.Locale.US, "%.1f", num / 1000.0);

            int index = result.indexOf(".");
            LogUtil.d("-----1111-result is " + result);
            LogUtil.d("num is " + num + " . index is  " + index + "  result end with 0 is " + result.endsWith("0"));

            if (with0lastFloat(result, index)) {
                result = result.substring(0, index) + "k";
            } else {
                result += "k";
            }
        } else if (num >= 10000) {
            result = "" + String.format(java.util.Locale.US, "%.1f", num / 10000.0);

            int index = result.indexOf(".");
            LogUtil.d("num is " + num + " . index is  " + index + "  result end with 0 is " + result.endsWith("0"));
            if (with0lastFloat(result, index)) {
                result = result.substring(0, index) + "w";
            } else {
                result += "w";
            }
        }
        return result;
    }

    /**
     * Returns true when the digits after the dot parse to 0, which strips a trailing ".0". A
     * string without a dot (index −1) returns false.
     */
    private static boolean with0lastFloat(String result, int index) {
        if (index != -1) {
            Log.v("NUM", "----lastNum==0");
            String lastNum = result.substring(index + 1, result.length());
            if (Integer.parseInt(lastNum) == 0) {
                Log.v("NUM", "----lastNum==0");
                return true;
            }
        }
        return false;
    }

    /**
     * Levels 1 to 5 map to labels. Any other level returns null, which callers must handle.
     */
    public static String getVideoLevel(int level) {
        String videoLevel = null;
        switch (level) {//1-5分别代表流畅,高清,超清,蓝光,原画
            case 1:
                videoLevel = "流畅";
                break;
            case 2:
                videoLevel = "高清";
                break;
            case 3:
                videoLevel = "超清";
                break;
            case 4:
                videoLevel = "蓝光";
                break;
            case 5:
                videoLevel = "原画";
                break;
            default:
                break;
        }
        return videoLevel;
    }

    /**
     * Overwrites the "attentionIds" entry in the given ACache with this list, wrapped the same way
     * as the network path above.
     */
    public static void synAttentionIds(ACache aCache, List<Integer> attentionList) {
        AttentionUserList attentionUserList = new AttentionUserList();
        attentionUserList.setAttentionUserIdList(attentionList);
        aCache.put("attentionIds", attentionUserList);
    }

    /**
     * The drawable must report a positive intrinsic width and height. Some drawables report −1,
     * and createBitmap rejects a size of zero or less.
     */
    public static Bitmap drawableToBitamp(Drawable drawable) {
        Bitmap bitmap = Bitmap
                .createBitmap(
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);

        LogUtil.d("-7222777---drawableintic width is " + drawable.getIntrinsicWidth() + "  height is" + drawable.getIntrinsicHeight());

        Canvas canvas = new Canvas(bitmap);
        // draw() paints within the drawable's bounds, so they are set to the bitmap's size first.
        // This changes the bounds on the passed drawable itself.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Encodes the bitmap as PNG in memory, then overwrites watermask.png in the app's files
     * directory. Errors are logged and never thrown, so a failed open simply writes nothing.
     */
    public static void iconSave(Bitmap b, Context context) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        FileOutputStream outfile = null;

        File fileDir = context.getFilesDir();
        LogUtil.d("----fileDir getAbsolutePath is " + fileDir.getAbsolutePath());

        try {
            outfile = new FileOutputStream(fileDir.getAbsolutePath() + "/watermask.png");//应用私有的files目录
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            LogUtil.d("----- icon save exception is " + e1);
        }
        try {
            if (outfile != null) {
                outfile.write(out.toByteArray());
                outfile.close();
            }
        } catch (IOException e) {
            LogUtil.e("----iconSave exception is " + e);
            e.printStackTrace();
        } finally {
            if (outfile != null) {
                try {
                    outfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
