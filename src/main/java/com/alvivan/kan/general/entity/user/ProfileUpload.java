/*
 * Carries a user id, a name, a photo string and its photo type as one mutable record. The
 * constructor starts every string at "" and userId at 0, so the getters of a new object never
 * return null.
 */
package com.alvivan.kan.general.entity.user;

public class ProfileUpload {

    public long userId;
    public String name;
    public String photo_type;
    public String photo;

    public ProfileUpload() {
        this.userId = 0;
        this.photo_type = "";
        this.photo = "";
        this.name = "";
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhoto_type() {
        return photo_type;
    }

    public long getUserId() {
        return userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhoto_type(String photo_type) {
        this.photo_type = photo_type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
