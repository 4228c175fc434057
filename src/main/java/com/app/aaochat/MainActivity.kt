/*
 * Runs the app's main screen: a bottom navigation bar swaps cached tab fragments into one
 * container, and the activity starts background work when it opens. onCreate sets the binding and
 * the activity field first, because the storage check, file migration, toolbar setup and both
 * controllers all depend on them. It then fires network requests for the update version, chat
 * settings, location and review question, and their callbacks report back to the public dialog
 * methods here. Contacts and groups reload only when the date stored in preferences is not today.
 * A chat message carried in a launch or notification intent opens the chat screen directly.
 */
package com.app.aaochat

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.app.aaochat.activities.ChatMessageActivity
import com.app.aaochat.controller.ContactsController
import com.app.aaochat.controller.GroupListLoader
import com.app.aaochat.controller.SettingsCallback
import com.app.aaochat.databinding.ActivityMainBinding
import com.app.aaochat.fragment.AllContactsFragment
import com.app.aaochat.fragment.CallLogFragment
import com.app.aaochat.fragment.GroupContactFragment
import com.app.aaochat.fragment.GroupFragment
import com.app.aaochat.fragment.MeetingTodayFragment
import com.app.aaochat.fragment.RecentFragment
import com.app.aaochat.interFace.MyGroupResponse
import com.app.aaochat.model.GetReviewQuestionResponse
import com.app.aaochat.model.GroupModel
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.ConfirmDialog
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.FileHelper
import com.app.aaochat.utils.LoadContact
import com.app.aaochat.utils.MigrationHelper
import com.app.aaochat.utils.Prefrence
import com.app.aaochat.utils.SecurePrefrence
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sndkcorp.aaochat.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.leolin.shortcutbadger.ShortcutBadger
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.File
import java.util.Date
import kotlin.jvm.internal.Ref
import retrofit2.Callback

/**
 * Also serves as the target for the callback classes it creates, which call back into its public
 * methods such as updatePopupDialog and showApplicationReviewDialog.
 */
class MainActivity : BaseActivity(), View.OnClickListener {

    /**
     * Stays false unless the launching intent carries the first-login extra. Here it is only
     * logged.
     */
    var firstLogin: Boolean? = false
    /**
     * Built inside a try in onCreate. If the constructor throws, the property stays uninitialized
     * and loadContactsFirstTime fails on first access.
     */
    lateinit var allConstantController: ContactsController
    lateinit var binding: ActivityMainBinding
    /**
     * Set to this in onCreate before any helper receives it. Dialogs, migration and the update
     * handlers all read it.
     */
    lateinit var activity: Activity

    /**
     * Message taken from the latest intent's extras. When it is non-null, the chat screen is
     * opened for it.
     */
    var channelRecentModel: Message? = null
    /**
     * Each tab fragment is created on first selection and reused later, so switching tabs does not
     * build a new instance.
     */
    var recentFragment: RecentFragment? = null
    var allContactFragment: AllContactsFragment? = null
    var groupFragment: GroupFragment? = null
    var groupContactFragment: GroupContactFragment? = null
    var callLogFragment: CallLogFragment? = null
    var meetingFragment: MeetingTodayFragment? = null
    /**
     * Latest version string reported for the app. While it is empty, updatePopupDialogWith never
     * shows the update prompt.
     */
    var android_tasktower_curversion: String = ""
    lateinit var groupController: GroupListLoader

    // GroupsCallback stores the groups and the day of the load; nothing more is done with them here.
    private val groupsLoaded = object : MyGroupResponse {
        override fun groupResponse(recents: ArrayList<GroupModel?>) {}
    }

