/*
 * Stand-in for PermissionsDispatcher 3.x: an action kept until its permission is granted, then
 * run by grant(). Written from the app's calls; no library code.
 */
package permissions.dispatcher;

public interface GrantableRequest {
    void grant();
}
