/*
 * Declares an empty public class with no fields or methods.
 */
package cn.peltevan.common.util;

public class XmlTextUtil {}
