package cn.peltevan.gacha.gululive.view.contract;

/**
 * Told when the soft keyboard of an edit text shows or hides; true consumes the event.
 */
public interface SoftInputListener {
    boolean onSoftInputChanged(boolean isShown);
}
