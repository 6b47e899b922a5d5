/*
 * Hosts a combined register and login screen, where a tab header switches one container between a
 * registration fragment and a login fragment. The activity itself sets up a translucent status
 * bar, closes other open activities when launched with a flag, and forwards activity results to
 * the Umeng share API. The nested delegate builds the fragments and the tab listener once its
 * views are bound.
 */
package com.telvotra.aipb.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.telvotra.aipb.R;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.ui.login.LoginFragmentPresenter;
import com.telvotra.aipb.ui.register.RegisterFragmentPresenter;
import com.telvotra.aipb.util.ActivityStack;
import com.telvotra.aipb.util.StatusBarUtil;
import com.telvotra.aipb.view.other.LoginHeaderTab;
import com.kymjs.frame.databind.DataBinder;
import com.kymjs.frame.model.IModel;
import com.kymjs.frame.view.IDelegate;
import com.flyco.tablayout.utils.FragmentChangeManager;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivityPresenter<LoginActivity.LoginActDelegate> {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setContentView(View contentView) {
        super.setContentView(contentView);
        // Uses the tab header as the view offset below the translucent status bar.
        StatusBarUtil.setTranslucentForImageView(this, 0, this.getIDelegate().slidingTabLayout);
    }

    public DataBinder getDataBinder() {
        return new LoginActivity.LoginDataBinder();
    }

    protected Class getDelegateClass() {
        return LoginActivity.LoginActDelegate.class;
    }

    protected void bindEvenListener() {
        Intent intent = this.getIntent();
        // When the launching intent sets isCloseOther to true, every activity tracked by
        // ActivityStack except this one is removed. Without the extra, nothing is closed.
        boolean isCloseOther = intent.getBooleanExtra("isCloseOther", false);
        if (isCloseOther) {
            ActivityStack.getScreenManager().removeActivityExcept(this);
        }

    }

    protected void init() {
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the Umeng share API, so flows it started can receive
        // their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void onResume() {
        super.onResume();
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    public static class LoginActDelegate extends BaseDelegate {
        FragmentChangeManager pagerAdapter;
        @BindView(R.id.slidingTabLayout)
        LoginHeaderTab slidingTabLayout;
        @BindView(R.id.viewPager)
        RelativeLayout viewPager;
        /**
         * Index 0 holds the register fragment and index 1 the login fragment, in the order
         * initPages adds them; the tab callbacks select pages by these indexes.
         */
        ArrayList<Fragment> fragments = new ArrayList(2);

        public LoginActDelegate() {
        }

        public int getRootLayoutId() {
            return R.layout.activity_login;
        }

        protected void init() {
            super.init();
            // Pages must exist before the listener is set, because both tab callbacks use
            // pagerAdapter.
            this.initPages();
            this.slidingTabLayout.setClickListener(new LoginHeaderTab.ClickListener() {
                public void registerClick() {
                    LoginActDelegate.this.pagerAdapter.setFragments(0);
                }

                public void loginClick() {
                    LoginActDelegate.this.pagerAdapter.setFragments(1);
                }
            });
        }

        private void initPages() {
            this.fragments.add(new RegisterFragmentPresenter());
            this.fragments.add(new LoginFragmentPresenter());
            // The fragments are shown inside the container whose id is viewPager, which is a
            // RelativeLayout rather than a pager.
            this.pagerAdapter = new FragmentChangeManager(this.getActPresenter().getSupportFragmentManager(), R.id.viewPager, this.fragments);
        }
    }

    /**
     * Both overloads only call through to DataBinderImpl, so binding behaves exactly like the
     * default binder.
     */
    public static class LoginDataBinder extends DataBinderImpl {
        public LoginDataBinder() {
        }

        public void viewBindModel(IDelegate holder, List payLoad) {
            super.viewBindModel(holder, payLoad);
        }

        public void viewBindModel(IDelegate holder, IModel model) {
            super.viewBindModel(holder, model);
        }
    }
}
