/*
 * Hosts PublishASelectFragment by adding a fresh instance to the contentPublish container of the
 * shared publish layout in every onCreate.
 */
package cn.peltevan.gacha.gquan.module.publish;

import android.os.Bundle;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanBaseActivity;

public class PublishASelectActivity extends GquanBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_publish_test);

        getSupportFragmentManager().beginTransaction().add(R.id.contentPublish,PublishASelectFragment.newInstance()).commit();
    }
}
