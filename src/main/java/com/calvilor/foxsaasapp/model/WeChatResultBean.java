/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.calvilor.foxsaasapp.model;

public class WeChatResultBean {
}
