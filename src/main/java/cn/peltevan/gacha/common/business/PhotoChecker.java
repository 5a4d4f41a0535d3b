/*
 * Checks picture files before upload, showing a toast and failing at the first one over the size
 * limit; a null list passes.
 */
package cn.peltevan.gacha.common.business;

import cn.peltevan.common.ui.toast.NewToast;

import java.io.File;
import java.util.List;

public class PhotoChecker {

    public static boolean check(List<String> files) {
        if (files == null) return true;
        for (String img : files) {
            File file = new File(img);
            // A missing file has length 0 and so passes.
            if (file.length() > 4000000L) {
                NewToast.show("上传的图片不能大于4M", false);
                return false;
            }
        }

        return true;
    }
}
