/*
 * Callback that receives the BottomSheetModel row chosen from a bottom sheet.
 */
package com.telvotra.aipb.listener;

import com.telvotra.aipb.bean.order.BottomSheetModel;

public interface BottomSheetListener {
    void onSheetItemSelected(BottomSheetModel bottomSheetModel);
}
