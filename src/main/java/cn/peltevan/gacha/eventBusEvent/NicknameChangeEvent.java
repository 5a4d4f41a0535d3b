package cn.peltevan.gacha.eventBusEvent;

/**
 * Event holding a single public nickname string set by its constructor.
 */
public class NicknameChangeEvent {

    public String nickName;

    public NicknameChangeEvent(String nickName) {
        this.nickName = nickName;
    }
}
