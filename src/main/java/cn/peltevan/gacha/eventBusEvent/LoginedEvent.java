package cn.peltevan.gacha.eventBusEvent;

/**
 * Event with a login flag that defaults to true; setLogin returns this for chaining.
 */
public class LoginedEvent {
    boolean isLogin=true;

    public LoginedEvent setLogin(boolean login) {
        isLogin = login;
        return this;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
