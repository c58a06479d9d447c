/*
 * Turns a ShareData into a ShareSDK call: shareData looks up the Platform by the enum's platform
 * name, attaches the listener and starts the share. One instance, created on the first getInstance
 * call, serves every caller.
 */
package com.calvilor.foxsaasapp.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Sends a ShareData to the platform it names through ShareSDK; the listener hears how the share
 * ended.
 */
public class ShareManager {

    public static ShareManager instance;

    public static ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    public void shareData(ShareData shareData, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(shareData.mPlatformType.platformName);
        platform.setPlatformActionListener(listener);
        platform.share(shareData.mShareParams);
    }

    public enum PlatformType {
        WeChat(Wechat.NAME),
        /**
         * Fully qualified because inside the enum the bare name QQ would mean this constant, not
         * the ShareSDK class.
         */
        QQ(cn.sharesdk.tencent.qq.QQ.NAME);

        public final String platformName;

        PlatformType(String platformName) {
            this.platformName = platformName;
        }
    }
}
