/*
 * Holds the shared string keys and integer codes passed around the app for post actions such as
 * save, hide and seen, feed column and section types, login methods and message actions.
 * getLoginType turns a login-method string into its integer code. Several keys share a value, such
 * as home and HOME, and post and POST, so comparing by value cannot tell them apart.
 */
package com.alvivan.kan.general.utils;

public class StaticConstant {

    //auto update detail
    public static String getAllSavePost = "all";

    /**
     * These action keys are not final, so they can be reassigned at run time and, unlike the final
     * constants below, cannot serve as switch case labels.
     */
    public static String save = "save";
    public static String unSavethisPost = "unSavethisPost";
    public static String remove = "remove";

    public static String hide = "hide";
    public static String seen = "seen";
    public static String user = "user";
    public static String topic = "topic";

    //wpa column type
    public static final String home = "home";
    public static final String following = "following";

    //wpa section type
    public static final String post = "post";
    public static final String search = "search";
    public static final String notification = "notification";
    public static final String comment = "comment";
    public static final String profile = "profile";
    public static final String share = "share";
    public static final String general = "general";
    public static final String chat = "chat";

    //wpa sub section type
    public static final String HOME = "home";
    public static final String POST = "post";

    /**
     * login
     */
    public static final int EMAIL_LOGIN_TYPE   =   1;
    public static final int FB_LOGIN_TYPE      =   2;
    public static final int PHONE_LOGIN_TYPE   =   3;
    public static final int GUEST_LOGIN_TYPE   =   4;

    //wpa interaction type
    public static final String like = "like";
    public static final String unfollow = "unfollow";
    public static final String cover = "cover";

    public static final String email = "email";
    public static final String fb = "fb";
    public static final String phone = "phone";
    public static final String GUEST = "guest";
    public static final String google = "google";

    public static final int MESSAGE_HIDE_TYPE = 3;
    public static final int MESSAGE_DELETE_TYPE = 4;

    /**
     * Maps email, fb and phone to their codes. Any other value, including google and guest, falls
     * through to GUEST_LOGIN_TYPE. A null type throws NullPointerException, because a switch on a
     * String calls hashCode on it.
     */
    public static int getLoginType(String type){

        switch (type){

            case email:
                return EMAIL_LOGIN_TYPE;

            case fb:
                return FB_LOGIN_TYPE;

            case phone:
                return PHONE_LOGIN_TYPE;

            default:
                return GUEST_LOGIN_TYPE;
        }

    }

}
