/*
 * Lists plain text options, each with a switch icon that shows on only for the row at
 * selectedPosition. Each bind reads selectedPosition, but a click never changes it. A click goes
 * through AdapterClickListener to setOnClickListenr, which calls SimpleCallback.onCallback with no
 * arguments. To move the highlighted switch, the caller must set selectedPosition and notify the
 * adapter itself.
 */
package com.app.aaochat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.databinding.RowMuteConfigBinding
import com.sndkcorp.aaochat.R

class MuteConfigListAdapter(
    context: Context,
    arrayList2: List<String>?,
    callByChanalListfun: SimpleCallback
) : RecyclerView.Adapter<MuteConfigListAdapter.ViewHolder>() {

    var context: Context
    /**
     * -1 matches no row, so every switch shows off until a caller sets a position.
     */
    var selectedPosition: Int = -1  // No selection by default

    var callByChanalListfun: SimpleCallback

    var arrayList: List<String>? = null

    init {
        this.context = context
        arrayList = arrayList2
        this.callByChanalListfun = callByChanalListfun
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RowMuteConfigBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        arrayList?.get(position)?.let {
            val data = it
            holder.bindItems(data, context, callByChanalListfun, position, selectedPosition)
        }
    }

    override fun getItemCount(): Int {
        // The list must be non-null by the time the RecyclerView asks for a count.
        return arrayList!!.size
    }

    class ViewHolder(val binding: RowMuteConfigBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(
            user: String,
            context: Context,
            callByChanalListfun: SimpleCallback,
            position: Int, selectedPosition: Int
        ) {
            // Both branches set VISIBLE and an icon, so a recycled row always gets the state for
            // its own position rather than the one it last showed.
            if (position == selectedPosition && selectedPosition != -1) {
                binding.closeSelectItem.visibility=View.VISIBLE
                binding.closeSelectItem.setImageDrawable(context.getDrawable(R.mipmap.swich_on))
            } else {
                binding.closeSelectItem.visibility=View.VISIBLE
                binding.closeSelectItem.setImageDrawable(context.getDrawable(R.mipmap.swich_off))
            }

            binding.txtUserMessage.text = user

            binding.root.setOnClickListener(AdapterClickListener(callByChanalListfun, position, 4, user))
        }


        companion object {
            @JvmStatic
            fun setOnClickListenr(
                callByChanalListfun: SimpleCallback,
                user: String,
                position: Int,
                view: View?
            ) {
                // The clicked text and position are dropped here, so the callback cannot learn
                // from this call which row was chosen.
                callByChanalListfun.onCallback()

            }
        }
    }


}
