/*
 * Shows messages to the user. The toast helpers pass straight to MMToast, while the snackbar
 * helpers build a Snackbar on the given view, and the long one adds a retry action.
 */
package com.alvivan.kan.general.utils;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.alvivan.kan.R;
import com.alvivan.kan.post.listener.PostCreateListener;

import me.zalvivan.mdetect.MMToast;

public class MessageUtil {

    public static void showLongMsg(String msg, Context context){
        MMToast.INSTANCE.showLongToast(context,msg);
    }

    public static void showShortMsg(String msg, Context context){
        MMToast.INSTANCE.showShortToast(context,msg);
    }

    /**
     * Uses colorSecondaryVariant as the background. Tapping the try_again action calls
     * listener.onRetry(true), so listener must be non-null whenever the action can be tapped.
     */
    public static void showLongSnackBar(final Context context, String msg, View view, final PostCreateListener listener){
        Snackbar snackbar = Snackbar
                .make(view, msg, Snackbar.LENGTH_LONG)
                .setBackgroundTint(ContextCompat.getColor(context, R.color.colorSecondaryVariant))
                .setAction(R.string.try_again, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onRetry(true);
                    }
                });
        snackbar.show();
    }

    public static void showShortSnackBar(String msg, View view){
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();

    }

}
