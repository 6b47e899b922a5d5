/*
 * List of persistence activities with participant counts. Call initData after the list is filled
 * so that null counts read as zero.
 */
package com.telvotra.aipb.bean.network.menu;

import java.io.Serializable;
import java.util.List;

public class ResInsistHistoryModel {
    private List<ItemModel> results;

    public List<ItemModel> getResults() {
        return results;
    }

    /**
     * 人数为空时显示 0
     */
    public void initData() {
        // A missing list is left as it is, so getResults may still return null afterwards.
        if (results == null) {
            return;
        }
        for (ItemModel item : results) {
            // Only null values are replaced; an empty string stays empty, e.g. a joinNumber of ""
            // is not turned into "0".
            if (item.joinNumber == null) {
                item.joinNumber = "0";
            }
            if (item.signToday == null) {
                item.signToday = "0";
            }
        }
    }

    public static class ItemModel implements Serializable {
        private String id;
        private String title;
        private String discription;
        private String imageUrl;
        private String joinNumber;
        /**
         * 今日签到人数
         */
        private String signToday;

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSignToday() {
            return signToday;
        }
    }
}
