/*
 * Shows a screen where the user picks one of two app languages. onCreate binds the views, sets
 * embedded-font labels and the toolbar's up arrow, then checks the radio button that matches the
 * stored language. Clicking either button stores a locale code in SessionManager and restarts
 * Home, so the choice takes effect through a restart rather than by refreshing this screen.
 */
package com.alvivan.kan.language;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.alvivan.kan.Home;
import com.alvivan.kan.R;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;

public class LanguageConfig extends BaseActivity {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.myanmar)
    public MaterialRadioButton myanmar;
    @BindView(R.id.english)
    public MaterialRadioButton english;

    /**
     * The bundle added to the intent is empty, so the screen reads no extras.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, LanguageConfig.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_config_layout);
        // Binding must happen before the font and toolbar calls below, since they use the bound
        // fields.
        ButterKnife.bind(this, this);

        FontUtils.getObj().setEmbed(getString(R.string.language), title, this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, this));

        FontUtils.getObj().setEmbed(getString(R.string.myanmar), myanmar, this);
        FontUtils.getObj().setEmbed(getString(R.string.english), english, this);

        // When no language is stored, neither button is checked. Any stored value other than "en",
        // compared case-insensitively, checks the Myanmar button, so "EN" selects English while
        // "fr" would select Myanmar.
        if (SessionManager.getObjectInstance(this).getLanguage()!=null)
        {
            if (SessionManager.getObjectInstance(this).getLanguage().equalsIgnoreCase("en"))
                english.setChecked(true);
            else
                myanmar.setChecked(true);
        }
    }

    /**
     * Every menu item, not only the up arrow, closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clicking a button that is already checked still stores the code and restarts Home.
     */
    @OnClick(R.id.myanmar)
    public void onMyanmarClick(){
        SessionManager.getObjectInstance(this).setLocale("my");
        Home.restart(this);
    }

    @OnClick(R.id.english)
    public void onEnglishClick(){

        SessionManager.getObjectInstance(this).setLocale("en");
        Home.restart(this);
    }
}
