package cn.peltevan.gacha.gululive.qnstreaming.ui;

/**
 * Told of the screen's rotation, in degrees, so a view can turn its content with it.
 */
public interface RotationListener {
    void setRotationDegrees(int degrees, boolean animated);
}
