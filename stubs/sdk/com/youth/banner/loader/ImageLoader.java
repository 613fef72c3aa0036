/*
 * Stand-in for youth banner 1.4's ImageLoader (com.youth.banner.loader), which is not served: the app's
 * subclass puts one image (path) into the banner's ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
