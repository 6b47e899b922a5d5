/*
 * Base for typed responses, holding the reply head that subclasses share through a getter and
 * setter.
 */
package com.telvotra.aipb.bean.network;

import com.telvotra.aipb.frame.BaseModel;

public class BaseTransModel extends BaseModel {
    private HeadModel head;

    public HeadModel getHead() {
        return head;
    }

    public void setHead(HeadModel head) {
        this.head = head;
    }
}
