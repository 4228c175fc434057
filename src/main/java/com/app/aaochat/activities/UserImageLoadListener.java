/*
 * Glide listener for ChatUserInforActivity. Once a first image load succeeds, it starts a second
 * Glide request that loads the ready drawable into the preview image. That request uses a
 * cross-fade, no disk cache, a signature key and an error drawable derived from the image name.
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
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;

public final class UserImageLoadListener implements RequestListener<Drawable> {
    public final ChatUserInforActivity activity;
    public final String signature;
    public final String imageName;

    public UserImageLoadListener(ChatUserInforActivity activity, String signature, String imageName) {
        this.activity = activity;
        this.signature = signature;
        this.imageName = imageName;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        ChatUserInforActivity chatUserInforActivity = this.activity;
        // The ObjectKey signature makes the cache key depend on the signature string, so a new
        // value forces a fresh load; skipMemoryCacheOf(false) keeps the memory cache in use.
        BaseRequestOptions options = Glide.with(chatUserInforActivity).load(drawable).transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .apply(RequestOptions.skipMemoryCacheOf(false)).apply(RequestOptions.signatureOf(new ObjectKey(this.signature)));
        Constant.Companion companion = Constant.Companion;
        ((RequestBuilder) options.error(companion.getdrawable(chatUserInforActivity, companion.getName(this.imageName)))).into(chatUserInforActivity.getBinding().imgPreview);
        // Returning false lets Glide also deliver the resource to the original target.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide, which then shows its own error
        // drawable if one was set.
        return false;
    }
}
