/*
 * An activity with no behavior beyond BaseActivity.
 */
package cn.peltevan.gacha.module.video;

import cn.peltevan.gacha.BaseActivity;

public class VideoNormalDetailActivity extends BaseActivity {
}
