/*
 * Holds one mutable static height limit of 1280, readable and writable from anywhere.
 */
package app.util;

public class Limits {

    public static int maxHeight = 1280;

}
