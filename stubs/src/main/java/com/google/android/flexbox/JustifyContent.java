/*
 * Stand-in for Flexbox (support-library build): how a FlexboxLayoutManager places the items along
 * a line. Written from the app's calls; no library code.
 */
package com.google.android.flexbox;

public final class JustifyContent {
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
