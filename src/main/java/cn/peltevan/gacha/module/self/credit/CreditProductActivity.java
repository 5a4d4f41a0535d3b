/*
 * Shows the user's credit balance and the entry points around it. onCreate binds the views, asks
 * UserOperationImpl for the balance through a callback, and builds the two styled description
 * texts. onResume and onPause bracket a statistics page visit under one page type and name. A
 * single click handler maps each bound view id to another screen or closes this one, reusing the
 * shared intent field for whichever screen it starts.
 */
package cn.peltevan.gacha.module.self.credit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.activity.WebViewActivity;
import cn.peltevan.gacha.impl.UserOperationImpl;
import cn.peltevan.gacha.module.self.taskcenter.TaskCenterActivity;

import com.peltevan.gulutool.statistics.Statistics;

import rx.functions.Func1;

public class CreditProductActivity extends BaseActivity {
    @BindView(R.id.iv_what_g)
    ImageView ivWhatG;
    @BindView(R.id.tv_credit_much)
    TextView tvCreditMuch;
    @BindView(R.id.rl_tv_credit_much)
    RelativeLayout rlTvCreditMuch;
    @BindView(R.id.iv_credit_recharge)
    TextView ivCreditRecharge;
    @BindView(R.id.iv_credit_redeem)
    TextView ivCreditRedeem;
    @BindView(R.id.iv_credit_task)
    TextView ivCreditTask;
    @BindView(R.id.tv_gbi_recharge)
    TextView tvGbiRecharge;
    @BindView(R.id.tv_gbi_shop)
    TextView tvGbiShop;
    /**
     * Holds only the intent built by the most recent click; each branch overwrites it before
     * starting its screen.
     */
    private Intent intent;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_product);
        // Binding has to come before the two calls below, because both write to bound views that
        // would still be null otherwise.
        ButterKnife.bind(CreditProductActivity.this);

        getUserCreditsBalance();
        initGBiDesc();
    }

    @Override public void onResume() {
        super.onResume();
        // Enter and leave use the same page type and name so the statistics calls can pair them;
        // change both together.
        Statistics.enterPage(PageType.credits, "G币首页", null);
    }

    @Override public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.credits, "G币首页", null);
    }

    @OnClick({
            R.id.btnBack, R.id.iv_credit_recharge, R.id.iv_credit_redeem, R.id.iv_credit_task,
            R.id.iv_what_g, R.id.textMore, R.id.tv_gbi_shop, R.id.tv_gbi_recharge
    })
    public void onClick(View view) {
        // Ids not listed in a case do nothing; textMore and tv_gbi_shop share one branch through
        // case fall-through.
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.iv_what_g:
                // The web screen reads its title and address from the extras keyed "title" and
                // "stringUrl".
                intent = new Intent(CreditProductActivity.this, WebViewActivity.class);
                intent.putExtra("title", getResources().getString(R.string.text_what_gb));
                intent.putExtra("stringUrl", "http://static.app.example/html/GB.html");
                startActivity(intent);
                break;
            case R.id.iv_credit_recharge:
                // Despite its id, iv_credit_recharge opens the task center; the recharge screen is
                // reached through tv_gbi_recharge.
                Statistics.mecreditsGetClick();
                intent = new Intent(CreditProductActivity.this, TaskCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_credit_redeem:
                // A page entry is recorded at click time under credit_redeem, separate from the
                // creditsRedeem entry the redeem screen records in its own onResume.
                Statistics.enterPage(PageType.credit_redeem, "自宅/我的包裹/我的钱包/兑换", null);
                intent = new Intent(CreditProductActivity.this, CreditRedeemActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_credit_task:
                //记录
                Statistics.enterPage(PageType.credit_transactions, "自宅/我的包裹/我的钱包/记录", null);
                intent = new Intent(CreditProductActivity.this, CreditTransactionsActivity.class);
                startActivity(intent);
                break;
            // No break here, so textMore runs the tv_gbi_shop branch and opens the mall.
            case R.id.textMore://G币商城
            case R.id.tv_gbi_shop:
                intent = new Intent(CreditProductActivity.this, GbMallActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_gbi_recharge:
                intent = new Intent(CreditProductActivity.this, CreditRechargeActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * 获取用户GBi的余额
     */
    private void getUserCreditsBalance() {
        // getGB takes a success and a failure callback; the failure callback drops the message, so
        // on error the balance view keeps its layout text.
        new UserOperationImpl().getGB(new Func1<Long, Void>() {
            @Override public Void call(Long aLong) {
                // String concatenation turns the Long into text, and a null value would show as
                // "null".
                tvCreditMuch.setText("" + aLong);
                return null;
            }
        }, new Func1<String, Void>() {
            @Override public Void call(String s) {
                return null;
            }
        });
    }

    /**
     * 设置GBi的简介
     */
    private void initGBiDesc() {
        String recharge = getString(R.string.text_gbi_desc5);
        SpannableStringBuilder ssb = new SpannableStringBuilder(recharge);
        // Characters 0 to 18 get one color, 19 and 20 a second, and 21 to the end the first again,
        // with an underline across the whole text; the resource string must be at least 21
        // characters long or setSpan throws IndexOutOfBoundsException.
        ssb.setSpan(new ForegroundColorSpan(0xff6276DB), 0, 19, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(0xff60CD4C), 19, 21, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(0xff6276DB), 21, recharge.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new UnderlineSpan(), 0, recharge.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvGbiRecharge.setText(ssb);

        // The text is wrapped in a u tag and parsed as HTML to underline it, so any markup
        // characters in the resource are interpreted rather than shown.
        String shopTip = "<u>" + getString(R.string.text_gbi_desc8) + "</u>";
        tvGbiShop.setText(Html.fromHtml(shopTip));
    }
}
