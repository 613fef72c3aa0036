/*
 * Plays a FrameAnimation one decoded bitmap at a time. playAnimationFromAssets loads a folder and
 * shows frame 0. showFrame stores the bitmap, invalidates and calls scheduleNext, which posts
 * nextFrame after frameInterval ms; nextFrame then calls showFrame again, so the chain runs until
 * a ONCE animation reaches its last frame. Every post is preceded by removeCallbacks, so at most
 * one frame is pending, and onPause or detaching cancels it. onDraw fits the current bitmap
 * through FrameAnimation.destination.
 */
package com.cyratra.frameanimation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.IOException;

/**
 * Plays a FrameAnimation: one frame every frameInterval milliseconds while the screen is resumed.
 * The host pauses and resumes it with its own onPause and onResume.
 */
public class FrameAnimationView extends View {

    private FrameAnimation.RepeatMode repeatMode = FrameAnimation.RepeatMode.ONCE;
    private FrameAnimation.ScaleType scaleType = FrameAnimation.ScaleType.CENTER_INSIDE;
    /**
     * 40 ms gives 25 frames per second; it is read at each postDelayed, so a change applies from
     * the next scheduled frame.
     */
    private int frameInterval = 40;

    private FrameAnimation animation;
    /**
     * -1 means no frame shown yet, and scheduleNext posts nothing while it is negative.
     */
    private int frameIndex = -1;
    /**
     * Holds the last bitmap that decoded; a frame that decodes to null leaves the previous image
     * on screen.
     */
    private Bitmap frame;
    private boolean paused = false;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            showFrame(animation.nextFrame(frameIndex, repeatMode));
        }
    };

    public FrameAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameAnimation.RepeatMode getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(FrameAnimation.RepeatMode repeatMode) {
        this.repeatMode = repeatMode;
    }

    public FrameAnimation.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(FrameAnimation.ScaleType scaleType) {
        this.scaleType = scaleType;
        invalidate();
    }

    /** Milliseconds between two frames. */
    public int getFrameInterval() {
        return frameInterval;
    }

    public void setFrameInterval(int frameInterval) {
        this.frameInterval = frameInterval;
    }

    /** Plays the frames of the given assets folder from the first. */
    public void playAnimationFromAssets(String folder) {
        // Cancels the old animation's pending frame so it can't advance the new one or keep
        // running after a failed load.
        removeCallbacks(nextFrame);
        try {
            animation = new FrameAnimation(getContext().getAssets(), folder);
        } catch (IOException e) {
            Log.e("FrameAnimationView", "no frames in assets/" + folder, e);
            animation = null;
            return;
        }
        frameIndex = -1;
        frame = null;
        invalidate();
        // An empty folder passes -1, which showFrame ignores, so the view stays blank.
        showFrame(animation.getFrameCount() > 0 ? 0 : -1);
    }

    public void onPause() {
        paused = true;
        removeCallbacks(nextFrame);
    }

    public void onResume() {
        paused = false;
        // Continues from the current frameIndex after one interval; nothing is posted if no frame
        // was shown yet.
        scheduleNext();
    }

    private void showFrame(int index) {
        if (index < 0) {
            return;
        }
        try {
            Bitmap bitmap = animation.decodeFrame(index);
            if (bitmap != null) {
                frame = bitmap;
            }
        } catch (IOException e) {
            Log.e("FrameAnimationView", "frame " + index, e);
        }
        // The index advances even when decoding failed, so a bad file is skipped rather than
        // retried.
        frameIndex = index;
        invalidate();
        scheduleNext();
    }

    private void scheduleNext() {
        removeCallbacks(nextFrame);
        // Checking nextFrame here stops a ONCE animation on its last frame without posting a
        // runnable that would do nothing.
        if (!paused && animation != null && frameIndex >= 0
                && animation.nextFrame(frameIndex, repeatMode) >= 0) {
            postDelayed(nextFrame, frameInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextFrame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame != null) {
            // A null source rect draws the whole bitmap; e.g. a 200x100 frame in a 100x100
            // CENTER_INSIDE view scales by 0.5 to 100x50, drawn at (0,25)-(100,75).
            canvas.drawBitmap(frame, null, FrameAnimation.destination(scaleType, frame.getWidth(),
                    frame.getHeight(), getWidth(), getHeight()), null);
        }
    }
}
