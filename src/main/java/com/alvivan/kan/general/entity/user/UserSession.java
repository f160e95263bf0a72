/*
 * Holds a user's account and profile details as public fields. It is close to User, but it adds
 * noti_count and lacks followStatus, block_status, last_used and last_used_time. It is filled
 * either field by field after the empty constructor or in one step through the 27-argument
 * constructor, then read through the getters. Unlike User it sets no defaults of its own, so any
 * value not passed or set stays at Java's defaults: null for strings, 0 for numbers and false for
 * returnUser.
 */
package com.alvivan.kan.general.entity.user;

public class UserSession {

    public long id;
    public String username;
    public String password;
    public String nickname;
    public String phone_number;
    public String email;
    public String fbID;
    public String organizationID;
    public String registered_date;
    public String loginType;
    public int status;
    public String display_name;
    public String first_name;
    public String last_name;
    public String profile;
    public long user_level;
    public int noti_count;
    /**
     * The full constructor takes these seven in this same order, right after noti_count.
     */
    public String bio,work_place,education,current_city,home_town,birthday,cover_photo;
    public boolean returnUser;
    public long profile_photo_id;
    public long cover_photo_id;
    /**
     * gender, verify_status, profile_link, follower_count and following_count are the five fields
     * the full constructor does not take, so after it runs they remain null or 0 until their
     * setters are called.
     */
    public String gender;
    public int verify_status;
    public String profile_link;
    /**
     * The counts are strings here as in User; they start null rather than "", so numeric use must
     * parse them and handle null.
     */
    public String follower_count;
    public String following_count;

    //Object Initialization
    public UserSession(){
    }

    /**
     * Arguments are positional and many share a type, so a swap such as username with nickname, or
     * profile_photo_id with cover_photo_id, still compiles and stores values in the wrong fields.
     * Callers must follow the declared order exactly. Strings are stored as passed, so a null
     * argument stays null.
     */
    public UserSession(long id, String username,
                       String password, String nickname, String phone_number,
                       String email, String fbID, String organizationID,
                       String registered_date, String loginType, int status,
                       String display_name, String first_name, String last_name,
                       String profile, long user_level, int noti_count, String bio,
                       String work_place, String education, String current_city,
                       String home_town, String birthday, String cover_photo,
                       boolean returnUser, long profile_photo_id,long cover_photo_id) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.nickname = nickname;
        this.phone_number = phone_number;
        this.email = email;
        this.fbID = fbID;
        this.organizationID = organizationID;
        this.registered_date = registered_date;
        this.loginType = loginType;
        this.status = status;
        this.display_name = display_name;
        this.first_name = first_name;
        this.last_name = last_name;
        this.profile = profile;
        this.user_level = user_level;
        // noti_count has no counterpart in User; it comes only from here, from setNoti_count or
        // from a direct field write.
        this.noti_count=noti_count;
        this.bio=bio;
        this.work_place=work_place;
        this.education=education;
        this.current_city=current_city;
        this.home_town=home_town;
        this.birthday=birthday;
        this.cover_photo=cover_photo;
        this.returnUser = returnUser;
        // profile_photo_id is the second-to-last argument and cover_photo_id the last; both are
        // long, so the compiler cannot catch the two being given in the wrong order.
        this.profile_photo_id = profile_photo_id;
        this.cover_photo_id = cover_photo_id;
    }

    //Getter
    public String getBio() {
        return bio;
    }

    public String getBirthday() {
        return birthday;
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

    public String getLoginType() {
        return loginType;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNoti_count() {
        return noti_count;
    }

    public String getOrganizationID() {
        return organizationID;
    }

    /**
     * Returns whatever was stored, which is null on an object made with the empty constructor.
     */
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

    /**
     * False unless it was passed as true to the full constructor or set later.
     */
    public boolean isReturnUser() {
        return returnUser;
    }

    //Setter
    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNoti_count(int noti_count) {
        this.noti_count = noti_count;
    }

    public void setOrganizationID(String organizationID) {
        this.organizationID = organizationID;
    }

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

    /**
     * status has no default here, unlike User where it starts at 1, so a session built with the
     * empty constructor reports 0.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * user_level likewise reads 0 here until set, while a new User starts at 10.
     */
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
