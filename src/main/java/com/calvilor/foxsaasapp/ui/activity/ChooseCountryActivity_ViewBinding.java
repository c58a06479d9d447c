/*
 * Looks up ChooseCountryActivity's letter text view, country list and letter bar by resource id
 * and stores them on the activity. unbind sets them back to null, and works only once. No click
 * listeners are set here.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.LetterView;

public class ChooseCountryActivity_ViewBinding implements Unbinder {
    public ChooseCountryActivity target;

    @UiThread
    public ChooseCountryActivity_ViewBinding(ChooseCountryActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing or the view has a
        // different type.
        target.mTvLetter = Utils.findRequiredViewAsType(source, R.id.m_tv_letter, "field 'mTvLetter'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
        target.mLetterView = Utils.findRequiredViewAsType(source, R.id.letter_view, "field 'mLetterView'", LetterView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseCountryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so a second unbind throws IllegalStateException instead of clearing again.
        this.target = null;

        target.mTvLetter = null;
        target.mListView = null;
        target.mLetterView = null;
    }
}
