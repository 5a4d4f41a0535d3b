/*
 * Combines the complaint and review callback sets so one view can implement both.
 */
package cn.peltevan.gacha.interfaces.view;

public interface ComplaintAndReviewView extends  ComplaintView,ReviewView {
}
