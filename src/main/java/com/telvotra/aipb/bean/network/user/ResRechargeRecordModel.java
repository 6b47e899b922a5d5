/*
 * Recharge history list annotated with @IdName(R.id.records). formatShowData rewrites money and
 * stars into display text in place.
 */
package com.telvotra.aipb.bean.network.user;

import com.telvotra.aipb.R;
import com.telvotra.rxvalue.annotation.IdName;

import java.util.ArrayList;
import java.util.List;

public class ResRechargeRecordModel {
    @IdName(R.id.records)
    private List<ItemModel> results = new ArrayList<>();

    public List<ItemModel> getResults() {
        return results;
    }

    /**
     * 金额保留两位小数，星星数前加 "x"
     */
    public void formatShowData() {
        for (ItemModel item : results) {
            try {
                // e.g. money "12.5" becomes ¥ 12.50; null or unparsable money, including an
                // already formatted value, is left unchanged.
                item.money = String.format("¥ %.2f", Float.parseFloat(item.money));
            } catch (Exception e) {

            }
            // Each call prefixes again, e.g. x 5 then x x 5, and a null count becomes x null.
            item.stars = String.format("x %s", item.stars);
        }
    }

    public static class ItemModel {
        private String time;
        private String money;
        private String stars;
    }
}
