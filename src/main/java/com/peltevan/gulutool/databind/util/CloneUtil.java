package com.peltevan.gulutool.databind.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import com.peltevan.gulutool.databind.bind.BindModel;

/**
 * Copies the data of one object into another of its class.
 */
public class CloneUtil {

    /** Copies every instance field of from that its class declares below BindModel into to. */
    public static void clone(BindModel from, BindModel to) {
        for (Class<?> type = from.getClass(); type != BindModel.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    field.set(to, field.get(from));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
