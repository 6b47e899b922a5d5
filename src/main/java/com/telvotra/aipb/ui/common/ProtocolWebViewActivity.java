/*
 * Opens the page named by the "url" intent extra in a web view and shows the page's title in the
 * toolbar. JavaScript, web databases, DOM storage and the app cache are turned on for the page.
 * The toolbar back button steps back through the web view's history, and only when there is no
 * history left does it close the screen.
 */
package com.telvotra.aipb.ui.common;

import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.kymjs.frame.databind.DataBinder;

public class ProtocolWebViewActivity extends BaseActivityPresenter<ProtocolWebViewActivity.ProtocolWebViewDelegate> {
    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    protected Class<ProtocolWebViewDelegate> getDelegateClass() {
        return ProtocolWebViewDelegate.class;
    }

    @Override
    protected void init() {

    }

    public static class ProtocolWebViewDelegate extends BaseDelegate {
        @BindView(R.id.webView)
        WebView webView;
        @BindView(R.id.toolBarRightBtn)
        TextView toolBarRightBtn;
        @BindView(R.id.toolBarTitle)
        TextView toolBarTitle;
        @BindView(R.id.topToolBar)
        FrameLayout topToolBar;

        @Override
        public int getRootLayoutId() {
            return R.layout.activity_common_protocol_webview;
        }

        @Override
        protected void init() {
            Intent i = this.getActPresenter().getIntent();
            String url = i.getStringExtra("url");
            // A missing or empty url loads nothing, but the settings and title handler are still
            // set up.
            if (StringUtils.isEmpty(url)) {
                //noting to do
            } else {
                webView.loadUrl(url);
            }
            WebSettings webSettings = webView.getSettings();
            // The settings are applied after loadUrl is issued. They affect this page as it loads
            // and any page loaded later.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            //设置 缓存模式
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAppCacheEnabled(true);
            // The toolbar title comes only from the page; nothing is set before the page reports
            // its title.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    toolBarTitle.setText(title);
                }
            });
        }

        @OnClick(R.id.toolBarBackButton)
        void toolBarBackButtonClick() {
            if (webView.canGoBack())
                webView.goBack();
            else
                finish();
        }
    }
}
