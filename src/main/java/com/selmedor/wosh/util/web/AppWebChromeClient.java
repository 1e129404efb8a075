package com.selmedor.wosh.util.web;

import android.webkit.WebChromeClient;

/**
 * The app's WebChromeClient for its WebViews (JavaScript dialogs, titles, progress); it keeps the
 * platform's behaviour.
 */
public class AppWebChromeClient extends WebChromeClient {
}
