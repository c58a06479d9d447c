/*
 * Generic response wrapper: a String code and message plus a payload of type T.
 */
package com.calvilor.foxsaasapp.model;

public class BaseBean<T> {

    public String code;
    public String message;

    public T data;

}
