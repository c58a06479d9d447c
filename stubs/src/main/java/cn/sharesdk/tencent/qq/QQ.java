/*
 * Stand-in for ShareSDK (Mob): the QQ platform (no client installed here). Written from the app's
 * calls; no library code.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
