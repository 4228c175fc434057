/*
 * Runs the sign-in screen. On creation and on each new intent, setId reads an OTP pair from the
 * intent extras and builds a fresh LoginPresenter over the login layout. If a stored user record
 * exists it jumps to MainActivity; otherwise Constant.isTeam() decides between showing the
 * user-name/password form (and fetching location info) and hiding it. Sign-in always goes through
 * the presenter's autoLoginOtp, fed either by the OTP pair or by typed credentials, and the
 * presenter answers through loginResult or loginError. On the team path, a first-run chain guarded
 * by the stored isFirsttime flag steps through the battery, notification and overlay permission
 * screens via dialogs and onActivityResult.
 */
package com.app.aaochat

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.app.aaochat.controller.LocationCallback2
import com.app.aaochat.controller.LoginPresenter
import com.app.aaochat.customview.ClearGlideCacheAsyncTask
import com.app.aaochat.databinding.ActivityLoginBinding
import com.app.aaochat.interFace.LocationInforInterface
import com.app.aaochat.interFace.LoginInterface
import com.app.aaochat.model.LocationInfoModel
import com.app.aaochat.model.LoginResponse
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.app.aaochat.utils.SecurePrefrence
import com.google.firebase.FirebaseApp
import com.sndkcorp.aaochat.R

/**
 * Acts as its own click listener and as the LoginInterface callback target handed to
 * LoginPresenter, so presenter results land in loginResult and loginError below.
 */
