package com.calvilor.foxsaasapp.share;

import cn.sharesdk.framework.Platform;

/**
 * One share: the platform to send to and what to send.
 */
public class ShareData {
    public ShareManager.PlatformType mPlatformType;
    public Platform.ShareParams mShareParams;
}
