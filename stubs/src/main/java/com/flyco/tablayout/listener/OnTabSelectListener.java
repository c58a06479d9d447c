/*
 * Stand-in for FlycoTabLayout: told when the user taps a tab, a new one (onTabSelect) or the
 * current one again (onTabReselect). Written from the app's calls; no library code.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
