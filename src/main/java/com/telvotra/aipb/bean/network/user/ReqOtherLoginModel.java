/*
 * Third-party login request holding an avatar, a nickname, a source, a source key, access and
 * refresh tokens and a push token. All are write-only strings set one at a time. Nothing validates
 * them, so any field left unset stays null.
 */
package com.telvotra.aipb.bean.network.user;

import com.telvotra.aipb.frame.BaseModel;

public class ReqOtherLoginModel extends BaseModel {
    private String avatarUrl;
    private String nickname;
    /**
     * qq / sina / wx
     */
    private String source;
    private String sourceKey;
    private String accessToken;
    private String refreshToken;
    /**
     * Same field name as the push token in ReqLoginModel.
     */
    private String notifyToken;

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setNotifyToken(String notifyToken) {
        this.notifyToken = notifyToken;
    }
}
