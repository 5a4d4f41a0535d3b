/*
 * Declares a HashMap subclass with K and V parameters that adds no members.
 */
package com.peltevan.basedomain.entity;

import java.util.HashMap;

public class McHashMap<K, V> extends HashMap {
}
