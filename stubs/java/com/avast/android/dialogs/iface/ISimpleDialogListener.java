/*
 * Stand-in for the SmartDialogs library (com.avast.android.dialogs.iface.ISimpleDialogListener):
 * the hosting activity hears which button of a SimpleDialogFragment was clicked.
 */
package com.avast.android.dialogs.iface;

public interface ISimpleDialogListener {
    void onPositiveButtonClicked(int requestCode);

    void onNegativeButtonClicked(int requestCode);

    void onNeutralButtonClicked(int requestCode);
}