class LoginActivity : AppCompatActivity(), View.OnClickListener, LoginInterface,
    LocationInforInterface {
    /**
     * Assigned in onCreate before setId runs; setId reads binding.linearLogin, so that order must
     * hold.
     */
    lateinit var binding: ActivityLoginBinding
    /**
     * Replaced on every setId call, so a new intent gets a new presenter; callers go through ?.
     * and skip the call when it is still null.
     */
    var loginController: LoginPresenter? = null
    var arrayLogin: ArrayList<LoginResponse.Data> = ArrayList()
    /**
     * Filled with Build.MANUFACTURER at the end of setId and compared by exact, case-sensitive
     * string in allowOverlaypermission and isMIUI.
     */
    var device: String? = null

    /**
     * Written only by allowOverlaypermission; true when the overlay permission was granted at the
     * last check.
     */
    var isDisplaypermissionGranted = false

    /**
     * Overwritten only when the intent carries the OTP extra; otherwise the values from an earlier
     * intent stay. The "" + prefix turns a missing extra into the text "null".
     */
    var otp: String = ""
    var otp_id: String = ""
    private lateinit var backPressedCallBack: androidx.activity.OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialises the default Firebase app for this context before the layout and presenter
        // are created.
        FirebaseApp.initializeApp(this)

        // Inflates and binds the layout; this must come before setId, which reads views from
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        setId()
        try {
            // Starts the cache-clearing task; a failure to start it is only logged and does not
            // stop the screen.
            val task: ClearGlideCacheAsyncTask = ClearGlideCacheAsyncTask(this@LoginActivity)
            task.execute()
        } catch (e: java.lang.Exception) {
            Constant.showlog("onActivityResult message Exception  " + e.message)
        }
        // Runs after setId so that the presenter and the OTP fields are already set.
        autoLoginOtp()

        // The callback is created enabled, so every back press goes to customOnBackPressed and
        // finishes the activity.
        backPressedCallBack =
            object : androidx.activity.OnBackPressedCallback(
                true
            ) {
                override fun handleOnBackPressed() {
                    customOnBackPressed()
                }
            }
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallBack)


    }

    fun customOnBackPressed() {
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that setId reads the new extras; without it, setId would
        // see the first intent's OTP again.
        setIntent(intent)
        setId()
        autoLoginOtp()
    }

    private fun setId() {
        loginController = LoginPresenter(this, binding.linearLogin, this, this)
        val intent = intent
        // Both fields are set only when the OTP extra is present; the OTP id is read without its
        // own hasExtra check.
        if (intent.hasExtra(Constant.loginActivity_intentData_key_otp)) {
            otp = "" + intent.getStringExtra(Constant.loginActivity_intentData_key_otp)
            otp_id = "" + intent.getStringExtra(Constant.loginActivity_intentData_key_otpId)
        }

        if (Constant.isTeam()) {


            // Only emptiness is tested, so any value that loginResult stored earlier sends the
            // user straight to MainActivity.
            val preferenceString = Prefrence.getStringPreference(this, Constant.userArrayList)
            if (!TextUtils.isEmpty(preferenceString)) {

                // startHomeScreen finishes this activity, but setId keeps going, so the location
                // request and the form setup below still run.
                startHomeScreen(false)
            }

            // The location request is sent only when a connection is reported; the response goes
            // to LocationCallback2 together with the current presenter.
            loginController?.let { registerController ->
                if (Constant.isConnectingToInternet(registerController.context)) {
                    val keystring = "YOUR_API_KEY"
                    val header = HashMap<String, String>()
                    header["key"] = keystring
                    header["Content-Type"] = "application/json"
                    val apiInterface = ApiInterface.APIRest.create()
                    val loginCall = apiInterface.getLocationInfo(header, Constant.locationInnfo)
                    loginCall.enqueue(LocationCallback2(registerController))
                }
            }


            binding.linearLogin.visibility = View.VISIBLE
        } else {
            // On the non-team path the form stays hidden, and sign-in comes only from the OTP pair
            // through autoLoginOtp.
            binding.linearLogin.visibility = View.GONE
            val preferenceString = Prefrence.getStringPreference(this, Constant.userArrayList)
            if (!TextUtils.isEmpty(preferenceString)) {
                startHomeScreen(false)
            }
        }

        binding.btnLogin.setOnClickListener(this)


        // Defaults to true, so a fresh install with no stored flag starts the permission chain.
        isFirsttime = Prefrence.getBooleanPreference(this, "isFirsttime", true)

        // The first-run chain runs only on the team path; onDisplayPopupPermission later stores
        // false so that it does not run again.
        if (isFirsttime && Constant.isTeam()) {
            checkbetterypermission()
        }

        device = Build.MANUFACTURER

    }


    /**
     * Shows the overlay message with an OK button; LoginDialogClickListener receives the click
     * with id 0.
     */
    private fun checkAutoStartPermission() {
        val builder = AlertDialog.Builder(this@LoginActivity)
        builder.setMessage(resources.getString(R.string.login_display_overlay_permission_message))
        builder.setCancelable(true)

        builder.setPositiveButton(
            resources.getString(R.string.okay),
            LoginDialogClickListener(this, 0)
        )
        var dialog: Dialog = builder.create();
        dialog.show()
    }


    /**
     * If the app is still subject to battery optimisation, this opens the system request, and
     * onActivityResult with REQUEST_BATTERY_PERMISSION continues the chain at
     * checkpermissiondailog. Otherwise, or on any exception (including a null PowerManager through
     * !!), the next step is called directly, so every path reaches the notification dialog.
     */
    private fun checkbetterypermission() {

        try {
            val intent = Intent();
            val packageName = packageName;
            val powerManager = getSystemService(POWER_SERVICE) as PowerManager?
            if (!powerManager!!.isIgnoringBatteryOptimizations(packageName)) {
                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                intent.data = Uri.parse("package:$packageName")
                startActivityForResult(intent, REQUEST_BATTERY_PERMISSION);
            } else {
                checkpermissiondailog()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            checkpermissiondailog()
        }

    }

    private fun checkpermissiondailog() {
        // Returns once onDisplayPopupPermission has cleared isFirsttime, so a repeated battery
        // result cannot bring the dialog back.
        if (!isFirsttime) {
            return
        }
        val builder = AlertDialog.Builder(this@LoginActivity)
        builder.setMessage(resources.getString(R.string.login_notification_permission_required_message))
        builder.setCancelable(true)
        // LoginDialogClickListener receives the OK press with id 1.
        builder.setPositiveButton(resources.getString(R.string.okay),
            LoginDialogClickListener(this, 1)
        )
        var dialog: Dialog = builder.create();
        dialog.show()
    }

    /**
     * onActivityResult uses these request codes to route a result to its step; the two values must
     * stay different.
     */
    private val REQUEST_OVERLAY_PERMISSION = 1
    private val REQUEST_BATTERY_PERMISSION = 2

    fun autoLoginOtp() {

        Constant.showlog(" autoLoginOtp autoLoginOtp autoLoginOtp  ")

        // Only the non-team path signs in here, passing empty credentials with the OTP pair; on
        // the team path this call does nothing.
        if ((!Constant.isTeam())) {
            loginController?.autoLoginOtp("", "", otp_id, otp)
        }

    }

    override fun onClick(v: View?) {
        if (v == binding.btnLogin) {
            loginController?.let { registerController ->

                val userName = "" + binding.editUserName.text
                val password = "" + binding.editPassword.text

                val context: Context = registerController.context
                // Only emptiness is checked, so a user name of spaces passes and goes to the
                // presenter.
                if (userName.isNullOrEmpty()) {
                    Constant.showmessage(
                        binding.linearLogin,
                        context.resources.getString(R.string.error_enter_user_name)
                    )
                } else
                    if (password.isNullOrEmpty()) {
                        Constant.showmessage(
                            binding.linearLogin,
                            context.resources.getString(R.string.error_enter_password)
                        )
                    } else {
                        // Sends typed credentials with empty OTP fields, the reverse of the
                        // argument pattern in autoLoginOtp.
                        registerController.autoLoginOtp(userName, password, "", "")

                    }
            }
        }

        if (v == binding.tvRegister) {

            val intent = Intent(this@LoginActivity, SignupActivity::class.java)
            // SINGLE_TOP reuses a SignupActivity already on top, and CLEAR_TOP removes the
            // activities above an existing one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)

        }

    }

    override fun loginResult(loginreponse: LoginResponse.Data) {

        // Stores the whole response's toString under userArrayList; setId checks only that this
        // entry is non-empty to skip the login screen.
        Prefrence.setStringPreference(
            this@LoginActivity,
            Constant.userArrayList,
            loginreponse.toString()
        )
        // The auth key goes to SecurePrefrence, apart from the other fields; string templating
        // turns a null key into "null".
        SecurePrefrence.setStringPreference(
            this@LoginActivity,
            Constant.userAuth,
            "${loginreponse.authKey}"
        )
        Prefrence.setStringPreference(this@LoginActivity, "userId", "" + loginreponse.userId)
        Prefrence.setStringPreference(
            this@LoginActivity,
            Constant.userName,
            "" + loginreponse.userName
        )
        Prefrence.setStringPreference(
            this@LoginActivity,
            Constant.userFullname,
            "" + loginreponse.fullName
        )
        Prefrence.setStringPreference(
            this@LoginActivity,
            Constant.is_guest,
            "" + loginreponse.getis_guest()
        )

        // Resets the recent timestamp to "0" on each successful login.
        Prefrence.setStringPreference(
            this@LoginActivity,
            Constant.PREF_TIMESTAMP_RECENT,
            "0"
        )

        Prefrence.setStringPreference(
            this@LoginActivity,
            Constant.PREF_DESIGNATION,
            "" + loginreponse.designation
        )


        // Only the non-team path leaves for MainActivity, with firstLogin true; the team path
        // stores the data and stays on this screen.
        if ((!Constant.isTeam())) {
            startHomeScreen(true)
        }
    }

    /**
     * Any presenter-reported failure closes the login screen.
     */
    override fun loginError() {
        finish()
    }

    fun startHomeScreen(firstLogin: Boolean) {
        mainIntent(firstLogin)
    }

    /**
     * cPermissionsNArray collects every permission not yet granted. cPermissionsNNArray collects
     * labels for those where addPermission returned false, meaning not granted and no rationale is
     * due. Example: camera missing without rationale and contacts missing with rationale puts both
     * in the request but only the camera label in the message.
     */
    fun multipleGrantPermissionLogin() {
        //Check Permission

        val cPermissionsNArray = ArrayList<String>()
        val cPermissionsNNArray = ArrayList<String>()

        var tmp = ""

        if (!addPermission(
                cPermissionsNArray,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) cPermissionsNNArray.add(
            resources.getString(
                R.string.base_write_storage
            )
        )
        if (!addPermission(
                cPermissionsNArray,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) cPermissionsNNArray.add(
            resources.getString(
                R.string.location
            )
        )
        if (!addPermission(cPermissionsNArray, Manifest.permission.CAMERA)) cPermissionsNNArray.add(
            resources.getString(
                R.string.camera
            )
        )
        if (!addPermission(
                cPermissionsNArray,
                Manifest.permission.RECORD_AUDIO
            )
        ) cPermissionsNNArray.add(
            resources.getString(
                R.string.base_record_audio
            )
        )
        if (!addPermission(cPermissionsNArray, Manifest.permission.READ_PHONE_STATE)) cPermissionsNNArray.add(
            resources.getString(
                R.string.base_read_phone_state
            )
        )
        if (!addPermission(cPermissionsNArray, Manifest.permission.READ_CONTACTS)) cPermissionsNNArray.add(
            resources.getString(
                R.string.base_read_contacts
            )
        )

        // Check for Rationale Option
        if (cPermissionsNArray.size > 0) {
            if (cPermissionsNNArray.size > 0) {
                // Builds the message as the prefix, then the first label, then each further label
                // after ", "; for example, labels Camera and Contacts become prefix + "Camera,
                // Contacts".
                tmp =
                    resources.getString(R.string.base_you_need_to_grant_access_to) + cPermissionsNNArray[0]
                for (i in 1 until cPermissionsNNArray.size) {
                    tmp = "$tmp, ${cPermissionsNNArray[i]}"
                }
                // OK requests every missing permission; Cancel only closes the dialog, so no
                // request is made.
                showMessageOKCancel(
                    tmp,
                    DialogInterface.OnClickListener { dialogInterface, i ->
                        requestPermissions(
                            cPermissionsNArray.toTypedArray(),
                            Constant.REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS
                        )
                    }
                )
            } else {
                // When every missing permission has a rationale due, the request goes out without
                // a message.
                requestPermissions(
                    cPermissionsNArray.toTypedArray(),
                    Constant.REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS
                )
            }
        } else {
            // Nothing is missing, so sign-in proceeds at once.
            autoLoginOtp()
        }
    }

    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        // No dialog is built while the activity is finishing.
        if (!isFinishing) {
            AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok), okListener)
                .setNegativeButton(resources.getString(R.string.cancel), null)
                .create()
                .show()
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        when (requestCode) {
            Constant.REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS -> {
                // Every permission starts out as granted, so one not part of this request (already
                // granted earlier) counts as granted. The loop then overwrites the entries with
                // the actual results; for example, a request with only CAMERA denied leaves just
                // camera denied and takes the else branch.
                val perms: MutableMap<String, Int> = HashMap()
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] =
                    PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.ACCESS_FINE_LOCATION] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.RECORD_AUDIO] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.READ_PHONE_STATE] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.READ_CONTACTS] = PackageManager.PERMISSION_GRANTED

                // Fill with actual results from user
                var i = 0
                // Pairs each permission with its result by index; an empty result set leaves all
                // defaults, so the granted branch runs.
                while (i < permissions.size) {
                    perms[permissions[i]] = grantResults[i]
                    i++
                }
                if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                    && perms[Manifest.permission.ACCESS_FINE_LOCATION] == PackageManager.PERMISSION_GRANTED
                    && perms[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED
                    && perms[Manifest.permission.RECORD_AUDIO] == PackageManager.PERMISSION_GRANTED
                    && perms[Manifest.permission.READ_PHONE_STATE] == PackageManager.PERMISSION_GRANTED
                    && perms[Manifest.permission.READ_CONTACTS] == PackageManager.PERMISSION_GRANTED
                ) {
                    // All Permissions Granted
                    autoLoginOtp()
                } else {
                    // Permission Denied
                    Constant.isTeam()
                    // The denied branch also signs in, so the outcome of the request never blocks
                    // autoLoginOtp.
                    autoLoginOtp()
                }
            }
            else -> {
                // Any other request code, including the code passed to hasBootPermission, goes to
                // the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    private fun addPermission(
        permissionsList: MutableList<String>,
        permission: String
    ): Boolean {
        // Returns true when the permission is already granted. Otherwise the permission is added
        // to the list and the result is whether a rationale should be shown.
        if (this.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            // Check for Rationale Option
            return this.shouldShowRequestPermissionRationale(permission)
        }
        return true
    }

    companion object {
        /** Opens (or brings forward) the login screen with the verified OTP; the body is in LoginLauncher. */
        @JvmStatic
        fun startLogin(context: Context, otp_id: String, otp: String) = LoginLauncher.startLogin(context, otp_id, otp)

        /** OK of the permission dialog (DialogClickHandler id 1). */
        fun onMultiplePermissionClick(activity: LoginActivity, permissions: java.util.ArrayList<String>, dialog: DialogInterface, which: Int) =
            activity.requestPermissions(permissions.toTypedArray(), Constant.REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS)

        /**
         * Opens the overlay settings screen for this package only while overlay drawing is denied;
         * it uses startActivity, so no onActivityResult follows.
         */
        @JvmStatic fun onAutoStartPermissionClick(activity: LoginActivity, dialogInterface: DialogInterface, i: Int) = with(activity) {
                if (!Settings.canDrawOverlays(this)) {
                    val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + this.packageName))
                    startActivity(intent)
                }
        }

        /** OK of the notification permission dialog (checkpermissiondailog). */
        @JvmStatic fun onAutoStartPermissionCancelClick(activity: LoginActivity, dialogInterface: DialogInterface, i: Int) = with(activity) {
                // Starts the overlay step, which also clears isFirsttime in memory and in
                // preferences.
                onDisplayPopupPermission()
        }
    }

    /**
     * After each return from the overlay screen, onActivityResult calls this with reopen true, so
     * the screen opens again until the permission is granted. The catch blocks pass false so that
     * a screen that just failed to open is not retried.
     */
    fun allowOverlaypermission(reopen: Boolean = true) {

        if (Settings.canDrawOverlays(this@LoginActivity)) {
            isDisplaypermissionGranted = true
        } else {
            isDisplaypermissionGranted = false
            Toast.makeText(
                this,
                resources.getString(R.string.login_click_all_permission),
                Toast.LENGTH_SHORT
            ).show()
            if (reopen) onDisplayPopupPermission()
        }

        // For this one manufacturer string, a still-denied overlay permission also shows the
        // checkAutoStartPermission dialog, on top of the toast and reopen above.
        if (device == "Google") {
            if (!Settings.canDrawOverlays(this)) {
                checkAutoStartPermission()
            }
        }
    }

    /**
     * Returns false right after sending the request; the caller must wait for
     * onRequestPermissionsResult before it can rely on the permission.
     */
    fun hasBootPermission(REQUESTCODE: Int): Boolean {
        var permission = Manifest.permission.RECEIVE_BOOT_COMPLETED
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(permission), REQUESTCODE)
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is ignored; both steps re-read the system state instead of trusting what the
        // settings screen returns.
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_OVERLAY_PERMISSION) {
            allowOverlaypermission()
        }
        if (requestCode == REQUEST_BATTERY_PERMISSION) {
            checkpermissiondailog()
        }

    }


    /**
     * The default is replaced in setId with the stored value.
     */
    var isFirsttime: Boolean = true
    private fun onDisplayPopupPermission() {

        // This editor activity exists only on that manufacturer's builds. If it is absent,
        // startActivityForResult throws and the catch falls back to allowOverlaypermission, which
        // then shows its hint without opening a screen again.
        if (isMIUI()) {
            try {
                val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                intent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                intent.putExtra("extra_pkgname", this@LoginActivity.packageName)
                startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                allowOverlaypermission(false)
            }
        } else {
            try {
                // If overlay drawing is already allowed, no screen opens, and
                // allowOverlaypermission records the grant.
                if (!Settings.canDrawOverlays(this)) {
                    val myIntent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    myIntent.data = Uri.parse("package:" + applicationContext.packageName)

                    startActivityForResult(myIntent, REQUEST_OVERLAY_PERMISSION)
                } else {
                    allowOverlaypermission()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                allowOverlaypermission(false)
            }

        }
        // Cleared whether or not a screen opened, so checkpermissiondailog stops showing and later
        // launches skip the first-run chain.
        isFirsttime = false
        Prefrence.setBooleanPreference(this@LoginActivity, "isFirsttime", false)
    }


    private fun isMIUI(): Boolean {
        // Exact, case-sensitive match on the manufacturer string captured in setId.
        return (device == "Xiaomi")
    }

    /**
     * The firstLogin extra is true when this comes from loginResult and false when a stored
     * session is found in setId; finish removes the login screen from the back stack.
     */
    private fun mainIntent(firstLogin: Boolean) {
        val intent = Intent(this@LoginActivity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra(Constant.mainActivity_intentData_key_firstLogin, firstLogin)
        startActivity(intent)
        finish()
    }

    override fun getInfo(locationInfo: LocationInfoModel) {

    }

}
