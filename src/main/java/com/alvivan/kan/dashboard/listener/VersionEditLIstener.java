/*
 * Callback that receives the VersionData object an edit action applies to.
 */
package com.alvivan.kan.dashboard.listener;

import com.alvivan.kan.general.entity.version.VersionData;

public interface VersionEditLIstener {
    void onEdit(VersionData obj);
}
