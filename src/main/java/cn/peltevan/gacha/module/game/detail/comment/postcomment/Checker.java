package cn.peltevan.gacha.module.game.detail.comment.postcomment;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.business.PhotoChecker;

import java.util.List;

public class Checker {
    /**
     * 检测图片是否超出数目限制
     */
    public static boolean checkPhoto(List<String> photos) {
        return PhotoChecker.check(photos);
    }

    /**
     * 检测内容
     */
    public static boolean checkContent(String content, int playStatus) {
        boolean valid = true;
        // Measured in bytes, not characters. Example: one ASCII letter is 1 byte and is rejected,
        // while one CJK character in UTF-8 is 3 bytes and passes. WANT_PLAY skips the check
        // entirely.
        if (content.getBytes().length < 2 && playStatus != GameComment.WANT_PLAY) {
            NewToast.show(R.string.publish_text_content_limit, false);
            valid = false;
        }
        return valid;
    }
}
