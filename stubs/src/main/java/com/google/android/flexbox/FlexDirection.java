/*
 * Stand-in for Flexbox (support-library build): the main axis of a FlexboxLayoutManager. Written
 * from the app's calls; no library code.
 */
package com.google.android.flexbox;

public final class FlexDirection {
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
