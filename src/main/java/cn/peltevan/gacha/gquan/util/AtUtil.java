/*
 * Turns mention tokens of the form [@id|name] into readable "@name" text. One method returns a
 * plain String. The others return a SpannableStringBuilder in which each mention is colored
 * gulu_accent and carries a LinkUserClickableSpan that opens HisHomeActivity for that id. The two
 * toAtStringWithExtra variants first style a leading author name, and the longer one also styles a
 * reply target, badges and a gray tail, before the shared mention loop runs.
 */
package cn.peltevan.gacha.gquan.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.self.home.HisHomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Func0;

public class AtUtil {
    public static String toAtString(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // Reluctant groups make each token end at the first "]" after its first "|", so adjacent
        // tokens are matched separately.
        String regEx = "\\[@(.*?)\\|(.*?)\\]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(content);
        List<String> ats = new ArrayList<>();
        while (matcher.find()) {
            ats.add(matcher.group());
        }
        for (String atText : ats) {
            if (atText == null || atText.isEmpty()) {
                continue;
            }
            // a[0] is "[@id" and a[1] is "name]". If the name itself holds a "|", only the part
            // before it is kept.
            String[] a = atText.split("\\|");
            if (a.length > 1) {
                String userId  = a[0].replace("[@","");
                String name    = "@" +a[1].replace("]","");
                // String.replace rewrites every occurrence, so a token that appears twice is fully
                // handled on its first pass, and its second pass changes nothing.
                content = content.replace(atText,name);
            }
        }
        return content;
    }



    public static SpannableStringBuilder toAtString(Context context,String content) {
        SpannableStringBuilder result = new SpannableStringBuilder(content);
        if (TextUtils.isEmpty(content)) {
            return result;
        }
        String regEx = "\\[@(.*?)\\|(.*?)\\]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(content);
        List<String> ats = new ArrayList<>();
        while (matcher.find()) {
            ats.add(matcher.group());
        }
        for (String atText : ats) {
            if (atText == null || atText.isEmpty()) {
                continue;
            }
            String[] a = atText.split("\\|");
            if (a.length > 1) {
                String userId  = a[0].replace("[@","");
                String name    = "@" +a[1].replace("]","");
                SpannableString atNames = new SpannableString(name);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.gulu_accent));
                atNames.setSpan(foregroundColorSpan,0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ClickableSpan atNameClick = new LinkUserClickableSpan(context,userId);
                atNames.setSpan(atNameClick,0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The position is searched in the current builder text, not taken from the
                // matcher, because earlier replacements have shortened the text. indexOf finds the
                // first remaining copy, so duplicate tokens are replaced one per pass, in order.
                String currentText =result.toString();
                int index    = currentText.indexOf(atText);
                result       = result.replace(index,(index+atText.length()),atNames);
            }
        }
        // With this space, the text never ends inside a clickable mention span.
        result.append(" ");
        return result;
    }



