/*
 * Lets a page switch its rank list between the "free" and "paid" fee.
 */
package cn.peltevan.gacha.module.game.rank.fragment;

interface FeeChangeAble {
    void changeFee(String fee);
}
