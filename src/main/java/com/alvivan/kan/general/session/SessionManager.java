/*
 * Keeps the signed-in user's profile, the login flag and app settings such as font, language and
 * counters in one SharedPreferences file. Reads go through `preferences` and writes through a
 * single shared `editor`. getObjectInstance builds the shared instance and runs initSession, which
 * opens the file; code that calls a constructor directly must call initSession before any other
 * method, or `preferences` and `editor` stay null. createLoginSession writes the whole profile in
 * one commit, getUserDetails reads it back into a UserSession, and logoutUser wipes the file and
 * restarts at Home.
 */
package com.alvivan.kan.general.session;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.alvivan.kan.Home;
import com.alvivan.kan.general.entity.user.UserSession;

import java.util.Locale;

public class SessionManager implements SessionManagerInterface {

    // Shared Preferences
    public SharedPreferences preferences;

    // Editor for Shared preferences
    public SharedPreferences.Editor editor;

    /**
     * Used to open the preferences file, to reach resources in setLocale and to start Home in
     * logoutUser; it must be non-null before initSession runs.
     */
    public Context context;

    // Shared pref mode
    public int mode = 0; // Private mode

    // Sharedpref file name
    public String PREF_NAME = "NDMPref";

    // All Shared Preferences Keys
    public String KEY_FONT = "font";
    /**
     * Written both by createLoginSession and by setLanguage, so whichever ran last decides the
     * language that loadLocale applies.
     */
    public String KEY_LANGUAGE = "language";
    /**
     * Set to true only by createLoginSession; only the clear in logoutUser removes it.
     */
    public String IS_LOGIN = "IsLoggedIn";

    public String KEY_ID = "id";
    public String KEY_USERNAME = "username";
    /**
     * No method here writes this key; createLoginSession removes it, so getUserDetails normally
     * returns a null password.
     */
    public String KEY_PASSWORD = "password";
    public String KEY_NICKNAME = "nickname";
    public String KEY_PHONENUMBER = "phone_number";
    public String KEY_EMAIL = "email";
    public String KEY_FBID = "fbID";
    public String KEY_ORGANIZATION = "organizationID";
    public String KEY_REGISTERED_DATE = "registered_date";
    public String KEY_LOGIN_TYPE = "loginType";
    public String KEY_STATUS = "status";
    public String KEY_DISPLAY_NAME = "display_name";
    public String KEY_FIRST_NAME = "first_name";
    public String KEY_LAST_NAME = "last_name";
    public String KEY_PROFILE = "profile";
    public String KEY_PROFILE_PHOTO_ID = "profile_photo_id";
    public String KEY_USER_LEVEL = "user_level";
    public String KEY_GENDER = "gender";
    /**
     * Shared by createLoginSession and setNotiCount; a later login overwrites any count set in
     * between.
     */
    public String KEY_NOTI_COUNT = "noti";
    public String KEY_BIO = "bio";
    public String KEY_WORK_PLACE = "work_place";
    public String KEY_EDUCATION = "education";
    public String KEY_CURRENT_CITY = "current_city";
    public String KEY_HOME_TOWN = "home_town";
    public String KEY_BIRTHDAY = "birthday";
    public String KEY_COVER_PHOTO = "cover_photo";
    public String KEY_COVER_PHOTO_ID = "cover_photo_id";
    public String KEY_RETURN_USER = "return_user";
    /**
     * Read and written only by setMessageCouont and getMessageCouont, separately from the
     * notification count.
     */
    public String KEY_MESSAGE_COUNT = "KEY_MESSAGE_COUNT";
    public String KEY_VERSION_SUPPORT_STATUS = "KEY_VERSION_SUPPORT_STATUS";
    public String KEY_VERIFY_STATUS = "verify_status";
    public String KEY_PROFILE_LINK = "profile_link";
    public String KEY_FOLLOWER_COUNT = "follower_count";
    public String KEY_FOLLOWING_COUNT = "following_count";

    //Object Instance
    public static SessionManager objectInstance;

    /**
     * Only the context passed on the first call is kept; later calls return the same instance and
     * ignore their argument.
     */
    public static SessionManager getObjectInstance(Context context) {
        if (objectInstance == null) {
            objectInstance = new SessionManager(context);
            objectInstance.initSession();
        }
        return objectInstance;
    }

    // Constructor
    public SessionManager(Context context) {
        // Does not open the preferences file; initSession must follow.
        this.context = context;
    }

    /**
     * Leaves context null, so initSession would throw a NullPointerException until context is
     * assigned.
     */
    public SessionManager() {
    }

    /**
     * Opens the file and creates the one editor that every setter reuses; each setter commits at
     * once, so no pending change carries over into another method's commit.
     */
    public void initSession() {
        preferences = context.getSharedPreferences(PREF_NAME, mode);
        editor = preferences.edit();
    }

