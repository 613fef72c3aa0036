package com.cyratra.frameanimation;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A frame animation read from a folder of the assets: the image files of the folder, in name order,
 * are its frames.
 */
public class FrameAnimation {

    /** Whether the frames play once and stop on the last, or loop. */
    public enum RepeatMode { ONCE, INFINITE }

    /** How a frame fits the view: scaled down to fit whole and centred, or stretched to fill it. */
    public enum ScaleType { CENTER_INSIDE, FIT_XY }

    private final AssetManager assets;
    private final List<String> frames = new ArrayList<>();

    public FrameAnimation(AssetManager assets, String folder) throws IOException {
        this.assets = assets;
        String[] names = assets.list(folder);
        if (names != null) {
            Arrays.sort(names);
            for (String name : names) {
                frames.add(folder + "/" + name);
            }
        }
    }

    public int getFrameCount() {
        return frames.size();
    }

    /** Decodes frame index, or null when that file is no image. */
    public Bitmap decodeFrame(int index) throws IOException {
        try (InputStream in = assets.open(frames.get(index))) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The frame after index, or -1 when a ONCE animation has ended. */
    public int nextFrame(int index, RepeatMode repeatMode) {
        if (index + 1 < frames.size()) {
            return index + 1;
        }
        return repeatMode == RepeatMode.INFINITE ? 0 : -1;
    }

    /** Where a width x height frame is drawn inside a viewWidth x viewHeight view. */
    public static Rect destination(ScaleType scaleType, int width, int height, int viewWidth, int viewHeight) {
        if (scaleType == ScaleType.FIT_XY || width <= 0 || height <= 0) {
            return new Rect(0, 0, viewWidth, viewHeight);
        }
        float scale = Math.min(1f, Math.min((float) viewWidth / width, (float) viewHeight / height));
        int w = Math.round(width * scale);
        int h = Math.round(height * scale);
        int left = (viewWidth - w) / 2;
        int top = (viewHeight - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }
}
