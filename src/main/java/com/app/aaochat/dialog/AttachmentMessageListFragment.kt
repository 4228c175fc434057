/*
 * Bottom sheet that lists the messages handed in by the caller and returns the one the user taps.
 * onCreateView inflates the sheet, and setId then wires the close button and the message list.
 * Back and outside touches cannot cancel the sheet, so it closes only through the close button, a
 * message tap or the restore check in onCreate. A tap dismisses the sheet and then passes the
 * message to the callback, which must be a MediaDialogCallback.
 */
package com.app.aaochat.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.aaochat.activities.MediaDialogCallback
import com.app.aaochat.adapter.AttachmentMessageListAdapter
import com.app.aaochat.adapter.MessageClickListener
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sndkcorp.aaochat.R

import java.util.ArrayList

class AttachmentMessageListFragment(
    val messageList: ArrayList<Message>,
    val bottomSheetCallback: DialogMarker) :
    BottomSheetDialogFragment(), MessageClickListener {

    /**
     * The system uses this constructor when it recreates the fragment, giving an empty list and a
     * callback with no methods.
     */
    constructor() : this(ArrayList(), object : DialogMarker {})

    /**
     * Set in setId from the stored preference; reading it before onCreateView has run throws.
     */
    lateinit var userId: String

    var contactsAdapter: AttachmentMessageListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.attachment_message_sheet, container, false)
        setId(view)
        // Back presses and touches outside the sheet do not close it.
        setCancelable(false)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        Constant.showlog("setId BottomSheetDialogFragment onCancel onCancel")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) through the empty constructor,
        // without what the caller handed over: the sheet closes.
        if (savedInstanceState != null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Constant.showlog("setId BottomSheetDialogFragment onDismiss onDismiss")
    }


    /**
     * reads the user id and sets up the close button and the message list
     */
    fun setId(root: View) {
        userId = Prefrence.getStringPreference(requireContext(), "userId").toString()

        // Both views must exist in attachment_message_sheet, or the !! throws.
        val rvUsers = root.findViewById<RecyclerView>(R.id.rv_users)!!
        val btnClose = root.findViewById<Button>(R.id.btn_close)!!
        btnClose.setOnClickListener {
            Constant.showlog("setId BottomSheetDialogFragment btn_close")
            dismiss()
        }

        contactsAdapter = AttachmentMessageListAdapter(requireContext(),
            messageList, this)
        rvUsers.layoutManager = LinearLayoutManager(requireContext())
        rvUsers.adapter = contactsAdapter
        contactsAdapter?.notifyDataSetChanged()
    }

    /**
     * Dismisses the sheet before forwarding the message; the cast throws if the callback is not a
     * MediaDialogCallback.
     */
    override fun onClick(message: Message) {
        Constant.showlog("setId onClick onClick message ${message.getChannel()}")
        dismiss()
        (bottomSheetCallback as MediaDialogCallback).onClick(message)
    }
}
