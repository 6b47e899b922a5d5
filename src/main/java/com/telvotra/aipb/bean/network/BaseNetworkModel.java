/*
 * Raw reply with a head and an untyped result list. getFirst returns null for a missing or empty
 * list, and isMany is true only for two or more items.
 */
package com.telvotra.aipb.bean.network;

import java.util.List;

/**
 * 原始报文：head + results
 */
public class BaseNetworkModel {
    private HeadModel head;
    private List<Object> results;

    public HeadModel getHead() {
        return head;
    }

    public Object getFirst() {
        if (results == null || results.isEmpty()) {
            return null;
        }
        return results.get(0);
    }

    public boolean isMany() {
        return results != null && results.size() > 1;
    }
}
