package com.app.aaochat.adapter

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.app.aaochat.utils.Constant
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class SearchThumbLoadListener(val  searchUserId: String) :RequestListener<Drawable?> {
    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        // Only a BitmapDrawable yields a bitmap; other drawable types log a null size. byteCount
        // is width x height x bytes per pixel, e.g. 100x100 ARGB_8888 gives 40,000.
        val bitmap = (resource as? BitmapDrawable)?.bitmap
        Constant.showlog("TAG     drawable resource size  of searchUserId " + searchUserId + "  bitmap.byteCount = ${bitmap?.byteCount}")
        // Returning false leaves display of the image to Glide.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
        // Returning false lets Glide apply its error drawable.
        return false
    }

}
