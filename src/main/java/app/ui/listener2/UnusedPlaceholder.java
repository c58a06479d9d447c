/*
 * Declares an empty class with no fields or methods.
 */
package app.ui.listener2;

public class UnusedPlaceholder {}
