/*
 * Stand-in for the ShareSDK sharing service (cn.sharesdk.onekeyshare.OnekeyShare): show() hands the
 * title, text and URL to the platform's share sheet (an ACTION_SEND chooser) and reports through
 * the callback. The sheet takes text only, so the image, site and title URL stay unused.
 */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback customizeCallback) {
        this.customizeCallback = customizeCallback;
    }

    public void show(Context context) {
        Platform platform = new Platform("SystemShare");
        if (customizeCallback != null) customizeCallback.onShare(platform, params);
        String text = params.getText() == null ? "" : params.getText();
        if (params.getUrl() != null) text = text.isEmpty() ? params.getUrl() : text + "\n" + params.getUrl();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, params.getTitle())
                .putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, params.getTitle());
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
            // onComplete fires as soon as the chooser starts, before any share happens, with an
            // empty result; ShareSDK reports only once the platform has finished the share.
            if (callback != null) callback.onComplete(platform, Platform.SHARE_WEBPAGE, new HashMap<String, Object>());
        } catch (ActivityNotFoundException e) {
            if (callback != null) callback.onError(platform, Platform.SHARE_WEBPAGE, e);
        }
    }
}
