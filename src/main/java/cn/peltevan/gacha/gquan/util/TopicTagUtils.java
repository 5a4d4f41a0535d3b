/*
 * Fills a horizontal LinearLayout with coloured tag TextViews built from a list of strings. It
 * stops once an estimated running width reaches a budget taken from the screen width. Both methods
 * clear the container first, cycle through six colour and background pairs by index, and can
 * attach a click that opens SearchActivity for the tag. Each view is measured before the method
 * decides whether to add it. generateTopicTags uses half the usable width and inserts each tag at
 * the front, so the displayed order is reversed. generateTopicAllTags uses the full usable width
 * and keeps list order.
 */
package cn.peltevan.gacha.gquan.util;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.search.SearchActivity;

import java.util.List;

public class TopicTagUtils {

    /**
     * 动态显示topic tag --- 支持点击
     * @param context
     * @param llTopicTags
     * @param tags
     */
    public static void generateTopicTags(final Context context, LinearLayout llTopicTags, List<String> tags,boolean click) {
        /**防止重复加载标签**/
        if(llTopicTags.getChildCount() > 0){
            llTopicTags.removeAllViews();
        }
        /**获取屏幕宽度**/
        int sWidth = DisplayUtil.getScreenWidth();
        // The budget is half the screen width after removing 15dp on each side; a 1080px screen at
        // density 3 gives (1080 - 90) * 0.5 = 495px.
        int llWidth = (int)((sWidth - DisplayUtil.dp2px(15*2.0f))*0.5);

        // Running estimate of the width used by the tags added so far, plus the tag being tested.
        int width = 0;

        if(tags.size() > 0){
            // tags must not be null; an empty list leaves the container empty after the clear
            // above.
            for(int i = 0; i < tags.size(); i++){
                final String tag  = tags.get(i);

                TextView tagTv    = new TextView(context);
                LinearLayout.LayoutParams params
                        = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Pixel dimension truncated to int. It serves as both the left margin and a term
                // in the width estimate, so the two stay in step.
                int marginWidth = (int) context.getResources().getDimension(R.dimen.layout_unit_5);
                params.setMargins(marginWidth,0,0,0);
                tagTv.setLayoutParams(params);
                tagTv.setTextSize(12.0f);
                tagTv.setGravity(Gravity.CENTER);
                tagTv.setSingleLine(true);

                // Colours follow the list index and repeat every six, so tag 6 is pink again, like
                // tag 0.
                switch (i % 6){
                    case 0:
                        tagTv.setTextColor(context.getResources().getColor(R.color.color_tag_pink));
                        tagTv.setBackgroundResource(R.drawable.bg_tag_pink);
                        break;
                    case 1:
                        tagTv.setTextColor(context.getResources().getColor(R.color.color_tag_orange));
                        tagTv.setBackgroundResource(R.drawable.bg_tag_orange);
                        break;
                    case 2:
                        tagTv.setTextColor(context.getResources().getColor(R.color.color_tag_blue_light));
                        tagTv.setBackgroundResource(R.drawable.bg_tag_blue_light);
                        break;
                    case 3:
                        tagTv.setTextColor(context.getResources().getColor(R.color.color_tag_cyan));
                        tagTv.setBackgroundResource(R.drawable.bg_tag_cyan);
                        break;
                    case 4:
                        tagTv.setTextColor(context.getResources().getColor(R.color.color_tag_purple));
                        tagTv.setBackgroundResource(R.drawable.bg_tag_purple);
                        break;
                    case 5:
                        tagTv.setTextColor(context.getResources().getColor(R.color.color_tag_red));
                        tagTv.setBackgroundResource(R.drawable.bg_tag_red);
                        break;
                }

                tagTv.setText(tag);
                /**设置点击事件**/
                if(click){
                    tagTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The tag is captured as final, so each listener searches for its own
                            // tag. Only this method sends search_type 2.
                            Intent intent = new Intent(context, SearchActivity.class);
                            intent.putExtra("search_tag",tag);
                            intent.putExtra("search_type",2);
                            context.startActivity(intent);
                        }
                    });
                }

