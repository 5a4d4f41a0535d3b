/*
 * Holds only an empty inner class RegSMS, which is non-static and so needs a PlatformModel
 * instance to create.
 */
package cn.peltevan.common.model.Enum;

public class PlatformModel {

    public class RegSMS{

    }
}
