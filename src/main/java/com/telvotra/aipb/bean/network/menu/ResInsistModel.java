/*
 * Response describing one item with an id, title, image, begin and end times and counts, plus a
 * list of per-participant sign entries. Every scalar, including counts and flags, is kept as a
 * String exactly as set, so callers parse them; no setter here checks or converts its input.
 */
package com.telvotra.aipb.bean.network.menu;

import com.telvotra.aipb.bean.network.BaseTransModel;
import com.telvotra.aipb.frame.BaseModel;

import java.util.List;

public class ResInsistModel extends BaseTransModel {

    private String id;
    private String title;
    private String imageUrl;
    private String beginTime;
    private String endTime;
    /**
     * joinNumber and signNumber are text; a caller needing arithmetic must parse them and handle
     * null or non-numeric values itself.
     */
    private String joinNumber;
    /**
     * A flag held as text; nothing in this class maps it to a boolean, unlike hasRead() in
     * NotifyMessageItemModel.
     */
    private String isSign;
    private String signNumber;
    /**
     * Null until setSignList is called; the getter returns this same list reference, so changes
     * made through it show up here.
     */
    private List<SignListModel> signList;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getJoinNumber() {
        return joinNumber;
    }

    public void setJoinNumber(String joinNumber) {
        this.joinNumber = joinNumber;
    }

    public String getIsSign() {
        return isSign;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public String getSignNumber() {
        return signNumber;
    }

    public void setSignNumber(String signNumber) {
        this.signNumber = signNumber;
    }

    public List<SignListModel> getSignList() {
        return signList;
    }

    public void setSignList(List<SignListModel> signList) {
        this.signList = signList;
    }

    /**
     * One row of the sign list; like the outer class it keeps every value, including days and
     * rank, as text.
     */
    public static class SignListModel extends BaseModel {

        private String days;
        /**
         * The child and user sign flags are stored independently; nothing here keeps them
         * consistent with each other or with the outer isSign.
         */
        private String ischildrensign;
        private String isusersign;
        /**
         * User and child names and avatar URLs sit side by side, so one row carries both.
         */
        private String userName;
        private String userAvatarUrl;
        private String childrenName;
        private String relations;
        private String childrenAvatarUrl;
        /**
         * Rank is text, so sorting rows by it as strings puts "10" before "9"; parse it before
         * comparing.
         */
        private String rank;

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getIschildrensign() {
            return ischildrensign;
        }

        public void setIschildrensign(String ischildrensign) {
            this.ischildrensign = ischildrensign;
        }

        public String getIsusersign() {
            return isusersign;
        }

        public void setIsusersign(String isusersign) {
            this.isusersign = isusersign;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserAvatarUrl() {
            return userAvatarUrl;
        }

        public void setUserAvatarUrl(String userAvatarUrl) {
            this.userAvatarUrl = userAvatarUrl;
        }

        public String getChildrenName() {
            return childrenName;
        }

        public void setChildrenName(String childrenName) {
            this.childrenName = childrenName;
        }

        public String getRelations() {
            return relations;
        }

        public void setRelations(String relations) {
            this.relations = relations;
        }

        public String getChildrenAvatarUrl() {
            return childrenAvatarUrl;
        }

        public void setChildrenAvatarUrl(String childrenAvatarUrl) {
            this.childrenAvatarUrl = childrenAvatarUrl;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }
    }
}
