/*
 * Stand-in for the RichText library (com.zzhoujay.richtext.RichText): renders an HTML text into a
 * TextView with the platform's Html.fromHtml.
 */
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.io.File;

public class RichText {
    private final String text;

    private RichText(String text) {
        this.text = text;
    }

    /** Makes the folder the library keeps its images in; these texts load no images. */
    public static void initCacheDir(Context context) {
        new File(context.getCacheDir(), "richText").mkdirs();
    }

    public static RichText from(String text) {
        return new RichText(text);
    }

    /** A null text shows as empty; links in it can be clicked. */
    public void into(TextView textView) {
        textView.setText(Html.fromHtml(text == null ? "" : text, Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
