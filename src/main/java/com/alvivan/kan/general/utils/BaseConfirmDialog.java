/*
 * Shows a two-button confirmation AlertDialog in the PauseDialog style. The title and message pass
 * through FontUtils.embedHint before display. Button labels go through FontUtils.setEmbed and get
 * recoloured only in onShow, because AlertDialog buttons do not exist until the dialog is shown.
 * The positive button calls the listener and the negative button just dismisses.
 */
package com.alvivan.kan.general.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.alvivan.kan.R;

public class BaseConfirmDialog {
    public static void show(final String title, final String message, final String positiveText,
                            final String cancelText, final Context context,
                            final DialogButtonClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.PauseDialog);
        builder.setTitle(FontUtils.getObj().embedHint(title, context))
                .setMessage(FontUtils.getObj().embedHint(message, context))
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener must be non-null, or a positive click throws a
                        // NullPointerException.
                        listener.onPositiveClick();
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener(){

            @Override
            public void onShow(DialogInterface dialog1) {
                // getButton returns null before the dialog is shown, so this styling cannot move
                // before show().
                FontUtils.getObj().setEmbed(positiveText,dialog.getButton(AlertDialog.BUTTON_POSITIVE), context);
                FontUtils.getObj().setEmbed(cancelText,dialog.getButton(AlertDialog.BUTTON_NEGATIVE), context);
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.icon_color));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.icon_color));
            }
        });

        dialog.show();
    }

    public interface DialogButtonClickListener {
        void onPositiveClick();
    }
}
