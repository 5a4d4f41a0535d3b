/*
 * Empty Serializable type that adds no fields or behavior of its own.
 */
package cn.peltevan.gacha.model;

import java.io.Serializable;

public class ComicBean implements Serializable {
}
