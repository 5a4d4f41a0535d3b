/*
 * Test screen that inflates the test layout, binds its PlaneFlyLayout with ButterKnife, and starts
 * the plane animation two seconds after creation.
 */
package cn.peltevan.gacha.gululive.view;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.view.widgets.PlaneFlyLayout;

import com.neovisionaries.ws.client.WebSocket;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class TestActivity extends BaseActivity {

    private ImageLoader imageLoader;//imageLoader图片缓存工具
    private DisplayImageOptions displayOptions;//图片显示配置

    private WebSocket webSocket;
    private String chatUrl = "ws://chat.example:8090/sub";

    @BindView(R.id.planeFlyLayout)
    PlaneFlyLayout planeFlyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        // Binding must follow setContentView, or the annotated view would not be found in the
        // inflated layout.
        ButterKnife.bind(this);
        // Posting through the view runs startAnim on the main thread 2000 ms later.
        planeFlyLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                planeFlyLayout.startAnim();
            }
        }, 2000);



    }
}
