/*
 * Stand-in for the ShareSDK sharing service (cn.sharesdk.onekeyshare.ShareContentCustomizeCallback):
 * changes what is shared to a given platform before it goes.
 */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
