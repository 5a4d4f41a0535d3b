package cn.peltevan.gacha.module.self;

import cn.peltevan.common.model.Remind;

import java.util.Collection;
import java.util.Map;

/**
 * Counts the self tab's unread messages from the server's remind counters.
 */
public class SelfPresenter {

    public interface MessageCountCallback {
        void onResult(long messageNum);
    }

    /**
     * Comments, notifications, thumb-ups, mentions and unread conversations together; a missing
     * counter counts as none. Conversations come as a number, or as a map or list of per-talk
     * numbers.
     */
    public static void countMsgNum(Remind remind, MessageCountCallback callback) {
        long num = count(remind.getComments()) + count(remind.getNotifications())
                + count(remind.getThumbups()) + count(remind.getMentions())
                + count(remind.getConversations());
        callback.onResult(num);
    }

    private static long count(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        Collection<?> values = value instanceof Map ? ((Map<?, ?>) value).values()
                : value instanceof Collection ? (Collection<?>) value : null;
        long sum = 0;
        if (values != null) {
            for (Object v : values) {
                sum += count(v);
            }
        }
        return sum;
    }
}
