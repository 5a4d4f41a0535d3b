/*
 * Declares four lowercase constants: mt, weibo, qq and weixin.
 */
package cn.peltevan.gacha.model.Enum;

public enum  RegSource {
    mt,weibo,qq,weixin;
}
