/*
 * Row model for a menu list. Three constructors fill different subsets of item id, icon, title and
 * type, and setObject attaches any payload afterwards.
 */
package com.telvotra.aipb.bean.mine;

import com.telvotra.aipb.frame.BaseModel;

public class MineModel extends BaseModel {
    private String itemId;
    private int fontIconId;
    private String title;
    private int type;
    private Object object;

    public MineModel(int fontIconId, String title, int type) {
        this.fontIconId = fontIconId;
        this.title = title;
        this.type = type;
    }

    /**
     * Sets only type, leaving title and item id null and the icon 0.
     */
    public MineModel(int type) {
        this.type = type;
    }

    /**
     * Leaves type at 0, so every row built this way shares type 0.
     */
    public MineModel(String itemId, int fontIconId, String title) {
        this.itemId = itemId;
        this.fontIconId = fontIconId;
        this.title = title;
    }

    public String getItemId() {
        return itemId;
    }

    public int getFontIconId() {
        return fontIconId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }

    /**
     * Returns this so the payload can be chained onto construction, e.g. new
     * MineModel(2).setObject(x).
     */
    public MineModel setObject(Object object) {
        this.object = object;
        return this;
    }
}
