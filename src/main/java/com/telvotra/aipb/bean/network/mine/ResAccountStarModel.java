/*
 * Response holding a star count as text and a rate as a primitive int, which is 0 when never set.
 */
package com.telvotra.aipb.bean.network.mine;

import com.telvotra.aipb.bean.network.BaseTransModel;

public class ResAccountStarModel extends BaseTransModel {
    private String starNumber;

    private int rate;

    public String getStarNumber() {
        return starNumber;
    }

    public void setStarNumber(String starNumber) {
        this.starNumber = starNumber;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
