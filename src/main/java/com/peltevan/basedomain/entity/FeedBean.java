/*
 * Has no members, so instances differ only by object identity.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class FeedBean implements Serializable {
}
