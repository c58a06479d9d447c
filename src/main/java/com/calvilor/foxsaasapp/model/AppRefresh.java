/*
 * Declares no fields or methods, so an instance carries nothing but its type.
 */
package com.calvilor.foxsaasapp.model;

public class AppRefresh {
}
