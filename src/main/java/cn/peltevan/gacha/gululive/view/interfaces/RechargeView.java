/*
 * Reuses the ProductView callbacks unchanged and adds no methods.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

public interface RechargeView extends ProductView{
}
