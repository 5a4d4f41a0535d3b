/*
 * Static helpers that turn stream identifiers from pasted URLs, iframe markup or plain numbers
 * into player values. They also build stream URL templates from a type code and map format names
 * to integer codes. The methods keep no mutable state between calls, and parsing reads only the
 * static regex strings.
 */
package cn.peltevan.gacha.gululive.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StreamTools {
    static String regString = "\\d+";

    static String liveQQLiveUrlRegex = "";
    static String liveIframeHtmlRegex = "([a-z]+)=(\\d+)";

    static String selterelLiveRegex = "";
    static String qqOBSLiveRegex = "";

    public static int reconnect_interval = 3;
    public static int reconnect_num = 10;
    public static int audio_min_fps = 0;
    public static int video_min_fps = 5;
    public static int endlive_unqualified_limit = 6;
    public static int net_sampling_num = 6;
    public static int net_sampling_interval = 5;
    public static int pushstream_send_time = 30;
    public static int pushstream_receive_time = 30;
    public static String live_warming_tip = "live tip";

    /**
     * it will parsing the url strings or content of iframe to get out the vid.
     *
     * @param urlOrIframe the string or content will be parsed
     * @return the vid as Integer, the input itself for streaming or rtmp urls, or "" if nothing could be parsed
     */
    public static Object parsing(String urlOrIframe) {
        // Branches are tried in order, so a string containing both the streaming marker and an
        // iframe is returned as it is. Any failure is caught and falls through to the empty-string
        // result, including null input or a digit run beyond int range in Integer.valueOf.
        try {
            if (urlOrIframe.contains("http://selterel.com/streaming?id")) {
                return urlOrIframe;
            } else if (urlOrIframe.contains("http://selterel.com/qq_push_code?progsid")) {
                // Takes the first run of digits anywhere in the string, e.g. progsid=4564645 gives
                // 4564645.
                Pattern pattern = Pattern.compile(regString);
                Matcher matcher = pattern.matcher(urlOrIframe);
                //extract data
                if (matcher.find()) {
                    matcher.groupCount();
                    String vid = matcher.group();
                    return Integer.valueOf(vid);
                }
            } else if (urlOrIframe.contains("<iframe")) {
                // Group 2 holds the digits of the first lowercase name=digits pair. In the sample
                // iframe in main, attributes like frameborder='0' fail to match because of the
                // quote, so cnlid=100603102 yields 100603102.
                Pattern pattern = Pattern.compile(liveIframeHtmlRegex);
                Matcher matcher = pattern.matcher(urlOrIframe);
                //extract data
                if (matcher.find()) {
                    matcher.groupCount();
                    String vid = matcher.group(2);
                    return Integer.valueOf(vid);
                }
            } else if (urlOrIframe.startsWith("rtmp://")) {
                return urlOrIframe;
            } else {
                // Anything else has to be a plain decimal number such as "2882828", or the
                // NumberFormatException lands in the catch.
                return Integer.valueOf(urlOrIframe);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void getAllConfig() {


    }

    /**
     * it will return stream path
     *
     * @param stream_types type
     * @param stream_id    stream_id
     * @return
     */
    public static String getStreamPath(String stream_types, String stream_id) {
        // Unknown type codes, and code 11 with an empty id, return the empty string. The result
        // keeps a literal %s for the host, left unformatted here.
        String target = "";
        if ("10".equals(stream_types)) {
            // Only the text after the last dot is used, e.g. "live.abc.123" gives "123". A null
            // stream_id throws here.
            String[] parts = stream_id.split("\\.");
            target = "rtmp://%s/selterel/";
            target += parts.length > 0 ? parts[parts.length - 1] : stream_id;
            target += "?wsHost=rtmp2.plu.cn";
        } else if ("11".equals(stream_types)) {
            if (!TextUtils.isEmpty(stream_id)) {
                target = "http://%s/realflv3.plu.cn/live/" + stream_id + ".flv";
                target += "?wsHost=realflv3.plu.cn";
            }
        }
        return target;
    }

    /**
     * Prints the parse of four sample inputs: 100603102, 2882828, 4564645, and the streaming URL
     * unchanged.
     */
    public static void main(String[] args) {
        //test case 1
        String urlOrIframe = "<iframe style='height: 587px; width: 715px;' frameborder='0' scrolling='no' src='http://v.qq.com/iframe/live_player.html?cnlid=100603102&width=715&height=587'><;/iframe>";
        //test case 2
        String urlOrIframe2 = "2882828";
        //test case 3
        String urlOrIframe3 = "http://selterel.com/qq_push_code?progsid=4564645";
        //test case 4
        String urlOrIframe4 = "http://selterel.com/streaming?id=14168";
        String[] test = new String[]{urlOrIframe, urlOrIframe2, urlOrIframe3, urlOrIframe4};
        for (int i = 0; i < test.length; i++) {
            System.out.println(parsing(test[i]));
        }
    }

    public static int getStreamType(String type) {
        // Unknown names fall back to 1, the same as flv, and a null type throws from the string
        // switch.
        int stream_type = 1;
        switch (type) {
            case "flv":
                stream_type = 1;
                break;
            case "rtmp":
                stream_type = 2;
                break;
            case "hls":
            case "m3u8":
                stream_type = 3;
                break;
        }
        return stream_type;
    }

    public static int getStreamEncodeType(String type) {
        // Unmatched names give -1, while HDFLV and both HLS spellings share code 1.
        int encode_type = -1;
        switch (type) {
            case "HDFLV":
                encode_type = 1;
                break;
            case "SDFLV":
                encode_type = 2;
                break;
            case "HLS":
            case "HLS ":
                encode_type = 1;
                break;
        }
        return encode_type;
    }
}
