package com.alvivan.kan.general.entity.myactivity;

/**
 * Body of the activity-log call. Nothing in the app builds one yet, so it carries no fields.
 */
public class MyActivity {

}
