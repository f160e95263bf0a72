/*
 * Bottom-sheet dialog that shows a title and a description, and whose single button closes it and
 * then acts according to a type string. getInstance stores the type, title, description and link
 * in the fragment arguments. onCreateView reads them back and fills the views, and the click
 * handler branches on the same type. "version" opens the link with a view intent, "update_profile"
 * opens profile editing and "support" opens the support form.
 */
package com.alvivan.kan.help;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.profile.EditProfile;
import com.alvivan.kan.support.SupportForm;

public class VersionUpdateDialog extends BottomSheetDialogFragment {
    public Context context;


    public String dialog_title;
    public String dialog_desc;
    public String url;

    @BindView(R.id.got_it)
    public MaterialButton got_it;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.desc)
    public TextView desc;
    @BindView(R.id.title)
    public TextView title;

    public static final String TYPE = "TYPE";
    public static final String NAME = "NAME";
    public static final String DESC = "DESC";
    public static final String URL_STRING = "url_string";
    public String type;

    /**
     * Returns a new instance with the given arguments.
     */
    public static VersionUpdateDialog getInstance(String type, String dialog_title,
                                                  String dialog_desc, String url) {
        // Values travel in the arguments Bundle rather than in fields because the fragment
        // framework saves and restores arguments when it recreates the fragment.
        VersionUpdateDialog dialog = new VersionUpdateDialog();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        args.putString(NAME, dialog_title);
        args.putString(DESC, dialog_desc);
        args.putString(URL_STRING, url);
        dialog.setArguments(args);
        return dialog;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before the superclass builds the dialog, because setStyle only affects
        // dialogs created after the call.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL,
                R.style.NDMBottomSheetDialogTheme);

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_version_update_dialog, container, false);
        ButterKnife.bind(this, view);

        context = getContext();

        Bundle args = getArguments();
        if (args != null) {
            type = args.getString(TYPE);
            dialog_title = args.getString(NAME);
            dialog_desc = args.getString(DESC);
            url = args.getString(URL_STRING);
        }


        FontUtils.getObj().setEmbed(getString(R.string.ok), got_it, context);

        // Only the "version" type shows the name line, puts the passed title into it and uses a
        // fixed heading. Any other type hides the name and uses the passed title as the heading.
        if (type.equalsIgnoreCase("version")) {

            FontUtils.getObj().setEmbed(dialog_title, name, context);
            name.setVisibility(View.VISIBLE);

            FontUtils.getObj().setEmbed("Version Update Available", title, context);

        } else {
            name.setVisibility(View.GONE);
            FontUtils.getObj().setEmbed(dialog_title, title, context);
        }

        FontUtils.getObj().setEmbed(dialog_desc, desc, context);

        return view;
    }


    @OnClick(R.id.got_it)
    public void onGotItClick() {
        // Dismissing first still leaves context usable, since it was captured in onCreateView. A
        // type that matches none of the three branches just closes the sheet.
        dismiss();

        if (type.equalsIgnoreCase("update_profile")) {
            EditProfile.open(context);
        } else if (type.equalsIgnoreCase("support")) {
            SupportForm.open(context);
        } else if (type.equalsIgnoreCase("version")) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
