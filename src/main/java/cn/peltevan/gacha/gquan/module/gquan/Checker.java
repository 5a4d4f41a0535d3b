/*
 * Static checks before publishing: photo paths are passed to PhotoChecker, and content shorter
 * than two bytes is refused with a toast.
 */
package cn.peltevan.gacha.gquan.module.gquan;

import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.business.PhotoChecker;

import java.util.List;

public class Checker {

    public static boolean checkPhoto(List<String> paths){
        return PhotoChecker.check(paths);
    }

    public static boolean checkContent(String content){

        boolean ret = false;

        // Counts bytes in the platform default charset, not characters: under Android's UTF-8 one
        // letter is 1 byte and fails, while one Chinese character is 3 bytes and passes.
        if (content.getBytes().length < 2){
            NewToast.show(R.string.publish_text_content_limit, false);
        }else{
            ret = true;
        }

        return ret;
    }
}
