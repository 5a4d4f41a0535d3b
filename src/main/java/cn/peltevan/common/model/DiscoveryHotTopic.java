package cn.peltevan.common.model;

import java.io.Serializable;

/**
 * Declares a serializable type with no fields or methods of its own.
 */
public class DiscoveryHotTopic implements Serializable {
}
