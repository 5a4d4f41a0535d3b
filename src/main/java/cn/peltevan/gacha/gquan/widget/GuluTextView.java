/*
 * Shows post content with rich spans. A plain string is wrapped in a SpannableStringBuilder, which
 * the at-mention, emotion, link and error-HTML handlers edit in place in that order, before the
 * result is handed to the base TextView. LinkMovementMethod, set in the constructor, lets
 * clickable spans in the text receive taps.
 */
package cn.peltevan.gacha.gquan.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import cn.peltevan.gacha.gquan.newRichTextPkg.AtHandler;
import cn.peltevan.gacha.gquan.newRichTextPkg.EmotionHandler;
import cn.peltevan.gacha.gquan.newRichTextPkg.ErrorHtmlHandler;
import cn.peltevan.gacha.gquan.newRichTextPkg.LinkHandler;

public class GuluTextView extends AppCompatTextView {


  public GuluTextView(Context context) {
    this(context, null);
  }

  public GuluTextView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public GuluTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setMovementMethod(LinkMovementMethod.getInstance());
    // Drops the extra font padding above and below the text.
    setIncludeFontPadding(false);
  }


  /**
   * Overloads setText for String arguments only; calls made with a CharSequence still reach the
   * base implementation and skip the handlers.
   */
  public void setText(String content) {
    SpannableStringBuilder ssb = new SpannableStringBuilder(content);
    AtHandler.handle(ssb);
    EmotionHandler.handle(ssb);
    LinkHandler.handle(ssb);
    ErrorHtmlHandler.handle(ssb);
    super.setText(ssb);
  }

  /**
   * With isHighlight false only the link pass is skipped; mentions, emotions and error-HTML
   * handling still run in the same order.
   */
  public void setText(String content, boolean isHighlight) {
    SpannableStringBuilder ssb = new SpannableStringBuilder(content);
    AtHandler.handle(ssb);
    EmotionHandler.handle(ssb);
    if (isHighlight) {
      LinkHandler.handle(ssb);
    }
    ErrorHtmlHandler.handle(ssb);
    super.setText(ssb);
  }

}
