/*
 * Builds the cells of one emoji grid page from a list of keys: the delete key becomes an image and
 * each emoji a large centred text. Every cell gets an equal share of the emoji panel height
 * reported by the input detector, so that rows cells stacked together fill the panel. A new view
 * is made on each call, and convertView is not reused.
 */
package cn.peltevan.gacha.gululive.view.faceview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.gacha.R;

import java.util.List;

/**
 * One page of the emoji panel; rows keys high, filling the panel's height.
 */
public class EmojiAdapter extends BaseAdapter {
    private final Context context;
    private final List<ChatEmoji> emojis;
    private final int rows;
    private final EmotionInputDetector detector;

    public EmojiAdapter(Context context, List<ChatEmoji> emojis, int rows, EmotionInputDetector detector) {
        this.context = context;
        this.emojis = emojis;
        this.rows = rows;
        this.detector = detector;
    }

    @Override
    public int getCount() {
        return emojis.size();
    }

    @Override
    public Object getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatEmoji emoji = emojis.get(position);
        View view;
        // A key whose id equals the delete drawable is drawn as that image; any other key is
        // treated as an emoji and shown by its text.
        if (emoji.getId() == R.drawable.btn_emoji_delet) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.drawable.btn_emoji_delet);
            view = imageView;
        } else {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            textView.setText(emoji.getCharacter());
            view = textView;
        }
        // Integer division: a 600 px panel over 4 rows gives 150 px per cell. With no detector, a
        // zero height, or a panel shorter than rows pixels, the cell wraps its content instead.
        int height = detector == null ? 0 : detector.getEmojiViewHeight() / rows;
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
