/*
 * Single callback that passes an id and a configuration name for showing a dialog.
 */
package com.alvivan.kan.privacypolicy.listener;

public interface PolicyListener {
    void onShowDialog(long id,String configureName);
}
