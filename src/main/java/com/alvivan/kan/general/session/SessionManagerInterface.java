/*
 * Declares the session contract that SessionManager implements: storing a login profile, checking
 * and ending the login, reading the stored UserSession, and getting or setting the profile and
 * font values.
 */
package com.alvivan.kan.general.session;

import com.alvivan.kan.general.entity.user.UserSession;

public interface SessionManagerInterface {
    /**
     * Arguments are matched by position, and many adjacent ones are Strings, so swapping two of
     * them still compiles but stores each value under the wrong key.
     */
    void createLoginSession(long id, String username, String password, String nickname,
                            String phonenumber, String email, String fbID, String organizationID,
                            String registered_date, String loginType, int status, String display_name,
                            String firstName, String lastName, String profile, long user_level,
                            String gender, int noti_idCount, String bio, String work_place,
                            String education, String current_city, String home_town,
                            String birthday, String cover_photo, String language, boolean returnUser,
                            long profilePhotoId, long coverPhotoId, long verifyStatus, String link,
                            String follower_count, String following_count);
    void logoutUser();
    boolean checkLogin();
    boolean isLoggedIn();
    void setProfile(String profile);
    String getProfile();
    UserSession getUserDetails();
    void setFont(String font);
    String getFont();
}
