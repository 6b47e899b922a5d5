/*
 * Habit scoreboard holding an integer completion, a level and a list of habit groups. Each group
 * has a title, a description, an icon and a list of star items. Star items carry an id, a star
 * count, a scoring flag, a colour and a progress, all strings. Only starNum and enableSetting have
 * setters, so those are the only values that can be changed after filling.
 */
package com.telvotra.aipb.bean.network.menu;

import com.telvotra.aipb.frame.BaseModel;

import java.util.List;

public class GoodHabitModel {
    /**
     * 完成度（百分比）
     */
    private int completion;
    private String level;
    private List<ItemModel> results;

    public int getCompletion() {
        return completion;
    }

    public String getLevel() {
        return level;
    }

    public List<ItemModel> getResults() {
        return results;
    }

    /**
     * Group of star items; getStarItem returns null when the list was never filled, since there is
     * no default.
     */
    public static class ItemModel extends BaseModel {
        private String title;
        private String describe;
        private String icon;
        private List<StarItem> starItem;

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getIcon() {
            return icon;
        }

        public List<StarItem> getStarItem() {
            return starItem;
        }
    }

    /**
     * Star count, colour and progress are strings, so numeric use needs parsing by the caller.
     */
    public static class StarItem extends BaseModel {
        private String id;
        private String title;
        private String starNum;
        /**
         * Y 可评分 / N 不可评分
         */
        private String enableSetting;
        /**
         * #rrggbb
         */
        private String color;
        private String progress;

        public String getId() {
            return id;
        }

        public String getStarNum() {
            return starNum;
        }

        public void setStarNum(String starNum) {
            this.starNum = starNum;
        }

        public String getEnableSetting() {
            return enableSetting;
        }

        public void setEnableSetting(String enableSetting) {
            this.enableSetting = enableSetting;
        }

        public String getColor() {
            return color;
        }

        public String getProgress() {
            return progress;
        }
    }
}
