/*
 * Writes a forum label into a TextView as the fixed prefix 圈子 plus the name, with only the prefix
 * greyed. A null forum or an empty name hides the view instead. fillFourmName unwraps the Forum
 * and hands the name to fillForumNameWithString, which does the formatting.
 */
package cn.peltevan.gacha.gquan.helper;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.common.model.Forum;

/**
 * 填充圈子名
 */

public class ForumNameFillHelper {
    Activity activity;

    public ForumNameFillHelper(Activity activity) {
        this.activity = activity;
    }

    public void fillFourmName(TextView tvForum, Forum forum) {

        if (forum == null) {
            tvForum.setVisibility(View.GONE);
            return;
        }
        // The delegate sets visibility again and hides the view if the name is empty.
        tvForum.setVisibility(View.VISIBLE);
        String forumName = forum.getName();

        fillForumNameWithString(tvForum, forumName);
    }

    /**
     * 填充
     */
    public void fillForumNameWithString(TextView tvForum, String forumName) {

        if (TextUtils.isEmpty(forumName)) {
            tvForum.setVisibility(View.GONE);
            return;
        }
        // Shown again explicitly, because an earlier call on the same view may have hidden it.
        tvForum.setVisibility(View.VISIBLE);

        String content = "圈子 ";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(content).append(forumName);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#bfbfbf"));
        // The prefix is three characters, including the trailing space, so the span covers indices
        // 0 to 3. For example, the name Art gives 圈子 Art with only the first three characters in
        // #bfbfbf.
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvForum.setText(spannableStringBuilder);
    }
}
