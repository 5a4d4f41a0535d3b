/*
 * Turns resource names into drawable or string ids at run time. A missing name falls back to a
 * fixed placeholder id rather than 0.
 */
package cn.peltevan.gacha.gquan.util;

import android.content.res.Resources;

import cn.peltevan.common.Common;
import cn.peltevan.gacha.gquan.R;

public class ResUtil {
    /**
     * These are read when the class is first used, so Common.context must already be set by then.
     */
    private static String packgeName= Common.context.getPackageName();
    private static Resources resources=Common.context.getResources();

    /**
     * 根据图片的名字获得多媒体的id
     * @param resName xml中的图片名字
     */
    public static int getDrawable(String resName){
        int drawable=resources.getIdentifier(resName, "drawable",packgeName);
        // getIdentifier returns 0 for an unknown name, and the fallback replaces it so callers
        // never receive 0.
        if(drawable==0){
            drawable= R.drawable.drawable_nothing;
        }
        return drawable;
    }

    /**
     * 根据string的名字获取文字资源的id
     */
    public static int getString(String resName){
        int stringId=resources.getIdentifier(resName, "string", packgeName);
        if(stringId==0){
            stringId=R.string.find_string_error;
        }

        return stringId;
    }
}
