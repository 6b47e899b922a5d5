/*
 * Thin wrappers that start a Glide request bound to the given Context and load a URL in one of
 * three ways: straight into an ImageView, into an ImageView with the caller's RequestOptions, or
 * into a SimpleTarget callback.
 */
package com.telvotra.aipb.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide加载图片
 */
public class GlideUtils {

    public static void loadImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImageRequestOption(Context context, RequestOptions options, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadToSimpleTarget(Context context, String url, SimpleTarget<BitmapDrawable> target) {
        // as(BitmapDrawable.class) makes the request decode to the drawable type that the
        // SimpleTarget is declared for.
        Glide.with(context).as(BitmapDrawable.class).load(url).into(target);
    }
}
