/*
 * Collects UI and networking helpers: building a truncated text with a tappable tail, colouring
 * hashtags so they open a search, swapping fragments into the activity's container and building
 * OkHttp multipart parts. It also shows or hides the soft keyboard and handles clipboard and cache
 * housekeeping. setReadMore depends on createLink: setReadMore builds the combined string, then
 * createLink attaches the click handler and movement method. Every method is static and keeps no
 * state of its own.
 */
package com.alvivan.kan.general.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputEditText;
import com.alvivan.kan.R;
import com.alvivan.kan.search.SearchDetail;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UtilGeneral {

    /**
     * createLink fires this callback when the tappable tail of a truncated text is tapped.
     */
    public interface HandleReadMoreClick{
        void onReadMoreClick();
    }


    /**
     * Uses the TextView as a scratch renderer. FontUtils.setEmbed writes the read_more label into
     * view and then the first 200 characters of text, and each rendered result is read back with
     * getText. The final text is the body, then three dots, then the label, and it is handed to
     * createLink. text must have at least 200 characters, or substring throws.
     */
    public static void setReadMore(Context context, TextView view, String text, HandleReadMoreClick listener) {
        int maxLength = 200;
        String viewMore = context.getResources().getString(R.string.read_more);
        FontUtils.getObj().setEmbed(viewMore,view,context);
        String notfineShowText = view.getText().toString();
        FontUtils.getObj().setEmbed(text.substring(0,maxLength),view,context);
        String mainString = view.getText().toString()+" ... "+notfineShowText;
        SpannableString mySpannableString = new SpannableString(mainString);
        int clickIndex = mainString.length() - notfineShowText.length();
        mySpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2196F3")), clickIndex, mainString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        createLink(view,mainString, notfineShowText, listener);

    }


    /**
     * Makes the span run from the first occurrence of releventPart to the end of its last
     * occurrence. If the label also appears earlier in fullString, everything in between becomes
     * clickable. If the label is absent, indexOf returns -1 and setSpan throws.
     */
    public static TextView createLink(TextView view, String fullString, final String releventPart, HandleReadMoreClick listener) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onReadMoreClick();
            }

            // Keeps the default link colour set by super but removes the underline.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

        };

        SpannableString spannableString = new SpannableString(fullString);
        int start = fullString.indexOf(releventPart);
        int end = fullString.lastIndexOf(releventPart);
        int strLen = releventPart.length();
        spannableString.setSpan(clickableSpan, start, end + strLen , Spannable.SPAN_MARK_MARK);
        view.setText(spannableString);
        view.setAutoLinkMask(Linkify.WEB_URLS);
        // LinkMovementMethod routes taps on the TextView to the ClickableSpan; without it, onClick
        // never fires.
        view.setMovementMethod(LinkMovementMethod.getInstance());

        return view;

    }


    public static void attachHashTag(Context context,TextView textView){

        // Matches a # followed by one or more word characters. Each match is coloured, and its
        // text is passed to SearchDetail.open with the post section type.
        Pattern likePattern = Pattern.compile("\\#(\\w+)");

        new PatternEditableBuilder().
                addPattern(likePattern, Color.parseColor("#FF2196F3"),
                        new PatternEditableBuilder.SpannableClickedListener() {
                            @Override
                            public void onSpanClicked(String text) {
                                SearchDetail.open(context,text, StaticConstant.post,true);


                            }
                        }).into(textView,textView.getText().toString());
    }


    public static void addFragment(Fragment frag, String tag,Context context) {

        FragmentManager manager = ((FragmentActivity)context).getSupportFragmentManager();

        // If an entry with this tag is on the back stack, popBackStackImmediate with flag 0 pops
        // back to it and keeps that entry, and nothing new is added. Only when the tag is neither
        // on the back stack nor attached is frag placed in fragment_container and pushed under the
        // same tag. context must be a FragmentActivity, or the cast throws.
        if (!manager.popBackStackImmediate(tag, 0) && manager.findFragmentByTag(tag) == null) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.replace(R.id.fragment_container, frag, tag);
            ft.addToBackStack(tag);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.commit();
        }
    }

    /**
     * key hash print
     */
    public static void printKeyHash(Context ctx) {
        // For each signing signature of the package, hashes its bytes with SHA and Base64-encodes
        // the digest into key. Any failure is caught and only its stack trace printed.
        Context context = ctx;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.alvivan.kan", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String key = Base64.encodeToString(md.digest(), Base64.DEFAULT);

            }
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Wraps a plain string as a text/plain UTF-8 request body, so it can be sent as a non-file
     * field of a multipart request.
     */
    public static RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(
                MediaType.parse("text/plain; charset=utf-8"), descriptionString);
    }


    /**
     * Treats the Uri's path as a local file path, so only file-style Uris map to a real file. The
     * part is named image, and the file name goes through FileUtils.toHumanReadableAscii before it
     * enters the form data.
     */
    public static MultipartBody.Part prepareFilePart(Uri fileUri) {


        File file = new File(fileUri.getPath());
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse(
                                "multipart/form-data"), file
                );
        return MultipartBody.Part.createFormData("image", FileUtils.toHumanReadableAscii(file.getName()), requestFile);
    }


    public static void hideSoftKeyboard(TextInputEditText editText, Context context) {

        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field's window token picks the window whose keyboard is hidden. Flag 0 hides the
        // keyboard even if it was shown explicitly.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }

    public static void showSoftKeyboard(TextInputEditText editText, Context context) {

        // Focus comes first because the input method attaches only to a focused view.
        // SHOW_IMPLICIT marks the request as not made directly by the user.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);


    }

    /**
     * Takes the same steps as the TextInputEditText overload, for a plain EditText.
     */
    public static void hideSoftKeyboard(EditText editText,Context context) {

        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }

    public static void showSoftKeyboard(EditText editText,Context context) {

        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

    }


    /**
     * Returns true for null, empty, whitespace-only and the literal text null. For example, a run
     * of spaces and the word null are blank, but null surrounded by spaces is not, because
     * trimming happens only in the last check.
     */
    public static boolean isBlank(String str){
        if (str == null){
            return(true);
        }else if (str.equals("")){
            return(true);
        }else if (str.equals("null")){
            return(true);
        }else if (str.trim().equals("")){
            return(true);
        }else {
            return(false);
        }
    }


    /**
     * Deletes the entries directly inside the camera folder under the external cache directory;
     * the folder itself is kept.
     */
    public static void clearCache(Context mContext){

        //clear cache
        File dir = new File(mContext.getExternalCacheDir(), "camera");

        if (dir.exists() && dir.isDirectory()) {
            File[] children = dir.listFiles();
            for (File file : children) {
                file.delete();
            }
        }
    }


    /**
     * toastText only labels the clip; the toast always says Copy.
     */
    public static void copyText(String copyText,String toastText,Context mContext){

        //set to copy message in clipboard
        ClipboardManager clipboard = (ClipboardManager)
                mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(toastText, copyText);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(mContext, "Copy", Toast.LENGTH_SHORT).show();
    }


}
