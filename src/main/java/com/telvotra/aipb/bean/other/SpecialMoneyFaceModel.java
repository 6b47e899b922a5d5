/*
 * Money option that adds a tip text to the tag and face held in BaseMoneyModel. The constructor
 * takes them in the order tag, tip, face.
 */
package com.telvotra.aipb.bean.other;

public class SpecialMoneyFaceModel extends BaseMoneyModel {


    private String tip;

    public SpecialMoneyFaceModel(String tag,String tip, String face) {
        this.tag=tag;
        this.tip = tip;
        this.face = face;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
