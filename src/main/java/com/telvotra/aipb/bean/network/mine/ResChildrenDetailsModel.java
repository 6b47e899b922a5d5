/*
 * Read-only profile of one child: id, name, gender, birthday, relations, school, avatar URL and
 * age, all strings. There are no setters or constructor, so each field stays null unless filled by
 * reflection. Age arrives as text, so it has to be parsed before any arithmetic.
 */
package com.telvotra.aipb.bean.network.mine;

public class ResChildrenDetailsModel {
    private String id;
    private String name;
    private String gender;
    private String birthday;
    private String relations;
    private String school;
    private String avatarUrl;
    private String age;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getRelations() {
        return relations;
    }

    public String getSchool() {
        return school;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getAge() {
        return age;
    }
}
