/*
 * Fills a list of linked devices from a LinkDevices list, one row per element. onBindViewHolder
 * passes the element at the bound index to ViewHolder.bindItems. bindItems writes the last-active
 * time, picks a device icon and name, and installs a click listener. A click reports the device
 * and the row's position to the optional LinkDeviceClickListener.
 */
package com.app.aaochat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.databinding.RowLinkDeviceBinding
import com.app.aaochat.model.linkdevice.LinkDevices
import com.app.aaochat.utils.Constant
import com.sndkcorp.aaochat.R
import java.text.SimpleDateFormat
import java.util.Date

class LinkDeviceAdapter(
    var context: Context,
    var dataList: List<LinkDevices>?,
    val linkDeviceInterface: LinkDeviceClickListener?
) :
    RecyclerView.Adapter<LinkDeviceAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        // A null list or null element skips binding. The same element is passed twice, and
        // bindItems reads only the last argument.
        dataList?.get(i)?.let {
            holder.bindItems(
                context,
                it,
                linkDeviceInterface, dataList?.get(i)!!
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowLinkDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * dataList must be non-null here, since the count does not share the null checks used in
     * binding.
     */
    override fun getItemCount() = dataList!!.size

    class ViewHolder(val binding: RowLinkDeviceBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(
            context: Context,
            it: LinkDevices,
            linkDeviceInterface: LinkDeviceClickListener?,
            linkDevice: LinkDevices
        ) {
            // A missing or empty timestamp falls back to the current time, so the device shows as
            // active now; 15:07 renders as 03:07 PM.
            if (linkDevice?.lastActivityTime == null || linkDevice?.lastActivityTime!!.isEmpty()) {
                val sdf = SimpleDateFormat("dd-MMM-yyyy 'at' hh:mm aa")
                val currentDateandTime = sdf.format(Date())
                binding.txtLastActiveTime?.text = currentDateandTime
            } else {
                val date = Constant.dateFormatChange(
                    linkDevice?.lastActivityTime.toString(),
                    "dd-MMM-yyyy"
                )
                val time = Constant.dateFormatChange(
                    linkDevice?.lastActivityTime.toString(),
                    "hh:mm aa"
                )
                binding.txtLastActiveTime?.text = date + " at " + time
            }
            // A missing device string shows the unknown icon and label. Otherwise Constant.getIcon
            // picks the icon from that same string, which is also shown as the name.
            if (linkDevice?.loginDevice == null || linkDevice.loginDevice!!.isEmpty()) {
                binding.imgloginDevice?.setImageResource(R.drawable.ic_unknown)
                binding.txtBrowserName.text = context.resources.getString(R.string.link_device_adapter_unknown)
            } else {
                binding.imgloginDevice?.setImageResource(
                    Constant.getIcon(
                        context,
                        linkDevice.loginDevice
                    )
                )
                binding.txtBrowserName.setText(linkDevice.loginDevice)
            }
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // getPosition() is read at click time, not bind time, so it follows later
                    // moves of the row.
                    linkDeviceInterface?.onLinkDeviceClick(linkDevice, getPosition()!!)
                    Constant.showlog("******Namke*****" + linkDevice.userName + "******" + getPosition())
                }
            })
        }
    }
}
