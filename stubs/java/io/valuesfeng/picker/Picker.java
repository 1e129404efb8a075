/*
 * Stand-in for the PicturePicker library (io.valuesfeng.picker.Picker): starts the platform's image
 * pick for a result of the given fragment; PicturePickerUtils.obtainResult reads the picked Uris.
 */
package io.valuesfeng.picker;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import io.valuesfeng.picker.engine.GlideEngine;

public class Picker {
    private final Fragment fragment;
    private int count = 1;
    private boolean enableCamera;

    private Picker(Fragment fragment) {
        this.fragment = fragment;
    }

    public static Picker from(Fragment fragment) {
        return new Picker(fragment);
    }

    /** More than one lets the user pick several images. */
    public Picker count(int count) {
        this.count = count;
        return this;
    }

    /** Offers taking a photo beside picking one. */
    public Picker enableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
        return this;
    }

    /** The engine loads the library's own thumbnails; the platform's pick shows its own. */
    public Picker setEngine(GlideEngine engine) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        Intent intent = Intent.createChooser(pick, null);
        if (enableCamera) {
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        fragment.startActivityForResult(intent, requestCode);
    }
}
