/*
 * Serializable reply head with a return code and message, readable only; both stay null unless
 * filled by reflection.
 */
package com.telvotra.aipb.bean.network;

import java.io.Serializable;

/**
 * 报文头：returnCode 为 "00000000" 表示成功
 */
public class HeadModel implements Serializable {
    private String returnCode;
    private String returnMessage;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }
}
