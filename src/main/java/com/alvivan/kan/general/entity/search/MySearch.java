package com.alvivan.kan.general.entity.search;

import java.io.Serializable;

/**
 * One search hit, a post or a user.
 */
public class MySearch implements Serializable {

    /**
     * The post id for a post result, the user id for a user result.
     */
    public long id;
    /**
     * "post" or "user".
     */
    public String type;
    public String name;
    /**
     * The post text for a post result. For a user result it holds the follow status as a number
     * string.
     */
    public String text;
    /**
     * Empty when a post result has no photo.
     */
    public String image;
    public long image_id;
    public long profile_photo_id;
    public int verify_status;

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public long getImage_id() {
        return image_id;
    }

    public String getName() {
        return name;
    }

    public long getProfile_photo_id() {
        return profile_photo_id;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public int getVerify_status() {
        return verify_status;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage_id(long image_id) {
        this.image_id = image_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfile_photo_id(long profile_photo_id) {
        this.profile_photo_id = profile_photo_id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVerify_status(int verify_status) {
        this.verify_status = verify_status;
    }
}
