/*
 * Shows a list of contacts in a RecyclerView and lets the caller narrow it by a case-insensitive
 * search on each contact's full name. The adapter keeps two lists: userList is the source, and
 * filterUserList is what is actually drawn. setFilterValue, updateData and init each reset
 * filterUserList from userList. For each row, ViewHolder.bindItems sets the name (with the search
 * text colored), a formatted international phone number with a flag, the pin, invite and call
 * controls, and a Glide-loaded avatar. Every click target gets a ContactClickListener built from
 * the shared ContactCallListener, the row's user and an integer code. One PhoneNumberUtil lives in
 * the companion object and is shared by all instances.
 */
package com.app.aaochat.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.databinding.RowContactsViewBinding
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.hbb20.CCPCountry
import com.sndkcorp.aaochat.R
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

/**
 * userList may be null at construction, but the later !! uses in setFilterValue and getItemCount
 * throw a NullPointerException if the list is still null when they run.
 */
class ContactsAdapter(
    var context: Context,
    var userList: List<UserRecentModel>?,
    var callByChanalListfun: ContactCallListener
) :
    RecyclerView.Adapter<ContactsAdapter.ViewHolder>() {

    var fragment: Fragment? = null

    /**
     * After the Loading is done you can set the filter variable & see there's something to show or not.
     */
    var filterUserList: List<UserRecentModel>? = ArrayList()
    /**
     * Passed to every bound row so the matching part of the name can be colored; it is only
     * changed by setFilterValue and init.
     */
    var strSearchText = ""
    /**
     * Keeps users whose full_name contains strSearch, ignoring case; for example "an" keeps
     * "Ankit" and "Joanna". An empty string restores the whole list, and the returned count lets
     * the caller decide whether to show an empty state.
     */
    fun setFilterValue(strSearch: String): Int {
        strSearchText = strSearch
        if (strSearch.isEmpty()) {
            filterUserList = userList!!
        } else {
            filterUserList = userList!!.filter {
                it.full_name.contains(strSearch, true)
            }
        }
        // The filtered list can differ from the old one in any way, so every row is rebound rather
        // than notified item by item.
        notifyDataSetChanged()
        return filterUserList!!.size
    }


    /**
     * The setter below does not notify, so a change only shows on rows bound afterwards.
     */
    var isAddContact = false
    fun setAddContactValue(isAddContact: Boolean) {
        this.isAddContact = isAddContact
    }

    /**
     * Each new adapter replaces the shared phoneUtil, and the drawn list starts as the full source
     * list.
     */
    init {
        phoneUtil = PhoneNumberUtil.createInstance(this.context)
        this.filterUserList = userList;
        this.strSearchText = ""
    }

    /**
     * These flags, like isAddContact, are read only when a row is bound, so the caller must notify
     * after changing them for visible rows to update.
     */
    var showCallingButtons = false
    var isQuickBloxList = false
    var isPinVisible = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowContactsViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Normal Adapter Items binding via Interface
     */
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        // The index is bounded by getItemCount, which reads the same filterUserList.
        val user = filterUserList?.get(i)
        user?.let {
            holder.bindItems(
                user,
                context,
                isAddContact,
                showCallingButtons,
                isQuickBloxList,
                isPinVisible,
                callByChanalListfun,
                strSearchText
            )
        }
    }

    override fun getItemCount(): Int {
        return filterUserList!!.size
    }

    class ViewHolder(val binding: RowContactsViewBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so each branch below sets visibility explicitly instead of relying
         * on the layout's defaults.
         */
        fun bindItems(
            user: UserRecentModel,
            context: Context,
            isAddContact: Boolean,
            showCallingButtons: Boolean,
            isQuickBloxList: Boolean,
            isPinVisible: Boolean,
            callByChanalListfun: ContactCallListener,
            strSearchText: String
        ) {
            val name = user.full_name
            val isSelect = user.is_select
            // Reset first so a recycled row does not keep the previous user's call or counter
            // views; later branches show them again where needed.
            binding.linearCall.visibility = View.GONE
            binding.linearTimeCounter.visibility = View.GONE;
            binding.txtUserMessageRecent.text = user.user_name
            binding.txtUserNameRecent.text = user.full_name
            // Linker colors the parts of the name that match strSearchText, using the
            // button_cancel color with no underline.
            val linker = com.gainwise.linker.Linker(binding.txtUserNameRecent)
            linker.addStrings(strSearchText)
            linker.setAllLinkColors(context.getColor(R.color.button_cancel))
            linker.setAllLinkUnderline(false)
            linker.update()

            if (user.isPinned())
                binding.ivPin.setImageResource(R.drawable.ic_pin_selected)
            else
                binding.ivPin.setImageResource(R.drawable.ic_pin_unselected)

            /**
             * Contacts Recycler View
             * Chanel List View Name Color  Black users & Transparent Users for their QuickBlox Account
             */
            if (isQuickBloxList) {
                // Only in QuickBlox lists is the name color driven by qbId: a faded black when it
                // is missing or empty, solid black otherwise.
                if (user.qbId == null || user.qbId.isEmpty()) {
                    //user has no quickBlox so set black_transparent
                    binding.txtUserNameRecent.setTextColor(context.resources.getColor(R.color.transparent_black))
                } else {
                    //user has quickBlox so set black
                    binding.txtUserNameRecent.setTextColor(context.resources.getColor(R.color.black))
                }
            }

            if (isAddContact) {
                //show add contact button
                binding.txtAddContact.visibility = View.VISIBLE;
                binding.linearTimeCounter.visibility = View.VISIBLE;
                binding.txtCounterMessageRecent.visibility = View.GONE;
                binding.linearCall.visibility = View.GONE
            } else {
                //hide add contact button
                binding.txtAddContact.visibility = View.GONE;
                binding.linearTimeCounter.visibility = View.GONE;
            }

            binding.txtShareContact.visibility = View.GONE;

            // A user with no user_id gets an "invite" button even when isAddContact is false.
            // Because this runs after the QuickBlox branch, the gray name color wins here as well.
            if (user.user_id == null || user.user_id.isEmpty()) {
                //user has no account so, show invite
                binding.txtAddContact.visibility = View.VISIBLE;
                binding.txtShareContact.visibility = View.GONE;
                binding.linearTimeCounter.visibility = View.VISIBLE;
                binding.txtAddContact.setText(context.getString(R.string.chat_adapter_invite))
                binding.txtUserNameRecent.setTextColor(ContextCompat.getColor(context, R.color.gray_dark));
                binding.txtAddContact.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                binding.ivPin.visibility = View.GONE
            } else {
                //user registered
                binding.linearTimeCounter.visibility = View.VISIBLE;
                // In QuickBlox lists the color chosen earlier from qbId is kept.
                if (!isQuickBloxList) binding.txtUserNameRecent.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.automation_black
                    )
                );
                if (isPinVisible) {
                    binding.ivPin.visibility = View.VISIBLE
                } else {
                    binding.ivPin.visibility = View.GONE
                }

            }

            /**
             * Set Phone Number
             */
            val tempNumber = user.country_code + user.user_name.replace(user.country_code, "")
            Constant.showlog("ContactsAdapter UserDataSource Adapter PhoneNumberUtil tempNumber = $tempNumber")
            // Parsing is done with an empty default region, which libphonenumber accepts only for
            // numbers in international "+" form, so other numbers are shown raw.
            if (tempNumber.startsWith("+")) {

                try {

                    val phoneNumberProto: Phonenumber.PhoneNumber? = phoneUtil?.parse(tempNumber, "")
                    val formatedNumber = phoneUtil?.format(
                        phoneNumberProto,
                        PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                    )
                    Constant.showlog("ContactsAdapter UserDataSource Adapter .nationalNumber  = ${phoneNumberProto?.nationalNumber}   formatedNumber $formatedNumber")

                    //iso code
                    val country = phoneUtil?.getRegionCodeForCountryCode(phoneNumberProto?.countryCode!!)
                    phoneUtil?.getRegionCodesForCountryCode(phoneNumberProto?.countryCode!!)

                    Constant.showlog("ContactsAdapter + phoneNumberStr 11 getRegionCodeForCountryCode  > $country")

                    val CCPCountrys = CCPCountry()

                    // flagID is read only after nameCode is set, because the flag is looked up
                    // from that code.
                    CCPCountrys.nameCode = country
                    val flagResId = CCPCountrys.flagID
                    binding.ivFlag.setImageResource(flagResId)

                    binding.ivFlag.visibility = View.VISIBLE
                    binding.txtUserMessageRecent.text = formatedNumber

                } catch (e: Exception) {
                    e.message
                    binding.ivFlag.visibility = View.GONE
                    binding.txtUserMessageRecent.text = tempNumber
                }
            } else {
                binding.ivFlag.visibility = View.GONE
                binding.txtUserMessageRecent.text = user.user_name
            }

            Constant.showlog("ContactsAdapter UserDataSource Adapter userList user userId = ${user.user_id}")
            // Call buttons are shown only when the caller enables them, the row is not the
            // signed-in user (the "userId" preference), and the user has a non-empty qbId.
            if (showCallingButtons) {
                binding.linearCall.visibility = View.GONE
                if (Prefrence.getStringPreference(context, "userId").toString() != user.user_id) {
                    if (user.qbId != null && user.qbId.isNotEmpty()) {
                        binding.linearCall.visibility = View.VISIBLE
                    } else {
                        binding.linearCall.visibility = View.GONE
                    }

                } else {
                    binding.linearCall.visibility = View.GONE
                }
            } else {
                binding.linearCall.visibility = View.GONE
            }

            // is_select is compared with true, so a null value hides the deselect icon.
            if (user.is_select == true)
                binding.closeSelectItem.visibility = View.VISIBLE
            else
                binding.closeSelectItem.visibility = View.GONE

            // The same initials-style drawable serves as both placeholder and error image;
            // full_name!! throws if the name is null.
            val drawable: Drawable? = Constant.getdrawable(
                context, Constant.getName(
                    user.full_name!!
                )
            )
            Constant.userUserThumbUrl
            user.user_id
            Constant.imageFormat
            // The URL is the thumb base URL, then user_id, "/", and the name with its spaces
            // removed. The disk cache is off, and the GLIDE_TIMESTAMP signature means changing
            // that constant stops earlier memory-cache entries from being reused.
            Glide.with(context)
                .load(Constant.userUserThumbUrl + user.user_id + "/" + user.full_name.replace(" ", ""))
                .apply(RequestOptions.bitmapTransform(RoundedCorners(Constant.imageCornerSize)))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(ObjectKey(Constant.GLIDE_TIMESTAMP))
                .override(100, 100)
                .skipMemoryCache(false)
                .placeholder(drawable)
                .error(drawable).into(binding.imgUserRecent)

            // Action codes are 0 audio, 1 video, 2 add or invite, 3 share, 4 pin and 5 whole row.
            // Each listener captures the user bound at this moment.
            binding.ivAudio.setOnClickListener(
                ContactClickListener(
                    callByChanalListfun,
                    user,
                    0
                )
            )

            binding.ivVideo.setOnClickListener(
                ContactClickListener(
                    callByChanalListfun,
                    user,
                    1
                )
            )

            binding.txtAddContact.setOnClickListener(
                ContactClickListener(
                    callByChanalListfun,
                    user,
                    2
                )
            )

            binding.txtShareContact.setOnClickListener(
                ContactClickListener(
                    callByChanalListfun,
                    user,
                    3
                )
            )

            binding.ivPin.setOnClickListener(
                ContactClickListener(
                    callByChanalListfun,
                    user,
                    4
                )
            )
            binding.root.setOnClickListener(
                ContactClickListener(
                    callByChanalListfun,
                    user,
                    5
                )
            )
        }


        /**
         * Static entry points, callable from Java, that forward to the listener. All except
         * onChanalListClick call callToUser with an action constant, while onChanalListClick calls
         * callByChanalList. None of them read the view argument.
         */
        companion object {
            @JvmStatic
            fun onAudioClick(callByChanalListfun: ContactCallListener, model: UserRecentModel, view: View) {
                callByChanalListfun.callToUser(model, Constant.contactsAdapter_click_action_audio)
            }

            @JvmStatic
            fun onVideoClick(callByChanalListfun: ContactCallListener, model: UserRecentModel, view: View) {
                callByChanalListfun.callToUser(model, Constant.contactsAdapter_click_action_video)
            }

            @JvmStatic
            fun onShareClick(callByChanalListfun: ContactCallListener, model: UserRecentModel, view: View) {
                callByChanalListfun.callToUser(model, Constant.contactsAdapter_click_action_share)
            }

            @JvmStatic
            fun onChanalListClick(callByChanalListfun: ContactCallListener, model: UserRecentModel, view: View) {
                callByChanalListfun.callByChanalList(model)
            }

            @JvmStatic
            fun onAddClick(callByChanalListfun: ContactCallListener, model: UserRecentModel, view: View) {
                callByChanalListfun.callToUser(model, Constant.contactsAdapter_click_action_add)
            }

            @JvmStatic
            fun onPinClick(callByChanalListfun: ContactCallListener, model: UserRecentModel, view: View) {
                callByChanalListfun.callToUser(model, Constant.contactsAdapter_click_action_pin)
            }


        }
    }

    companion object {
        /**
         * Shared by every adapter instance and nullable, so the bind code reaches it with safe
         * calls; a null here makes the parse step fall back to the raw number.
         */
        private var phoneUtil: PhoneNumberUtil? = null
    }

    /**
     * Replaces both lists and so drops any active filter. strSearchText is not cleared, so the old
     * search text is still colored in names after the reset.
     */
    fun updateData(userList: List<UserRecentModel>?) {
        this.userList = userList;
        this.filterUserList = userList;
        this.notifyDataSetChanged()
    }

}
