/*
 * Holds only the enum of object types a report can name.
 */
package cn.peltevan.gacha.model;

import java.io.Serializable;

public class ReportPostInfo implements Serializable {

    public static enum ObjectTypeEnum {
        gameReview
    }
}
