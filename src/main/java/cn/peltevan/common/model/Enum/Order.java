/*
 * Defines the two sort directions, asc for ascending and desc for descending.
 */
package cn.peltevan.common.model.Enum;

public enum Order {
    asc,desc;
}
