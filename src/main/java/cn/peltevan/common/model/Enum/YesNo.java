/*
 * Gives a three-way choice, yes, no or all, as an enum.
 */
package cn.peltevan.common.model.Enum;

import java.io.Serializable;

public enum YesNo implements Serializable{
    yes,no,all;
}
