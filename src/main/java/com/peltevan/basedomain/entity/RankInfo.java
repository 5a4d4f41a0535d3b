/*
 * Serializable type with no fields or methods, so it carries no data of its own.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class RankInfo implements Serializable {
}
