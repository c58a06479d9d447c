/*
 * Stand-in for FlycoTabLayout: one tab of a CommonTabLayout, its title and its icons (0 for none).
 * Written from the app's calls; no library code.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
