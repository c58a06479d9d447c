/*
 * Declares no fields or methods and adds nothing beyond Object.
 */
package com.calvilor.foxsaasapp.model;

public class BaseData {
}
