/*
 * Hosts the password-recovery pages as fragments in one container and moves between them through
 * jump methods that the fragments call. Each forward jump builds the next fragment with its
 * arguments and hides the current page. The transaction goes onto the back stack under the new
 * page's tag, so the top-bar back button pops one page at a time. The first page is added without
 * a back-stack entry, so back on that page finishes the activity. Fragment fields are looked up
 * again by tag when null, so a later jump has a page to hide.
 */
package cn.peltevan.gacha.module.register;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.util.StatusBarUtil;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;

public class FindPswActivity extends ContentActivity {

    @BindView(R.id.relative_topbar)
    RelativeLayout relativeTopbar;
    @BindView(R.id.lin_reg_container)
    LinearLayout linRegContainer;
    @BindView(R.id.btnBack)
    ImageButton btnBack;

    /**
     * Layout id of the container that every page is added to.
     */
    int container;
    /**
     * References to the current pages, kept so the next jump can hide the page it replaces.
     */
    FindPasswordFragment findPasswordFragment;
    FindPasswordResetFragment findPasswordResetFragment;
    FindWayFragment findWayFragment;
    FindByMailFragment findByMailFragment;
    FindByPhoneFragment findByPhoneFragment;
    FindByMailSuccessFragment findByMailSuccessFragment;

    /**
     * Each tag is used both for findFragmentByTag and as the back-stack entry name of the jump
     * that shows that page.
     */
    private final String findPass = "findPasswordFragment";
    private final String findWay = "findWayFragment";
    private final String findByMail = "findByMailFragment";
    private final String findSuccess = "findByMailSuccessFragment";
    private final String findByPhone = "findByPhoneFragment";
    private final String findReset = "findPasswordResetFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarColor(getResources().getColor(R.color.gulu_accent), this);
        container = R.id.lin_reg_container;

        // Only the "findPwd" action adds the first page; for any other action the container starts
        // empty.
        if (TextUtils.equals(getIntent().getAction(), "findPwd")) {
            jump2FindPasswordPage();
        }
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops one recovery page while any remain on the back stack; otherwise it leaves
                // the activity.
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * The same fade animations are used for enter, exit, pop-enter and pop-exit, so going back
     * looks the same as going forward.
     */
    private FragmentTransaction getTranx() {
        return getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.in_alpha, R.anim.out_alpha, R.anim.in_alpha, R.anim.out_alpha);
    }
    public void jump2FindPasswordPage() {
        findPasswordFragment = new FindPasswordFragment();
        // Added without addToBackStack, so popping never removes this page and the back button
        // finishes the activity from here.
        if (getSupportFragmentManager().findFragmentByTag(findPass) == null) {
            getTranx()
                    .add(container, findPasswordFragment, findPass)
                    .commit();
        } else {
            // When a fragment with this tag already exists, that instance is kept in the field so
            // later jumps hide the page actually shown.
            findPasswordFragment = (FindPasswordFragment) getSupportFragmentManager().findFragmentByTag(findPass);
        }
    }

    /**
     * Called from FindPasswordFragment. The "account" and "uid" keys are the ones FindWayFragment
     * reads.
     */
    public void jump2FindWayPage(String acc, String uid) {
        findWayFragment = new FindWayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("account", acc);
        bundle.putString("uid", uid);
        findWayFragment.setArguments(bundle);

        if (getSupportFragmentManager().findFragmentByTag(findWay) == null) {
            // Add, show and hide are one transaction on the back stack, so a single pop removes
            // the find-way page and shows the account page again.
            getTranx()
                    .add(container, findWayFragment, findWay)
                    .show(findWayFragment)
                    .addToBackStack(findWay)
                    .hide(findPasswordFragment)
                    .commit();
        } else {
            getTranx().show(findWayFragment)
                    .hide(findPasswordFragment)
                    .addToBackStack(findWay)
                    .commit();
        }
    }

    /**
     * Called from FindWayFragment with only the account. The find-way field is fetched by tag when
     * null so the hide has a target.
     */
    public void jump2FindByMail(String acc) {
        findByMailFragment = new FindByMailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("account", acc);
        findByMailFragment.setArguments(bundle);
        if (findWayFragment == null) {
            findWayFragment = (FindWayFragment) getSupportFragmentManager().findFragmentByTag(findWay);
        }
        if (getSupportFragmentManager().findFragmentByTag(findByMail) == null) {
            getTranx()
                    .add(container, findByMailFragment, findByMail)
                    .show(findByMailFragment)
                    .addToBackStack(findByMail)
                    .hide(findWayFragment)
                    .commit();
        } else {
            getTranx().show(findByMailFragment)
                    .hide(findWayFragment)
                    .addToBackStack(findByMail)
                    .commit();
        }
    }

    /**
     * Passes account and email under "account" and "email", and hides the mail page behind the
     * success page.
     */
    public void jump2FindByMailSuccess(String acc, String email) {
        findByMailSuccessFragment = new FindByMailSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("account", acc);
        bundle.putString("email", email);
        findByMailSuccessFragment.setArguments(bundle);

        if (findByMailFragment == null) {
            findByMailFragment = (FindByMailFragment) getSupportFragmentManager().findFragmentByTag(findByMail);
        }
        if (getSupportFragmentManager().findFragmentByTag(findSuccess) == null) {
            getTranx()
                    .add(container, findByMailSuccessFragment, findSuccess)
                    .show(findByMailSuccessFragment)
                    .addToBackStack(findSuccess)
                    .hide(findByMailFragment)
                    .commit();
        } else {
            getTranx().show(findByMailSuccessFragment)
                    .hide(findByMailFragment)
                    .addToBackStack(findSuccess)
                    .commit();
        }
    }

    /**
     * Uses the Constants.FIND_PWD_ACCOUNT key instead of "account", matching what the phone page
     * reads.
     */
    public void jump2FindByPhone(String acc) {
        findByPhoneFragment = new FindByPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.FIND_PWD_ACCOUNT, acc);
        findByPhoneFragment.setArguments(bundle);

        if (findWayFragment == null) {
            findWayFragment = (FindWayFragment) getSupportFragmentManager().findFragmentByTag(findWay);
        }
        if (getSupportFragmentManager().findFragmentByTag(findByPhone) == null){
            getTranx()
                    .add(container, findByPhoneFragment, findByPhone)
                    .show(findByPhoneFragment)
                    .addToBackStack(findByPhone)
                    .hide(findWayFragment)
                    .commit();
        } else {
            getTranx().show(findByPhoneFragment)
                    .hide(findWayFragment)
                    .addToBackStack(findByPhone)
                    .commit();
        }
    }

    /**
     * Account and code go under the Constants keys that FindPasswordResetFragment reads in
     * onCreateView. The phone page is the one hidden.
     */
    public void jump2SetPassword(String acc, String code){
        findPasswordResetFragment = new FindPasswordResetFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.FIND_PWD_ACCOUNT, acc);
        bundle.putString(Constants.FIND_PWD_CODE, code);
        findPasswordResetFragment.setArguments(bundle);

        if (findByPhoneFragment == null) {
            findByPhoneFragment = (FindByPhoneFragment) getSupportFragmentManager().findFragmentByTag(findByPhone);
        }
        if (getSupportFragmentManager().findFragmentByTag(findReset) == null){
            getTranx()
                    .add(container, findPasswordResetFragment, findReset)
                    .show(findPasswordResetFragment)
                    .addToBackStack(findReset)
                    .hide(findByPhoneFragment)
                    .commit();
        } else {
            getTranx().show(findPasswordResetFragment)
                    .hide(findByPhoneFragment)
                    .addToBackStack(findReset)
                    .commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
