/*
 * Declares an empty class with no fields, methods or behavior.
 */
package app.crm.listener;

public class CustomerPlaceholder {
}
