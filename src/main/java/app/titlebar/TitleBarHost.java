/*
 * Marker interface with no members, implemented by TitleBarBase.
 */
package app.titlebar;

public interface TitleBarHost {
}
