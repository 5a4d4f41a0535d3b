package cn.peltevan.gacha.gquan.util;

import android.content.Context;
import android.content.Intent;

import cn.peltevan.common.model.Media;
import cn.peltevan.gacha.gquan.module.widget.TopicImagesShowAty;

import java.io.Serializable;
import java.util.List;

public class ImageShowUtil {

    /**
     * Starts TopicImagesShowAty and passes the starting position string and the media list as
     * intent extras.
     */
    public static void showImages(Context context, List<Media> medias, String pos) {
        Intent showPicIntent=new Intent(context, TopicImagesShowAty.class);
        showPicIntent.putExtra("position",pos);
        // The cast picks the Serializable overload of putExtra. If the list's runtime class does
        // not implement Serializable, the cast throws ClassCastException.
        showPicIntent.putExtra("medias", (Serializable) medias);
        context.startActivity(showPicIntent);
    }
}
