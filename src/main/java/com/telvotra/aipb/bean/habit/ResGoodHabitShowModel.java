/*
 * Read-only view of one shown habit post: text, time, its author and a list of images, each with a
 * preview URL and a full URL. No setters exist, so values can only arrive by reflection.
 */
package com.telvotra.aipb.bean.habit;

import java.util.List;

public class ResGoodHabitShowModel {
    private String content;
    private String time;
    private UserBean user;
    private List<ImagesBean> images;

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Returns the list itself, or null when it was never filled, since no empty default is
     * created.
     */
    public List<ImagesBean> getImages() {
        return images;
    }

    public static class UserBean {
        private String name;
        private String avatarUrl;

        public String getName() {
            return name;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }

    public static class ImagesBean {
        private String previewUrl;
        private String imageUrl;

        public String getPreviewUrl() {
            return previewUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
