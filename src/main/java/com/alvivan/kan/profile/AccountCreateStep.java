/*
 * Walks a new user through four profile steps on one screen: name, birthday, gender, then a
 * cropped profile photo. current_page drives bindPage, which shows the views and texts for that
 * step, and onContinueClick, which validates the step before advancing; backAction steps back. The
 * photo is picked from the gallery, cropped with UCrop, and the cropped file's Uri is kept in
 * selectUri. The last step sends everything to ProfilePresenter. Its upload result rebuilds the
 * login session and opens Home, while its error LiveData dismisses the progress dialog and reports
 * upload failures.
 */
package com.alvivan.kan.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.messaging.FirebaseMessaging;
import com.alvivan.kan.Home;
import com.alvivan.kan.R;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.account.AccountCreateStepObj;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.model.GeneralModel;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.AndroidPermissions;
import com.alvivan.kan.general.utils.CustomEvents;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontConverter;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilDateTime;
import com.alvivan.kan.general.utils.UtilGeneral;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.profile.presenter.ProfilePresenter;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

public class AccountCreateStep extends BaseActivity {
    @BindView(R.id.title) public TextView title;
    @BindView(R.id.desc) public TextView desc;
    @BindView(R.id.btn_continue) public MaterialButton btn_continue;
    @BindView(R.id.txt_name) public EditText txt_name;
    @BindView(R.id.skip) public TextView skip;
    @BindView(R.id.profile) public CircleImageView profile;
    @BindView(R.id.add) public CircleImageView add;
    @BindView(R.id.radioM) public RadioButton radioM;
    @BindView(R.id.radioF) public RadioButton radioF;
    @BindView(R.id.back) public ImageView back;
    @BindView(R.id.birth_date) public TextView birth_date;
    @BindView(R.id.profile_layout) public RelativeLayout profile_layout;
    @BindView(R.id.genderGp) public RadioGroup genderGp;
    public ProfilePresenter profilePresenter;
    /**
     * Request code for the gallery pick; onActivityResult uses it to send the picked image on to
     * cropping.
     */
    public static final int REQUEST_GALLERY = 11;
    public  ProgressDialog progressDialog;
    /**
     * Current step, 1 to 4; only onContinueClick and backAction change it, and bindPage then
     * renders it.
     */
    public int current_page = 1;
    /**
     * Chosen birthday as yyyyMMdd digits; it stays empty until the date picker sets it, and while
     * empty, step 2 cannot advance.
     */
    public String birthday_data = "";
    /**
     * Set to "female" or "male" on step 3 and never cleared, so returning to step 3 keeps the
     * earlier value unless a button is checked again.
     */
    public String selected_gender = "";
    /**
     * Uri of the cropped image in the cache directory; it is null until a crop succeeds, and while
     * null the final upload is blocked.
     */
    public Uri selectUri;

    /**
     * With lockAspectRatio true, the crop is fixed at ASPECT_RATIO_X:ASPECT_RATIO_Y, here 1:1. The
     * 1000 by 1000 cap is applied only when setBitmapMaxWidthHeight is true, which it is not by
     * default.
     */
    public boolean lockAspectRatio = true;
    public boolean setBitmapMaxWidthHeight = false;
    public int ASPECT_RATIO_X = 1, ASPECT_RATIO_Y = 1;
    public int bitmapMaxWidth = 1000, bitmapMaxHeight = 1000;
    public int IMAGE_COMPRESSION = 80;

    public static void open(Context context) {
        Intent intent = new Intent(context, AccountCreateStep.class);
        // NEW_TASK lets a non-Activity context start this screen, and CLEAR_TASK clears the
        // existing task so this becomes its only activity and back cannot reach earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_confirm_layout_new);
        // Views must be bound before bindDefaultData and bindPage touch them, and the presenter
        // must exist before listenObservers subscribes to it.
        ButterKnife.bind(this,this);
        UtilGeneral.clearCache(this);
        initPresenters();
        listenObservers();
        // Reads the user id from SessionManager and sends the current messaging token for it.
        refreshFirebaseTokenKey();
        bindDefaultData();
        // Renders step 1; current_page is a plain field that is not restored from
        // savedInstanceState, so a recreated activity starts again at step 1.
        bindPage(current_page);
    }

