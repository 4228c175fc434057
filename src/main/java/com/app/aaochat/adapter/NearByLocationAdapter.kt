/*
 * Lists nearby places, each row showing its address text and a type icon and offering two click
 * targets: the row itself and a send button. Both click paths end in a companion method that logs
 * the place. When a listener was given, that method then calls selectLocationClick with code 1
 * from handleLocationClick or code 2 from handleSendLocationClick. UpdateList swaps in a new list
 * and redraws every row.
 */
package com.app.aaochat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.databinding.NearbyLocationItemBinding
import com.app.aaochat.model.LocationNearByModel
import com.app.aaochat.utils.Constant
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey

class NearByLocationAdapter(
    context: Context,
    locationList: ArrayList<LocationNearByModel>?,
    val nearByLocationInterface: NearByLocationSelectListener?
) : RecyclerView.Adapter<NearByLocationAdapter.ViewHolder>() {
    var context: Context
    var locationList: ArrayList<LocationNearByModel>? = ArrayList<LocationNearByModel>()
    /**
     * Binding and item count read this reference, which init and UpdateList point at the same list
     * as locationList.
     */
    var nearByLocationList: ArrayList<LocationNearByModel>? = null

    init {
        this.context = context
        this.locationList = locationList
        nearByLocationList = locationList
    }

    fun UpdateList(locationList: ArrayList<LocationNearByModel?>) {
        // The cast keeps the same list object, so any null entries stay in it. The item count
        // includes them, while onBindViewHolder skips binding them.
        this.locationList =
            locationList as ArrayList<LocationNearByModel>?
        nearByLocationList = this.locationList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = NearbyLocationItemBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        nearByLocationList?.get(position)?.let {
            holder.bindItems(context, it, nearByLocationInterface)
        }
    }

    override fun getItemCount(): Int {
        // Throws if the list given to the constructor or UpdateList was null.
        return nearByLocationList!!.size
    }

    class ViewHolder(val binding: NearbyLocationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItems(
            context: Context,
            mLocationNearByModel: LocationNearByModel,
            listener: NearByLocationSelectListener?
        ) {
            // formatted_address must be non-null. Only an address containing "current Location" is
            // parsed as HTML, in legacy mode. Any other address is shown as plain text, so markup
            // in it is not interpreted.
            if (mLocationNearByModel.formatted_address!!.contains("current Location")) {
                binding.formalPlace.text = HtmlCompat.fromHtml(
                    mLocationNearByModel.formatted_address.toString(),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } else {
                binding.formalPlace.text = mLocationNearByModel.formatted_address
            }
            // Glide skips the disk cache but keeps the memory cache. Constant.GLIDE_TIMESTAMP is
            // part of the cache key, so a new value makes Glide load the icon again instead of
            // reusing the cached image.
            Glide.with(context).load(mLocationNearByModel.locationIcon)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(ObjectKey(Constant.GLIDE_TIMESTAMP))
                .skipMemoryCache(false).into(binding.imgType)

            // Both listeners capture the place object bound to this row, so a click reports that
            // place directly rather than looking it up by adapter position.
            binding.mainLayout.setOnClickListener(NearByLocationClickListener(mLocationNearByModel, listener, 0))
            binding.imgSendChatMessage.setOnClickListener(NearByLocationClickListener(mLocationNearByModel, listener, 1))

        }

        companion object {

            /*
             * Handle click event of location selection from nearby places list
             * */
            @JvmStatic
            fun handleLocationClick(
                mLocationNearByModel: LocationNearByModel,
                listener: NearByLocationSelectListener?,
                view: View?
            ) {
                Constant.showlog("Clicked the location  ${mLocationNearByModel}")
                // With no listener, the click is only logged and nothing else happens.
                if (listener != null) {
                    listener.selectLocationClick(mLocationNearByModel, 1)
                }
            }

            /*
             * Handle click on the send button of a place in the nearby places list
             * */
            @JvmStatic
            fun handleSendLocationClick(
                mLocationNearByModel: LocationNearByModel,
                listener: NearByLocationSelectListener?,
                view: View?
            ) {
                Constant.showlog("Clicked the location for send data ${mLocationNearByModel}")

                if (listener != null) {
                    listener.selectLocationClick(mLocationNearByModel, 2)
                }
            }

        }
    }
}
