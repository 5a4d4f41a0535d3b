/*
 * Renders one ChatMsg into a TextView as styled text. A caller sets the host id with setStarId and
 * optionally setFromType, then calls fillChat. fillChat builds a SpannableStringBuilder for the
 * message type ("chat", "gift", "follow" or "userjoin"), puts image spans over placeholder "d"
 * characters and colors parts with ForegroundColorSpans. It then sets a 14sp text size and the
 * text. A message with no user leaves the TextView untouched, and an unknown type sets empty text.
 */
package cn.peltevan.gacha.gululive.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.widget.TextView;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.LevelHelper;
import cn.peltevan.gacha.gululive.view.faceview.EmojiUtil;

import com.peltevan.basedomain.entity.ChatMsg;

public class MsgFillHelper {
    Context mContext;
    Resources resources;
    /**
     * Compared with the sender's user id to mark the host. It stays 0 until setStarId is called.
     */
    int starId;
    /**
     * Only the value 1 changes output, by coloring a chat message body #333333.
     */
    private int fromType = 0;

    public MsgFillHelper(Context context) {
        this.mContext = context;
        resources = context.getResources();

    }

    public void setStarId(int mid) {
        starId = mid;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void fillChat(ChatMsg data, TextView tvChat) {
        ChatMsg.MsgBean.UserBean user = data.getMsg().getUser();
        ChatMsg.MsgBean msgBean = data.getMsg();
        String type = data.getType();
        if (user != null) {
            String name = user.getUserName();
            SpannableStringBuilder style = new SpannableStringBuilder();
            // The level icon, 42×17 dp, covers the first character in "chat" and "follow" lines.
            // It is built for every type but unused for "gift" and "userjoin".
            Drawable signDrawable = resources.getDrawable(LevelHelper.getLiveLevelIcon(user.getUserGrade()));
            signDrawable.setBounds(0, 0, DisplayUtil.dp2px(42), DisplayUtil.dp2px(17)); //设置ImageSpan显示的图片大小
            ImageSpan signSpan = new ImageSpan(signDrawable, ImageSpan.ALIGN_BOTTOM);

            if (user != null) {
                // Switching on a null type throws NullPointerException.
                switch (type) {
                    case "chat":
                        String senderLabel = "";
                        ForegroundColorSpan nameColor;
                        //主播颜色
                        if (user.getUserId() == starId) {
                            // Index 0 holds the level icon and index 3 the host icon. For the name
                            // "Ann" the label is "d  d  Ann : " (12 chars), and the name color
                            // spans 0..11.
                            senderLabel = "d  d  " + name + " : ";
                            style.append(senderLabel);
                            Drawable drawable = resources.getDrawable(R.drawable.live_icon_host);
                            drawable.setBounds(0, 0, DisplayUtil.dp2px(24), DisplayUtil.dp2px(14)); //设置ImageSpan显示的图片大小
                            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                            // Covers the second "d" placeholder, at index 3.
                            style.setSpan(span, 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            nameColor = new ForegroundColorSpan(Color.parseColor("#fb59ff"));
                        } else {
                            nameColor = new ForegroundColorSpan(Color.parseColor("#7dc353"));
                            senderLabel = "d  " + name + " : ";
                            style.append(senderLabel);
                        }


                        // senderLabel.length() - 1 stops before the trailing space, so the name
                        // color covers the prefix, the name and " :" only.
                        style.setSpan(nameColor, 0, senderLabel.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        //内容颜色
                        ForegroundColorSpan contentColor = new ForegroundColorSpan(Color.parseColor("#333333"));
                        style.setSpan(signSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        // The content is parsed as HTML to plain text, which drops tags and
                        // decodes entities, then emoji codes are turned into spans.
                        SpannableString emojSpannableString = EmojiUtil.getInstance().getExpressionString(mContext, Html.fromHtml(msgBean.getContent()).toString());
                        style.append(emojSpannableString);

                        LogUtil.d("---spannableStringBuilder is " + style + "  userBean is " + user + " userbean name is " + user.getUserName() + "  empojSpannableString is " + emojSpannableString);
                        if (fromType == 1) {
                            // senderLabel.length() is where the message body begins in style, so
                            // only the body is colored here.
                            style.setSpan(contentColor, senderLabel.length(), style.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        }

                        break;

                    case "gift":
                        // Carries no placeholder or icons, and the whole line is one color.
                        // Example: "Ann 送给主播3个X".
                        String giftText = name + " 送给主播" + data.getMsg().getNumber() + "个" + data.getMsg().getTitle();
                        style.append(giftText);
                        //设置颜色
                        ForegroundColorSpan giftColor = new ForegroundColorSpan(Color.parseColor("#fb59ff"));
                        style.setSpan(giftColor, 0, giftText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        break;
                    case "follow":
                        String followText = "d  " + name + " 关注了主播";
                        style.append(followText);
                        ForegroundColorSpan followColor = new ForegroundColorSpan(Color.parseColor("#7dc353"));
                        // The color starts right after the name, so only " 关注了主播" is green. For
                        // "Ann" the text "d  Ann 关注了主播" has 12 chars and the span covers 6..12.
                        // The name must not be null here, because name.length() is called on it.
                        style.setSpan(followColor, 3 + name.length(), followText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        style.setSpan(signSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                        break;
                    case "userjoin":
                        String joinText = name + "  进入了直播间";

                        style.append(joinText);
                        ForegroundColorSpan joinColor = new ForegroundColorSpan(Color.parseColor("#fb59ff"));
                        // A null name produces "null  进入了直播间" without color, and an empty name
                        // also gets no color.
                        if (!TextUtils.isEmpty(name)) {
                            style.setSpan(joinColor, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        break;

                }
                // Applied on every call, so it overrides any text size set elsewhere for this
                // view.
                tvChat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvChat.setText(style);
            }
        }

    }

}
