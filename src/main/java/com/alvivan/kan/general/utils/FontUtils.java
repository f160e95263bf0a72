/*
 * Converts Myanmar text from Unicode to the Zawgyi (XP) form and applies it to Android text.
 * processText runs Uni2XP, then optionally parser, then optionally ShiftCodes. prepareHint,
 * prepareView and prepareMenuItem put that result on screen, either wrapped in a
 * CustomTypefaceSpan or shown with the bundled font. Callers reach the instance methods through
 * getObj, which lazily builds one shared instance. setReadMore builds a truncated, colored "see
 * more" text on top of setEmbed, and makeLink sends link taps inside a TextView either to the
 * splash screen or to an in-app web view.
 */
package com.alvivan.kan.general.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.alvivan.kan.R;
import com.alvivan.kan.SplashActivity;
import com.alvivan.kan.general.view.WebClientActivity;

public class FontUtils {

    //instance
    public static FontUtils objInstance;

    private String ShiftCodes(String strSource) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < strSource.length(); i++) {
            result.append(strSource.charAt(i) >= 0x1000 && strSource.charAt(i) <= 0x109F ? (char) (strSource.charAt(i) + 0xD000) : strSource.charAt(i));
        }
        return result.toString();
    }

    /**
     * check whether the character array contains a specific char or not.
     *
     * @param charArray containing char inputString
     * @param ch        char to check
     * @return true if charArray contains a char, otherwise false
     */
    public static boolean isContain(char[] charArray, char ch) {
        // Linear scan with no null check, so a null array throws NullPointerException; an empty
        // array returns false.
        for (int i = 0; i < charArray.length; i++) {
            if (charArray[i] == ch)
                return true;
        }
        return false;
    }

    // Converts Unicode Myanmar text to the Zawgyi (XP) encoding.
    private String Uni2XP(String SourceText)
    {
        // stacked consonants and medials to their combined glyphs
        String str = SourceText.replace("\u1004\u103A\u1039", "\u1064");
        // Each replace works on the output of the one before, so a longer sequence such as the
        // kinzi triple above must be handled before any shorter sequence it contains.
        str = str.replace("\u1039\u1000", "\u1060");
        str = str.replace("\u1039\u1001", "\u1061");
        str = str.replace("\u1039\u1002", "\u1062");
        str = str.replace("\u1039\u1003", "\u1063");
        str = str.replace("\u1039\u1005", "\u1068");
        str = str.replace("\u1039\u1006", "\u1069");
        str = str.replace("\u1039\u1007", "\u106A");
        str = str.replace("\u1039\u1008", "\u106B");
        str = str.replace("\u1039\u100F", "\u1074");
        str = str.replace("\u1039\u1010", "\u1075");
        str = str.replace("\u1039\u1011", "\u1077");
        str = str.replace("\u1039\u1012", "\u1078");
        str = str.replace("\u1039\u1013", "\u1079");
        str = str.replace("\u1039\u1014", "\u107A");
        str = str.replace("\u1039\u1015", "\u107B");
        str = str.replace("\u1039\u1016", "\u107C");
        str = str.replace("\u1039\u1017", "\u107D");
        str = str.replace("\u1039\u1018", "\u107E");
        str = str.replace("\u1039\u1019", "\u107F");
        str = str.replace("\u103B\u103D\u103E", "\u1083");
        str = str.replace("\u103B\u103D", "\u1081");
        str = str.replace("\u103B\u103E", "\u1082");
        str = str.replace("\u103D\u103E", "\u108E");
        str = str.replace("\u100C\u1039\u100C", "\u1058");

        str = str.replace("\u100F\u1039\u100D", "\u100F\u200B\u1071");
        str = str.replace("\u100F\u1039\u100B", "\u100F\u200B\u106E");
        str = str.replace("\u100F\u1039\u100C", "\u100F\u200B\u1070");
        str = str.replace("\u100F\u1039\u100F", "\u100F\u1074\u200B");
        str = str.replace("\u100F\u1039\u100E", "\u100F\u200B\u1073");
        str = str.replace("\u100D\u1039\u100E", "\u100E\u200B\u1072");
        str = str.replace("\u100D\u1039\u100D", "\u100D\u200B\u106E");
        str = str.replace("\u100B\u1039\u100B", "\u100B\u200B\u106E");
        str = str.replace("\u1007\u1039\u1009", "\u1025\u200B\u107C");

        //virama
        str = str.replace("\u1039\u1009", "");
        str = str.replace("\u1039\u100B", "\u106E");
        str = str.replace("\u1039\u100C", "\u1070");
        str = str.replace("\u1039\u100D", "\u1071");
        str = str.replace("\u1039\u103E", "\u1073");
        str = str.replace("\u1039\u100F", "\u1074");

        str = str.replace("\u102B\u103A", "\u102B\u1057");

        str = str.replace("\u1009\u103A", "\u1025\u200B\u103A");

        // A '*' sentinel is appended and the loop stops one short of it, so the sentinel never
        // reaches the result.
        char[] array = (str + "*").toCharArray();

        char[] testChar = { '\u1025', '\u100A', '\u103B', '\u103C', '\u103D', '\u103E', '\u1039'};
        StringBuilder result = new StringBuilder();
        int b = 0, x = 0;
        char ch;

        while (x < array.length-1) {
            ch = array[x];
            if ((ch >= '\u1000') && (ch <= '\u1021')) {
                if (b == 2) {
                    b = 1;
                } else {
                    b = 0;
                }
            }
            if ((ch == '\u1039')) {
                b = 2;
            }
            if (isContain(testChar, ch)) {
                b = 1;
            }

            if ((b == 1) && (ch == '\u102F')) {
                ch = '\u1033';
            }
            if ((b == 1) && (ch == '\u1030')) {
                ch = '\u1034';
            }

            result.append(ch);
            x++;
        }
        str = result.toString();

        char[] testChar2 = { '\u1080', '\u108D', '\u1090', '\u102F', '\u1030', '\u1014', '\u1085'};
        StringBuilder result2 = new StringBuilder();
        int c = 0, d = 0;
        char ch2;

        char[] array2 = (str).toCharArray();
        while (c < array2.length) {
            ch2 = array2[c];
            if ((ch2 >= '\u1000') && (ch2 <= '\u1021')) {
                d = (ch2 == '\u1014') ? 1 : 0;
            }
            if (isContain(testChar2, ch2)) {
                d = 1;
            }
            if ((ch2 == '\u1037') && (d == 1)) {
                ch2 = '\u1094';
            }

            result2.append(ch2);
            c++;
        }
        str = result2.toString();

        // move the vowel sign E in front of its consonant cluster
        StringBuilder result3 = new StringBuilder();
        int e = 0;
        int acn = 0;
        char ch3;
        int x2 = 0;

        char[] array3 = str.toCharArray();
        while (x2 < array3.length) {
            ch3 = array3[x2];
            if ((ch3 >= '\u1000') && (ch3 <= '\u1021')) {
                if (e != 2) {
                    acn = x2;
                }
                e = 0;
            }
            if (ch3 == '\u1039') {
                e = 2;
            }
            if (ch3 =='\u1031')
            {
                result3.insert(acn, ch3);
            }
            else {
                result3.append(ch3);
            }

            x2++;
        }

        char[] testChar4 = { '\u1000', '\u1003', '\u1006', '\u100F', '\u1010', '\u1011', '\u1018', '\u101C', '\u101E', '\u101F'};
        int gk = 0, x4 = 0;
        StringBuilder result4 = new StringBuilder();
        char ch4;
        char[] array4 = (result3.toString()+ "*").toCharArray();
        while (x4 < array4.length - 1) {
            ch4 = array4[x4];

            if (isContain(testChar4, ch4))
            {
                gk = 1;
            }
            else
            {
                if ((ch4 >= '\u1000') && (ch4 <= '\u1021'))
                {
                    gk = 0;
                }
            }
            if ((gk == 1) && (ch4 == '\u103C'))
            {
                ch4 = '\u1084';
            }
            result4.append(ch4);
            x4++;
        }

        // move the medial RA in front of its consonant cluster
        char[] testChar5 = { '\u103C', '\u1084' };

        StringBuilder result5 = new StringBuilder();
        int ah = 0;
        int as5 = 0;
        char ch6;
        int x5 = 0;
        char[] array5 = result4.toString().toCharArray();
        while (x5 < array5.length) {
            ch6 = array5[x5];
            if ((ch6 >= '\u1000') && (ch6 <= '\u1021')) {
                if (ah != 2) {
                    as5 = x5;
                }
                ah = 0;
            }
            if (ch6 == '\u1039') {
                ah = 2;
            }
            if (isContain(testChar5,ch6))
            {
                result5.insert(as5, ch6);
            }
            else {
                result5.append(ch6);
            }
            x5++;

        }

        // move the kinzi behind the following consonant
        int teka = 0;
        StringBuilder result6 = new StringBuilder();
        int x6 = 0;

        char[] array6 = result5.toString().toCharArray();
        while (x6 < array6.length) {
            ch = array6[x6];

            if (ch == '\u1064')
            {
                teka = 1;
            }
            else
            {
                result6.append(ch);
            }
            if ((teka == 1) && (ch >= '\u1000') && (ch <= '\u1021'))
            {
                result6.append('\u1064');
                teka = 0;
            }

            x6++;

        }

        SourceText = result6.toString();
        if(SourceText.contains("\u1064\u102D"))
        SourceText = SourceText.replace("\u1064\u102D", "\u1065");
        if(SourceText.contains("\u1064\u102E"))
        SourceText = SourceText.replace("\u1064\u102E", "\u1066");
        if(SourceText.contains("\u1064\u1036"))
        SourceText = SourceText.replace("\u1064\u1036", "\u1067");
        if(SourceText.contains("\u102D\u1036"))
        SourceText = SourceText.replace("\u102D\u1036", "\u1035");

        char[] testChar7 = {'\u102F', '\u1030', '\u103B', '\u1081', '\u1083', '\u1082', '\u103D', '\u108E', '\u103E' };
        StringBuilder result7 = new StringBuilder();
        char ch10;
        int x2b = 0;
        int taln = -1;
        int tal;
        tal = 0;

        char[] array7 = SourceText.toCharArray();
        while (x2b < array7.length) {
            ch10 = array7[x2b];
            if ((ch10 >= '\u1000') && (ch10 <= '\u1021')) {
                if (ch10 != '\u1014')
                    tal = 0;
                taln = -1;

            }
            if ((ch10 == '\u1084') || (ch10=='\u103c'))
            {

                tal = 1;

            }
            if ((ch10=='\u1014'))
            {
                if (tal != 0)
                {
                    ch10 = '\u1059';
                    tal = 0;

                }
                else
                    taln = x2b;

            }
            if (isContain(testChar7, ch10))
            {
                if (taln != -1)
                {
                    result7.setCharAt(taln, '\u1059');
                    taln = -1;
                }

            }
            result7.append(ch10);
            x2b++;

        }

        SourceText = result7.toString();
        return (SourceText);

    }

    /**
     * check whether character array contains the char or not
     *
     * @param charArray char array to compare
     * @param ch        char to compare with char array
     * @return true if char array contains the char, otherwise false.
     */
    private boolean exists(char[] charArray, char ch) {
        // Same linear scan as isContain, but as the instance method that classReturner uses.
        for (int i = 0; i < charArray.length; i++) {
            if (ch == charArray[i]) {
                return true;
            }
        }
        return false;
    }

    private int classReturner(char ch) {
        char[] cons = "\u1000\u1001\u1002\u1003\u1004\u1005\u1006\u1007\u1008\u1009\u100a\u100b\u100c\u100d\u100e\u100f\u1010\u1011\u1012\u1013\u1014\u1059\u1015\u1016\u1017\u1018\u1019\u101a\u101b\u101c\u101d\u101e\u101f\u1020\u1021\u1023\u1024\u1025\u1026\u1027\u1029\u102a\u104c\u104d\u104e\u104f".toCharArray();
        char[] dept = "\u103b\u103d\u103e\u1057\u1060\u1061\u1062\u1063\u1068\u1069\u106a\u106b\u1074\u1075\u1077\u1078\u1079\u107a\u107b\u107c\u107d\u107e\u107f\u108c\u106e\u106f\u1070\u1071\u1072\u1073\u1080\u1081\u1082\u1083\u108d\u108e\u1090\u1092\u102b\u102c\u102d\u102e\u102f\u1030\u1032\u1033\u1034\u1036\u1037\u1038\u108f\u104a\u104b\u1091\u1035\u1094\u1095)".toCharArray();
        char[] tall = "\u103c\u1085\u1084\u1086\u1087\u1088\u1089\u108a\u108b\u1031".toCharArray();
        char[] aspr = "\u103a".toCharArray();
        char[] vir = "\u1039".toCharArray();
        char[] key = "\u1064\u1065\u1066\u1067".toCharArray();

        if (exists(cons, ch)) {
            return 0;
        } else if (exists(dept, ch)) {
            return 1;
        } else if (exists(tall, ch)) {
            return 2;
        } else if (exists(aspr, ch)) {
            return 3;
        } else if (exists(vir, ch)) {
            return 4;
        } else if (exists(key, ch)) {
            return 5;
        } else {
            return -1;
        }
    }

    /* Inserts zero-width characters between syllables so the combining marks render properly */

    private String parser(String str) {
        StringBuffer buffer = new StringBuffer();
        char ch;
        char[] array = str.toCharArray();
        int size = array.length;
        for (int i = 0; i < size; i++) {
            ch = array[i];
            try {
                switch (classReturner(ch)) {
                    case 0:
                        buffer.append(ch);
                        break;
                    case 1:
                        if (buffer.charAt(buffer.length() - 1) == '\u200B') {
                            buffer.setCharAt(buffer.length() - 1, ch);
                        } else {
                            buffer.append(ch);
                        }
                        break;
                    case 2:
                        buffer.append(ch);
                        continue;
                    case 3:
                        if (this.classReturner(buffer.charAt(buffer.length() - 4)) == 5) {
                            buffer.setCharAt(buffer.length() - 3, '\u200D');
                            buffer.setCharAt(buffer.length() - 1, ch);
                        } else if (this.classReturner(buffer.charAt(buffer.length() - 2)) == 0) {
                            buffer.setCharAt(buffer.length() - 3, buffer.charAt(buffer.length() - 2));
                            buffer.setCharAt(buffer.length() - 2, ch);
                            buffer.setCharAt(buffer.length() - 1, '\u200B');
                            continue;
                        } else {
                            buffer.setCharAt(buffer.length() - 1, ch);
                        }
                        break;
                    case 4:
                    case 5:
                        if (this.classReturner(buffer.charAt(buffer.length() - 3)) != 1) {
                            buffer.setCharAt(buffer.length() - 3, buffer.charAt(buffer.length() - 2));
                            buffer.setCharAt(buffer.length() - 2, ch);
                            buffer.setCharAt(buffer.length() - 1, '\u200B');
                            continue;
                        }
                        if (this.classReturner(buffer.charAt(buffer.length() - 4)) == 2) {
                            if (buffer.charAt(buffer.length() - 5) == '\u200B') {
                                buffer.setCharAt(buffer.length() - 5, '\u200D');
                            }
                            buffer.setCharAt(buffer.length() - 1, ch);
                        } else if (buffer.charAt(buffer.length() - 4) == '\u200B') {
                            buffer.setCharAt(buffer.length() - 4, '\u200D');
                            buffer.setCharAt(buffer.length() - 1, ch);
                        } else {
                            continue;
                        }
                        break;
                    default:
                        buffer.append(ch);
                        continue;
                }
                buffer.append('\u200B');
            } catch (Exception e) {
                buffer.append(ch);
            }
        }
        return buffer.toString();
    }

    private SpannableString prepareHint(Context context, boolean shiftCode, boolean parseString, String hint) {
        // Converts the hint, then spans the whole result with CustomTypefaceSpan so it draws in
        // that typeface.
        String preparedHint = processText(hint, shiftCode, parseString);

        SpannableString orgString = new SpannableString(preparedHint);
        CustomTypefaceSpan span = new CustomTypefaceSpan(context);
        orgString.setSpan(span, 0, orgString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return orgString;
    }

    private void prepareView(View view, boolean shiftCode, boolean parseString) {
        // Loads the font from assets on every call. Views that are not TextView are left
        // unchanged; otherwise the current text is read back, converted and set again with the
        // font.
        Typeface typeface = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/mymm.ttf");

        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setText(processText(textView.getText().toString(), shiftCode, parseString));
            textView.setTypeface(typeface);
        }

    }

    private String processText(String hint, boolean shiftCode, boolean parseString) {
        String parsedStr = Uni2XP(hint);
        if (parseString) {
            parsedStr = parser(parsedStr);
        }

        if (shiftCode) {
            parsedStr = ShiftCodes(parsedStr);
        }
        return parsedStr;
    }

    public static String convertAMPM(String str) {
        // Lowercases first so "AM" and "PM" also match; "am" or "pm" inside any word is replaced
        // as well.
        return str.toLowerCase().replaceAll("am", "\u1014\u1036\u1014\u1000\u103a").replaceAll("pm", "\u100a\u1014\u1031");
    }

    public static String convertEngNumber(String str) {
        return str.toLowerCase()
                .replace('\u1041','1')
                .replace('\u1042','2')
                .replace('\u1043','3')
                .replace('\u1044','4')
                .replace('\u1045','5')
                .replace('\u1046','6')
                .replace('\u1047','7')
                .replace('\u1048','8')
                .replace('\u1049','9')
                .replace('\u101d','0');
    }

    public static String convertUniNumber(String str) {
        return str.toLowerCase()
                .replace('1', '\u1041')
                .replace('2', '\u1042')
                .replace('3', '\u1043')
                .replace('4', '\u1044')
                .replace('5', '\u1045')
                .replace('6', '\u1046')
                .replace('7', '\u1047')
                .replace('8', '\u1048')
                .replace('9', '\u1049')
                .replace('0', '\u101d');
    }


    public static FontUtils getObj() {
        // The instance is created on the first call and the same one is returned afterwards.
        if (objInstance == null)
            objInstance = new FontUtils();
        return objInstance;
    }

    /**
     * @return SpannableString with the custom typeface span
     * @params String text, Context context
     */
    public SpannableString embedHint(String text, Context context) {
        // Both flags are on, so the hint is parsed and shifted before the span is applied.
        return prepareHint(context, true, true, text);
    }

    /**
     * @param text        String to render to view
     * @param view        Rendering View
     * @param context     context
     */
    public void setEmbed(String text, TextView view, Context context) {

        // The text is set first because prepareView reads it back from the view to convert it.
        view.setText(text);
        prepareView(view, true, true);

    }

    /**
     *
     * @param textView: textview to show link
     * @param context: Activity
     */
    public void makeLink(final TextView textView, final Context context){
        // Web URLs in the text become links, and LinkUtils is given a callback for taps on them.
        textView.setAutoLinkMask(Linkify.WEB_URLS);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        LinkUtils.setLinkclickEvent(textView, new LinkUtils.HandleLinkClickInsideTextView() {
            @Override
            public void onLinkClicked(String url) {
                // URLs containing either domain string resource open SplashActivity in a new task
                // with the URL and extra flags; any other URL opens in WebClientActivity.
                if (url.contains(context.getResources().getString(R.string.domain)) || url.contains(context.getResources().getString(R.string.altdomain))) {
                    Intent intent = new Intent(context, SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("branch", url);
                    intent.putExtra("branch_force_new_session", true);
                    intent.putExtra("from","app");
                    context.startActivity(intent);
                }else{
                    context.startActivity(WebClientActivity.newIntent(url, context));
                }
            }
        });
    }

    public void prepareMenuItem(Context context, boolean shiftCode, boolean parseString, Menu menu, MenuItem menuItem) {

        // Same conversion and full-length span as prepareHint, applied to the item's current
        // title.
        String menuItemText = processText(menuItem.getTitle().toString(), shiftCode, parseString);
        SpannableString orgString = new SpannableString(menuItemText);
        CustomTypefaceSpan span = new CustomTypefaceSpan(context);
        orgString.setSpan(span, 0, orgString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        menuItem.setTitle(orgString);

    }

    /**
     * @param webMenu         webMenu param
     * @param menuItem        menuItem param
     * @param context activity activity param
     */
    public void setMMMenuItemText(Menu webMenu, MenuItem menuItem, Context context) {
        // Converts with both parsing and shifting enabled.
        prepareMenuItem(context, true, true, webMenu, menuItem);
    }

    /**
     * Converts twice through detailsHeadline, so the view's text is overwritten between the steps.
     */
    public static void setReadMore(Context context, TextView detailsHeadline, String accent, String details){

        // The see_more string is converted by passing it through the view and reading it back, so
        // the suffix matches the converted form of the details.
        getObj().setEmbed(context.getResources().getString(R.string.see_more), detailsHeadline, context);
        String detailsheadstr = detailsHeadline.getText().toString();

        getObj().setEmbed(details, detailsHeadline, context);
        // The converted details are cut to 200 chars at most. The see_more text is
        // converted first through the same view so that its converted form can be appended.
        String replyDescription = detailsHeadline.getText().toString().substring(0, Math.min(200, detailsHeadline.getText().length())) + "... " + detailsheadstr;

        Spannable readMoreSpannable = new SpannableString(replyDescription);
        // Colors the last 12 characters with the accent color; Color.parseColor throws
        // IllegalArgumentException if accent is not a color string it accepts.
        readMoreSpannable.setSpan(new ForegroundColorSpan(Color.parseColor(accent)), replyDescription.length() - 12, replyDescription.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Replaces the converted text left by setEmbed; the typeface that prepareView set stays on
        // the view.
        detailsHeadline.setText(readMoreSpannable);
    }


}
