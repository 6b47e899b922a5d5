/*
 * Extends the play-time response so the same fields can be sent with a child id; formatData makes
 * sure the reward list has an entry for each of the five reward types.
 */
package com.telvotra.aipb.bean.network.mine;

public class ReqPlayTimeUpdateModel extends ResPlayTimeDetailsModel {
    private String childId;

    public ReqPlayTimeUpdateModel(String childId) {
        this.childId = childId;
    }

    /**
     * Copies the three times and the reward list reference from a response; childId stays null
     * until setChildId. The source getters turn null times into "0", so the copied times are never
     * null. The list is shared, so formatData's additions also appear in the response's list.
     */
    public ReqPlayTimeUpdateModel(ResPlayTimeDetailsModel res) {
        setGameTime(res.getGameTime());
        setTotalTime(res.getTotalTime());
        setCartoonTime(res.getCartoonTime());
        setRewardList(res.getRewardList());
    }

    public ReqPlayTimeUpdateModel() {
    }


    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    /**
     * A list holding only study and star gets habit, medal and show appended in that order, each
     * with needCase "1" and rewardTime "0"; existing entries are left untouched. A null list is
     * replaced by the five defaults.
     */
    public void formatData() {
        if (getRewardList() == null) {
            setRewardList(ResPlayTimeDetailsModel.getDefaultRewardList());
        } else {
            ItemModel itemModel;
            if (getRewardItem(STUDY) == null) {
                itemModel = new ItemModel(STUDY);
                itemModel.setNeedCase("1");
                itemModel.setRewardTime("0");
                getRewardList().add(itemModel);
            }
            if (getRewardItem(HABIT) == null) {
                itemModel = new ItemModel(HABIT);
                itemModel.setNeedCase("1");
                itemModel.setRewardTime("0");
                getRewardList().add(itemModel);
            }
            if (getRewardItem(MEDAL) == null) {
                itemModel = new ItemModel(MEDAL);
                itemModel.setNeedCase("1");
                itemModel.setRewardTime("0");
                getRewardList().add(itemModel);
            }
            if (getRewardItem(SHOW) == null) {
                itemModel = new ItemModel(SHOW);
                itemModel.setNeedCase("1");
                itemModel.setRewardTime("0");
                getRewardList().add(itemModel);
            }
            if (getRewardItem(STAR) == null) {
                itemModel = new ItemModel(STAR);
                itemModel.setNeedCase("1");
                itemModel.setRewardTime("0");
                getRewardList().add(itemModel);
            }
        }

    }
}
