/*
 * Names the animation styles an indicator can use; nothing here gives them behaviour.
 */
package cn.peltevan.gacha.module.widget.indicator.animation;

public enum AnimationType {
  NONE,
  COLOR,
  SCALE,
  WORM,
  SLIDE,
  FILL,
  THIN_WORM
}
