/*
 * Nests a non-static RegSMS class, so each RegSMS needs an enclosing PlatformModel.
 */
package cn.peltevan.gacha.model.Enum;

public class PlatformModel {


    public class RegSMS {

        public RegSMS(){}

    }

}
