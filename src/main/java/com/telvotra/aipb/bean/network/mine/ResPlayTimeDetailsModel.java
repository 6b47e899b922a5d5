/*
 * Play-time data: game, cartoon and total time plus a list of reward rules keyed by one of five
 * type strings. Static helpers build the all-defaults form, and getRewardItem finds a rule by
 * type. ReqPlayTimeUpdateModel reuses both to fill gaps in the list.
 */
package com.telvotra.aipb.bean.network.mine;

import com.blankj.utilcode.utils.StringUtils;
import com.telvotra.aipb.bean.network.BaseTransModel;
import com.telvotra.aipb.frame.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class ResPlayTimeDetailsModel extends BaseTransModel {

    /**
     * The default list and ReqPlayTimeUpdateModel.formatData create entries only with these five
     * types; getRewardItem matches them case-sensitively.
     */
    public static final String STUDY = "study";
    public static final String HABIT = "habit";
    public static final String MEDAL = "medal";
    public static final String SHOW = "show";
    public static final String STAR = "star";

    private String gameTime;
    private String cartoonTime;
    private String totalTime;

    /**
     * Sets the fields directly to "0" and attaches a fresh default list, so each call returns an
     * independent object that can be edited without affecting others.
     */
    public static ResPlayTimeDetailsModel createSaveData() {
        ResPlayTimeDetailsModel data = new ResPlayTimeDetailsModel();
        data.gameTime = "0";
        data.totalTime = "0";
        data.cartoonTime = "0";
        data.setRewardList(getDefaultRewardList());
        return data;
    }

    /**
     * Builds a new list on each call, ordered study, habit, medal, show, star, with needCase "1"
     * and rewardTime "0" on every entry; callers may add to or change it freely.
     */
    public static List<ItemModel> getDefaultRewardList() {
        List<ItemModel> list = new ArrayList<>();
        ItemModel item;
        item = new ItemModel(STUDY);
        item.setNeedCase("1");
        item.setRewardTime("0");
        list.add(item);

        item = new ItemModel(HABIT);
        item.setNeedCase("1");
        item.setRewardTime("0");
        list.add(item);
        item = new ItemModel(MEDAL);
        item.setNeedCase("1");
        item.setRewardTime("0");
        list.add(item);

        item = new ItemModel(SHOW);
        item.setNeedCase("1");
        item.setRewardTime("0");
        list.add(item);

        item = new ItemModel(STAR);
        item.setNeedCase("1");
        item.setRewardTime("0");
        list.add(item);

        return list;
    }

    public String getGameTime() {
        // Null reads as "0" here and in the other two time getters, so callers can show the value
        // without a null check.
        return gameTime == null ? "0" : gameTime;
    }

    public void setGameTime(String gameTime) {
        this.gameTime = gameTime;
    }

    public String getTotalTime() {
        return totalTime == null ? "0" : totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * Reads the field rather than getTotalTime and falls back to 0 when it is null or not an
     * integer. For example, totalTime "30" plus 15 gives "45", and totalTime "abc" plus 15 gives
     * "15".
     */
    public void addTotalTime(int time) {
        int total = 0;
        try {
            total = Integer.parseInt(totalTime);
        } catch (Exception e) {
            total = 0;
        }
        totalTime = "" + (total + time);
    }


    public String getCartoonTime() {
        return cartoonTime == null ? "0" : cartoonTime;
    }

    public void setCartoonTime(String cartoonTime) {
        this.cartoonTime = cartoonTime;
    }

    private List<ItemModel> rewardList;

    public List<ItemModel> getRewardList() {
        return rewardList;
    }

    public void setRewardList(List<ItemModel> rewardList) {
        this.rewardList = rewardList;
    }

    /**
     * A linear scan that returns the first item whose type equals the argument, so if a type
     * appears twice the later item is never returned. It returns null for a null list, a null or
     * empty type, or no match.
     */
    public ItemModel getRewardItem(String type) {
        if (null == rewardList || StringUtils.isEmpty(type)) {
            return null;
        }
        for (ItemModel item : rewardList) {
            if (type.equals(item.getType())) {
                return item;
            }
        }
        return null;
    }

    /**
     * One reward rule: type, needCase and rewardTime are the values copied into
     * ReqPlayTimeSaveModel, while title, subTitle and iconUrl are not.
     */
    public static class ItemModel extends BaseModel {
        private String type;
        private String needCase;
        private String rewardTime;

        /***
         * 时间标题
         */
        private String title;
        /**
         * 时间如：10分钟
         */
        private String subTitle;

        /**
         * icon地址
         */
        private String iconUrl;

        public ItemModel() {
        }

        public ItemModel(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRewardTime() {
            return rewardTime;
        }

        public void setRewardTime(String rewardTime) {
            this.rewardTime = rewardTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getNeedCase() {
            return needCase;
        }

        public void setNeedCase(String needCase) {
            this.needCase = needCase;
        }
    }


}