    public static SpannableStringBuilder toAtStringWithExtra(String authorName, Context context,String content, final Func0<Void> authorClickListener) {
        SpannableStringBuilder result = new SpannableStringBuilder(content);

        final ForegroundColorSpan authorGreenSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.gulu_accent));
        result.setSpan(authorGreenSpan, 0, authorName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan authorNameClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (authorClickListener != null)
                    authorClickListener.call();
            }
        };
        result.setSpan(authorNameClick, 0, authorName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        String regEx = "\\[@(.*?)\\|(.*?)\\]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(content);
        List<String> ats = new ArrayList<>();
        while (matcher.find()) {
            ats.add(matcher.group());
        }
        for (String atText : ats) {
            if (atText == null || atText.isEmpty()) {
                continue;
            }
            String[] a = atText.split("\\|");
            if (a.length > 1) {
                String userId  = a[0].replace("[@","");
                String name    = "@" +a[1].replace("]","");
                SpannableString atNames = new SpannableString(name);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.gulu_accent));
                atNames.setSpan(foregroundColorSpan,0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ClickableSpan atNameClick = new LinkUserClickableSpan(context,userId);
                atNames.setSpan(atNameClick,0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                String currentText =result.toString();
                int index    = currentText.indexOf(atText);
                result       = result.replace(index,(index+atText.length()),atNames);
            }
        }
        result.append(" ");
        return result;
    }


    /**
     * The fixed positions assume content starts with authorName, contains toReplayName and has a
     * double space before its tail. All of them are computed on the unmodified text, so these
     * spans must be set before the mention loop shortens it.
     */
    public static SpannableStringBuilder toAtStringWithExtra(boolean isAuthorModerator, boolean isAuthorReplay, String authorName, String toReplayName, Context context, String content, final Func0<Void> authorClickListener, final Func0<Void> toReplayClickListener) {
        SpannableStringBuilder result = new SpannableStringBuilder(content);

        final ForegroundColorSpan authorGreenSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.gulu_accent));
        result.setSpan(authorGreenSpan, 0, authorName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan authorNameClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (authorClickListener != null)
                authorClickListener.call();
            }
        };
        result.setSpan(authorNameClick, 0, authorName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The badge covers the one character at authorName.length()+1. For "Ann" that is index 4,
        // after a separator at index 3.
        if (isAuthorModerator) {
            VerticalImageSpan imageSpan = new VerticalImageSpan(context,R.drawable.moderator);
            result.setSpan(imageSpan, authorName.length()+1, authorName.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Uses the first occurrence of toReplayName in content.
        final int position = content.indexOf(toReplayName);
        result.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gulu_accent)), position, toReplayName.length() + position, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan toReplayNameClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (toReplayClickListener != null)
                toReplayClickListener.call();
            }
        };
        result.setSpan(toReplayNameClick, position , toReplayName.length() + position, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Same placeholder rule as the author badge, counted from the end of toReplayName.
        if (isAuthorReplay) {
            VerticalImageSpan imageSpan = new VerticalImageSpan(context,R.drawable.moderator);
            result.setSpan(imageSpan, toReplayName.length()+position + 1, toReplayName.length() + position +  2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // From the last double space to the end, the text is drawn at 12sp in gray. sp2px gives
        // the pixel size that AbsoluteSizeSpan(int) expects.
        int lastIndex = result.toString().lastIndexOf("  ");

        int timeSize  = DisplayUtil.sp2px(12f);
        result.setSpan(new AbsoluteSizeSpan(timeSize), lastIndex, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.setSpan(new ForegroundColorSpan(Color.GRAY), lastIndex, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Mentions are replaced last. SpannableStringBuilder shifts the spans set above when text
        // before them shrinks.
        Pattern pattern = Pattern.compile("\\[@(.*?)\\|(.*?)\\]");
        Matcher matcher = pattern.matcher(content);
        List<String> ats = new ArrayList<>();
        while (matcher.find()) {
            ats.add(matcher.group());
        }
        for (String atText : ats) {
            if (atText == null || atText.isEmpty()) {
                continue;
            }
            String[] a = atText.split("\\|");
            if (a.length > 1) {
                String userId  = a[0].replace("[@","");
                String name    = "@" +a[1].replace("]","");
                SpannableString atNames = new SpannableString(name);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.gulu_accent));
                atNames.setSpan(foregroundColorSpan,0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ClickableSpan atNameClick = new LinkUserClickableSpan(context,userId);
                atNames.setSpan(atNameClick,0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                String currentText =result.toString();
                int index    = currentText.indexOf(atText);
                result       = result.replace(index,(index+atText.length()),atNames);
            }
        }


        result.append(" ");
        return result;
    }




    /**
     * Click span bound to one user id. A click starts HisHomeActivity with that id under the
     * "userId" extra, using the context given at construction.
     */
    public static class LinkUserClickableSpan extends ClickableSpan {
        private Context context;
        private String userId;

        public LinkUserClickableSpan(Context context, String userId) {
            this.context = context;
            this.userId = userId;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context,HisHomeActivity.class);
            intent.putExtra("userId",userId);
            context.startActivity(intent);
        }
    }

}
