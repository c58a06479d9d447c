/*
 * Stand-in for ShareSDK (Mob): the WeChat friends platform (no client installed here). Written
 * from the app's calls; no library code.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
