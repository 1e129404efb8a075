/*
 * Stand-in for the PicturePicker library (io.valuesfeng.picker.engine.GlideEngine): names Glide as
 * the image loader of the pick; the stand-in's platform pick loads its own images.
 */
package io.valuesfeng.picker.engine;

public class GlideEngine {
}
