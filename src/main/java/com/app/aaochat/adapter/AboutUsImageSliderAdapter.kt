/*
 * Shows a list of image URL strings as ViewPager pages. Each page inflates a slider layout. Glide
 * fills it only when the string ends in png, jpg or jpeg, ignoring case; any other entry leaves
 * the image view unloaded.
 */
package com.app.aaochat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.aaochat.databinding.LayoutAboutUsImageSliderBinding
import com.app.aaochat.utils.Constant
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.sndkcorp.aaochat.R

class AboutUsImageSliderAdapter(private val context: Context,val images : ArrayList<String>): PagerAdapter() {
    private var layoutInflater: LayoutInflater? = null

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as View)
    }

    /**
     * The page's root view is itself returned as the page key. That is why isViewFromObject
     * compares by identity and destroyItem can cast obj straight to View.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var binding : LayoutAboutUsImageSliderBinding = LayoutAboutUsImageSliderBinding.inflate(LayoutInflater.from(container.context), container,false)

        val view = binding.root
        val fileType = images[position]
        Constant.showlog("fileType getSliders  images.get(position) ${images[position]}")

        if (fileType.endsWith("png", true) || fileType.endsWith("jpg", true) || fileType.endsWith("jpeg", true)){
            Constant.showlog("******AboutImageSliderAdapter 35********${images[position]}")
            // Nothing is written to Glide's disk cache. A failed load shows the launcher icon.
            Glide.with(context)
                .load(images[position])
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.ic_launcher)
                .into(binding.ivImageSlider)
        }

        (container as ViewPager).addView(view, 0)
        return view
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

}
