/*
 * Callback that receives the HelpData object an edit action applies to.
 */
package com.alvivan.kan.dashboard.listener;

import com.alvivan.kan.general.entity.policy.HelpData;

public interface HelpEditListener {
    void onEdit(HelpData obj);
}
