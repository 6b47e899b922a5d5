/*
 * Holds one row's item id, title, text, avatar URL and text colour value, all set once by the
 * constructor; only the item id has a getter.
 */
package com.telvotra.aipb.bean.mine;

public class MyInfoModel {
    private String itemId;
    private String title;
    private String text;
    private String avatarIconUrl;
    private int textColorRes;

    public MyInfoModel(String itemId, String title, String text, String avatarIconUrl, int textColorRes) {
        this.itemId = itemId;
        this.title = title;
        this.text = text;
        this.avatarIconUrl = avatarIconUrl;
        this.textColorRes = textColorRes;
    }

    public String getItemId() {
        return itemId;
    }
}
