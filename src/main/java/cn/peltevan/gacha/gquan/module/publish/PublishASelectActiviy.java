/*
 * Hosts a publish-selection screen: on creation the activity inflates its layout and adds a new
 * PublishASelectFragment into the contentPublish container.
 */
package cn.peltevan.gacha.gquan.module.publish;

import android.os.Bundle;

import cn.peltevan.gacha.gquan.GquanBaseActivity;
import cn.peltevan.gacha.gquan.R;

public class PublishASelectActiviy extends GquanBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_publish_test);
		getSupportFragmentManager().beginTransaction()
				.add(R.id.contentPublish, PublishASelectFragment.newInstance())
				.commit();
	}
}
