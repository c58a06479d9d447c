/*
 * Stand-in for Flexbox (support-library build): whether a FlexboxLayoutManager wraps its items
 * into further lines. Written from the app's calls; no library code.
 */
package com.google.android.flexbox;

public final class FlexWrap {
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