    /**
     * Create login session
     */
    @Override
    public void createLoginSession(long id, String username, String password, String nickname,
                                   String phonenumber, String email, String fbID, String organizationID,
                                   String registered_date, String loginType, int status, String display_name,
                                   String firstName, String lastName, String profile, long user_level,
                                   String gender, int noti_count, String bio, String work_place,
                                   String education, String current_city, String home_town,
                                   String birthday, String cover_photo, String language, boolean returnUser,
                                   long profilePhotoId, long coverPhotoId, long verifyStatus,
                                   String profile_link, String follower_count, String following_count) {

        // Storing login value as TRUE
        editor.putBoolean(IS_LOGIN, true);
        // Ids are stored as longs, and getUserDetails reads a missing id back as 0.
        editor.putLong(KEY_ID, id);
        editor.putBoolean(KEY_RETURN_USER, returnUser);
        editor.putLong(KEY_PROFILE_PHOTO_ID, profilePhotoId);
        editor.putLong(KEY_COVER_PHOTO_ID, coverPhotoId);
        // Storing name in pref
        editor.putString(KEY_USERNAME, username);
        // The password is not kept on the device; one stored before is removed.
        editor.remove(KEY_PASSWORD);
        editor.putString(KEY_NICKNAME, nickname);
        editor.putString(KEY_PHONENUMBER, phonenumber);
        editor.putString(KEY_EMAIL, email);
        editor.putString(KEY_FBID, fbID);
        editor.putString(KEY_ORGANIZATION, organizationID);
        editor.putString(KEY_REGISTERED_DATE, registered_date);
        editor.putString(KEY_LOGIN_TYPE, loginType);
        editor.putInt(KEY_STATUS, status);
        editor.putString(KEY_DISPLAY_NAME, display_name);
        editor.putString(KEY_FIRST_NAME, firstName);
        editor.putString(KEY_LAST_NAME, lastName);
        editor.putString(KEY_PROFILE, profile);
        editor.putLong(KEY_USER_LEVEL, user_level);
        editor.putString(KEY_GENDER, gender);
        editor.putInt(KEY_NOTI_COUNT, noti_count);
        editor.putString(KEY_BIO, bio);
        editor.putString(KEY_WORK_PLACE, work_place);
        editor.putString(KEY_EDUCATION, education);
        editor.putString(KEY_CURRENT_CITY, current_city);
        editor.putString(KEY_HOME_TOWN, home_town);
        editor.putString(KEY_BIRTHDAY, birthday);
        editor.putString(KEY_COVER_PHOTO, cover_photo);
        // Only stores the language; the displayed locale changes when setLocale or loadLocale
        // runs.
        editor.putString(KEY_LANGUAGE, language);
        // Stored as a long, but getUserDetails narrows it to int.
        editor.putLong(KEY_VERIFY_STATUS, verifyStatus);
        editor.putString(KEY_PROFILE_LINK, profile_link);
        editor.putString(KEY_FOLLOWER_COUNT, follower_count);
        editor.putString(KEY_FOLLOWING_COUNT, following_count);

        // commit changes
        editor.commit();
    }

    /**
     * Quick check for login
     * *
     */
    // Get Login State
    @Override
    public boolean isLoggedIn() {
        // A missing key reads as false, which is the state before the first login and after
        // logoutUser.
        return preferences.getBoolean(IS_LOGIN, false);
    }

    /**
     * Get stored session data
     */
    @Override
    public UserSession getUserDetails() {

        // Builds a new snapshot on each call; later writes to the file do not update an object
        // already returned.
        UserSession userSession = new UserSession();

        // The literal 00 is octal zero, so a missing id reads back as 0.
        userSession.setId(preferences.getLong(KEY_ID, 00));
        userSession.setUsername(preferences.getString(KEY_USERNAME, null));
        // Null after any createLoginSession, because that method removes this key.
        userSession.setPassword(preferences.getString(KEY_PASSWORD, null));
        userSession.setNickname(preferences.getString(KEY_NICKNAME, null));
        userSession.setPhone_number(preferences.getString(KEY_PHONENUMBER, null));
        userSession.setEmail(preferences.getString(KEY_EMAIL, null));
        userSession.setFbID(preferences.getString(KEY_FBID, null));
        userSession.setOrganizationID(preferences.getString(KEY_ORGANIZATION, null));
        userSession.setRegistered_date(preferences.getString(KEY_REGISTERED_DATE, null));
        userSession.setLoginType(preferences.getString(KEY_LOGIN_TYPE, null));
        userSession.setStatus(preferences.getInt(KEY_STATUS, 0));
        userSession.setDisplay_name(preferences.getString(KEY_DISPLAY_NAME, null));
        userSession.setFirst_name(preferences.getString(KEY_FIRST_NAME, null));
        userSession.setLast_name(preferences.getString(KEY_LAST_NAME, null));
        userSession.setProfile(preferences.getString(KEY_PROFILE, null));
        userSession.setUser_level(preferences.getLong(KEY_USER_LEVEL, 0));
        userSession.setNoti_count(preferences.getInt(KEY_NOTI_COUNT, 0));
        userSession.setBio(preferences.getString(KEY_BIO, null));
        userSession.setWork_place(preferences.getString(KEY_WORK_PLACE, null));
        userSession.setEducation(preferences.getString(KEY_EDUCATION, null));
        userSession.setCurrent_city(preferences.getString(KEY_CURRENT_CITY, null));
        userSession.setHome_town(preferences.getString(KEY_HOME_TOWN, null));
        userSession.setBirthday(preferences.getString(KEY_BIRTHDAY, null));
        userSession.setCover_photo(preferences.getString(KEY_COVER_PHOTO, null));
        userSession.setReturnUser(preferences.getBoolean(KEY_RETURN_USER, false));
        userSession.setProfile_photo_id(preferences.getLong(KEY_PROFILE_PHOTO_ID, 00));
        userSession.setCover_photo_id(preferences.getLong(KEY_COVER_PHOTO_ID, 00));
        // Missing strings read as null except gender, profile link and follower and following
        // counts, which default to "".
        userSession.setGender(preferences.getString(KEY_GENDER, ""));
        // The cast keeps only the low 32 bits; a stored value of 4294967297 comes back as 1.
        userSession.setVerify_status((int) preferences.getLong(KEY_VERIFY_STATUS, 0));
        userSession.setProfile_link(preferences.getString(KEY_PROFILE_LINK, ""));
        userSession.setFollower_count(preferences.getString(KEY_FOLLOWER_COUNT, ""));
        userSession.setFollowing_count(preferences.getString(KEY_FOLLOWING_COUNT, ""));

        return userSession;
    }

