/*
 * Caches a list of emoticon products as JSON and downloads each item's image, at 80dp size, into
 * an "emotions" folder under the app's files directory. The static initializer creates that folder
 * when the class loads and records whether creation succeeded. If it failed, save still caches the
 * JSON but skips every download. getEmotions reads the cache back, and getEmotionUri resolves a
 * saved image file by item id.
 */
package cn.peltevan.gacha.gquan.util;

import android.net.Uri;

import cn.peltevan.common.Common;
import cn.peltevan.common.cache.JsonCacher;
import cn.peltevan.common.model.EmoticonProduct;
import cn.peltevan.common.model.EmoticonProductItem;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.StreamUtil;
import cn.peltevan.gacha.network.Network;

import java.io.File;
import java.io.InputStream;
import java.util.List;

public class EmotionSaver {

    private static final String EMOTIONS = "emotions";
    private static boolean mkDirSuccess = true;
    /**
     * Built when the class loads from Common.context, which must already be set by then.
     */
    private static String rootDir = Common.context.getFilesDir() + File.separator + EMOTIONS;

    static {
        File file = new File(rootDir);
        if (!file.exists()) {
            mkDirSuccess = file.mkdirs();
        }
    }

    public static void save(List<EmoticonProduct> emoticons) {
        // The JSON is cached before the folder check, so it is written even when downloads are
        // skipped.
        JsonCacher.cacheJson(EMOTIONS, emoticons);
        if (!mkDirSuccess) {
            ToastUtil.showDebug("保存表情失败,检查SD卡读写权限");
            return;
        }
        for (EmoticonProduct emoticon : emoticons) {
            List<EmoticonProductItem> items = emoticon.getItems();
            for (EmoticonProductItem item : items) {
                String id = item.getId();
                String url = item.getImage().getUrl();
                save(id, url);
            }
        }
    }

    private static void save(String id, String url) {
        // A file already present for an id is never fetched again. For example, if dp2px(80)
        // returns 240, a gif URL gets "@240w_240h.gif" appended, and any other URL gets
        // "@240w_240h.png".
        File file = new File(rootDir, id);
        if (!file.exists()) {
            final int dp80 = DisplayUtil.dp2px(80);
            //get a pic which size is 80dp x 80dp
            if (url.endsWith(".gif")) {
                url += "@" + dp80 + "w_" + dp80 + "h.gif";
            }else {
                url += "@" + dp80 + "w_" + dp80 + "h.png";
            }
            InputStream input = Network.getInput(url);
            StreamUtil.save2file(input, file);
        }
    }

    public static List<EmoticonProduct> getEmotions() {
        return JsonCacher.getDataList(EMOTIONS, EmoticonProduct.class);
    }

    public static Uri getEmotionUri(String id) {
        // Returns null when no image has been saved for this id.
        File file = new File(rootDir, id);
        if (file.exists()) {
            return Uri.fromFile(file);
        }
        return null;
    }
}
