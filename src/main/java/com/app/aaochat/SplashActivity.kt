/*
 * Shows a splash screen for SPLASH_DELAY milliseconds and then routes the user. Until the about
 * flag is set it goes to AboutUsActivity; after that it goes to MainActivity when a login exists,
 * and to signup otherwise. onCreate styles the status bar, requests the Firebase token and
 * schedules mRunnable on the main looper, and onDestroy removes it so no screen starts after this
 * one is gone. For a logged-in user the runnable also rewrites the stored auth key, blanks the
 * plain preference entry and forwards a data extra as a Message. Separate dialogs lead to the
 * system overlay permission screen and the MIUI permission editor.
 */
package com.app.aaochat

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.app.aaochat.activities.AboutUsActivity
import com.app.aaochat.databinding.ActivitySplashBinding
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.app.aaochat.utils.SecurePrefrence
import com.google.firebase.iid.FirebaseInstanceId
import com.sndkcorp.aaochat.R

class SplashActivity : AppCompatActivity() {

    private val TAG: String = "SplashActivity"

    lateinit var binding: ActivitySplashBinding

    /**
     * Runs SPLASH_DELAY ms after runNextScreen posts it; the isFinishing check stops navigation
     * when the activity is already closing.
     */
    private val mRunnable: Runnable =Runnable {
        if (!isFinishing) {
            val about = Prefrence.getBooleanPreference(
                this,
                Constant.PREF_ABOUT, false
            )
            Constant.showlog(" SplashActivity PREF_ABOUT about $about")
            // PREF_ABOUT defaults to false, so until it is set every launch goes to
            // AboutUsActivity and this screen finishes.
            if (!about) {
                val intent = Intent(this, AboutUsActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                if (Constant.isLogin(this)) {
                    // Reset before MainActivity starts, as onCreate also does.
                    ApplicationClass.activityReferences = 0

                    loginUser = Constant.getLoginUser(this)

                    // The key is read from secure storage. When it is non-empty it is written back
                    // there, and the plain preference under the same name is set to empty, so only
                    // the secure copy keeps a value.
                    val authKey =
                            SecurePrefrence.getStringPreference(
                                this,
                                Constant.userAuth
                            ).toString()
                    Constant.showlog(" SplashActivity chatUsers authKey $authKey")
                    if (authKey.isNotEmpty()) {
                        SecurePrefrence.setStringPreference(
                            this, Constant.userAuth,
                            authKey
                        )
                        Prefrence.setStringPreference(
                            this,
                            Constant.userAuth, ""
                        )
                    }

                    var userModel: Any? = null
                    // When the launch intent carries a data extra, its value is turned into a
                    // string and parsed by Constant.jsonToMessage.
                    if (this.intent?.extras != null
                        && this.intent?.extras?.containsKey(
                            "data"
                        ) == true
                    ) {
                        var size = this.intent?.extras?.size()
                        if (size!! > 0) {
                            userModel = Constant.jsonToMessage(
                                "" + this.intent?.extras?.get(
                                   "data"
                                )
                            )
                        }
                    }

                    val intent = Intent(applicationContext, MainActivity::class.java)
                    // Added as a Message extra under the usermodelmessage string key only when one
                    // was parsed.
                    if (userModel != null) {
                        intent.putExtra(
                            resources.getString(R.string.usermodelmessage),
                            userModel as Message?
                        )
                    }
                    // firstLogin is always true on this path, and CLEAR_TOP with SINGLE_TOP reuses
                    // a MainActivity already on the stack.
                    intent.putExtra(Constant.mainActivity_intentData_key_firstLogin, true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                    finish()
                } else {
                    SignupActivity.startSignup(this)
                    finish()
                }
            }
        }
    }

    /**
     * Kept so that onDestroy can remove the pending runnable.
     */
    private var mDelayHandler: Handler? = null
    /**
     * Delay in milliseconds before mRunnable runs.
     */
    private val SPLASH_DELAY: Long = 1000

   /**
    * Set from Constant.getLoginUser, and only on the logged-in path of mRunnable.
    */
   var loginUser: UserRecentModel? = null

    /**
     * The dialog cannot be cancelled, so the user must press one of its two buttons; each button's
     * listener gets this activity and a different number.
     */
    private fun buildOverlayPermissionAlertDialog() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle("Overlay Permission Required")
        alertDialog.setIcon(R.drawable.ic_error_outline_gray_24dp)
        alertDialog.setMessage("To receive calls in background - \nPlease Allow overlay permission in Android Settings")

        alertDialog.setCancelable(false)
        alertDialog.setNeutralButton(resources.getString(R.string.no),
            SplashDialogClickListener(this, 1))
        alertDialog.setPositiveButton(resources.getString(R.string.action_settings),
            SplashDialogClickListener(this, 2))
        // Showing Alert Message
        val alert = alertDialog.create()
        alert.create()
        alert.show()
    }

    private fun runNextScreen() {
        val intent = this.intent?.extras?.size()
        mDelayHandler = Handler(Looper.getMainLooper())
        mDelayHandler!!.postDelayed(mRunnable, SPLASH_DELAY)
    }

    /**
     * Removing the callback keeps mRunnable from starting another screen once this activity is
     * destroyed.
     */
    override fun onDestroy() {
        if (mDelayHandler != null) {
            mDelayHandler!!.removeCallbacks(mRunnable)
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(
            this, R.color.background_color_selected_user_item
        )

// get the latest token id
        ApplicationClass.activityReferences = 0
        FirebaseInstanceId.getInstance().token
        // launch the next screen
        runNextScreen()

    }

    private fun showAndroidOverlayPermissionsSettings() {
        // Opens the system overlay settings for this package, and only when the permission is not
        // already granted.
        if (!Settings.canDrawOverlays(this)) {
            val myIntent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            myIntent.data = Uri.parse("package:" + applicationContext.packageName)
            startActivityForResult(myIntent, 1764)
        }
    }

    /**
     * Targets the MIUI security center's permission editor by explicit class name and passes this
     * package under extra_pkgname.
     */
    private fun showMiUiPermissionsSettings() {
        val intent =
            Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.setClassName(
            "com.miui.securitycenter",
            "com.miui.permcenter.permissions.PermissionsEditorActivity"
        )
        intent.putExtra("extra_pkgname", packageName)
        startActivityForResult(intent, 1764)

    }

    fun buildMIUIOverlayPermissionAlertDialog() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle("Additional Overlay Permission Required")
        alertDialog.setIcon(R.drawable.ic_error_outline_orange_24dp)
        alertDialog.setMessage("Please make sure that all additional permissions granted")

        alertDialog.setCancelable(false)
        alertDialog.setNeutralButton("I'm sure",
            DialogInterface.OnClickListener { dialog, which -> runNextScreen() })
        alertDialog.setPositiveButton("Mi Settings",
            SplashDialogClickListener(this, 0))

        // Showing Alert Message
        val alert = alertDialog.create()
        alert.create()
        alert.show()
    }

    /**
     * Static entry points that take an activity and run its private settings launchers;
     * onOverlayNoClick does nothing.
     */
    companion object {
        @JvmStatic fun onMiuiSettingsClick(activity: SplashActivity, dialog: DialogInterface, which: Int) = with(activity) { showMiUiPermissionsSettings() }

        @JvmStatic fun onOverlayNoClick(activity: SplashActivity, dialog: DialogInterface, which: Int) {}

        @JvmStatic fun onOverlaySettingsClick(activity: SplashActivity, dialog: DialogInterface, which: Int) = with(activity) { showAndroidOverlayPermissionsSettings() }
    }
}
