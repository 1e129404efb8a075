/*
 * Stand-in for the JUtils library (com.jude.utils.JUtils): screen sizes, toasts, logs, the shared
 * preferences and the soft keyboard, for the application given to initialize.
 */
package com.jude.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public class JUtils {
    private static Context context;
    private static boolean debug;
    private static String defaultTag = "JUtils";

    public static void initialize(Application application) {
        context = application;
    }

    /** Logs are written only while debug is on; tag is the default tag. */
    public static void setDebug(boolean isDebug, String tag) {
        debug = isDebug;
        defaultTag = tag;
    }

    public static int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void Toast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void Log(String tag, String text) {
        if (debug) Log.i(defaultTag + "|" + tag, text);
    }

    /** The application's default shared preferences. */
    public static SharedPreferences getSharedPreference() {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static void closeInputMethod(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