    /**
     * Changes only the username and leaves every other session field as stored.
     */
    public void setUserName(String userName) {
        editor.putString(KEY_USERNAME, userName);
        editor.commit();
    }

    /**
     * Clear session details
     */
    @Override
    public void logoutUser() {
        // Clearing all data from Shared Preferences
        editor.clear();
        // The clear removes every key in the file, not just the profile: font, language, version
        // support status and message count are lost as well, and isLoggedIn then returns false.
        editor.commit();

        // After logout redirect user to the Home activity
        Intent i = new Intent(context, Home.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Add new Flag to start new Activity
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK lets a non-Activity context start the activity, and with CLEAR_TASK the
        // existing task is emptied, so Home becomes its only activity and Back cannot return to
        // logged-in screens.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Starting Home Activity
        context.startActivity(i);
    }

    /**
     * Returns whether the user is logged in
     */
    @Override
    public boolean checkLogin() {
        // Check login status

        return isLoggedIn();
    }

    @Override
    public void setFont(String font) {
        editor.putString(KEY_FONT, font);
        editor.commit();
    }

    @Override
    public String getFont() {
        // Null when no font has been stored.
        String font = preferences.getString(KEY_FONT, null);
        return font;
    }

    public void setLanguage(String language) {
        editor.putString(KEY_LANGUAGE, language);
        editor.commit();
    }

    public String getLanguage() {
        String language = preferences.getString(KEY_LANGUAGE, null);
        return language;
    }

    /**
     * For "fr", stores "fr" under KEY_LANGUAGE and then sets the resource configuration's locale
     * in place; only resources read after this call use the new locale.
     */
    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        setLanguage(lang);
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = locale;
        resources.updateConfiguration(conf, dm);
    }

    public void loadLocale() {
        String myLanguage;
        // With no stored language, "en" is used, and setLocale then stores "en", so later calls
        // find a value.
        if (getLanguage() != null) {
            myLanguage = getLanguage();
        } else {
            myLanguage = "en";
        }
        setLocale(myLanguage);
    }

    public void setVersionSupportStatus(String status) {
        editor.putString(KEY_VERSION_SUPPORT_STATUS, status);
        editor.commit();
    }

    public String getVersionSupportStatus() {
        // Returns "" when no status has been stored.
        String status = preferences.getString(KEY_VERSION_SUPPORT_STATUS, "");
        return status;
    }

    @Override
    public void setProfile(String profile) {
        editor.putString(KEY_PROFILE, profile);
        editor.commit();
    }

    @Override
    public String getProfile() {
        // Also written by createLoginSession under the same key.
        return preferences.getString(KEY_PROFILE, null);
    }

    public void setMessageCouont(int count) {
        editor.putInt(KEY_MESSAGE_COUNT, count);
        editor.commit();
    }

    public int getMessageCouont() {
        int count = preferences.getInt(KEY_MESSAGE_COUNT, 0);
        return count;
    }

    public void setNotiCount(int count) {
        editor.putInt(KEY_NOTI_COUNT, count);
        editor.commit();
    }

    public int getNotiCount() {
        return preferences.getInt(KEY_NOTI_COUNT, 0);
    }

    /**
     * Null when no cover photo has been stored.
     */
    public String getCoverPhoto() {
        return preferences.getString(KEY_COVER_PHOTO, null);
    }

    public void setCoverPhoto(String coverPhoto) {
        editor.putString(KEY_COVER_PHOTO, coverPhoto);
        editor.commit();
    }
}
