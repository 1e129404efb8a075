/*
 * Click listener that drops clicks arriving within one second of the last accepted one and passes
 * the rest to onSingleClick; the first click always passes because lastClickTime starts at 0.
 */
package com.selmedor.wosh.click;

import android.view.View;

import java.util.Calendar;

public abstract class ClickListener implements View.OnClickListener {
    private long lastClickTime = 0;

    public abstract void onSingleClick(View view);

    @Override
    public void onClick(View view) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            onSingleClick(view);
        }
    }

}
