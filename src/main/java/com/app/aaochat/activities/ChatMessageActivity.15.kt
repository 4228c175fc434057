package com.app.aaochat.activities

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.view.Window
import android.widget.Toast
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.ItemClickListener
import com.app.aaochat.adapter.UserMergeListener
import com.app.aaochat.customview.widget.GridMenuAdapter
import com.app.aaochat.databinding.DialogAutoClearConfigBinding
import com.app.aaochat.dialog.MuteConfigBottomSheetFragment
import com.app.aaochat.enums.ChannelType
import com.app.aaochat.interFace.MessageLongClick
import com.app.aaochat.model.Message
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.ConfirmDialog
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.customview.MentionEditText
import com.belvatix.audiorecorder.uikit.VoiceSenderDialog
import com.github.rifqimfahmi.softkeyboard.widget.MenuEditText
import com.sndkcorp.aaochat.R
import kotlin.jvm.internal.Ref

/**
 * Chat screen that also serves as the listener for message long-clicks, mention commits, user
 * merges, menu popups and item clicks.
 */
class ChatMessageActivity : BaseActivity(), View.OnClickListener, MessageLongClick, MentionEditText.CommitListener,
    UserMergeListener, hani.momanii.supernova_emoji_library.helper.b, MenuEditText.PopupListener, ItemClickListener {

    private var arrayList = ArrayList<Message>()

    private var chat_type = 0
    private var channel_id = ""
    private var replyMessage = Message()
    private var scrollToPostition = false

    private val PICK_DOCUMENT_MULTIPLE: Int
    private val PICK_AUDIO_MULTIPLE: Int
    private var SELECT_PHONE_NUMBER: Int

    fun openAudioPicker() {
        // The audio picker opens only when permissionIfNeeded returns false; otherwise nothing is
        // launched here.
        if (!this.permissionIfNeeded(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            var intent = Intent(Intent.ACTION_GET_CONTENT).setType("audio/*").addCategory(Intent.CATEGORY_OPENABLE)
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            try {
                // Any failure to launch the chooser is only logged, so the user gets no visible
                // error.
                startActivityForResult(Intent.createChooser(intent, "Choose Audio File..."), PICK_AUDIO_MULTIPLE)
            } catch (ex: Exception) {
                Constant.showlog("btn_outgoing_header_attach Exception Exception = ${ex.message}")
            }
        }
    }

    private var userId: String
    private var channelRecentModel: Message? = null
    private var autoClearDialog: Dialog? = null

    fun openMuteDialog() {
        val muteConfigBottomSheetFragment =
            MuteConfigBottomSheetFragment(this, channel_id, ChatMessageMuteCallback(this))
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after
        // state is saved, at the cost of the sheet possibly not being restored.
        supportFragmentManager.beginTransaction().add(
            muteConfigBottomSheetFragment, "BottomSheet_muteConfigBottomSheetFragment"
        ).commitAllowingStateLoss()
    }

    fun openPicker(strName: String) {
        // Names are matched ignoring case; a name matching none of the four menu entries does
        // nothing.
        if (strName.equals(GridMenuAdapter.Companion.document, ignoreCase = true)) {
            openDocumentPicker()
        } else if (strName.equals(GridMenuAdapter.Companion.camera, ignoreCase = true)) {
            dispatchTakePictureIntent()
        } else if (strName.equals(GridMenuAdapter.Companion.gallery, ignoreCase = true)) {
            galleryOpen()
        } else if (strName.equals(GridMenuAdapter.Companion.audio, ignoreCase = true)) {
            openAudioPicker()
        }
    }

    fun openDocumentPicker() {
        // Without storage permission, a confirm dialog is shown first and its callback takes over
        // instead of opening the list.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ConfirmDialog(
                resources.getString(R.string.accept),
                resources.getString(R.string.deny),
                resources.getString(R.string.chat_message_document_permission_required),
                resources.getString(R.string.chat_message_storage_permission_for_documents_message),
                ChatMessageDocumentPickCallback(this)
            ).show(supportFragmentManager, "dialog")
        } else {
            openDocumentList()
        }
    }

    fun openContactPicker() {
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ConfirmDialog(
                resources.getString(R.string.accept),
                resources.getString(R.string.deny),
                resources.getString(R.string.main_contact_disclosure),
                resources.getString(
                    R.string.main_contact_permission_message
                ),
                ChatMessagePhonePickCallback(this)
            ).show(supportFragmentManager, "dialog")
        } else {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            startActivityForResult(intent, SELECT_PHONE_NUMBER)
        }
    }

    fun openAutoClearDialog(channelId: String) {

        autoClearDialog = Dialog(this)
        var activity = this

        // Ref holders let the dialog's listeners share and update these values; tabValue defaults
        // to 1 day when no config is loaded.
        val tabValue = Ref.IntRef()
        tabValue.element = 1

        val isCustom = Ref.BooleanRef()
        val isSwitchEnable = Ref.BooleanRef()


        autoClearDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so only Save or Cancel closes the dialog.
        autoClearDialog!!.setCancelable(false)
        val binding = DialogAutoClearConfigBinding.inflate(layoutInflater)
        autoClearDialog!!.setContentView(binding.getRoot())
        binding.edtDays.addTextChangedListener(AutoClearDaysWatcher(binding))

        // This local list of admin ids shadows the userId field, which is why the check below
        // reads this.userId; a null model, channel or admin list throws here.
        val userId: ArrayList<String>? = channelRecentModel?.channel?.admins
        var switchAutoClear = binding.switchAutoClear
        var rgDays = binding.rgDays
        var radioButton1 = binding.radioButton1
        var radioButton3 = binding.radioButton3
        var radioButton5 = binding.radioButton5
        var radioButton10 = binding.radioButton10
        var radioButton15 = binding.radioButton15
        var radioButtonCustom = binding.radioButtonCustom
        var btnSave = binding.btnSave
        var edDays = binding.edtDays

        // only admins, or anyone in a personal chat, may change the auto-clear settings
        var isEnabledDialog = when(!userId!!.contains(this.userId) && chat_type != ChannelType.PERSONAL.type){
            true ->{false}
            else ->{true}
        }

        setEnableDisableAutoCleatDialog(isEnabledDialog, switchAutoClear, rgDays, radioButton1, radioButton3, radioButton5, radioButton10,radioButton15, radioButtonCustom, btnSave, edDays)



        // With no periodicClear config the switch stays off and the defaults above apply.
        when(channelRecentModel?.channel!!.periodicClear != null){
            true ->{
                val checkPeriod = channelRecentModel?.channel?.periodicClear
                val isApproved = checkPeriod!!.approved
                // Only an approved config pre-fills the dialog; an unapproved one leaves it as if
                // unset.
                when(isApproved){
                    true->{
                        binding.switchAutoClear.isChecked = true
                        isSwitchEnable.element = true;
                        binding.rgDays.setVisibility(View.VISIBLE);
                        val selectedDays = channelRecentModel?.channel?.periodicClear!!.duration

                        // Durations 1, 3, 5, 10 and 15 map to fixed radio buttons; any other
                        // value, such as 7, selects Custom and shows "7" in the days field.
                        when(selectedDays){
                            15 ->{
                                binding.radioButton15.isChecked = true
                                isCustom.element = false
                                tabValue.element = 15
                            }
                            10 ->{
                                binding.radioButton10.isChecked = true
                                isCustom.element = false
                                tabValue.element = 10
                            }
                            5 ->{
                                binding.radioButton5.isChecked = true
                                isCustom.element = false
                                tabValue.element = 5
                            }
                            3 ->{
                                binding.radioButton3.isChecked = true
                                isCustom.element = false
                                tabValue.element = 3
                            }
                            1 ->{
                                binding.radioButton1.isChecked = true
                                isCustom.element = false
                                tabValue.element = 1
                            }
                            else ->{binding.radioButtonCustom.isChecked = true
                                binding.llCustomView.setVisibility(View.VISIBLE)
                                isCustom.element = true
                                binding.edtDays.setText("${channelRecentModel?.channel?.periodicClear!!.duration}")
                            }
                        }

                    }
                }
            }
        }

        binding.switchAutoClear.setOnCheckedChangeListener { compoundButton, b ->
            onAutoClearSwitchChanged(binding, isSwitchEnable, compoundButton, b)
        }

        binding.rgDays.setOnCheckedChangeListener { radioGroup, id ->
            onAutoClearDurationChanged(binding, tabValue, isCustom, radioGroup, id)
        }
        binding.btnSave.setOnClickListener {
            onAutoClearSaveClick(
                isCustom,
                binding,
                activity,
                tabValue,
                isSwitchEnable,
                channelId,
                it
            )
        }
        binding.btnCancel.setOnClickListener {
            autoClearDialog!!.dismiss()
        }


        autoClearDialog!!.show()

    }

    fun periodicClearChat(days: Int, isEnable: Boolean, channelId: String, acceptReject: String) {



        // Returns before the progress dialog is shown, so nothing needs dismissing on this path.
        if (!Constant.isConnectingToInternet(this)){
            Constant.showmessage(binding.linearChat, getString(R.string.error_network))
            return
        }

        Constant.showlog("*****showProgressDialog periodicClearChat  4079*********");
        Constant.showProgressDialog(this, getString(R.string.dialog_text), false);

        val map: MutableMap<String, Any?> = HashMap()

        map["channel_id"] = channelId
        // An empty acceptReject means saving the config; a non-empty one means answering a removal
        // request, which sends only channel_id and status.
        if(acceptReject.isEmpty()){
            map["isEnabled"] = isEnable
            map["duration"] = days
            map["unit"] = "days"
            if (acceptReject.isEmpty()) {
                // When a config already exists, its configuredBy and id are sent back with
                // approved set to true; either being null throws.
                when(channelRecentModel?.channel!!.periodicClear != null){
                    true ->{
                        map["approved"] = true
                        map["configuredBy"] = channelRecentModel?.channel?.periodicClear?.configuredBy!!
                        map["id"] = channelRecentModel?.channel?.periodicClear?.id!!
                    }


                }
            }
        }else{

            map["status"] = isEnable
        }

        Constant.showlog("******map***** ${map}");

        val apiInterface = ApiInterface.APIRest.create()
        // The endpoint follows the same acceptReject rule as the map above.
        val call = if (acceptReject.isEmpty()) apiInterface.periodicClear(Constant.getAuthHeader(this),map) else apiInterface.periodicRemoveRequest(Constant.getAuthHeader(this),map)

        call.enqueue(ChatMessageAutoClearCallback(this))
    }



    fun openDialog() {
        val dialog = VoiceSenderDialog(AudioRecordListener(this))
        dialog.setBeepEnabled(true)
        dialog.show(supportFragmentManager, "VOICE")
    }

    fun openDocumentList() {

        var intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*")
            .addCategory(Intent.CATEGORY_OPENABLE);

        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"));

        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        try {
            startActivityForResult(Intent.createChooser(intent, "Upload file from..."), PICK_DOCUMENT_MULTIPLE)
        } catch (ex: Exception) {
            Constant.showlog("btn_outgoing_header_attach Exception Exception = ${ex.message}")
        }


    }

    fun optionClick() {
        val messageList = ArrayList<Message>()

        for (messageItem in arrayList) {
            // Collects the messages currently marked as selected.
            if (messageItem.isselectchat == true) {
                messageList.add(messageItem)
            }
        }
        Constant.showlog("messagelongClick messagelongClick messageList selected count " + messageList.size)
        // The reply target changes only when exactly one message is selected; otherwise the
        // previous replyMessage is kept.
        if (messageList.size == 1) {
            replyMessage = messageList.get(0)
        }


    }

    fun scrollToMessage(messageIdToScroll: String) {
        Constant.showlog("ChatMessageActivity messageClick scrollToMessage " + messageIdToScroll + "  scrollToPostition " + scrollToPostition)
        // The id match is case-sensitive; -1 means no loaded message has this id.
        val scrollPosition = arrayList.indexOfFirst { it.messageId.equals(messageIdToScroll, false) }
        Constant.showlog("ChatMessageActivity messageClick scrollToMessage scrollPosition " + scrollPosition)
        if (scrollPosition != -1) {
            // Posted through runOnUiThread so this method may be called from a background thread.
            runOnUiThread(ChatMessageScrollRunnable(this, scrollPosition))
        } else {
            // A missing id is reported as a deleted message, and any progress dialog still showing
            // is dismissed.
            Toast.makeText(this, resources.getString(R.string.chat_message_message_was_deleted), Toast.LENGTH_SHORT).show()
            Constant.dismissProgressDialog()
        }
    }

}
