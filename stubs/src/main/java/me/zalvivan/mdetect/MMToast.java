/*
 * Replacement for me.zalvivan.mdetect.MMToast of the mdetect library, which no package registry
 * serves. Only what the app calls (MessageUtil): show a message as a short or long Toast. The
 * message is shown as given; callers convert it to Zawgyi themselves where they need to.
 */
package me.zalvivan.mdetect;

import android.content.Context;
import android.widget.Toast;

public final class MMToast {

    public static final MMToast INSTANCE = new MMToast();

    private MMToast() {
    }

    public final void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public final void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
