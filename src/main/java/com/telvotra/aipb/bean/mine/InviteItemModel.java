/*
 * Two private fields, id and account, with no accessors or constructor.
 */
package com.telvotra.aipb.bean.mine;

import com.telvotra.aipb.frame.BaseModel;

/**
 * 已邀请的家人，删除时原样提交
 */
public class InviteItemModel extends BaseModel {
    private String id;
    private String account;
}
