package cn.peltevan.gacha.event;

/**
 * Event holding one public flag for whether check-in has happened.
 */
public class SignInEvent {
    public boolean isCheckedIn;

    public SignInEvent(boolean isCheckedIn) {
        this.isCheckedIn = isCheckedIn;
    }
}
