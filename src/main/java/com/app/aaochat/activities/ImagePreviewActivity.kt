/*
 * Shows one profile picture full-screen. onCreate reads a display name, an id and a chat type from
 * the launching intent, then builds the image URL as a base prefix plus the id plus a suffix and
 * loads it with Glide into imgPreview. A chat_type of 0 selects the user-image prefix and format
 * suffix, while any other value selects the group-image prefix with no suffix. The companion
 * functions finish the activity.
 */
package com.app.aaochat.activities

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.app.aaochat.BaseActivity
import com.app.aaochat.databinding.ActivityImagePreviewBinding
import com.app.aaochat.utils.Constant
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.sndkcorp.aaochat.R

class ImagePreviewActivity : BaseActivity() {
    lateinit var binding: ActivityImagePreviewBinding
    var userProfileName: String=""
    var userProfileId: String=""
    var chat_type: Int=0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_preview)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.statusBarColor = ContextCompat.getColor(this, R.color.white);

        // getStringExtra returns null when the extra is missing, and toString() then turns it into
        // the text "null" rather than an empty string.
        userProfileName = intent.getStringExtra("userProfileName").toString()
        userProfileId = intent.getStringExtra("userProfileId").toString()
        chat_type = intent.getIntExtra("chat_type",0)

        if(chat_type==0){
            userDPimageLoad(Constant.userProfileImage,Constant.imageFormat,userProfileName,userProfileId)
        }
        else{
            userDPimageLoad(Constant.userGroupProfileLoadUrl,"",userProfileName,userProfileId)
        }

        binding.imgBackChatMessage.setOnClickListener(ImagePreviewClickListener(this, 0))
        binding.imgPreview.setOnClickListener(ImagePreviewClickListener(this, 1))
    }
    /**
     * The URL is plain concatenation, so for id "42" with a ".png" format it becomes prefix +
     * "42.png". The memory cache is skipped, so each load comes from the disk cache or the
     * network. The GLIDE_TIMESTAMP signature makes older disk entries miss once that value
     * changes. Both the placeholder and the error image use the drawable that Constant picks from
     * the name.
     */
    private fun userDPimageLoad(userProfileImage:String,imageFormat:String,userProfileName:String,userProfileId:String) {
        Glide.with(this)
            .load(userProfileImage + userProfileId + imageFormat)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .signature(ObjectKey(Constant.GLIDE_TIMESTAMP))
            .skipMemoryCache(true)
            .placeholder(Constant.getdrawable(this, Constant.getName(userProfileName)))
            .error(Constant.getdrawable(this, Constant.getName(userProfileName)))
            .into(binding.imgPreview)
    }



    companion object {
        @JvmStatic fun closeOnBackClick(activity: ImagePreviewActivity, view: View) = with(activity) {finish()}

        @JvmStatic fun closeOnImageClick(activity: ImagePreviewActivity, view: View) = with(activity) {finish()}
    }
}
