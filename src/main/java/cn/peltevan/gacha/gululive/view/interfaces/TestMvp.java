/*
 * Task result callbacks; onTaskSuccess is generic, so each call chooses its own type.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

public interface TestMvp {

    <T> void onTaskSuccess(T t);

    void onTaskFail(Throwable e);
}
