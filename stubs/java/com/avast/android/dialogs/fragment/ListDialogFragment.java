/*
 * Stand-in for the SmartDialogs library (com.avast.android.dialogs.fragment.ListDialogFragment): a
 * support DialogFragment listing items; the picked one reaches the hosting activity's
 * IListDialogListener with the request code.
 */
package com.avast.android.dialogs.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.avast.android.dialogs.iface.IListDialogListener;

public class ListDialogFragment extends DialogFragment {

    public static SimpleListDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new SimpleListDialogBuilder(fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String[] items = getArguments().getStringArray("items");
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("title"))
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a hosting activity that implements the listener hears the pick. It
                        // always gets -42, the library's default request code, since this builder
                        // takes no other.
                        if (getActivity() instanceof IListDialogListener) {
                            ((IListDialogListener) getActivity()).onListItemSelected(items[which], which, -42);
                        }
                    }
                })
                .create();
    }

    public static class SimpleListDialogBuilder {
        private final FragmentManager fragmentManager;
        private final Bundle args = new Bundle();

        SimpleListDialogBuilder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public SimpleListDialogBuilder setTitle(String title) {
            args.putString("title", title);
            return this;
        }

        public SimpleListDialogBuilder setItems(String[] items) {
            args.putStringArray("items", items);
            return this;
        }

        public DialogFragment show() {
            ListDialogFragment fragment = new ListDialogFragment();
            fragment.setArguments(args);
            fragmentManager.beginTransaction().add(fragment, "list_dialog").commitAllowingStateLoss();
            return fragment;
        }
    }
}
