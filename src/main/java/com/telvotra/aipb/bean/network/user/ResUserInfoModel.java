/*
 * Holds the user account fields from a network response, all kept as strings, with getters and
 * setters to read and update them.
 */
package com.telvotra.aipb.bean.network.user;

import com.telvotra.aipb.frame.BaseModel;

public class ResUserInfoModel extends BaseModel {
    /**
     * There is no setter, so this is filled only by code that writes the field directly.
     */
    private String token;
    private String username;
    private String nickname;
    private String avatarIconUrl;
    /**
     * Has a setter but no getter.
     */
    private String avatarImageId;
    /**
     * Kept as text; no date format is enforced.
     */
    private String birthday;
    private String phoneNum;
    /**
     * 1 已绑定手机
     */
    private String hasBindPhone;

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarIconUrl() {
        return avatarIconUrl;
    }

    public void setAvatarIconUrl(String avatarIconUrl) {
        this.avatarIconUrl = avatarIconUrl;
    }

    public void setAvatarImageId(String avatarImageId) {
        this.avatarImageId = avatarImageId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * There is no getter for this flag.
     */
    public void setHasBindPhone(String hasBindPhone) {
        this.hasBindPhone = hasBindPhone;
    }
}
