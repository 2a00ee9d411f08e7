/*
 * Stand-in for Banner 1.4's image loader base (not served here), written from this app's calls:
 * the app's loader puts each banner item into its ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
