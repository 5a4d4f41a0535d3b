package cn.peltevan.gacha.gululive.view.faceview;

import android.content.Context;
import android.text.SpannableString;

import java.util.ArrayList;
import java.util.List;

/**
 * The emojis of the chat. They are Unicode emoji characters, so a message carries them as text
 * and every chat line shows them as they are.
 */
public class EmojiUtil {
    private static final int[] CODE_POINTS = {
            0x1F600, 0x1F602, 0x1F603, 0x1F604, 0x1F609, 0x1F60A, 0x1F60D,
            0x1F618, 0x1F61C, 0x1F60E, 0x1F62D, 0x1F621, 0x1F631, 0x1F633,
            0x1F634, 0x1F637, 0x1F914, 0x1F44D, 0x1F44F, 0x1F64F, 0x1F4AA,
            0x1F389, 0x1F339, 0x2764, 0x1F494, 0x1F525, 0x1F4AF};

    private static final EmojiUtil INSTANCE = new EmojiUtil();

    public static EmojiUtil getInstance() {
        return INSTANCE;
    }

    /**
     * All emojis in pages of pageSize keys, the last key of each page being the delete key.
     */
    public List<ChatEmoji> getListByConfig(Context context, int pageSize, int deleteRes) {
        List<ChatEmoji> list = new ArrayList<>();
        int perPage = Math.max(1, pageSize - 1);
        for (int i = 0; i < CODE_POINTS.length; i++) {
            list.add(new ChatEmoji(CODE_POINTS[i], new String(Character.toChars(CODE_POINTS[i]))));
            if ((i + 1) % perPage == 0 || i == CODE_POINTS.length - 1) {
                list.add(new ChatEmoji(deleteRes, ""));
            }
        }
        return list;
    }

    /**
     * How many chars the delete key removes from the end of text: a whole emoji, or one char.
     */
    public int delEmoji(String text) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        return Character.charCount(text.codePointBefore(text.length()));
    }

    public SpannableString addFace(Context context, int id, String text) {
        return new SpannableString(text);
    }

    public SpannableString getExpressionString(Context context, String text) {
        return new SpannableString(text == null ? "" : text);
    }
}
