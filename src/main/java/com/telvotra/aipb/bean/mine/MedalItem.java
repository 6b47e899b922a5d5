/*
 * One medal's name and integer status, both readable only; status is 0 when never filled.
 */
package com.telvotra.aipb.bean.mine;

public class MedalItem {
    /**
     * 1 已获得
     */
    private int status;
    private String medal_name;

    public int getStatus() {
        return status;
    }

    public String getMedal_name() {
        return medal_name;
    }
}
