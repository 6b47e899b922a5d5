/*
 * Serializable entry in a child list. Name, age, avatar URL, gender and school can only be set, id
 * can be set and read, and selected can only be read.
 */
package com.telvotra.aipb.bean.network.mine;

import java.io.Serializable;

public class ResChildrenListModel implements Serializable {
    private String id;
    private String name;
    private String age;
    private String avatarUrl;
    private String gender;
    private String school;
    /**
     * 1 当前选中的孩子
     */
    private int selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    /**
     * Returns 0 unless the value was filled from outside, since no setter exists.
     */
    public int getSelected() {
        return selected;
    }
}
