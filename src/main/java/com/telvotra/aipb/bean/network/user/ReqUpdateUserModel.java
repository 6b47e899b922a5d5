/*
 * Request model wrapping a ResUserInfoModel with an optional background image id. The one-argument
 * constructor leaves backgroundImageId null. Both fields are private and reached only through the
 * getters and setters.
 */
package com.telvotra.aipb.bean.network.user;

import com.telvotra.aipb.frame.BaseModel;

public class ReqUpdateUserModel extends BaseModel {

    private ResUserInfoModel user;
    private String backgroundImageId;

    public ReqUpdateUserModel(ResUserInfoModel user) {
        this.user = user;
    }

    public ReqUpdateUserModel(ResUserInfoModel user, String backgroundImageId) {
        this.user = user;
        this.backgroundImageId = backgroundImageId;
    }

    public ResUserInfoModel getUser() {
        return user;
    }

    public void setUser(ResUserInfoModel user) {
        this.user = user;
    }

    public String getBackgroundImageId() {
        return backgroundImageId;
    }

    public void setBackgroundImageId(String backgroundImageId) {
        this.backgroundImageId = backgroundImageId;
    }
}
