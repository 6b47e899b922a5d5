/*
 * Outer and nested classes both empty, carrying only their types.
 */
package com.telvotra.aipb.bean.network.menu;

public class ResTimeModel {

    public static class ItemModel {
    }
}
