package com.zaldevia.caipu.myapp.customview;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options, which GlideRequests stores as its defaults. Written by hand in
 * place of Glide's generated class.
 */
public final class GlideOptions extends RequestOptions {
}
