/*
 * Empty marker event posted through EventBus when the interest selection has changed.
 */
package cn.peltevan.gacha.module.self.userinfo.interest;

public class InterestChangeEvent {

}
