/*
 * Selectable bottom-sheet row holding an id, a reason text and a selection flag.
 */
package com.telvotra.aipb.bean.order;

public class BottomSheetModel {

    public int id;
    public String reason;
    public boolean selected;
}
