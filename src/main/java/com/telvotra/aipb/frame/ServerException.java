/*
 * Exception that ChanInterCepter throws with the server's return code and message. Both checks
 * parse that code as an integer and match 210 or 201. The format-error code 00000001 parses to 1
 * and matches neither, and a non-numeric code returns false.
 */
package com.telvotra.aipb.frame;

/**
 * 自定义异常
 */
public class ServerException extends RuntimeException {
    private String code; //错误码
    public ServerException(String code, String message) {
        super(message);
        this.code = code;
    }

    public boolean isTokenExpire() {
        try {
           return (Integer.parseInt(code)==210);
        } catch (Exception e) {
            return false;
        }

    }
    public boolean isOtherPlatformError() {
        try {
            return (Integer.parseInt(code)==201);
        } catch (Exception e) {
            return false;
        }

    }
}
