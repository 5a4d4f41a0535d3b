/*
 * Keeps one shared registry of push-message receivers. Receivers are added through attach and
 * removed through remove. Other code reads the list through getReceivers to deliver a
 * PushNotification.
 */
package cn.peltevan.gacha;

import cn.peltevan.common.model.PushNotification;

import java.util.ArrayList;
import java.util.List;

public class PushManager {

    private static PushManager pushManager;

    /**
     * Lazily creates the single instance on first call; later calls return that same object.
     */
    public static PushManager getInstance() {
        if (pushManager == null)
            pushManager = new PushManager();
        return pushManager;
    }

    private List<IReceiverMessage> listMessage = new ArrayList<IReceiverMessage>();

    /**
     * Returns the live list itself, so changes made by the caller affect the registry.
     */
    public List<IReceiverMessage> getReceivers(){
        return listMessage;
    }

    public interface IReceiverMessage {
        void receiverPushMessage(PushNotification pushNotification);
    }

    public void attach(IReceiverMessage receiverMessage) {
        // The contains check uses equals, so attaching the same receiver twice keeps only one
        // entry.
        if (!listMessage.contains(receiverMessage))
            listMessage.add(receiverMessage);
    }

    public void remove(IReceiverMessage receiverMessage) {
        if (listMessage.contains(receiverMessage))
            listMessage.remove(receiverMessage);
    }
}
