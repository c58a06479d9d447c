/*
 * Stand-in for ShareSDK (Mob): told how a platform action (a share) ended. Written from the app's
 * calls; no library code.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
