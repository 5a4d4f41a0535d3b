package com.peltevan.gulutool.databind.bind;

import java.util.ArrayList;
import java.util.List;

/**
 * Data kept once per id by DataLoader, with the observers that screens register on it.
 */
public abstract class BindModel {

    public interface Observer {
        void onChanged(BindModel model);
    }

    private final transient List<Observer> observers = new ArrayList<>();

    /** The id under which DataLoader keeps this object. */
    public abstract String getBindId();

    public void registObserve(Observer observer) {
        observers.add(observer);
    }

    public void unregistObserve(Observer observer) {
        observers.remove(observer);
    }
}
