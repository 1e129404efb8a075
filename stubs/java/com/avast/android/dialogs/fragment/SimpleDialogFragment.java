/*
 * Stand-in for the SmartDialogs library (com.avast.android.dialogs.fragment.SimpleDialogFragment):
 * a support DialogFragment with a title, a message and up to two buttons; clicks reach the
 * hosting activity's ISimpleDialogListener with the request code.
 */
package com.avast.android.dialogs.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avast.android.dialogs.iface.ISimpleDialogListener;

public class SimpleDialogFragment extends DialogFragment {

    /**
     * The context argument is ignored in this stub; in the library the builder keeps it to turn
     * string resource ids into text.
     */
    public static SimpleDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new SimpleDialogBuilder(fragmentManager);
    }

    /** The message, the fragment's view: isVisible() holds while the dialog shows. */
    private TextView content;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        content = new TextView(getActivity());
        content.setText(args.getString("message"));
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding / 2, padding, 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(args.getString("title"))
                .setView(content);
        if (args.getString("positive") != null) {
            builder.setPositiveButton(args.getString("positive"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the hosting activity hears the click in this stub; the library also
                    // tells a target fragment when the builder set one.
                    if (getActivity() instanceof ISimpleDialogListener) {
                        ((ISimpleDialogListener) getActivity()).onPositiveButtonClicked(args.getInt("requestCode"));
                    }
                }
            });
        }
        if (args.getString("negative") != null) {
            builder.setNegativeButton(args.getString("negative"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (getActivity() instanceof ISimpleDialogListener) {
                        ((ISimpleDialogListener) getActivity()).onNegativeButtonClicked(args.getInt("requestCode"));
                    }
                }
            });
        }
        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return content;
    }

    public static class SimpleDialogBuilder {
        private final FragmentManager fragmentManager;
        private final Bundle args = new Bundle();
        private boolean cancelable = true;

        SimpleDialogBuilder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            args.putInt("requestCode", -42);
        }

        public SimpleDialogBuilder setTitle(String title) {
            args.putString("title", title);
            return this;
        }

        public SimpleDialogBuilder setMessage(String message) {
            args.putString("message", message);
            return this;
        }

        public SimpleDialogBuilder setPositiveButtonText(String text) {
            args.putString("positive", text);
            return this;
        }

        public SimpleDialogBuilder setNegativeButtonText(String text) {
            args.putString("negative", text);
            return this;
        }

        public SimpleDialogBuilder setRequestCode(int requestCode) {
            args.putInt("requestCode", requestCode);
            return this;
        }

        public SimpleDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogFragment show() {
            SimpleDialogFragment fragment = new SimpleDialogFragment();
            fragment.setArguments(args);
            fragment.setCancelable(cancelable);
            fragmentManager.beginTransaction().add(fragment, "simple_dialog").commitAllowingStateLoss();
            return fragment;
        }
    }
}
