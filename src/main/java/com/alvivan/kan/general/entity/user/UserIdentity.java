/*
 * Collects what is sent to register or log in after a social sign-in. This covers the provider's
 * profile data, the sign-in kind and provider user id, and app and device details. Every field
 * starts as an empty string and is replaced only through its setter, so a field the caller never
 * sets is sent as an empty string rather than null. Every value, including the version code, is
 * held as a string.
 */
package com.alvivan.kan.general.entity.user;

/**
 * Body of the register/login call after a Facebook or Google sign-in. Fields start as empty
 * strings.
 */
public class UserIdentity {

    public String email = "";
    public String name = "";
    public String profile = "";
    /**
     * "fb" or "email" (Google sign-in).
     */
    public String login_type = "";
    /**
     * The Facebook user id; empty for Google sign-in.
     */
    public String fbID = "";
    public String app_id = "";
    public String device_id = "";
    public String device_name = "";
    public String version_name = "";
    public String version_code = "";

    public String getApp_id() {
        return app_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getEmail() {
        return email;
    }

    public String getFbID() {
        return fbID;
    }

    public String getLogin_type() {
        return login_type;
    }

    public String getName() {
        return name;
    }

    public String getProfile() {
        return profile;
    }

    public String getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Passing null replaces the empty-string default that a Google sign-in otherwise keeps.
     */
    public void setFbID(String fbID) {
        this.fbID = fbID;
    }

    /**
     * The field note allows only fb and email, but the setter stores any string unchecked.
     */
    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    /**
     * The argument is a string like every field here, so a numeric version code has to be turned
     * into text first.
     */
    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
