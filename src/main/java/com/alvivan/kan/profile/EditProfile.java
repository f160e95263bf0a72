/*
 * Lets the signed-in user view and edit their profile. onCreate binds the layout, creates the
 * ProfilePresenter, subscribes to its error and result LiveData, and fills the form from the
 * session held by SessionManager. Picking a birthday in the date dialog writes mBirthday. Tapping
 * update builds a User from the form and passes it to the presenter when a network is available. A
 * successful result is written back into the session, the form is reloaded from that session, and
 * success events are posted.
 */
package com.alvivan.kan.profile;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.entity.user.UserSession;
import com.alvivan.kan.general.eventbus.NDMEvent;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.CustomEvents;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontConverter;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilDateTime;
import com.alvivan.kan.general.utils.UtilGeneral;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.profile.presenter.ProfilePresenter;

import java.util.Calendar;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

import org.greenrobot.eventbus.EventBus;

public class EditProfile extends BaseActivity {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.v_name)
    public EditText name;
    @BindView(R.id.v_birthday)
    public TextView birthday;
    @BindView(R.id.v_current_city)
    public EditText current_city;
    @BindView(R.id.v_home_town)
    public EditText home_town;
    @BindView(R.id.v_work)
    public EditText work;
    @BindView(R.id.v_education)
    public EditText education;
    @BindView(R.id.v_joined_date)
    public TextView joined_date;
    @BindView(R.id.biography)
    public EditText biography;
    @BindView(R.id.update_profile)
    public MaterialButton update_profile;
    @BindView(R.id.t_name)
    public TextView t_name;
    @BindView(R.id.t_biography)
    public TextView t_bio;
    @BindView(R.id.t_work)
    public TextView t_work;
    @BindView(R.id.t_education)
    public TextView t_education;
    @BindView(R.id.t_current_city)
    public TextView t_current_city;
    @BindView(R.id.t_home_town)
    public TextView t_home_town;
    @BindView(R.id.t_birthday)
    public TextView t_birthday;
    @BindView(R.id.t_joined_date)
    public TextView t_joined_date;
    @BindView(R.id.genderGp)
    public RadioGroup genderGp;
    @BindView(R.id.radioM)
    public RadioButton radioM;
    @BindView(R.id.radioF)
    public RadioButton radioF;
    @BindView(R.id.t_gender)
    public TextView t_gender;

    /**
     * Holds the birthday as yyyyMMdd digits, either built by setDate or copied from the session by
     * loadProfileData; onUpdateProfileClick sends it unchanged.
     */
    public String mBirthday = "";
    /**
     * Created in initPresenters; it must exist before observeListeners or onUpdateProfileClick
     * runs.
     */
    public ProfilePresenter profilePresenter;

    private void bindDefaultData() {
        // Every label, the title, the button and both radio buttons get their text from string
        // resources through FontUtils.setEmbed rather than setText, so all of them pass through
        // the same font handling.
        FontUtils.getObj().setEmbed(getString(R.string.edit_profile_title),title,this);
        FontUtils.getObj().setEmbed(getString(R.string.update),update_profile,this);
        FontUtils.getObj().setEmbed(getString(R.string.name),t_name,this);
        FontUtils.getObj().setEmbed(getString(R.string.bio),t_bio,this);
        FontUtils.getObj().setEmbed(getString(R.string.work),t_work,this);
        FontUtils.getObj().setEmbed(getString(R.string.education),t_education,this);
        FontUtils.getObj().setEmbed(getString(R.string.current_city),t_current_city,this);
        FontUtils.getObj().setEmbed(getString(R.string.home_town),t_home_town,this);
        FontUtils.getObj().setEmbed(getString(R.string.birthday),t_birthday,this);
        FontUtils.getObj().setEmbed(getString(R.string.join_date),t_joined_date,this);
        FontUtils.getObj().setEmbed(getString(R.string.female),radioF,this);
        FontUtils.getObj().setEmbed(getString(R.string.male),radioM,this);
        FontUtils.getObj().setEmbed(getString(R.string.gender),t_gender,this);
    }

    private void initPresenters() {
        // ViewModelProviders scopes the presenter to this activity, so an activity recreated after
        // a configuration change gets the same instance; initPresenter is then called again with
        // the new activity.
        profilePresenter = ViewModelProviders.of(this).get(ProfilePresenter.class);
        profilePresenter.initPresenter(this);
    }

    /**
     * Fills the form from the stored session, converting to Zawgyi when the device does not render Unicode.
     */
    private void loadProfileData() {
        UserSession userSession = SessionManager.getObjectInstance(this).getUserDetails();
        name.setText(MDetect.INSTANCE.isUnicode()? userSession.getDisplay_name() : Rabbit.uni2zg(userSession.getDisplay_name()));
        biography.setText(MDetect.INSTANCE.isUnicode()? userSession.getBio() : Rabbit.uni2zg(userSession.getBio()));
        work.setText(MDetect.INSTANCE.isUnicode()? userSession.getWork_place() : Rabbit.uni2zg(userSession.getWork_place()));
        education.setText(MDetect.INSTANCE.isUnicode()? userSession.getEducation() : Rabbit.uni2zg(userSession.getEducation()));
        current_city.setText(MDetect.INSTANCE.isUnicode()? userSession.getCurrent_city() : Rabbit.uni2zg(userSession.getCurrent_city()));
        home_town.setText(MDetect.INSTANCE.isUnicode()? userSession.getHome_town() :Rabbit.uni2zg(userSession.getHome_town()));
        // With language "en" the result of changeOnlyDatePost is shown as is. Any other language
        // passes it through convertUniMonths and convertUniNumber and shows it with setEmbed.
        // onCreate and setDate use the same branch.
        if (SessionManager.getObjectInstance(this).getLanguage().equalsIgnoreCase("en")){
            birthday.setText(FileUtils.changeOnlyDatePost(userSession.getBirthday()));
        }else {
            FontUtils.getObj().setEmbed(FontConverter.convertUniNumber(FontConverter.convertUniMonths(FileUtils.changeOnlyDatePost(userSession.getBirthday()))),birthday,this);
        }
        // Keeps the raw session value, not the displayed text, so an update sent without opening
        // the date picker resends the stored birthday.
        mBirthday = userSession.getBirthday();
        // Only "male" or "female", ignoring case, checks a button; a blank or other value leaves
        // both buttons as they were.
        if (!UtilGeneral.isBlank(userSession.getGender())){
            if (userSession.getGender().equalsIgnoreCase("male")){
                radioM.setChecked(true);
            }else if (userSession.getGender().equalsIgnoreCase("female")){
                radioF.setChecked(true);
            }
        }
        // Hides the keyboard after the text fields are filled; this also runs after a successful
        // update, because refreshProfile calls this method.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void observeListeners() {
        profilePresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                // Only an error whose description equals PROFILE_UPDATE_ERROR, ignoring case,
                // shows a message; a null value or any other error is passed over here.
                if (postError != null && postError.getError_desc().equalsIgnoreCase(ProfilePresenter.PROFILE_UPDATE_ERROR)) {
                    MessageUtil.showShortMsg(getString(R.string.cannot_update_profile),EditProfile.this);
                }
            }
        });

        profilePresenter.getProfileUpdateResult().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // The session must be rewritten before refreshProfile, because loadProfileData
                // reads the form values back from the session. The language is carried over from
                // the current session, and the constants 0 and true are passed where no value from
                // user is used.
                SessionManager.getObjectInstance(EditProfile.this).createLoginSession(user.getId(),user.getUsername(),user.getPassword(),user.getNickname(),user.getPhone_number()
                        ,user.getEmail(),user.getFbID(),user.getOrganizationID(),user.getRegistered_date(),user.getLoginType(),user.getStatus(),user.getDisplay_name(),user.getFirst_name(),user.getLast_name(),user.getProfile()
                        ,user.getUser_level(),user.getGender(),0,user.getBio(),user.getWork_place(),user.getEducation(),user.getCurrent_city(),user.getHome_town(),user.getBirthday(),user.getCover_photo(),SessionManager.getObjectInstance(EditProfile.this).getLanguage()
                        ,true,user.getProfile_photo_id(),user.getCover_photo_id(),user.getVerify_status(),user.getProfile_link(),user.getFollower_count(),user.getFollowing_count());
                CustomEvents.getInstance().profileUpdateEvent(EditProfile.this,user.getDisplay_name(),user.getId());
                refreshProfile(EditProfile.this);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                // The snackbar is anchored on t_joined_date, and its text is converted to Zawgyi
                // when the device does not render Unicode, the same as the form fields.
                MessageUtil.showShortSnackBar(MDetect.INSTANCE.isUnicode()? getString(R.string.saved_success) : Rabbit.uni2zg(getString(R.string.saved_success)), t_joined_date);
                // Posted last, after the session and the form have already been updated.
                EventBus.getDefault().post(new NDMEvent.SuccessEvent("profile_update"));
            }
        });
    }

    /**
     * Starts the screen with an empty extras bundle; the form reads everything from the session,
     * not from the intent.
     */
    public static void open(Context context){
        Intent intent = new Intent(context,EditProfile.class);
        intent.putExtras(new Bundle());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must be set before binding, binding fills toolbar before
        // setSupportActionBar uses it, and the presenter must exist before observeListeners
        // subscribes to it.
        setContentView(R.layout.profile_edit_layout);
        ButterKnife.bind(this,this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp,this));
        bindDefaultData();
        initPresenters();
        observeListeners();
        if (SessionManager.getObjectInstance(this).getLanguage().equalsIgnoreCase("en")){
            // The joined date is set only here and not in loadProfileData, so refreshProfile does
            // not update it.
            joined_date.setText(FileUtils.changeOnlyDatePost(SessionManager.getObjectInstance(this).getUserDetails().getRegistered_date()));
        }else {
            FontUtils.getObj().setEmbed(FontConverter.convertUniNumber(FontConverter.convertUniMonths(FileUtils.changeOnlyDatePost(SessionManager.getObjectInstance(this).getUserDetails().getRegistered_date()))),joined_date,this);
        }
        loadProfileData();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every menu item, including the home-as-up arrow set in onCreate, closes the screen.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static entry point used from the result observer; it reloads the whole form from the current
     * session.
     */
    public static void refreshProfile(EditProfile editProfile) {
        editProfile.loadProfileData();
    }

    private void showDatePicker() {
        // The dialog opens on today's date, and each of its year, month and day values comes from
        // a fresh Calendar instance.
        DatePickerDialog datePickerDialog = new DatePickerDialog(EditProfile.this
                , new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based
                applyDate(EditProfile.this,year,monthOfYear + 1,dayOfMonth);
            }
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Cancelling does nothing, so mBirthday and the shown date keep their previous values.
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){

            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        // Both bounds are parsed from yyyyMMdd strings by UtilDateTime and limit which days the
        // picker allows.
        datePickerDialog.getDatePicker().setMinDate(UtilDateTime.getDateformString("19000101"));
        datePickerDialog.getDatePicker().setMaxDate(UtilDateTime.getDateformString("20150101"));
        datePickerDialog.show();
        // The button colours are set after show() because an AlertDialog creates its buttons only
        // when shown; before that, getButton returns null.
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(getResources().getColor(R.color.icon_color));
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(getResources().getColor(R.color.colorSecondaryVariant));
    }

    /**
     * Static bridge from the date listener to the private setDate.
     */
    public static void applyDate(EditProfile editProfile, int year, int month, int day) {
        editProfile.setDate(year,month,day);
    }

    /**
     * Stores the date as yyyyMMdd and shows it in the current language.
     */
    private void setDate(int year, int month, int day) {
        // Pads a single-digit month or day with a leading zero. Year 1990, month 3, day 7 gives
        // "1990" + "03" + "07" = "19900307", and month 12, day 25 gives "19901225".
        mBirthday = new StringBuilder()
                .append(year)
                .append(String.valueOf(month).length() == 1 ? "0" + month : String.valueOf(month))
                .append(String.valueOf(day).length() == 1 ? "0" + day : String.valueOf(day)).toString();
        // Uses the same language branch as loadProfileData, so a picked date is shown in the same
        // format as one loaded from the session.
        if (SessionManager.getObjectInstance(this).getLanguage().equalsIgnoreCase("en")){
            birthday.setText(FileUtils.changeOnlyDatePost(mBirthday));
        }else {
            FontUtils.getObj().setEmbed(FontConverter.convertUniNumber(FontConverter.convertUniMonths(FileUtils.changeOnlyDatePost(mBirthday))),birthday,this);
        }
    }

    @OnClick(R.id.v_birthday)
    public void onBirthdayClick(){
        showDatePicker();
    }

    @OnClick(R.id.update_profile)
    public void onUpdateProfileClick(){
        User user = new User();
        // Only id comes from the session. Every other field is read from the form, trimmed, and
        // converted from Zawgyi to Unicode when the device does not render Unicode, so the User
        // carries Unicode text in either case.
        user.setId(SessionManager.getObjectInstance(this).getUserDetails().getId());
        user.setDisplay_name(MDetect.INSTANCE.isUnicode()? name.getText().toString().trim() : Rabbit.zg2uni(name.getText().toString().trim()));
        user.setBio(MDetect.INSTANCE.isUnicode()? biography.getText().toString().trim() : Rabbit.zg2uni(biography.getText().toString().trim()));
        user.setWork_place(MDetect.INSTANCE.isUnicode()? work.getText().toString().trim() : Rabbit.zg2uni(work.getText().toString().trim()));
        user.setEducation(MDetect.INSTANCE.isUnicode()? education.getText().toString().trim() : Rabbit.zg2uni(education.getText().toString().trim()));
        user.setCurrent_city(MDetect.INSTANCE.isUnicode()? current_city.getText().toString().trim() : Rabbit.zg2uni(current_city.getText().toString().trim()));
        user.setHome_town(MDetect.INSTANCE.isUnicode()? home_town.getText().toString().trim() : Rabbit.zg2uni(home_town.getText().toString().trim()));
        user.setBirthday(mBirthday);
        // Gender is set only when a button is checked; if neither is checked, setGender is not
        // called.
        if (radioF.isChecked()){
            user.setGender("female");
        }
        if (radioM.isChecked()){
            user.setGender("male");
        }
        // Without a network no request is made and only a message is shown; the form keeps the
        // user's edits.
        if (UtilHttp.isNetwork(this)){
            profilePresenter.updateUserProfile(user);
        }else {
            MessageUtil.showShortMsg(getString(R.string.connection_lost),this);
        }
    }

}
