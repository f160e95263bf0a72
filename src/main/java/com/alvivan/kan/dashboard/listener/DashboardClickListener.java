/*
 * Callback for a dashboard click, passing one string to the implementer.
 */
package com.alvivan.kan.dashboard.listener;

public interface DashboardClickListener {
    void onDashboardClick(String which);
}
