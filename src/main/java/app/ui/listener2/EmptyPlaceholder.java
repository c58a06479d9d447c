/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package app.ui.listener2;

public class EmptyPlaceholder {
}
