package cn.peltevan.gacha.module.game.detail.comment.post;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.gacha.R;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class Checker {
  public static boolean checkPhoto(List<String> photos) {
    if (photos != null) {
      for (String p : photos) {
        File file = new File(p);
        // The limit is 4,000,000 bytes per file. A path that does not exist reports length 0, so
        // it passes.
        if (file.length() > 4000000) {//限制4m
          NewToast.show(R.string.tip_photo_file_size_limit, false);
          return false;
        }
      }
    }
    return true;
  }

  public static boolean checkContent(String content, int status) {
    // Counts bytes in the platform charset, not characters. One Chinese character is usually
    // several bytes and passes alone. WANT_PLAY needs no text.
    if (content.getBytes().length < 2 && status != GameComment.WANT_PLAY) {
      NewToast.show(R.string.publish_text_content_limit, false);
      return false;
    }
    return true;
  }
}
