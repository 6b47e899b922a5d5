/*
 * Request body pairing a child id with a month key built from a chosen date.
 */
package com.telvotra.aipb.bean.network.menu;

import com.telvotra.aipb.bean.network.common.ReqChildModel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReqHabitHistoryModel extends ReqChildModel {

    /**
     * month : yyyyMM
     */

    private String month;

    public ReqHabitHistoryModel(String childId, Date pickDate) {
        super(childId);
        // The pattern yields a six-digit year-then-month string with a zero-padded month,
        // formatted in the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM");
        month = simpleDateFormat.format(pickDate);
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
