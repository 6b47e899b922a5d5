/*
 * Holds a list of notification items and the per-item fields a list row needs; three item fields
 * carry @IdName resource ids. Item times are not stored as received: setTime passes the text
 * through DateUtil and keeps the derived form. The read flag is text that hasRead() turns into a
 * boolean.
 */
package com.telvotra.aipb.bean.network.home;

import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.network.BaseTransModel;
import com.telvotra.aipb.frame.BaseModel;
import com.telvotra.aipb.util.DateUtil;
import com.telvotra.rxvalue.annotation.IdName;

import java.util.Date;
import java.util.List;

public class NotifyMessageModel extends BaseTransModel {


    /**
     * Null until setResults is called; no empty list is created here.
     */
    private List<NotifyMessageItemModel> results;

    public List<NotifyMessageItemModel> getResults() {
        return results;
    }

    public void setResults(List<NotifyMessageItemModel> results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return "ResultsBeanX{" +
                "results=" + results +
                '}';
    }

    /**
     * One notification entry; every field is a String, including the read flag and the message
     * type.
     */
    public static class NotifyMessageItemModel extends BaseModel {

        private String id;
        private String icon;
        @IdName(R.id.primaryTitle)
        private String title;
        @IdName(R.id.secondaryTitle)
        private String subTitle = "e点儿";
        private String time;
        private String hasRead;

        @IdName(R.id.time)
        private String fortmatTime;

        private String message_type;

        public String getFortmatTime() {
            return fortmatTime;
        }

        public void setFortmatTime(String fortmatTime) {
            this.fortmatTime = fortmatTime;
        }

        public String getMessage_type() {
            return message_type;
        }

        public void setMessage_type(String message_type) {
            this.message_type = message_type;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            // When DateUtil.detailDate returns null, the branch is skipped and time keeps its
            // previous value, which is null on a fresh item; otherwise the stored value is
            // DateUtil.fromToday's text for that date, not the string passed in.
            Date d = DateUtil.detailDate(time);
            if (null != d) {
                this.time = DateUtil.fromToday(d);
            }
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getHasRead() {
            return hasRead;
        }

        public void setHasRead(String hasRead) {
            this.hasRead = hasRead;
        }

        public boolean hasRead() {
            // Only the exact text "1" counts as read; null, "0", "true" or any other value give
            // false.
            return "1".equals(hasRead);
        }

        @Override
        public String toString() {
            return "NotifyMessageItemModel{" +
                    "id='" + id + '\'' +
                    ", icon='" + icon + '\'' +
                    ", title='" + title + '\'' +
                    ", subTitle='" + subTitle + '\'' +
                    ", time='" + time + '\'' +
                    ", hasRead='" + hasRead + '\'' +
                    '}';
        }
    }
}
