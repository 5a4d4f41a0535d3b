package cn.peltevan.common.model;

import java.io.Serializable;

/**
 * Declares a serializable type that has no fields or methods.
 */
public class Douga implements Serializable {
}
