package com.telvotra.aipb.ui.login;

/**
 * Callbacks the login view raises for its five buttons.
 */
public interface LoginListener {
    public void onWeChatLogin();

    public void onQqLogin();

    public void onSinaLogin();

    public void onLogin();

    public void onForgetPassword();
}
