/*
 * Single-method interface whose implementers answer one boolean query, isAndLogin.
 */
package cn.peltevan.gacha.gquan.interfaces;

public interface ILogin {
    boolean isAndLogin();

}
