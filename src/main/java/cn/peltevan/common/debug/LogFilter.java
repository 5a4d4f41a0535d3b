/*
 * Holds four static switches, all off by default, that decide which okHttp log lines reach the
 * debug window. DebugHolder sets them from its check boxes, and filter applies them to each line.
 */
package cn.peltevan.common.debug;

/**
 * 过滤 okHttp 的 log
 */

public class LogFilter {

    private static boolean logReqUrl = false;
    private static boolean logReqBody = false;
    private static boolean logRespUrl = false;
    private static boolean logRespData = false;

    // filter and modify
    public static String filter(String message) {
        if (logReqUrl && message.contains("-->") && message.contains("http://")) {
            message = message.replace("http/1.1", "");
        } else if ((logReqBody && message.startsWith("{") && !message.startsWith("{\"data\":")) ||
            (logRespUrl && message.startsWith("<--") && message.contains("http://")) ||
            (logRespData && message.startsWith("{\"data\":"))) {
        } else {
            // A line that matches no enabled switch is dropped.
            message = null;
        }
        return message;
    }

    public static void setLogReqUrl(boolean isChecked) {
        logReqUrl = isChecked;
    }

    public static void setLogReqBody(boolean isChecked) {
        logReqBody = isChecked;
    }

    public static void setLogRespUrl(boolean isChecked) {
        logRespUrl = isChecked;
    }

    public static void setLogRespData(boolean isChecked) {
        logRespData = isChecked;
    }

    public static boolean isLogReqUrl() {
        return logReqUrl;
    }

    public static boolean isLogReqBody() {
        return logReqBody;
    }

    public static boolean isLogRespUrl() {
        return logRespUrl;
    }

    public static boolean isLogRespData() {
        return logRespData;
    }
}
