/*
 * Shows the user's G-bean balance and a three-column grid of products to buy, lets the user pick
 * one, and hands it to GDRechargeActivity for payment. init asks RechargePresenter for the product
 * list and GDPresenter for the balance, and their callbacks fill the adapter and the balance
 * label. Tapping a product stores it in payProduct and its rmb price in selectedCost. The buy
 * button and the pay-result subscriber both read these. The activity stays registered on the
 * default EventBus from onCreate to onDestroy, so a PayResultEvent can raise the shown balance
 * without a new request.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.ActivityComponent;
import cn.peltevan.gacha.eventBusEvent.PayResultEvent;
import cn.peltevan.gacha.gululive.adapter.ProductAdapter;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.GDPresenter;
import cn.peltevan.gacha.gululive.presenters.RechargePresenter;
import cn.peltevan.gacha.gululive.utils.StatusBarCompat;
import cn.peltevan.gacha.gululive.view.interfaces.GetGBeansView;
import cn.peltevan.gacha.gululive.view.interfaces.RechargeView;

import com.peltevan.basedomain.entity.GDProduct;
import com.peltevan.basedomain.entity.GetBeanResult;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Func1;

public class GDBuyActivity extends BaseToolBarActivity<LiveComponent> implements RechargeView,GetGBeansView {

    /**
     * Product last tapped in the grid. It stays null until the first tap, and the buy button
     * checks for that before it navigates.
     */
    private GDProduct payProduct;
    @BindView(R.id.tvGDLeft)
    TextView tvGDLeft;

    @BindView(R.id.recycleviewBuy)
    RecyclerView recycleviewBuy;
    private ProductAdapter productAdapter;
    @BindView(R.id.tvBuycost)
    TextView tvBuycost;

    @Inject
    RechargePresenter rechargePresenter;

    @Inject
    GDPresenter gdPresenter;

    @BindView(R.id.btnBuy)
    Button btnBuy;

    /**
     * Price in yuan of payProduct. It stays 0 until a product is chosen.
     */
    double selectedCost;
    /**
     * Balance from the last onGetGBeansSuccess reply. It is 0 before that reply arrives.
     */
    private long beanCount;

    @NonNull
    @Override
    public LiveComponent initComponent(@NonNull ActivityComponent appComponent) {
        LiveComponent component = appComponent.provideLiveComponent();
        // Fills the @Inject presenter fields through Dagger. init calls both presenters, so
        // injection has to happen before it.
        component.inject(this);
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets onEventBusRedPoint receive PayResultEvent. onDestroy undoes it so the
        // bus keeps no reference to a finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void init(Bundle savedState) {
        // Both answers come back through onGetProductSuccess/Fail and onGetGBeansSuccess/Fail
        // below.
        rechargePresenter.getProduct();

        gdPresenter.getGD();

        StatusBarCompat.compat(this, Color.parseColor("#6ad557"));
        toolbar.setNavigationIcon(R.drawable.icon_arrow_left3);
        toolbar.setBackgroundColor(Color.parseColor("#6ad557"));
        tvTitle.setTextColor(Color.parseColor("#ffffff"));

        productAdapter = new ProductAdapter(this);
        productAdapter.setProductVoidFunc1(new Func1<GDProduct, Void>() {
            @Override
            public Void call(GDProduct gdProduct) {

                // Selecting updates the chosen product and the cost label, so a product with rmb
                // 6.0 shows "6.0元". A null item leaves the previous choice in place.
                if (gdProduct !=null){
                    payProduct = gdProduct;
                    selectedCost = payProduct.getRmb();
                    tvBuycost.setText(selectedCost +"元");
                }
                return null;
            }
        });

        GridLayoutManager mgridLayoutManager = new GridLayoutManager(this,3);

        recycleviewBuy.setLayoutManager(mgridLayoutManager);
        recycleviewBuy.setAdapter(productAdapter);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusRedPoint(PayResultEvent selfFragmentRedPoint) {
        LogUtil.d("---onStopMediaPlayerEvent");
       if (tvGDLeft!=null){

           tvGDLeft.setText("" + (long) (beanCount + selectedCost*1000));
       }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_gd_buy;
    }

    @OnClick(R.id.btnBuy)
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.btnBuy:{

                // With nothing selected yet, a toast asks the user to pick an amount first and no
                // screen is opened.
                if (payProduct ==null){
                    NewToast.show("请先选择购买金额",false);
                    return;
                }


                Intent intent = new Intent(GDBuyActivity.this,GDRechargeActivity.class);
                // GDRechargeActivity reads this back under the same "key_product" key with
                // getSerializableExtra.
                intent.putExtra("key_product",payProduct);

                startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected void onToolbarBackClick() {
        super.onToolbarBackClick();
        // Closes the screen after the base class has handled the back arrow.
        finish();
    }

    @Override
    protected String getTitleString() {
        return "G豆充值";
    }


    @Override
    public void onGetProductSuccess(List<GDProduct> list) {

        // Hands the fetched list to the adapter that backs the grid.
        productAdapter.setData(list);

    }

    @Override
    public void onGetProductFail(Throwable throwable) {

        // A failure is only logged, and the grid keeps whatever it showed before.
        LogUtil.e("---onGetProductFail is "+throwable);

    }

    @Override
    public void onGetGBeansSuccess(GetBeanResult getBeanResult) {

        LogUtil.d("----getGBean success is "+getBeanResult);

        // Cached so the pay-result handler can add the purchased beans to it.
        beanCount = getBeanResult.getGbeans();
        LogUtil.d("---beanCount is "+beanCount );

        tvGDLeft.setText(getBeanResult.getGbeans()+"");
    }

    @Override
    public void onGetGBeansFail(Throwable throwable) {

        // A failure is only logged, and the balance label is left unchanged.
        LogUtil.e("---getGBeans Fail is "+throwable);

    }
}
