/*
 * Defines three lowercase gender values: male, female and no.
 */
package cn.peltevan.common.model.Enum;

public enum Gender {
    male,female,no;
}
