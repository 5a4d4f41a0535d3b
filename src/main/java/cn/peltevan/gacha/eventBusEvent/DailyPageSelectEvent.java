package cn.peltevan.gacha.eventBusEvent;

/**
 * An event carrying a page position; the -1 default is always overwritten by the only constructor.
 */
public class DailyPageSelectEvent {
    public int pagePos = -1;

    public DailyPageSelectEvent(int pos) {
        this.pagePos = pos;
    }
}
