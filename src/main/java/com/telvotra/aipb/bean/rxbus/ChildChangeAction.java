/*
 * Event object carrying a child-list entry and an action code. Nothing limits action to ADD,
 * DELETE or MODIFY. It starts at 0, which matches none of them.
 */
package com.telvotra.aipb.bean.rxbus;

import com.telvotra.aipb.bean.network.mine.ResChildrenListModel;

/**
 * 子女信息修改事件
 */

public class ChildChangeAction extends BaseAction{

    public static final int ADD=1;
    public static final int DELETE=2;
    public static final int MODIFY=3;

    private int action;
    private ResChildrenListModel object;


    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public ResChildrenListModel getObject() {
        return object;
    }

    public void setObject(ResChildrenListModel object) {
        this.object = object;
    }
}
