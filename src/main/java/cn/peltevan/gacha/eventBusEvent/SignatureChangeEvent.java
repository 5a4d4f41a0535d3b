package cn.peltevan.gacha.eventBusEvent;

/**
 * Event holding one public signature string given to its constructor.
 */
public class SignatureChangeEvent {

    public String signature;

    public SignatureChangeEvent(String signature) {
        this.signature = signature;
    }
}
