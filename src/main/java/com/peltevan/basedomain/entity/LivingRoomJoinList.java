/*
 * No fields or methods; an instance serializes to just its class.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class LivingRoomJoinList implements Serializable {
}
