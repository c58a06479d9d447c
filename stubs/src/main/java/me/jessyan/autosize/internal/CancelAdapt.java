/*
 * Stand-in for AndroidAutoSize: marks an activity that keeps Android's own density (the stand-in
 * adapts no screen, so the mark changes nothing). Written from the app's calls; no library code.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
