/*
 * Logs the byte size of each loaded thumbnail together with the current value held in userIdRef,
 * and does nothing on failure.
 */
package com.app.aaochat.adapter

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.app.aaochat.utils.Constant
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.jvm.internal.Ref

class UserThumbLoadListener(val  userIdRef: Ref.ObjectRef<*>) :RequestListener<Drawable?> {
    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        // Only a BitmapDrawable yields a bitmap; other drawable types log a null size.
        val bitmap = (resource as? BitmapDrawable)?.bitmap
        // element is read when the load completes, so the log shows the ref's value at that
        // moment, not when the listener was built.
        Constant.showlog("TAG     drawable resource size  of userId " + userIdRef.element + "  bitmap.byteCount = ${bitmap?.byteCount}")
        // Returning false lets Glide go on to set the resource on the target as usual.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
        return false
    }

}
