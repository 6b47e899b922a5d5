/*
 * Money option built from a tag and a face value, both stored in fields inherited from
 * BaseMoneyModel.
 */
package com.telvotra.aipb.bean.other;

public class MoneyModel extends BaseMoneyModel {


    public MoneyModel(String tag, String face) {
        this.tag=tag;
        this.face = face;
    }

}
