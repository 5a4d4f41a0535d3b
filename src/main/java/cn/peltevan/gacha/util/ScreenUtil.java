package cn.peltevan.gacha.util;

import android.content.Context;

import cn.peltevan.common.util.DisplayUtil;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return DisplayUtil.getScreenWidth(context);
    }
}
