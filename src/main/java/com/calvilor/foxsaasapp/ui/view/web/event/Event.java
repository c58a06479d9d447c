/*
 * Implements IEvent around a stored activity, and its execute returns null for every input.
 */
package com.calvilor.foxsaasapp.ui.view.web.event;

import android.app.Activity;

public class Event implements IEvent {
    public Activity activity;

    public Event(Activity activity) {
        this.activity = activity;
    }

    @Override
    public String execute(String params) {
        String result = null;
        return result;
    }

}
