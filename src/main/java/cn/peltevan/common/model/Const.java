/*
 * Global mutable debug flag that starts as true and is writable from anywhere.
 */
package cn.peltevan.common.model;

public class Const {
    public static boolean debug = true;
}
