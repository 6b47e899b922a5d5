/*
 * View side of the account-name screen. It inflates the modify-account layout, sets the toolbar
 * texts and turns clicks into actions. The clear icon empties the input, back closes the screen,
 * and the right toolbar button passes the current text to the registered SaveListener.
 */
package com.telvotra.aipb.ui.setting.account_pwd;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvotra.aipb.R;
import com.telvotra.aipb.frame.BaseDelegate;

public class ModifyAccountDelegate extends BaseDelegate {

    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.toolBarRightBtn)
    TextView toolBarRightBtn;
    @BindView(R.id.toolBarTitle)
    TextView toolBarTitle;
    @BindView(R.id.topToolBar)
    FrameLayout topToolBar;
    /**
     * Set by the activity in its init. While null, save clicks do nothing.
     */
    SaveListener listener;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_modify_account;
    }

    @Override
    protected void init() {
        super.init();
        toolBarTitle.setText(R.string.account_modify);
        toolBarRightBtn.setText(R.string.account_save);
    }

    public interface SaveListener{
        void save(String name);
    }

    public void setListener(SaveListener listener) {
        this.listener = listener;
    }

    /**
     * One handler serves three ids, and the binding class routes every click on them here.
     */
    @OnClick({R.id.delete, R.id.toolBarBackButton, R.id.toolBarRightBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // Only clears the text. Nothing is saved.
                account.setText("");
                break;
            case R.id.toolBarBackButton:
                finish();
                break;
            case R.id.toolBarRightBtn:
                if(listener != null){
                    listener.save(account.getText().toString());
                }
                break;
        }
    }
}
