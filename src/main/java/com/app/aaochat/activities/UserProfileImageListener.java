/*
 * Glide listener that takes the loaded profile drawable and loads it again into the activity's
 * preview view, with a cross-fade and a fallback drawable built from the profile name if that load
 * fails. Both methods return false, so Glide still delivers the first request's result or failure
 * to its own target as usual.
 */
package com.app.aaochat.activities;

import android.graphics.drawable.Drawable;

import com.app.aaochat.utils.Constant;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;

public final class UserProfileImageListener implements RequestListener<Drawable> {
    public final ChatUserContactInfoActivity activity;
    public final String imageKey;

    public UserProfileImageListener(ChatUserContactInfoActivity activity, String imageKey) {
        this.activity = activity;
        this.imageKey = imageKey;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawableCover = (Drawable) resource;
        // The second request keeps the drawable out of the disk cache but leaves memory caching
        // on; the ObjectKey signature built from imageKey makes each key produce a separate cache
        // entry.
        ChatUserContactInfoActivity a = activity;
        ((RequestBuilder)
                ((RequestBuilder)
                        Glide.with(a)
                                .load(drawableCover)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                                .apply(RequestOptions.skipMemoryCacheOf(false))
                                .apply(RequestOptions.signatureOf(new ObjectKey(imageKey)))
                ).error(Constant.Companion.getdrawable(a, Constant.Companion.getName(a.getUserProfileName()))))
                .into(a.getBinding().imgPreview);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // On failure nothing extra is loaded, and the first request's own error handling applies.
        return false;
    }
}
