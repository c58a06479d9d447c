package com.calvilor.foxsaasapp.ui.view.CustomizeFlowLayout;

import android.view.View;

/**
 * Passes a tap on one tag to its layout with the tag's position.
 */
public class TagClickListener implements View.OnClickListener {
    public final TagFlowLayout layout;
    public final int position;

    public TagClickListener(TagFlowLayout layout, int position) {
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        layout.performTagClick(position, v);
    }
}
