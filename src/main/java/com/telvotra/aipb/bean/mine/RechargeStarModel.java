/*
 * One recharge option: stars and money strings, a reActiveId that has no setter, a selected flag
 * and a current colour string, plus four public hex colours for the selected and unselected
 * states.
 */
package com.telvotra.aipb.bean.mine;

import com.telvotra.aipb.frame.BaseModel;

public class RechargeStarModel extends BaseModel {
    /**
     * 选中 / 未选中时的文字颜色和背景色
     */
    public String tetColorS = "#FFFFFF";
    public String tetColorN = "#333333";
    public String bgcolo1S = "#35C46A";
    public String bgcolo1N = "#F2F2F2";

    private String stars;
    private String money;
    private String reActiveId;
    private boolean select;
    /**
     * Starts as the unselected text colour. setSelect does not touch it, so callers must update
     * selectColor together with select.
     */
    private String selectColor = tetColorN;

    /**
     * Leaves stars, money and reActiveId null.
     */
    public RechargeStarModel() {
    }

    public RechargeStarModel(String stars, String money) {
        this.stars = stars;
        this.money = money;
    }

    public String getStars() {
        return stars;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getReActiveId() {
        return reActiveId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getSelectColor() {
        return selectColor;
    }

    public void setSelectColor(String selectColor) {
        this.selectColor = selectColor;
    }
}
