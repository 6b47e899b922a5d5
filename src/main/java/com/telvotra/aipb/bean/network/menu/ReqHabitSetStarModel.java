/*
 * Request that adds a star count, held as text, to the fields set up by ReqChildIdModel.
 */
package com.telvotra.aipb.bean.network.menu;

import com.telvotra.aipb.bean.network.common.ReqChildIdModel;

public class ReqHabitSetStarModel extends ReqChildIdModel {

    /**
     * Neither constructor sets it; it stays null until setStarNum is called.
     */
    private String starNum;

    public ReqHabitSetStarModel(String childId, String id) {
        super(childId, id);
    }
    public ReqHabitSetStarModel(String sn){
        super(sn);
    }

    public String getStarNum() {
        return starNum;
    }

    public void setStarNum(String starNum) {
        this.starNum = starNum;
    }
}
