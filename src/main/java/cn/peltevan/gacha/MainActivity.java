package cn.peltevan.gacha;

import android.content.Intent;
import android.os.Bundle;

import cn.peltevan.gacha.eventBusEvent.SelfFragmentRedPoint;
import cn.peltevan.gacha.module.self.taskcenter.TaskTurnManager;
import cn.peltevan.gacha.module.widget.BottomWidget;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: five tabs in R.id.content, switched by the bottom bar (BottomWidget). A "page"
 * extra (task center paths, see TaskTurnManager) selects the tab to show.
 */
public class MainActivity extends BaseActivity {

    /**
     * Bottom bar view ids in the order of the tab indices of MainFragmentFactory.
     */
    private static final int[] TAB_IDS = {R.id.ll_home, R.id.ll_article, R.id.ll_game, R.id.btnMe, R.id.ll_gquan};

    private BottomWidget bottomWidget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bottomWidget = BottomWidget.builder(this).init();
        handlePage(getIntent());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handlePage(intent);
    }

    private void handlePage(Intent intent) {
        String page = intent.getStringExtra("page");
        if (page != null) {
            TaskTurnManager.handlePageSelect(this, page);
        }
    }

    /**
     * Selects a tab by its bottom bar view id (R.id.ll_home ...).
     */
    public void switchFragment(int tabId) {
        bottomWidget.switchFragment(tabId);
    }

    /**
     * Selects a tab by its index, MainFragmentFactory.MAIN_HOME to MAIN_GQUAN.
     */
    public void selectTab(int index) {
        switchFragment(TAB_IDS[index]);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelfFragmentRedPoint event) {
        bottomWidget.loadRemind();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        bottomWidget.release();
        super.onDestroy();
    }
}
