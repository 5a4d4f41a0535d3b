package cn.peltevan.gacha.util;

import android.content.Context;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return DisplayUtil.getScreenWidth(context);
    }
}
