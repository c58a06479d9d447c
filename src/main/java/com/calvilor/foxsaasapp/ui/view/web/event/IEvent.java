/*
 * Declares one operation that takes a JSON string and returns a string result.
 */
package com.calvilor.foxsaasapp.ui.view.web.event;

public interface IEvent {
    String execute(String json);
}