                /**测量Text的宽度**/
                int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);

                // UNSPECIFIED specs make the single-line text report its natural width, since the
                // view is not attached yet and has no parent constraint.
                tagTv.measure(w,h);
                int padding = DisplayUtil.dp2px(12.0f);
                // Each tag counts its measured width, its margin and a further 12dp. A 150px tag
                // with a 15px margin at density 3 adds 150 + 15 + 36 = 201px.
                width += tagTv.getMeasuredWidth() + marginWidth + padding;

                /**如果超出可用宽度不添加标签**/
                if(width >= llWidth){
                    // The first tag that brings the total to or past the budget ends the loop.
                    // That tag and every later one are dropped, even if a later one is shorter.
                    break;
                }

                // Index 0 inserts at the front, so tags A, B, C appear as C, B, A.
                llTopicTags.addView(tagTv,0);
            }

        }

    }

    public static void generateTopicAllTags(final Context context, LinearLayout llTopicTags, List<String> tags,boolean click) {
        /**防止重复加载标签**/
        if(llTopicTags.getChildCount() > 0){
            llTopicTags.removeAllViews();
        }
        /**获取屏幕宽度**/
        int sWidth = DisplayUtil.getScreenWidth();
        // The full usable width is used here, screen width minus 30dp; for example 1080 - 90 =
        // 990px at density 3.
        int llWidth = sWidth - DisplayUtil.dp2px(15 * 2.0f);

        int width = 0;

        if(tags.size() > 0){
            for(int i = 0; i < tags.size(); i++){
                final String tag  = tags.get(i);

                TextView tagTv    = new TextView(context);
                LinearLayout.LayoutParams params
                        = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Wider spacing than the other method. It is applied as a right margin and also
                // counted in the width estimate.
                int marginWidth = (int) context.getResources().getDimension(R.dimen.layout_unit_10);
                params.setMargins(0,0,marginWidth,0);
                tagTv.setLayoutParams(params);
                tagTv.setTextSize(12.0f);
                tagTv.setGravity(Gravity.CENTER);
                tagTv.setSingleLine(true);

                switch (i % 6){
                    case 0:
                        tagTv.setTextColor(context.getResources().getColor(R.color.color_tag_pink));
                        tagTv.setBackgroundResource(R.drawable.bg_tag_pink);
                        break;
                    case 1:
                        tagTv.setTextColor(context.getResources().getColor(R.color.color_tag_orange));
                        tagTv.setBackgroundResource(R.drawable.bg_tag_orange);
                        break;
                    case 2:
                        tagTv.setTextColor(context.getResources().getColor(R.color.color_tag_blue_light));
                        tagTv.setBackgroundResource(R.drawable.bg_tag_blue_light);
                        break;
                    case 3:
                        tagTv.setTextColor(context.getResources().getColor(R.color.color_tag_cyan));
                        tagTv.setBackgroundResource(R.drawable.bg_tag_cyan);
                        break;
                    case 4:
                        tagTv.setTextColor(context.getResources().getColor(R.color.color_tag_purple));
                        tagTv.setBackgroundResource(R.drawable.bg_tag_purple);
                        break;
                    case 5:
                        tagTv.setTextColor(context.getResources().getColor(R.color.color_tag_red));
                        tagTv.setBackgroundResource(R.drawable.bg_tag_red);
                        break;
                }

                tagTv.setText(tag);
                /**设置点击事件**/
                if(click){
                    tagTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, SearchActivity.class);
                            // Unlike generateTopicTags, no search_type extra is sent, so
                            // SearchActivity receives only the tag.
                            intent.putExtra("search_tag",tag);
                            context.startActivity(intent);
                        }
                    });
                }

                /**测量Text的宽度**/
                int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);

                tagTv.measure(w,h);
                int padding = DisplayUtil.dp2px(12.0f);
                width += tagTv.getMeasuredWidth() + marginWidth + padding;


                /**如果超出可用宽度不添加标签**/
                if(width >= llWidth){
                    // Same cutoff as above: the first tag that reaches the budget stops the loop.
                    break;
                }

                // Appended at the end, keeping list order.
                llTopicTags.addView(tagTv);
            }

        }

    }
}
