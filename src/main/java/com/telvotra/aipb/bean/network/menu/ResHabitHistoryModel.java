/*
 * History response nested two deep: results hold groups, and each group holds day entries with
 * day, title and event strings.
 */
package com.telvotra.aipb.bean.network.menu;

import com.telvotra.aipb.bean.network.BaseTransModel;

import java.util.List;

public class ResHabitHistoryModel extends BaseTransModel {
    /**
     * No default list exists, so getResults returns null if nothing was filled.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private List<ItemModel> results;

        public List<ItemModel> getResults() {
            return results;
        }

        /**
         * Day and event are strings, so checks against documented values need string equality,
         * e.g. "1".equals(getEvent()).
         */
        public static class ItemModel {
            /**
             * 01..31
             */
            private String day;
            private String title;
            /**
             * 1 已完成
             */
            private String event;

            public String getDay() {
                return day;
            }

            public String getTitle() {
                return title;
            }

            public String getEvent() {
                return event;
            }
        }
    }
}
