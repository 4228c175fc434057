/*
 * Shows the contacts held in a shared vCard message as a list. onCreate reads the Message from the
 * intent extras, and setId then copies the local user list from the database and parses every card
 * in the message's file. Each card becomes one UserRecentModel holding its name and its numbers
 * joined by newlines, plus the id of a known user whose stored name contains one of those numbers.
 * The adapter then offers an add button only when the message was sent by someone other than the
 * current user.
 */
package com.app.aaochat.activities

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.BaseActivity
import com.app.aaochat.adapter.ChatContactPreviewAdapter
import com.app.aaochat.database.DatabaseManager
import com.app.aaochat.database.UserDataSource
import com.app.aaochat.databinding.ActivityChatContactPreviewBinding
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.sndkcorp.aaochat.R
import ezvcard.VCard
import ezvcard.io.StreamReader
import ezvcard.io.text.VCardReader
import ezvcard.property.FormattedName
import ezvcard.property.Uid
import java.io.File

class ChatContactPreviewActivity : BaseActivity(),View.OnClickListener
{
    lateinit var binding: ActivityChatContactPreviewBinding
    lateinit var activity:Activity
    lateinit var userId:String
    var contactsarrayList = ArrayList<UserRecentModel>()
    lateinit var chatContactPreviewAdapter: ChatContactPreviewAdapter
    var linearLayoutManager: LinearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    // Must be non-null before setId runs, because setId dereferences it with !!.
    var channelRecentModel: Message? = null
    var status = ""
    // Holds one entry per parsed vCard, in file order, and backs the adapter.
    var arrayListGroup= ArrayList<UserRecentModel>()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_contact_preview)
        activity=this@ChatContactPreviewActivity
        // Returning here skips setId, so the screen is left without a toolbar title or a list.
        if(intent==null)
        {
            return
        }
        try{
            // The cast followed by !! throws when the extra is absent or is not a Message; the
            // catch only logs, and channelRecentModel stays null.
            channelRecentModel = (intent.extras?.getSerializable(activity.resources.getString(R.string.usermodelmessage)) as? Message?)!!
            Constant.showlog(" ChatUserContactInfoActivity messageList channelRecentModel = ")
        }
        catch (e : Exception)
        {
            Constant.showlog(" ChatUserContactInfoActivity Exception e "+e.message)
        }
        setId()
    }

    private fun setId()
    {
        // This id is compared with the message's sender below to decide whether the add button is
        // shown.
        userId = Prefrence.getStringPreference(activity, "userId").toString()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = "View Contact"
        var loadFileName: String = Constant.getFileNameFromMessage(channelRecentModel!!)
        // VCardReader opens this path, so the message's file must already exist there; otherwise
        // the constructor throws.
        var outFile: File = Constant.getFileOutPath(loadFileName, channelRecentModel!!)
        val userDataSource= UserDataSource(activity)
        // The database stays open only long enough to copy the user list, and is closed through
        // DatabaseManager.
        userDataSource.open()
        val usersList = userDataSource.getUserList()
        DatabaseManager.closeDatabase()
        // Read every vCard contained in the shared contact file
        val  rd: StreamReader = VCardReader(outFile)
        var v: VCard?
        val cards = ArrayList<VCard>()
        // Collects cards until readNext() returns null, so an empty file gives an empty list.
        while (rd.readNext().also { v = it } != null)
        {
            cards.add(v!!)
        }
        rd.close()
        for (x in 0 until cards.size)
        {
            val evCard = cards.get(x)
            val result = evCard.telephoneNumbers.size
            val modelUo_Name = evCard.formattedNames.size
            val modelUo_Id =  evCard.getProperties(Uid::class.java).size
            val photo = evCard.photos
            val  model= UserRecentModel()
            // Uses an empty string when the card has no formatted name.
            model.setFull_name(evCard.formattedName?.value ?: "")
            // Cards with numbers use them as the user name; cards without numbers fall back to
            // their first formatted name.
            if(evCard.telephoneNumbers.size>0)
            {
                for (z in 0 until evCard.telephoneNumbers.size)
                {
                    model.setFull_name(evCard.formattedName?.value ?: "")
                    var phonenumber=evCard.telephoneNumbers.get(z)
                    // Keeps digits only, e.g. "+1 (555) 010" becomes "1555010". A value with no
                    // digits becomes empty and links to no user.
                    val numberDailable = phonenumber.text.replace("[^0-9]".toRegex(), "")
                    // The first number starts the user name and each later one is appended after a
                    // newline, so two numbers give "555 010\n555 020".
                    if(z==0)
                    {
                        model.setUser_name(phonenumber.text)
                    }
                    else
                    {
                        model.setUser_name(""+model.getUser_name()+"\n"+phonenumber.text)
                    }
                    var numberInserver=model.getUser_name()
                    // Link the contact to a known user whose number contains this one
                    val  infouser= usersList.filter {
                        userInfo -> numberDailable.isNotEmpty() && ((userInfo as UserRecentModel).getUser_name().contains(numberDailable))
                    }
                    if(infouser.size>0)
                    {
                        var userInfo = infouser.get(0) as UserRecentModel
                        model.setUser_id(userInfo.getUser_id())
                    }
                }
            }
            else  if( modelUo_Name>0)
            {
                model.setUser_name((evCard.formattedNames.get(0) as FormattedName).value)
            }
            arrayListGroup.add(model)
        }
        Constant.showlog("ChatUserContactInfoActivity users size  ")
        binding.viewContact.layoutManager = linearLayoutManager
        chatContactPreviewAdapter =
            ChatContactPreviewAdapter(
                activity,
                arrayListGroup,
                null,
            )
        if((channelRecentModel?.getUserId()) == userId)
        {

            chatContactPreviewAdapter.setShowAddButton(false)
        }
        else
        {

            chatContactPreviewAdapter.setShowAddButton(true)
        }

        binding.viewContact.adapter = chatContactPreviewAdapter
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        when(item.itemId)
        {
            // The toolbar's up arrow closes this screen instead of navigating to a parent
            // activity.
            android.R.id.home ->
            {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View?)
    {
    }

    companion object {
        /** Shows the contact card of a message; the body is in ContactPreviewLauncher. */
        @JvmStatic
        fun chatContactPreview(context: Context, message: Message) = ContactPreviewLauncher.showContactPreview(context, message)
    }
}
