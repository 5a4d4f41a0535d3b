/*
 * Event carrying one flag telling whether a check-in happened.
 */
package cn.peltevan.gacha.network.event;

public class SignInEvent {
    public boolean isCheckedIn;

    public SignInEvent(boolean isCheckIn) {
        this.isCheckedIn = isCheckIn;
    }
}
