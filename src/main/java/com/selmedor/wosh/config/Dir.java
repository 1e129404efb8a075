package com.selmedor.wosh.config;

/**
 * The app's folders under JFileManager; object holds the kept account.
 */
public enum Dir {
    object
}
