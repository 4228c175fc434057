/*
 * An onboarding screen that steps through a list of slide URLs, showing each one as an image or as
 * a video. onCreate binds the layout, attaches one click handler per button and requests the slide
 * list over the network. The arrayList and selectedposition fields are shared state: loadImage
 * reads them, and the companion click functions move selectedposition through MoveToPage. Pressing
 * Next on the last slide sets a preference flag, starts signup and closes the screen.
 */
package com.app.aaochat.activities

import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.app.aaochat.SignupLauncher
import com.app.aaochat.adapter.AboutUsImageSliderAdapter
import com.app.aaochat.databinding.ActivityAboutUsBinding
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.sndkcorp.aaochat.R

import java.util.ArrayList

@Suppress("PropertyName")
class AboutUsActivity : AppCompatActivity() {

    lateinit var binding: ActivityAboutUsBinding
    /**
     * Zero-based index into arrayList of the slide on screen. It is changed only through
     * MoveToPage.
     */
    var selectedposition: Int = 0
    var arrayList: ArrayList<String> = ArrayList()


    private fun getSliders () {
        Constant.showlog("TAG MainActivity getSliders ")
        // With no connection it returns without a request, so the list stays empty and the Next
        // button does nothing.
        if (!Constant.isConnectingToInternet(this)) {
            return
        }
        val apiService = ApiInterface.APIRest.create()
        val call = apiService.getSliders(Constant.getAuthHeader(this))
        // The response is handled asynchronously by AboutUsSlidersCallback, which is given this
        // activity.
        call.enqueue(AboutUsSlidersCallback(this))
    }

    fun MoveToPage(selectedposition: Int) {
        // The cursor is set before loadImage so that both the labels and the content reflect the
        // new index.
        this.selectedposition = selectedposition
        Constant.showlog("getSliders loadImage selectedposition ${selectedposition}")
        loadImage()
    }

    var aboutUsImageSliderAdapter: AboutUsImageSliderAdapter? = null
    private var dotscount = 0
    private var dots: Array<ImageView?>? = null

    fun loadImage() {
        // Nothing is shown until the slider list has entries; Next is ignored before it loads.
        if (arrayList.size == 0) return
        try {

            // Only the last slide relabels Next as finish. For example, with 3 slides, index 2
            // shows finish and indexes 0 and 1 show next.
            if (this.selectedposition == arrayList.size -1) {
                this.binding.tvPrevious.text = this.resources.getString(R.string.previous)
                this.binding.tvNext.text = this.resources.getString(R.string.about_us_finish)
            } else {
                this.binding.tvPrevious.text = this.resources.getString(R.string.previous)
                this.binding.tvNext.text = this.resources.getString(R.string.next)
            }

            val file: String = arrayList.get(this.selectedposition)

            Constant.showlog("getSliders loadImage file $file")

            // The media type comes only from the suffix, ignoring case, so "a.JPG" is shown as an
            // image. Any other string, including one with no extension, is played as a video URI.
            if (file.endsWith("png", true) || file.endsWith("jpg", true) || file.endsWith("jpeg", true)) {

                this.binding.ivAbout.visibility = View.VISIBLE
                this.binding.vvAbout.visibility = View.GONE

                // If Glide cannot load the image, it shows the launcher icon instead.
                Glide.with(this).load(file).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.ic_launcher).into(this.binding.ivAbout)

            } else {

                this.binding.ivAbout.visibility = View.GONE
                this.binding.vvAbout.visibility = View.VISIBLE
                this.binding.vvAbout.setVideoURI(Uri.parse(file))
                // The white background hides the VideoView until the player is prepared, and the
                // listener then clears it to transparent.
                this.binding.vvAbout.setBackgroundColor(Color.WHITE)
                this.binding.vvAbout.start()
                this.binding.vvAbout.setOnPreparedListener(MediaPlayer.OnPreparedListener {
                    this.binding.vvAbout.setBackgroundColor(Color.TRANSPARENT)
                })
            }
        } catch (e: java.lang.Exception) {
            // Errors such as an out-of-range index are swallowed, and the previous content stays
            // visible.
            e.localizedMessage
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us)

        binding.tvPrevious.setOnClickListener (AboutUsClickHandler(this, 0))
        binding.tvNext.setOnClickListener (AboutUsClickHandler(this, 1))
        binding.llClose.setOnClickListener (AboutUsClickHandler(this, 2))

        // Previous starts greyed because the first slide is index 0.
        setColor(binding.tvPrevious, R.color.gray_light)
        getSliders()
    }

    fun setAdapter() {
        // The adapter is built over the same list instance that loadImage reads.
        aboutUsImageSliderAdapter = AboutUsImageSliderAdapter(this, arrayList)
        binding.imageSliderVp.adapter = aboutUsImageSliderAdapter
    }

    fun setColor(tv_previous: TextView, colorResId: Int) {
        tv_previous.backgroundTintList = ContextCompat.getColorStateList(applicationContext, colorResId)
    }

    fun CloseActivity() {
        finish()
    }

    // Dispatches clicks by index: 0 previous, 1 next, 2 close
    class AboutUsClickHandler(internal var activity: AboutUsActivity, internal var i: Int) : View.OnClickListener {
        /**
         * Any index outside 0 to 2 is ignored.
         */
        override fun onClick(view: View) {
            when (i) {
                0 -> AboutUsActivity.onPreviousClick(activity,view)
                1 -> AboutUsActivity.onNextClick(activity,view)
                2 -> AboutUsActivity.onCloseClick(activity,view)
            }
        }
    }

    companion object {
        @JvmStatic fun onCloseClick(activity: AboutUsActivity, view: View) {
            activity.CloseActivity()
        }

        @JvmStatic fun onNextClick(activity: AboutUsActivity, view: View) {
            // Blocks Next before any slides have loaded.
            if (activity.arrayList.isEmpty()) return
            // Every Next press tints Previous with the accent colour, even the press that leaves
            // the screen.
            activity.setColor(activity.binding.tvPrevious, R.color.colorAccent)
            // On the last slide this stores PREF_ABOUT as true, launches signup and finishes, with
            // no further page change.
            if (activity.selectedposition==activity.arrayList.size-1) {
                Prefrence.setBooleanPreference(activity, Constant.PREF_ABOUT, true)
                SignupLauncher.startSignup(activity)
                activity.finish()
            } else {
                activity.MoveToPage(activity.selectedposition+1)
            }
        }

        @JvmStatic fun onPreviousClick(activity: AboutUsActivity, view: View) {
            // At index 0 this only re-greys the button. Otherwise the tint depends on the target
            // index: going from 1 to 0 turns it grey, and going from 3 to 2 keeps the accent
            // colour.
            if (activity.selectedposition==0) {
                activity.setColor(activity.binding.tvPrevious, R.color.gray_light)
            } else {
                activity.setColor(activity.binding.tvPrevious,
                        if (activity.selectedposition - 1 == 0) R.color.gray_light else R.color.colorAccent)
                activity.MoveToPage(activity.selectedposition-1)
            }
        }
    }


}