    /**
     * Adapts the bottom bar's listener interface to the private handler below.
     */
    private val mOnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item -> onNavigationItemSelected(item) }

    /**
     * Shows the contact disclosure dialog only while READ_CONTACTS is not granted. The user's
     * answer goes to ContactsPermissionCallback.
     */
    fun askContactPermission() {
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            val dialogFragment = ConfirmDialog(
                resources?.getString(R.string.accept),
                resources?.getString(R.string.deny),
                resources.getString(R.string.main_contact_disclosure),
                resources.getString(R.string.main_contact_permission_message),
                ContactsPermissionCallback(this)
            )
            dialogFragment.show(supportFragmentManager, "dialog")
        }
    }

    /**
     * Returning true marks the tapped item as selected. An id not listed returns false, so the bar
     * leaves the current item highlighted.
     */
    private fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_recent -> {
                firstFragmentLoad()
                return true
            }
            R.id.navigation_allConstact -> {
                if (allContactFragment == null)
                    allContactFragment = AllContactsFragment()
                openFragment(allContactFragment!!)
                return true
            }
            R.id.navigation_myGroup -> {
                if (groupContactFragment == null)
                    groupContactFragment = GroupContactFragment()
                openFragment(groupContactFragment!!)
                return true
            }
            R.id.navigation_call_log -> {
                if (callLogFragment == null)
                    callLogFragment = CallLogFragment()
                openFragment(callLogFragment!!)
                return true
            }
            R.id.navigation_meetings -> {
                if (meetingFragment == null)
                    meetingFragment = MeetingTodayFragment()
                openFragment(meetingFragment!!)
                return true
            }
        }
        return false
    }

    /**
     * Called from setId at startup and again whenever the Recent tab is tapped.
     */
    private fun firstFragmentLoad() {
        if (recentFragment == null)
            recentFragment = RecentFragment()
        openFragment(recentFragment!!)
    }

    override fun onClick(v: View?) {

    }

    /**
     * Sends two independent requests. The app-version request runs whenever this context is
     * online. The chat-configuration request runs only if a chat message controller exists and its
     * own context is online.
     */
    internal fun getAppUpdate() {
        if (!Constant.isConnectingToInternet(this))
            return

        val service = ApiInterface.APIRest.create()
        val hashMap = HashMap<String, String>()
        hashMap["setting_type"] = "android_version"
        val call = service.getData(Constant.getAuthHeader(this), hashMap)
        // The cast hands the callback to Retrofit as a response-body callback for the enqueued
        // call.
        call.enqueue(AppUpdateCallback(this) as Callback<ResponseBody>)

        ApplicationClass.chatMessageController?.let { chatMessageController ->
            val callback = SettingsResultListener(this)
            val context = chatMessageController.appContext
            if (Constant.isConnectingToInternet(context)) {
                val hashMap = HashMap<String, Any>()
                hashMap["setting_type"] = "FRONTEND_CHAT_CONFIGURATION"

                val service = ApiInterface.APIRest.create()
                val call = service.getSettings(Constant.getAuthHeader(context!!), hashMap)
                call.enqueue(SettingsCallback(callback) as Callback<ResponseBody>)
            }
        }
    }

    /**
     * Asks the server for latitude and longitude, sending the stored auth value under "key".
     * Nothing is sent while offline.
     */
    private fun getCurrentLatLng() {
        if (!Constant.isConnectingToInternet(this))
            return
        val call = ApiInterface.APIRest.getLatLng()
        val hashMap = HashMap<String, String>()
        hashMap["key"] = SecurePrefrence.getStringPreference(this, Constant.userAuth).toString()
        call.getLatitudeLongitude(
            Constant.getAuthHeader(this), hashMap
        ).enqueue(LatLngCallback() as Callback<ResponseBody>)
    }

    /**
     * The count sits in an IntRef so that ReviewQuestionCallback shares the same holder. It
     * defaults to 1 when no open count has been stored.
     */
    private fun getReviewQuestions() {
        val count = Ref.IntRef()
        count.element = Prefrence.getIntegerPreference(this@MainActivity, "application_opened_count", 1)
        if (!Constant.isConnectingToInternet(this@MainActivity)) {
            return
        }
        val service = ApiInterface.APIRest.create()
        val call = service.getReviewQuestion(Constant.getAuthHeader(this@MainActivity),count.element)
        // The request sends the current open count. The callback receives the holder and this
        // activity.
        call.enqueue(ReviewQuestionCallback(count, this@MainActivity) as Callback<GetReviewQuestionResponse>)
    }
    //Create a data package to keep data
    fun mFileMigrating() {
        try {
            if (File(MigrationHelper.oldDataPath + "/" + "AAOCHAT").exists()) {
                Constant.showlog("Check AAOCHAT dir exist on external storage" + File(MigrationHelper.oldDataPath + "/" + "AAOCHAT").exists())
                if (File(MigrationHelper.oldDataPath + "/" + "AAOCHAT").isDirectory && File(MigrationHelper.oldDataPath + "/" + "AAOCHAT").length() > 0) {
                    Constant.showlog("Check AAOCHAT directory has data " + File(MigrationHelper.oldDataPath + "/" + "AAOCHAT").length())
                    MigrationHelper.createDataPackageDirectory(activity)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Constant.showlog("Exception on data migration in Main activity")
        } finally {
            // Sitting in finally, the contact permission request runs whether migration happened,
            // was skipped, or threw.
            askContactPermission()
        }
    }

    /**
     * Each switch replaces the container's content and pushes a back-stack entry. Because nothing
     * checks whether the tab is already showing, tapping a tab twice pushes two entries.
     */
    private fun openFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(binding.container.id, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * On Android 8.0 and later this opens the app's notification settings page. Older versions
     * only have the general app details page, reached through a package: URI.
     */
    internal fun openNotificationSettings() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            startActivity(intent)
        } else {
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
            startActivity(intent)
        }
    }

    /**
     * The first fragment is shown before the listener is attached, so the initial Recent screen
     * does not depend on a selection event. The notification intent is handled last, so the chat
     * opens on top of the main screen.
     */
    private fun setId() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitle(resources.getString(R.string.app_name))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        firstFragmentLoad()
        binding.bottomNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        getCurrentLatLng()
        openNotificationClickChatScreen(intent)

    }

    /**
     * finish is called before the base handling runs.
     */
    override fun customOnBackPressed() {
        finish()
        super.customOnBackPressed()
    }

    /**
     * The full path reads device contacts, uploads them and adds the logged-in user. For example,
     * a stored date from yesterday differs from today's formatted date, so contacts are read and
     * uploaded again. On the same day, an empty in-memory list is reloaded through
     * ApplicationClass, otherwise LoadContact runs on the existing controller.
     */
    fun loadContactsFirstTime() {
        val pref_contact = resources.getString(R.string.pref_contact)
        val my_contact = Prefrence.getStringPreference(activity, pref_contact)
        Constant.showlog(" MainActivity my_contact = " + my_contact)
        // Read the device contacts again unless they were already loaded today
        if (my_contact == null || my_contact.isEmpty() ||
            my_contact != Constant.getFormatedDate(Date(), Constant.DATE_DD_MMM_YY)
        ) {
            ApplicationClass.localContactList = allConstantController.getContacts(false) as ArrayList<UserRecentModel>
            allConstantController.uploadContacts(ApplicationClass.localContactList)
            Constant.addLoginUserInLocalContacts()
        } else {
            Constant.showlog(" MainActivity ApplicationClass.localContactList.size = " + ApplicationClass.localContactList.size)
            if (ApplicationClass.localContactList.size == 0) {
                ApplicationClass.loadLocalContacts()
            } else {
                LoadContact(ApplicationClass.allContactsController!!).execute()
            }
        }

    }

    /**
     * A missing preference gives null, and a null receiver's equals returns false against today's
     * date, so groups load. If creating the controller fails again here, the property stays
     * uninitialized and loadGroups throws.
     */
    fun loadGroupsFirstTime() {
        val pref_group = resources.getString(R.string.pref_group)
        val my_group = Prefrence.getStringPreference(this, pref_group)
        // Groups are loaded at most once a day
        if (!my_group.equals(
                Constant.getFormatedDate(Date(), Constant.DATE_DD_MMM_YY),
                false
            )
        ) {
            if (!this@MainActivity::groupController.isInitialized) {
                try {
                    groupController = GroupListLoader(this@MainActivity, binding.container, groupsLoaded)
                } catch (e: Exception) {
                    Constant.showlog(" MainActivity Exception e " + e.message)
                }
            }
            groupController.loadGroups(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        activity = this@MainActivity

        // Dark status bar icons on a white bar keep the icons readable.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(activity, R.color.white)
        // Reset to the current time on every creation of this activity.
        Constant.GLIDE_TIMESTAMP = System.currentTimeMillis()

        if (Constant.isAppRunning(ApplicationClass.context!!)) {
            Constant.showlog("MyFirebase onMessageReceived isAppRunning true ")
        }
        // The stored country code and name fall back to the picker's defaults when no preference
        // is saved.
        ApplicationClass.countryCodeWithPlus = Prefrence.getStringPreference(this, Constant.PREF_COUNTRY_CODE, binding.ccp.defaultCountryCodeWithPlus)!!
        ApplicationClass.countryNameCode = Prefrence.getStringPreference(this, Constant.PREF_COUNTRY_NAME, binding.ccp.defaultCountryNameCode)!!
        Constant.showlog(" MainActivity defaultCountryCodeWithPlus = " + binding.ccp.defaultCountryCodeWithPlus + "  defaultCountryNameCode = " + binding.ccp.defaultCountryNameCode)
        Constant.showlog(" MainActivity selectedCountyCodeWithPlus = " + ApplicationClass.countryCodeWithPlus + "  defaultCountryNameCode = " + ApplicationClass.countryNameCode)
        // A null tint list draws the menu icons in their own colors instead of tinting them.
        binding.bottomNavigation.setItemIconTintList(null)
        FileHelper.createDirectory(activity)

        // Without write permission, the request dialog is shown and migration is not started from
        // here. With permission, migration runs and then asks for contacts.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            val dialogFragment = ConfirmDialog(
                resources.getString(R.string.accept),
                resources.getString(R.string.deny),
                resources.getString(R.string.main_storage_permission_required),
                resources.getString(R.string.main_storage_permission_message),
                StoragePermissionDialogCallback(this)
            )
            dialogFragment.show(supportFragmentManager, "dialog")
        } else {
            mFileMigrating()
        }

        if (intent.hasExtra(Constant.MainActivity_intentData_key_firstLogin)) {
            firstLogin = intent.getExtras()?.getBoolean(
                Constant.MainActivity_intentData_key_firstLogin,
                false
            )
        }
        Constant.showlog(" MainActivity firstLogin = " + firstLogin)


        // setId runs after firstLogin is read and before the controllers exist, so it must not
        // rely on either controller.
        setId()
        try {
            Constant.showlog(" MainActivity allConstantController = ")
            allConstantController = ContactsController(this@MainActivity, binding.container, ConstantResponseHandler())
        } catch (e: Exception) {
            Constant.showlog(" MainActivity Exception e " + e.message)
        }
        try {
            groupController = GroupListLoader(this@MainActivity, binding.container, groupsLoaded)
        } catch (e: Exception) {
            Constant.showlog(" MainActivity Exception e " + e.message)
        }
        // Only the calls are enqueued off the main thread. Retrofit's enqueue still delivers
        // responses through its callbacks.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                getAppUpdate()
            }
        }

        // The flag lives in ApplicationClass, so it outlasts this activity and can stop the
        // request on later creations.
        if(!ApplicationClass.isReviewApiCalled) {
            getReviewQuestions()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to every attached fragment, not only the visible one, so each
        // fragment must check the request code itself.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_home, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId

        // The search item is consumed here and does nothing further.
        if (id == R.id.action_serach) {
            return true
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onConnected(jsonObject: JSONObject) {
        super.onConnected(jsonObject)
        Constant.showlog(TAG + " MainActivity onConnected " + jsonObject)
    }

    override fun onDisConnected(jsonObject: JSONObject) {
        super.onDisConnected(jsonObject)
        Constant.showlog(TAG + " MainActivity onDisConnected " + jsonObject)
    }

    override fun onResume() {
        super.onResume()
        //Cancelling all notifications when entering MainActivity
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Each return to the foreground clears all of this app's notifications and resets the
        // launcher badge to zero.
        notificationManager.cancelAll()
        ShortcutBadger.applyCount(this, 0)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Handles a notification tapped while this instance already exists, using the new intent
        // rather than the original one.
        openNotificationClickChatScreen(intent)
    }

    /**
     * A non-Message extra resets the field to null, so a message from an earlier intent is not
     * reopened. The early return still runs finally, which then finds nothing to open.
     */
    fun openNotificationClickChatScreen(intent: Intent){
        try {
        val obj = intent.extras?.getSerializable(resources.getString(R.string.usermodelmessage))
            channelRecentModel = if (obj is Message) obj else null
            if(channelRecentModel == null) return
        } catch (e: Exception) {
            Constant.showlog("Exception MainActivity   e " + e.message)
        } finally {
            openChannelRecentIfSet()
        }
    }
    private fun openChannelRecent() {
        // The non-null assertion holds only because openChannelRecentIfSet checks the field first.
        ChatMessageActivity.startChatMessage(activity, channelRecentModel!!)
    }

    private fun openChannelRecentIfSet() {
        if (channelRecentModel != null) openChannelRecent()
    }

    /**
     * Asks the review question; the positive answer opens the store or the notification settings
     * (DialogClickHandler id 2).
     */
    fun showApplicationReviewDialog(reviewQuestionResponse: GetReviewQuestionResponse?) {
        // Skipped when the activity is finishing, because a dialog cannot be attached to a window
        // that is going away.
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(reviewQuestionResponse?.data?.question)
            .setPositiveButton(resources.getString(R.string.yes), DialogClickHandler(reviewQuestionResponse, this, 2))
            .setNegativeButton(resources.getString(R.string.no), null)
            .show()
    }

    /**
     * A count of 3 shows a badge reading 3 on the Recent item. A count of 0 or any negative value
     * removes the badge.
     */
    fun setRecentCounter(count: Int) {
        if (count > 0) {
            val badge = binding.bottomNavigation.getOrCreateBadge(R.id.navigation_recent)
            badge.setNumber(count)
        } else {
            val badge = binding.bottomNavigation.removeBadge(R.id.navigation_recent)
        }
    }

    /**
     * A null versionName, or a package lookup that fails, is treated as version "0".
     */
    fun updatePopupDialog() {
        if (activity.isFinishing) return
        try {
            val curVersion = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
            Constant.showlog("updatePopupDialog curVersion = $curVersion " + activity.packageName)
            Constant.showlog("updatePopupDialog android_tasktower_curversion = $android_tasktower_curversion")
            updatePopupDialogWith(curVersion ?: "0")
        } catch (nnfe: PackageManager.NameNotFoundException) {
            nnfe.printStackTrace()
            updatePopupDialogWith("0")
        }

    }

    /**
     * The prompt appears only when the stored prompt date is empty or not today, the reported
     * version is non-empty, and it differs from the installed one. The check is plain equality, so
     * "1.2" installed against "1.3" reported prompts, and so does any other mismatch.
     */
    private fun updatePopupDialogWith(curVersion: String) {
        val version_date = Prefrence.getStringPreference(activity, Constant.PREF_CURRENT_UPDATE_DATE)
        Constant.showlog(" version_date updatePopupDialog curVersion = " + curVersion + " " + version_date)
        if ((version_date.equals("", ignoreCase = true) || !version_date.equals(
                Constant.todayDate,
                ignoreCase = true
            )) &&
            (!android_tasktower_curversion.equals("", ignoreCase = true))) {
            if (!curVersion.equals(android_tasktower_curversion, ignoreCase = true)) {
                val builder = AlertDialog.Builder(activity)
                val dialogMessage = resources.getString(
                    R.string.main_update_dialog_message,
                    getString(R.string.app_name),
                    android_tasktower_curversion
                )
                // setCancelable(false) means the dialog closes only through its buttons.
                builder.setMessage(dialogMessage)
                    .setCancelable(false)
                    .setTitle(resources.getString(R.string.main_update_available))
                    .setPositiveButton(
                        resources.getString(R.string.main_update),
                        MainDialogClickListener(this, 0))
                    .setNegativeButton(
                        resources.getString(R.string.cancel),
                        MainDialogClickListener(this, 1))
                builder.show()
            }
        }
    }

    companion object {
    /**
     * Opens the app's store page through a market URI. Saving today's date then suppresses the
     * prompt for the rest of the day.
     */
    @JvmStatic fun onUpdateNowClicked(mainActivity: MainActivity, dialog: DialogInterface, which: Int) = with(mainActivity) {
        val appPackageName = activity.packageName // getPackageName() from Context or Activity object
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)

        Prefrence.setStringPreference(
            activity,
            Constant.PREF_CURRENT_UPDATE_DATE,
            Constant.todayDate
        )
    }

    /**
     * Saves the same date as the update action, so declining also silences the prompt until the
     * date changes.
     */
    @JvmStatic fun onUpdateLaterClicked(mainActivity: MainActivity, dialog: DialogInterface, which: Int) = with(mainActivity) {
        Prefrence.setStringPreference(
            activity,
            Constant.PREF_CURRENT_UPDATE_DATE,
            Constant.todayDate
        )
        dialog.dismiss()
    }
    }
}
