/*
 * Declares an empty class with no fields or methods.
 */
package cn.peltevan.gacha.gululive.view.widgets;

public class ObsPlayerController {
}
