/*
 * Converts the app's compact date strings, mainly yyyyMMdd and yyyyMMddHHmmss, into display text
 * and back, and produces the current or a shifted date in those same forms. CalculateTimestamp is
 * the main path: it strips underscores from a post date and parses both dates through
 * ChangeStringtoDate. It then picks a relative phrase or falls back to changeOnlyDatePost for a
 * plain date, and runs the text through FontConverter unless the session language is en. Each call
 * builds fresh SimpleDateFormat objects, so no formatter state is shared between calls. Most
 * converters return an empty string when parsing fails rather than throwing.
 */
package com.alvivan.kan.general.utils;

import android.content.Context;

import com.alvivan.kan.general.session.SessionManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

public class UtilDateTime {

    /**
     * Expects currentDate in the 14-character yyyyMMddHHmmss form that getCurrentDateTime
     * produces. Only a post date longer than 8 characters after underscore removal gets a relative
     * phrase; a bare yyyyMMdd date goes straight to changeOnlyDatePost.
     */
    public static String CalculateTimestamp(Context context, String postDate, String currentDate) {
        /**
         * check postdate is different from current date & then calculate
         */
        String outputText = "";
        String postDate_tmp = postDate;

        if (postDate.contains("_")) {
            postDate_tmp = postDate.replace("_", "");
        }
        if(postDate_tmp.length() > 8){

            Date date1 = ChangeStringtoDate(postDate_tmp);
            Date date2 = ChangeStringtoDate(currentDate);

            long diff = 0;
            // If either date failed to parse, ChangeStringtoDate returned null and getTime throws.
            // The exception is caught and diff stays 0, so the result becomes just now.
            try {
                //Milliseconds
                diff = date2.getTime() - date1.getTime();

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each unit is truncated by integer division. So 47 hours gives diffDays 1 and the
            // text 1 days ago, while 59 minutes gives diffHours 0 and falls through to 59 min ago.
            long diffSeconds = diff / 1000;
            long diffMinutes = diff / (60 * 1000);
            long diffHours = diff / (60 * 60 * 1000);
            long diffDays = diff / (24 * 60 * 60 * 1000);

            // Units are checked from the largest down, so the first nonzero unit wins. A gap of 8
            // days or more shows the calendar date instead of a count, so 7 days still reads 7
            // days ago.
            if (diffDays > 0) {
                if (diffDays >= 8) {
                    outputText =  changeOnlyDatePost(postDate_tmp);
                }else{
                    outputText = diffDays + " days ago";
                }
            } else if (diffHours > 0) {
                outputText = diffHours + " hours ago";
            } else if (diffMinutes > 0) {
                outputText = diffMinutes + " min ago";
            }
            // sec show
            else if (diffSeconds > 0) {
                outputText = diffSeconds + " sec ago";
            }
            else if (diff >= 0) {
                outputText =  "just now";
            } else {
                outputText =  changeOnlyDatePost(postDate_tmp);
            }

        }else{
            outputText = changeOnlyDatePost(postDate_tmp);
        }

        // For a non-English session, the phrase goes through FontConverter's time, number and
        // month converters in that order. English text is returned unchanged.
        SessionManager mSM = SessionManager.getObjectInstance(context);
        String language_content = mSM.getLanguage();
        if (language_content.equalsIgnoreCase("en")){

            return  outputText;
        } else {

            String input = outputText;
            input = FontConverter.convertUniTime(input);
            input = FontConverter.convertUniNumber(input);
            input = FontConverter.convertUniMonths(input);
            return  input;
        }


    }


    /**
     * Chooses the pattern by length: more than 8 characters parses as yyyyMMddHHmmss, otherwise as
     * yyyyMMMdd, whose MMM is a month-name field. Returns null when parsing fails, so every caller
     * has to cope with null.
     */
    public  static Date ChangeStringtoDate(String dateInString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMMdd", Locale.ENGLISH);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        Date date = null;
        try {
            date = new Date();
            if (dateInString.length()>8 ){

                date = sdf2.parse(dateInString);
            }else {
                date = sdf.parse(dateInString);
            }

        } catch (ParseException e) {
            return null;
        }
        return date;
    }


    /**
     * Reformats yyyyMMdd as dd-MM-yyyy. Unlike the other converters here, it lets ParseException
     * reach the caller.
     */
    public static String changeDDMMYYYY(String date) throws ParseException {

        DateFormat inputFormat = new SimpleDateFormat("yyyyMMdd",Locale.ENGLISH);
        Date date1 = inputFormat.parse(date);
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
        String DateInString = formatter.format(date1);
        return DateInString;
    }

    /**
     * Takes the first eight characters as yyyy, MM and dd, inserts hyphens and formats the result
     * as MMM dd, yyyy in English. Null or empty input gives an empty string, and Just now in any
     * letter case passes through. A non-empty string shorter than 8 characters throws
     * StringIndexOutOfBoundsException from substring.
     */
    public static String changeDateFormat(String str_date){
        String convertedDate = "";
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy",Locale.ENGLISH);
        SimpleDateFormat postDate_formatter = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);

        if (str_date != null && !str_date.equalsIgnoreCase("")){
            if (str_date.equalsIgnoreCase("Just now")){
                convertedDate = str_date;
            }else{
                String mDate = str_date.substring(0,4)+"-"+str_date.substring(4,6)+"-"+str_date.substring(6,8);
                try {
                    Date datee = postDate_formatter.parse(mDate);
                    convertedDate = formatter.format(datee);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }
        return convertedDate;
    }
    /**
     * Does the same conversion as the one-argument version and appends at str_time when str_time
     * is non-empty; str_time is appended as given, not reformatted. Unlike that version, it has no
     * null check, so a null str_date throws.
     */
    public static String changeDateFormat(String str_date,String str_time){
        String convertedDate = "";
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy",Locale.ENGLISH);
        SimpleDateFormat postDate_formatter = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);

        if (!str_date.equalsIgnoreCase("")){
            if (str_date.equalsIgnoreCase("Just now")){
                convertedDate = str_date;
            }else{
                String mDate = str_date.substring(0,4)+"-"+str_date.substring(4,6)+"-"+str_date.substring(6,8);
                try {
                    if (str_time.equalsIgnoreCase("")){
                    Date datee = postDate_formatter.parse(mDate);
                    convertedDate = formatter.format(datee);
                    }else{
                        Date datee = postDate_formatter.parse(mDate);
                        convertedDate = formatter.format(datee)+" at "+str_time;
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }

        return convertedDate;
    }



    /**
     * Joins the pieces between slashes, turning a slash-separated date into one digit run. The
     * parts keep the order they were given in.
     */
    public static String changeDateToString(String sdate){
        String postRandomNumber = "";
        StringTokenizer st = new StringTokenizer(sdate,"/");

        while (st.hasMoreTokens()){
            postRandomNumber += st.nextToken();
        }

        System.out.println("date String is"+postRandomNumber);

        return postRandomNumber;
    }


    /**
     * Reads the input as ddMMyyyy: characters 4 to 8 are the year, 2 to 4 the month and 0 to 2 the
     * day. The result is formatted as MMM dd, yyyy.
     */
    public static String changeOnlyDate(String str_date){
        String convertedDate = "";
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy",Locale.ENGLISH);
        SimpleDateFormat postDate_formatter = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);

        if (!str_date.equalsIgnoreCase("")){
            if (str_date.equalsIgnoreCase("Just now")){
                convertedDate = str_date;
            }else{
                String mDate = str_date.substring(4,8)+"-"+str_date.substring(2,4)+"-"+str_date.substring(0,2);
                try {
                    Date datee = postDate_formatter.parse(mDate);
                    convertedDate = formatter.format(datee);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }
        return convertedDate;
    }

    /**
     * CalculateTimestamp uses this for dates that are 8 or more days old, lie in the future or
     * carry no time. Input longer than 8 characters is read as yyyyMMddHHmmss, otherwise as
     * yyyyMMdd. The output is dd MMM yyyy with any time dropped, and null, empty or unparsable
     * input gives an empty string.
     */
    public static String changeOnlyDatePost(String str_date){
        String convertedDate = "";
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy",Locale.ENGLISH);
        SimpleDateFormat postDate_formatter = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);

        if (str_date != null && !str_date.equalsIgnoreCase("")){
            if (str_date.equalsIgnoreCase("Just now")){
                convertedDate = str_date;
            }else{
                try {
                    Date datee = null;
                    if (str_date.length()>8){
                        datee = sdf2.parse(str_date);
                    }else{
                        datee = postDate_formatter.parse(str_date);
                    }
                    convertedDate = formatter.format(datee);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }
        return convertedDate;
    }



    /**
     * Expects yyyy-MM-dd and returns only the month and day, as MMM dd; the year is dropped.
     */
    public static String changeOnlyDateWeather(String str_date){
        String convertedDate = "";
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd",Locale.ENGLISH);
        SimpleDateFormat postDate_formatter = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);

        if (!str_date.equalsIgnoreCase("")){
            if (str_date.equalsIgnoreCase("Just now")){
                convertedDate = str_date;
            }else{
                try {
                    Date datee = postDate_formatter.parse(str_date);
                    convertedDate = formatter.format(datee);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }

        System.out.println("change only date"+convertedDate);
        return convertedDate;
    }

    /**
     * Reads a six-digit hhmmss string and returns it as hh:mm a in English, dropping the seconds.
     */
    public static String changeTimeFormat(String str_date){

        String convertedDate = "";
        SimpleDateFormat  formatter = new SimpleDateFormat("hh:mm a",Locale.ENGLISH);
        SimpleDateFormat postTime_formatter = new SimpleDateFormat("hhmmss",Locale.ENGLISH);

        try {
            Date time = postTime_formatter.parse(str_date);
            convertedDate = formatter.format(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return convertedDate;


    }

    /**
     * Reverses the hyphen insertion used elsewhere: yyyy-MM-dd in, yyyyMMdd out, or an empty
     * string on parse failure.
     */
    public static String convertYYYYMMDD(String str_date) {

        String mDate = "";
        DateFormat postDate_formatter = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd",Locale.ENGLISH);

        try {
            Date datee = postDate_formatter.parse(str_date);
            mDate = formatter.format(datee);

        } catch (ParseException e) {

            e.printStackTrace();
        }
        return mDate;

    }

    public static String getCurrentDate() {
        String currDate = "";

        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd",Locale.ENGLISH);
        //get current date time with Date()
        Date date = new Date();
        System.out.println(dateFormat.format(date));
        currDate = dateFormat.format(date);

        return currDate;

    }
    /**
     * Removes every hyphen, so a yyyy-MM-dd string becomes yyyyMMdd. Input without hyphens comes
     * back unchanged.
     */
    public static String getCurrentDate(String strDate) {
        String currDate = "";
        StringTokenizer st = new StringTokenizer(strDate,"-");

        while (st.hasMoreTokens()){
            currDate += st.nextToken();
        }

        return currDate;

    }

    /**
     * Adds daysBack to today, so a negative value gives a past date and a positive one a future
     * date. For example, -3 gives the day three days before today, as yyyyMMdd.
     */
    public static String getPastDate(int daysBack) {
        String pastDate = "";
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd",Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTime(calendar.getTime());
        // Adding to DAY_OF_YEAR rolls over month and year boundaries, so going back a few days
        // from the start of a month lands in the previous month.
        calendar.add(Calendar.DAY_OF_YEAR, daysBack);
        pastDate  = dateFormat.format(calendar.getTime());
        pastDate = getCurrentDate(pastDate);
        
        return pastDate;

    }

    /**
     * Gives the local time as yyyyMMddHHmmss. Its 14 characters exceed 8, which is how
     * ChangeStringtoDate and changeOnlyDatePost recognise the form that has a time.
     */
    public static String getCurrentDateTime() {
        String currDateTime = "";

        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss",Locale.ENGLISH);
        //get current date time with Date()
        Date date = new Date();
        System.out.println(dateFormat.format(date));
        currDateTime = dateFormat.format(date);

        return currDateTime;

    }

    /**
     * Returns local midnight of a yyyyMMdd date as epoch milliseconds, or 0 if parsing fails.
     */
    public static long getDateformString(String Date_Of_Birth) {
        long milli = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        try {
            Date date = sdf.parse(Date_Of_Birth);
            milli = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return milli;
    }

    /**
     * Takes characters 8 to 10, 5 to 7 and 0 to 4 as day, month and year, so the input must start
     * with a yyyy-MM-dd style date of at least 10 characters. Returns the abbreviated English
     * weekday name, or null if parsing fails.
     */
    public static String getDay(String date) {
        String day = null;

        String inputDate = date.substring(8, 10) + "/" + date.substring(5, 7) + "/" + date.substring(0, 4);
        SimpleDateFormat inFormat = new SimpleDateFormat("dd/MM/yyyy",Locale.ENGLISH);

        try {
            Date dt = inFormat.parse(inputDate);
            SimpleDateFormat outFormat = new SimpleDateFormat("E", Locale.ENGLISH);
            day = outFormat.format(dt);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return day;
    }

    public static String getDayName(Date day) {

        SimpleDateFormat simpleDateformat = new SimpleDateFormat("E",Locale.ENGLISH); // the day of the week abbreviated
        return simpleDateformat.format(day);
    }

    /**
     * Adds milliseconds to the timestamp, giving 17 digits in the form yyyyMMddHHmmssSSS.
     */
    public static String getCurrentDateTimeTillMilli() {
        String currDateTime = "";

        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS",Locale.ENGLISH);
        //get current date time with Date()
        Date date = new Date();
        currDateTime = dateFormat.format(date);

        return currDateTime;

    }

    /**
     * Returns the current local time on a 12-hour clock with an AM or PM marker.
     */
    public static String getTime(){

        SimpleDateFormat sdfTime = new SimpleDateFormat("hh:mm a",Locale.ENGLISH);
        Date now = new Date();
        String strTime = sdfTime.format(now);

        return  strTime.toString();
    }

    /**
     * Returns today minus the given yyyyMMdd date in whole days, positive for past dates.
     * Reformatting today drops the time of day. The difference is rounded to the nearest whole
     * day, so a daylight-saving shift does not lose a day. Returns 0 on failure.
     */
    public static float getDaybetweenTwoDate(String date) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd",Locale.ENGLISH);
        String currentDate = formatter.format(new Date());
        float days = 0;
        try {
            Date date1 = formatter.parse(currentDate);
            Date date2 = formatter.parse(date);

            long diff = date1.getTime() - date2.getTime();

            // Example: across a spring clock change the two midnights are 23 hours apart,
            // 82,800,000 ms. That divides to about 0.96 days and rounds to 1.
            days = Math.round(diff / (double) (1000 * 60 * 60 * 24));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;
    }
}
