/*
 * Holds a separator's fixed background color and its height in pixels. The constructor converts a
 * height given in dp to pixels.
 */
package cn.peltevan.gacha.module.article.detail.bean;

import android.graphics.Color;

import cn.peltevan.common.util.DisplayUtil;

/*
    正文中间的分隔符实体
 */
public class Seperator {

    public int color = Color.parseColor("#F2F6F5");
    public int height ;

    public Seperator(int height) {
        this.height = DisplayUtil.dp2px(height) ;
    }
}
