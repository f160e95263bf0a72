/*
 * Models a full user profile as public fields with matching getters and setters; it extends
 * BaseEntity and is Serializable, so it can travel through Java serialization. The constructor
 * hands off to initDefaults, which fixes every starting value: empty strings for text, 0 for ids
 * and most int codes, and false for returnUser. Only status and user_level start at non-zero
 * numbers. The fields are public, so callers can bypass the setters, and the getters return
 * whatever is stored.
 */
package com.alvivan.kan.general.entity.user;

import com.alvivan.kan.general.entity.base.BaseEntity;

import java.io.Serializable;

public class User extends BaseEntity implements Serializable {

    /**
     * Starts at 0 after initDefaults, so 0 is what an unfilled object reports as its id.
     */
    public long id;
    public String registered_date;
    public String email;
    public String phone_number;
    public String fbID;
    public int status;
    public String username;
    public String display_name;
    public String nickname;
    public String password;
    public String organizationID;
    public String first_name;
    public String last_name;
    public String profile;
    /**
     * A long that starts at 10, not 0, after initDefaults.
     */
    public long user_level;
    public String loginType;
    public String bio;
    public String current_city;
    public String cover_photo;
    public String home_town;
    public String birthday;
    public String education;
    public String work_place;
    public String last_used;
    public String last_used_time;
    /**
     * Read through isReturnUser rather than a get-prefixed getter; false after initDefaults.
     */
    public boolean returnUser;
    /**
     * Kept beside the cover_photo string, as profile_photo_id is kept beside profile; nothing here
     * keeps an id and its string consistent.
     */
    public long cover_photo_id;
    public long profile_photo_id;
    public String gender;
    /**
     * followStatus, block_status and verify_status are int codes that all start at 0; this class
     * attaches no meaning to any of their values.
     */
    public int followStatus;
    public int block_status;
    public int verify_status;
    public String profile_link;
    //--> follower/following count
    public String follower_count;
    /**
     * Both counts are strings and start as "" rather than "0", so any numeric use must parse them
     * and handle the empty case.
     */
    public String following_count;


    /**
     * Every new instance goes through initDefaults, so no field declared here is null right after
     * construction.
     */
    public User() {
        initDefaults();
    }


    // Resets every field to its default value
    public void initDefaults() {

        // Calling this on an object already in use wipes all of its profile data, not only the
        // unset fields; it assigns only fields declared in User, so fields inherited from
        // BaseEntity are left as they were.
        id = 0;
        registered_date = "";
        email = "";
        phone_number = "";
        fbID = "";
        // status is one of only two fields with a non-zero default, so testing it against 0 will
        // not detect an unfilled object.
        status = 1;
        username = "";
        display_name = "";
        nickname = "";
        password = "";
        organizationID = "";
        first_name = "";
        last_name = "";
        profile = "";
        // user_level likewise starts at 10 rather than 0.
        user_level = 10;
        loginType = "";
        bio = "";
        current_city = "";
        cover_photo = "";
        home_town = "";
        birthday = "";
        education = "";
        work_place = "";
        last_used = "";
        last_used_time = "";
        returnUser = false;
        cover_photo_id = 0;
        profile_photo_id = 0;
        gender = "";
        followStatus = 0;
        block_status = 0;
        verify_status = 0;
        profile_link = "";
        follower_count= "";
        following_count = "";

    }

    public String getBio() {
        return bio;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getBlock_status() {
        return block_status;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public long getCover_photo_id() {
        return cover_photo_id;
    }

    public String getCurrent_city() {
        return current_city;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getEducation() {
        return education;
    }

    public String getEmail() {
        return email;
    }

    public String getFbID() {
        return fbID;
    }

    public String getFirst_name() {
        return first_name;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public String getFollower_count() {
        return follower_count;
    }

    public String getFollowing_count() {
        return following_count;
    }

    public String getGender() {
        return gender;
    }

    public String getHome_town() {
        return home_town;
    }

    public long getId() {
        return id;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getLast_used() {
        return last_used;
    }

    public String getLast_used_time() {
        return last_used_time;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOrganizationID() {
        return organizationID;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getProfile() {
        return profile;
    }

    public String getProfile_link() {
        return profile_link;
    }

    public long getProfile_photo_id() {
        return profile_photo_id;
    }

    public String getRegistered_date() {
        return registered_date;
    }

    public int getStatus() {
        return status;
    }

    public long getUser_level() {
        return user_level;
    }

    public String getUsername() {
        return username;
    }

    public int getVerify_status() {
        return verify_status;
    }

    public String getWork_place() {
        return work_place;
    }

    public boolean isReturnUser() {
        return returnUser;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBlock_status(int block_status) {
        this.block_status = block_status;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public void setCover_photo_id(long cover_photo_id) {
        this.cover_photo_id = cover_photo_id;
    }

    public void setCurrent_city(String current_city) {
        this.current_city = current_city;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFbID(String fbID) {
        this.fbID = fbID;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setFollower_count(String follower_count) {
        this.follower_count = follower_count;
    }

    public void setFollowing_count(String following_count) {
        this.following_count = following_count;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHome_town(String home_town) {
        this.home_town = home_town;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setLast_used(String last_used) {
        this.last_used = last_used;
    }

    public void setLast_used_time(String last_used_time) {
        this.last_used_time = last_used_time;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrganizationID(String organizationID) {
        this.organizationID = organizationID;
    }

    /**
     * Stores the value as given. Like every setter here it does no checking, so passing null
     * replaces the non-null default from initDefaults.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setProfile_link(String profile_link) {
        this.profile_link = profile_link;
    }

    public void setProfile_photo_id(long profile_photo_id) {
        this.profile_photo_id = profile_photo_id;
    }

    public void setRegistered_date(String registered_date) {
        this.registered_date = registered_date;
    }

    public void setReturnUser(boolean returnUser) {
        this.returnUser = returnUser;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_level(long user_level) {
        this.user_level = user_level;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerify_status(int verify_status) {
        this.verify_status = verify_status;
    }

    public void setWork_place(String work_place) {
        this.work_place = work_place;
    }
}