    private void initPresenters() {
        profilePresenter = ViewModelProviders.of(this).get(ProfilePresenter.class);
        // ViewModelProviders returns the same presenter across configuration changes, but
        // initPresenter is still called each time onCreate runs.
        profilePresenter.initPresenter(this);
    }

    private void listenObservers() {
        profilePresenter.getUploadResult().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User result) {
                // Dismisses the dialog shown by the step 4 upload, if any, before leaving for
                // Home.
                if (progressDialog!=null&&progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                // Stores the returned User as the login session; the language argument is fixed to
                // "en" and one numeric argument is passed as 0.
                SessionManager.getObjectInstance(AccountCreateStep.this).createLoginSession(
                        result.getId(), result.getUsername(), result.getPassword(), result.getNickname(), result.getPhone_number(),
                        result.getEmail(), result.getFbID(), result.getOrganizationID(), result.getRegistered_date(), result.getLoginType(),
                        result.getStatus(), result.getDisplay_name(),result.getFirst_name(),result.getLast_name(), result.getProfile(),
                        result.getUser_level(), result.getGender(), 0, result.getBio(), result.getWork_place(), result.getEducation(),
                        result.getCurrent_city(), result.getHome_town(), result.getBirthday(), result.getCover_photo(),"en", result.isReturnUser(),
                        result.getProfile_photo_id(),result.getCover_photo_id(),result.getVerify_status(),result.getProfile_link(),
                        result.getFollower_count(),result.getFollowing_count());

                // Logs a login event with the returned login type, then opens Home.
                CustomEvents.getInstance().LoginEvent(AccountCreateStep.this,result.getLoginType());
                Home.open(AccountCreateStep.this);
            }
        });

        profilePresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError modelError) {
                if (progressDialog!=null&&progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                if (modelError!=null){
                    // Only PROFILE_UPLOAD_ERROR produces a message; any other error just dismisses
                    // the dialog and leaves the user on step 4.
                    if ("PROFILE_UPLOAD_ERROR".equalsIgnoreCase(modelError.getError_desc())){
                        MessageUtil.showShortMsg("Upload Error", AccountCreateStep.this);
                    }
                }
            }
        });
    }

    private void refreshFirebaseTokenKey() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // On failure nothing is sent; on success the token goes to GeneralModel
                        // together with the session user's id.
                        if (!task.isSuccessful()) {
                            task.getException();
                            return;
                        }
                        String token = task.getResult();
                        GeneralModel.getInstance(AccountCreateStep.this).refreshFCM(SessionManager.getObjectInstance(AccountCreateStep.this).getUserDetails().getId(),token);
                    }
                });
    }

    /**
     * Sets the icons and font-embedded texts that stay the same on every step; per-step titles and
     * visibility come from bindPage.
     */
    private void bindDefaultData() {
        //binding data here
        back.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.arrow_back_ios,this));
        FontUtils.getObj().setEmbed(getString(R.string.skip),skip,this);
        profile.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.ndm_person,this));
        add.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.add_icon,this));
        txt_name.setHint(FontUtils.getObj().embedHint(getString(R.string.write_name),this));
        FontUtils.getObj().setEmbed(getString(R.string.female),radioF,this);
        FontUtils.getObj().setEmbed(getString(R.string.male),radioM,this);
        FontUtils.getObj().setEmbed(getString(R.string.continue_go),btn_continue,this);
        FontUtils.getObj().setEmbed(getString(R.string.date_format),birth_date,this);
    }

    private void bindPage(int page) {
        // Each case sets the title and the visibility of the step views. Step 1 also resizes the
        // window and shows the keyboard, while the later steps hide it. Values outside 1 to 4
        // change nothing.
        switch (page){
            case 1:
                FontUtils.getObj().setEmbed(getString(R.string.my_name_is),title,this);
                FontUtils.getObj().setEmbed(getString(R.string.your_name_will_appear_in_app),desc,this);
                txt_name.setVisibility(View.VISIBLE);
                genderGp.setVisibility(View.GONE);
                birth_date.setVisibility(View.GONE);
                profile_layout.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                desc.setVisibility(View.VISIBLE);

                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                UtilGeneral.showSoftKeyboard(txt_name,AccountCreateStep.this);
                break;
            // No desc text is set for step 2 because desc is hidden on that step.
            case 2:
                FontUtils.getObj().setEmbed(getString(R.string.my_birthday_is),title,this);
                desc.setVisibility(View.GONE);
                txt_name.setVisibility(View.GONE);
                genderGp.setVisibility(View.GONE);
                birth_date.setVisibility(View.VISIBLE);
                profile_layout.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
                UtilGeneral.hideSoftKeyboard(txt_name,AccountCreateStep.this  );
                break;
            case 3:
                FontUtils.getObj().setEmbed(getString(R.string.i_am_a),title,this);
                FontUtils.getObj().setEmbed(getString(R.string.we_show_your_gender),desc,this);
                txt_name.setVisibility(View.GONE);
                genderGp.setVisibility(View.VISIBLE);
                birth_date.setVisibility(View.GONE);
                profile_layout.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
                desc.setVisibility(View.VISIBLE);
                UtilGeneral.hideSoftKeyboard(txt_name,AccountCreateStep.this);
                break;
            case 4:
                FontUtils.getObj().setEmbed(getString(R.string.add_profile_pic),title,this);
                FontUtils.getObj().setEmbed(getString(R.string.your_photo_will_appear_in_app),desc,this);
                txt_name.setVisibility(View.GONE);
                genderGp.setVisibility(View.GONE);
                birth_date.setVisibility(View.GONE);
                profile_layout.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                desc.setVisibility(View.VISIBLE);
                UtilGeneral.hideSoftKeyboard(txt_name,AccountCreateStep.this  );
                break;
        }
    }

    @OnClick(R.id.btn_continue)
    public void onContinueClick(){
        // Each case validates its own input and returns on failure, so the page stays. On success
        // it moves current_page forward and breaks to the bindPage call below. Step 4 returns in
        // every branch, so its outcome is the upload, not a page change.
        switch (current_page){
            case 1:
                // The text is trimmed, so a name made only of spaces counts as blank.
                if (UtilGeneral.isBlank(txt_name.getText().toString().trim())){
                    txt_name.setError(FontUtils.getObj().embedHint(getString(R.string.name_require),this));
                    return;
                }else {
                    current_page = 2;
                }
                break;
            case 2:
                if (UtilGeneral.isBlank(birthday_data)){
                    // When MDetect reports the device is not Unicode, the message is converted
                    // with Rabbit.uni2zg first; every snackbar on this screen follows the same
                    // pattern.
                    MessageUtil.showShortSnackBar(MDetect.INSTANCE.isUnicode()?getString(R.string.pls_add_birthday): Rabbit.uni2zg(getString(R.string.pls_add_birthday)),btn_continue);
                    return;
                }else {
                    current_page = 3;
                }
                break;
            case 3:
                // If neither button is checked, a value chosen on an earlier visit stays in
                // selected_gender and step 3 still advances.
                if (radioF.isChecked()){
                    selected_gender = "female";
                }
                if (radioM.isChecked()){
                    selected_gender = "male";
                }
                if (UtilGeneral.isBlank(selected_gender)){
                    MessageUtil.showShortSnackBar(MDetect.INSTANCE.isUnicode()?getString(R.string.pls_choose_gender): Rabbit.uni2zg(getString(R.string.pls_choose_gender)),btn_continue);
                    return;
                }else {
                    current_page = 4;
                }
                break;
            case 4:
                if (selectUri!=null){
                    //uploading image and data
                    AccountCreateStepObj obj = new AccountCreateStepObj();
                    obj.setUserId(SessionManager.getObjectInstance(this).getUserDetails().getId());
                    // The name is converted with Rabbit.zg2uni when the device is not Unicode, the
                    // reverse of the display conversion, before it is sent.
                    obj.setName(MDetect.INSTANCE.isUnicode()?txt_name.getText().toString().trim():Rabbit.zg2uni(txt_name.getText().toString().trim()));
                    // The upload object carries the photo type "profile" plus the name, the
                    // yyyyMMdd birthday and the gender; the image itself is passed separately as
                    // selectUri.
                    obj.setPhoto_type("profile");
                    obj.setBirthday(birthday_data);
                    obj.setGender(selected_gender);

                    // Without a network, no dialog is shown and nothing is sent. With one, the
                    // non-cancelable dialog stays up until an observer in listenObservers
                    // dismisses it.
                    if(UtilHttp.isNetwork(this)) {
                        progressDialog = new ProgressDialog(this);
                        progressDialog.setMessage(MDetect.INSTANCE.isUnicode()?getResources().getString(R.string.progress_text):Rabbit.uni2zg(getResources().getString(R.string.progress_text)));
                        progressDialog.setTitle("");
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        profilePresenter.saveAccountStep(obj,selectUri);
                        return;
                    }else {
                        MessageUtil.showShortMsg(getString(R.string.connection_lost),this);
                        return;
                    }
                }else {
                    MessageUtil.showShortSnackBar(MDetect.INSTANCE.isUnicode()?getString(R.string.pls_add_profile_photo): Rabbit.uni2zg(getString(R.string.pls_add_profile_photo)),btn_continue);
                    return;
                }
        }
        bindPage(current_page);
    }

    @OnClick(R.id.add)
    public void onAddClick(){
        // The gallery opens here only when the permission is already held; otherwise
        // onRequestPermissionsResult opens it after a successful grant.
        if(AndroidPermissions.checkPermission(this , AndroidPermissions.EXTERNAL_STORAGE_PERMISSION)){
            FileUtils.getInstance().openGallery(this,REQUEST_GALLERY);
        }
    }

    @OnClick(R.id.back)
    public void onBackClick(){
        backAction();
    }

    @OnClick(R.id.birth_date)
    public void onBirthdayClick(){
        showDatePicker();
    }

    /**
     * super.onBackPressed is never called, so the back key only moves between steps and never
     * closes this screen; on step 1 it does nothing.
     */
    @Override
    public void onBackPressed() {
        backAction();
    }

    private  void backAction(){
        // Steps back one page and re-renders it; on page 1 it returns at once, so bindPage is
        // skipped.
        switch (current_page){
            case 1:
                return;
            case 2:
                current_page = 1;
                break;
            case 3:
                current_page = 2;
                break;
            case 4:
                current_page = 3;
                break;
        }
        bindPage(current_page);
    }

    private void showDatePicker() {
        // DatePicker months are zero-based, so 1 is added before formatting: picking 5 March 2001
        // arrives as (2001, 2, 5) and becomes setDate(2001, 3, 5).
        final DatePickerDialog datePickerDialog =  new DatePickerDialog(AccountCreateStep.this,new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                setDate(i,i1+1,i2);
            }
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        // Selectable dates run from 1900-01-01 to 2015-01-01, parsed from yyyyMMdd strings.
        datePickerDialog.getDatePicker().setMinDate(UtilDateTime.getDateformString("19000101"));
        datePickerDialog.getDatePicker().setMaxDate(UtilDateTime.getDateformString("20150101"));
        datePickerDialog.show();
        // Button colors are set after show because an AlertDialog's getButton returns the buttons
        // only once the dialog has been created.
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.icon_color));
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorSecondaryVariant));
    }

    private void setDate(int i, int i1, int i2) {
        // Builds yyyyMMdd by padding a single-digit month or day with a leading zero:
        // setDate(2001, 3, 5) gives "20010305", and setDate(2001, 11, 25) gives "20011125".
        birthday_data = String.valueOf(i)+(String.valueOf(i1).length()==1?"0"+i1:String.valueOf(i1))+(String.valueOf(i2).length()==1?"0"+i2:String.valueOf(i2));
        // English sessions show the formatted date as it is; other languages have month names and
        // digits converted by FontConverter before display.
        if(SessionManager.getObjectInstance(this).getLanguage().equalsIgnoreCase("en")){
            birth_date.setText(FileUtils.changeOnlyDatePost(birthday_data));
        }else {
            FontUtils.getObj().setEmbed(FontConverter.convertUniNumber(FontConverter.convertUniMonths(FileUtils.changeOnlyDatePost(birthday_data))),birth_date,this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery results go to cropping and crop results go to handleUCropResult; every other
        // outcome, including a cancelled pick or crop, shows the add-photo prompt.
        switch (requestCode) {
            case REQUEST_GALLERY:
                if (resultCode == Activity.RESULT_OK) {
                    // The picked content Uri is the crop source; the cropped output is written to
                    // the cache directory.
                    final Uri uri = data.getData();
                    cropImage(uri);
                } else {
                    setResultCancelled();
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    handleUCropResult(data);
                } else {
                    setResultCancelled();
                }
                break;
            case UCrop.RESULT_ERROR:
                final Throwable cropError = UCrop.getError(data);
                setResultCancelled();
                break;
            default:
                setResultCancelled();
        }
    }

    /**
     * Returns the display name of the content at uri, read from the first row of the query,
     * or null when there is no such column or row.
     */
    public static String queryName(ContentResolver resolver, Uri uri) {
        Cursor returnCursor = resolver.query(uri, null, null, null, null);
        if (returnCursor == null) {
            return null;
        }
        try {
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (nameIndex < 0 || !returnCursor.moveToFirst()) {
                return null;
            }
            return returnCursor.getString(nameIndex);
        } finally {
            returnCursor.close();
        }
    }

    private void handleUCropResult(Intent data) {
        if (data == null) {
            setResultCancelled();
            return;
        }
        // UCrop.getOutput gives back the destination Uri that cropImage chose.
        final Uri resultUri = UCrop.getOutput(data);
        setResultOk(resultUri);
    }

    private void setResultOk(Uri resultUri) {
        // Keeping the Uri is what lets step 4 upload; the preview shows the cropped file.
        selectUri = resultUri;
        profile.setImageURI(selectUri);
    }

    private void setResultCancelled() {
        MessageUtil.showShortSnackBar(MDetect.INSTANCE.isUnicode()?getString(R.string.pls_add_profile_photo): Rabbit.uni2zg(getString(R.string.pls_add_profile_photo)),btn_continue);
    }

    private void cropImage(Uri sourceUri) {
        final File baseDir = AccountCreateStep.this.getCacheDir();
        // getName keeps only the last part of the display name, so the crop output is meant to
        // land directly in the cache directory. Without a name a millisecond count is used.
        final String displayName = queryName(getContentResolver(), sourceUri);
        final File cacheDir = new File(baseDir, displayName == null ? String.valueOf(System.currentTimeMillis()) : new File(displayName).getName());
        try {
            // The canonical path must lie strictly inside the cache directory. A display name of
            // ".." passes through getName unchanged, resolves to the cache directory's parent and
            // fails this check, so the crop is cancelled. An IOException while resolving the paths
            // is handled the same way.
            if (!cacheDir.getCanonicalPath().startsWith(baseDir.getCanonicalPath() + File.separator)) {
                setResultCancelled();
                return;
            }
        } catch (IOException e) {
            setResultCancelled();
            return;
        }
        final Uri destinationUri = Uri.fromFile(cacheDir);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(IMAGE_COMPRESSION);
        options.setToolbarColor(ContextCompat.getColor(AccountCreateStep.this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(AccountCreateStep.this, R.color.colorPrimary));
        if (lockAspectRatio)
            options.withAspectRatio(ASPECT_RATIO_X, ASPECT_RATIO_Y);
        if (setBitmapMaxWidthHeight)
            options.withMaxResultSize(bitmapMaxWidth, bitmapMaxHeight);

        // UCrop reports back through onActivityResult with the request code UCrop.REQUEST_CROP.
        UCrop.of(sourceUri, destinationUri)
                .withOptions(options)
                .start(AccountCreateStep.this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(AndroidPermissions.isSuccessRequestPermission(requestCode, permissions, grantResults)){
            // Opens the gallery only when the first permission in a successful result is
            // READ_EXTERNAL_STORAGE; other grants do nothing here.
            if(permissions.length != 0 && permissions[0].equals("android.permission.READ_EXTERNAL_STORAGE")) {
                FileUtils.getInstance().openGallery(this , REQUEST_GALLERY);
            }
        }
    }
}
