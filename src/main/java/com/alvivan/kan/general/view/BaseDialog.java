/*
 * Shows a one-shot list dialog: showDialog builds an AlertDialog in the PauseDialog style from an
 * array of item labels, and the nested listener receives the position of the tapped item.
 */
package com.alvivan.kan.general.view;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.alvivan.kan.R;
import com.alvivan.kan.general.utils.FontUtils;

public class BaseDialog {

    public static void showDialog(Context con, boolean hasTitle, String title, boolean cancelable, String subLists[], DialogButtonClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(con, R.style.PauseDialog);
        // With hasTitle false the title argument is never read, so it may be null.
        if (hasTitle) {
            builder.setTitle(FontUtils.getObj().embedHint(title, con));
        }

        builder.setItems(subLists, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // which is the index into subLists, e.g. tapping the second label reports 1.
                listener.onItemSelected(which);
            }
        });
        builder.setCancelable(cancelable);
        builder.show();
    }

    public interface DialogButtonClickListener {
        public void onItemSelected(int index);
    }
}
