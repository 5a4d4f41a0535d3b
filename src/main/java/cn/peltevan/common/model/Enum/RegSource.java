/*
 * Defines four registration sources as lowercase constants: mt, weibo, qq and weixin.
 */
package cn.peltevan.common.model.Enum;

public enum RegSource {
    mt,weibo,qq,weixin;
}
