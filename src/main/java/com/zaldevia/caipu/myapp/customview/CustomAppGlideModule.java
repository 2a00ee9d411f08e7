/*
 * Empty Glide module for the app, so Glide runs with its default configuration.
 */
package com.zaldevia.caipu.myapp.customview;

import com.bumptech.glide.module.AppGlideModule;

public class CustomAppGlideModule extends AppGlideModule {
}
