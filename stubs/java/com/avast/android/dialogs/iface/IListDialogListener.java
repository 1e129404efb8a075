/*
 * Stand-in for the SmartDialogs library (com.avast.android.dialogs.iface.IListDialogListener):
 * the hosting activity hears which item of a ListDialogFragment was picked.
 */
package com.avast.android.dialogs.iface;

public interface IListDialogListener {
    void onListItemSelected(CharSequence value, int number, int requestCode);
}
