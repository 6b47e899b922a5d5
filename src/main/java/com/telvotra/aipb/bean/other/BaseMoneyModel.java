package com.telvotra.aipb.bean.other;

public abstract class BaseMoneyModel {
    protected String tag;
    /**
     * 面额，如 "9元"
     */
    protected String face;

    public String getFace() {
        return face;
    }
}
