/*
 * A plain mutable holder whose public fields and getter/setter pairs read and write the same
 * values, so a JSON mapper or a caller can use either. Nothing validates the strings, so any field
 * left unset keeps its 0 or empty default.
 */
package com.alvivan.kan.general.entity.account;

/**
 * Body of the account set-up step (name, birthday, gender and an optional profile photo). Fields
 * start as 0 and empty strings.
 */
public class AccountCreateStepObj {

    /**
     * A body sent before setUserId runs carries user id 0.
     */
    public long userId = 0;
    public String name = "";
    public String photo_type = "";
    public String birthday = "";
    public String gender = "";

    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getPhoto_type() {
        return photo_type;
    }

    public long getUserId() {
        return userId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto_type(String photo_type) {
        this.photo_type = photo_type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
