/*
 * Declares an empty class with no fields or methods; the SelectorDrawableBuilder constructor takes
 * one.
 */
package app.util;

public class StyleSource {
}
