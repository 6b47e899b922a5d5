/*
 * View delegate for the account-and-password settings screen. init sets the toolbar title and
 * fills the phone and account rows from the locally stored user info, and it can be re-run to
 * refresh them after an edit. onViewClicked forwards row and back-button taps to the
 * AccountPwdListener that the owning activity sets.
 */
package com.telvotra.aipb.ui.setting.account_pwd;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.network.user.ResUserInfoModel;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.util.ConstantUtil;

public class AccountPwdDelegate extends BaseDelegate {

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_account_password;
    }

    @BindView(R.id.toolBarRightBtn)
    TextView toolBarRightBtn;
    @BindView(R.id.toolBarTitle)
    TextView toolBarTitle;
    @BindView(R.id.topToolBar)
    FrameLayout topToolBar;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.accountly)
    FrameLayout accountly;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.mobilely)
    FrameLayout mobilely;
    @BindView(R.id.password)
    TextView password;


    @Override
    protected void init() {
        super.init();
        toolBarTitle.setText(R.string.account_pwd);
        // The returned user info is dereferenced without a null check, so init requires user info
        // to have been stored before this screen opens.
        ResUserInfoModel resUserInfoModel = ConstantUtil.getUserInfo(getActPresenter());
        String phoneNum = resUserInfoModel.getPhoneNum();
        if (phoneNum != null) {
            mobile.setText(phoneNum);
        }
        // The account row starts selected and clickable; a non-empty username deselects it and
        // turns clicks off, so onAccountClicked cannot fire once an account name is set.
        account.setSelected(true);
        String username = resUserInfoModel.getUsername();
        if (username != null && !TextUtils.isEmpty(username)) {
            //账号已经设定
            account.setText(username);
            accountly.setClickable(false);
            account.setSelected(false);
        }

    }

    @OnClick({R.id.accountly, R.id.mobilely, R.id.password, R.id.toolBarBackButton})
    public void onViewClicked(View view) {
        // Taps arriving before the activity calls setListener are dropped.
        if (listener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.accountly:
                listener.onAccountClicked();
                break;
            case R.id.mobilely:
                listener.onMobileClicked();
                break;
            case R.id.password:
                listener.onPasswordClicked();
                break;
            case R.id.toolBarBackButton:
                listener.onBackClicked();
                break;
        }
    }

    AccountPwdListener listener;

    public void setListener(AccountPwdListener listener) {
        this.listener = listener;
    }

    public interface AccountPwdListener {
        void onBackClicked();

        void onAccountClicked();

        void onMobileClicked();

        void onPasswordClicked();
    }
}
