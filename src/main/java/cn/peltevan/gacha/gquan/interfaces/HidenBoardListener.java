/*
 * Single-method callback interface whose implementers get a no-argument notification.
 */
package cn.peltevan.gacha.gquan.interfaces;

public interface HidenBoardListener {
    //小键盘隐藏的时候发出的事件
    void toHidenBoard();
}
