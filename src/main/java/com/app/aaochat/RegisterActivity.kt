/*
 * Runs one screen in two modes, chosen by the profilePicture intent extra. In registration mode it
 * collects first name, last name, email and an optional picture, then hands them with the OTP id
 * and code to SignupPresenter.verifyOtp. In profile mode it shows the logged-in user's name, user
 * name and thumbnail, fetches privacy settings, and lets the user change name or email through
 * dialogs and toggle last-seen and read-receipt switches. Each server call is enqueued with a
 * callback object that is given this activity, and SignupPresenter reports back through
 * signupResult. The isProfileSet flag is shared across these paths: once a real image is picked or
 * uploaded, the generated initials avatar is no longer redrawn over it.
 */
package com.app.aaochat

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.app.aaochat.controller.SignupPresenter
import com.app.aaochat.databinding.ActivityRegisterBinding
import com.app.aaochat.databinding.ChangeUserNameDailogBinding
import com.app.aaochat.interFace.SignupInterface
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.github.dhaval2404.imagepicker.ImagePicker
import com.sndkcorp.aaochat.R
import org.json.JSONObject
import java.util.Locale

class RegisterActivity : AppCompatActivity(), View.OnClickListener,SignupInterface {
    lateinit var binding: ActivityRegisterBinding
    /**
     * Image chosen through ImagePicker. It stays null until a pick succeeds, and verifyOtp
     * receives it either way. In profile mode it is uploaded as soon as it arrives.
     */
    var uri: Uri? = null
    /**
     * Guards the initials avatar. It becomes true after a successful pick or a profileUploaded
     * result and false after a fail result. While it is true, changeProfileLogo does nothing.
     */
    var isProfileSet = false
    /**
     * Mode flag read from the intent. True means editing an existing profile, false means the
     * registration form.
     */
    var profilePicture = false
    var registeration_required = false
    var country_code = ""
    var mobile_no = ""
    /**
     * This value and otp are forwarded unchanged to verifyOtp on submit and to
     * LoginActivity.startLogin on success.
     */
    var otp_id = ""
    var otp = ""
    var signupController: SignupPresenter? = null
    var last_seen = true
    var emaildID = ""
    var read_receipts = true

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register)
        // dark status bar icons on a white status bar
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowHomeEnabled(false)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(true)
        }
        if (supportActionBar != null) {
            // The same title is set in both modes.
            supportActionBar!!.title = resources.getString(R.string.change_profile)
        }
        // Every extra is read through intent.extras!!, so starting this activity without any
        // extras throws here.
        profilePicture =
            intent.extras!!.getBoolean(Constant.RegisterActivity_intentData_key_profilePicture, false)
        country_code =
            intent.extras!!.getString(Constant.RegisterActivity_intentData_key_countryCode, "")
        mobile_no = intent.extras!!.getString(Constant.RegisterActivity_intentData_key_mobileNo, "")
        otp_id = intent.extras!!.getString(Constant.RegisterActivity_intentData_key_otpId, "")
        otp = intent.extras!!.getString(Constant.RegisterActivity_intentData_key_otp, "")
        registeration_required =
            intent.extras!!.getBoolean(Constant.RegisterActivity_intentData_key_registerationRequired, false)
        val coordinatorLayout = binding.linearLayout
        // The presenter must exist before any click can reach onClick or onActivityResult, because
        // both call it through signupController.
        signupController = SignupPresenter(this, coordinatorLayout, this)
        // Hidden by default and shown again only in the profile-mode branch below.
        binding.llPrivacySetting.visibility = View.GONE
        binding.switchLastSeen.setOnCheckedChangeListener(RegisterCheckedChangeListener(this, 0))
        binding.switchReadReceipts.setOnCheckedChangeListener(RegisterCheckedChangeListener(this, 1))
        for (v in listOf(binding.btnSubmit, binding.ivProfileUpload, binding.imgEditUSerName, binding.imgEditUserEmail)) v.setOnClickListener(this)
        if (profilePicture) {
            binding.llUserName.visibility = View.GONE
            binding.btnSubmit.visibility = View.GONE
            binding.llPrivacySetting.visibility = View.VISIBLE
            binding.llUserInfo.visibility = View.VISIBLE
            // The request is asynchronous. The fields below are filled right away from the locally
            // stored login user, not from its response.
            getUserInfo()
            val user_id: String =Constant.getLoginUser(this).user_id
            val userName: String =Constant.getLoginUser(this).full_name
            var user_name = Constant.getLoginUser(this).user_name
            val locale = Locale.getDefault()
            // Capitalises only the first character, for example "ann_lee" becomes "Ann_lee". Title
            // case is used when it differs from upper case, as for digraphs such as "ǆ", whose
            // title case is "ǅ". Otherwise the first letter is upper-cased with the default
            // locale. An empty or already capitalised name is left as is.
            if (user_name.isNotEmpty()) {
                val firstChar = user_name[0]
                if (Character.isLowerCase(firstChar)) {
                    val builder = StringBuilder()
                    val titleChar = Character.toTitleCase(firstChar)
                    if (titleChar != Character.toUpperCase(firstChar)) builder.append(titleChar) else builder.append(
                        user_name.substring(
                            0,
                            1
                        ).uppercase(locale)
                    )
                    builder.append(user_name.substring(1))
                    user_name = builder.toString()
                }
            }
            binding.edtUserMobile.setText(user_name)
            binding.txtUserName.setText(userName)
            // The URL is the thumb base followed by the user id, a slash and the full name with
            // spaces removed. For example, id "42" and name "Ann Lee" give base + "42/AnnLee".
            var imageUrl =  Constant.userUserThumbUrl
            imageUrl += "$user_id/" + userName.replace(" ", "")
            // The disk cache is skipped. The memory cache is keyed by the signature timestamp,
            // which signupResult replaces after an upload, so the next load does not reuse the old
            // bitmap. The initials drawable serves as both placeholder and error image.
            Glide.with(this)
                .load(imageUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(Constant.imageCornerSize)))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .apply(RequestOptions.skipMemoryCacheOf(false))
                .apply(RequestOptions.signatureOf(ObjectKey(Constant.REGISTER_ACTIVITY_PROFILE_IMAGE_SIGNATURE_TIMESTAMP)))
                .placeholder(Constant.getdrawable(this, Constant.getName(userName)))
                .error(Constant.getdrawable(this, Constant.getName(userName)))
                .into(binding.ivProfileDisplay)
        } else {
            // In registration mode the avatar follows the typed name, and both watchers below
            // redraw it after every edit until an image is set.
            binding.llUserInfo.visibility = View.GONE
            binding.btnSubmit.visibility = View.VISIBLE
            // With both fields empty this passes " ", which is blank, so the default person icon
            // is drawn.
            changeProfileLogo(binding.etUserName.text.toString() + " " + binding.etUserNameLast.text.toString())
            binding.etUserName.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable) {
                    if (!isProfileSet) {
                        changeProfileLogo(binding.etUserName.text.toString() + " " + binding.etUserNameLast.text.toString())
                    }
                }

            })
            binding.etUserNameLast.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable) {
                    if (!isProfileSet) {
                        changeProfileLogo(binding.etUserName.text.toString() + " " + binding.etUserNameLast.text.toString())
                    }
                }
            })
        }
    }

    /**
     * These static entry points run the private handlers with the given activity as receiver, so
     * code outside the class can reach them.
     */
    companion object {
        @JvmStatic fun onFirstCheckChanged(activity: RegisterActivity, button: CompoundButton, b: Boolean) = with(activity) {
            onLastSeenChanged(
                button,
                b
            )
        }

        @JvmStatic fun onSecondCheckChanged(activity: RegisterActivity, button: CompoundButton, b: Boolean) = with(activity) {
            onReadReceiptsChanged(
                button,
                b
            )
        }

        @JvmStatic fun onChangeUserNameFirstClick(dialogbinding: ChangeUserNameDailogBinding, activity: RegisterActivity, dialog: Dialog, v: View) = with(activity) { saveUserEmail(dialogbinding, dialog, v) }

        @JvmStatic fun onChangeUserNameSecondClick(dialogbinding: ChangeUserNameDailogBinding, activity: RegisterActivity, dialog: Dialog, v: View) = with(activity) { saveUserName(dialogbinding, dialog, v) }
    }

    private fun onLastSeenChanged(checkButton: CompoundButton, isChecked: Boolean) {
        // isPressed is true only for a user's touch. Calling setChecked from code leaves it false,
        // so such calls send no update request.
        if (checkButton.isPressed) updateUserprofile(Constant.REgisterActivity_updateUserProfile_type_lastSeen, isChecked)
    }

    private fun onReadReceiptsChanged(checkButton: CompoundButton, isChecked: Boolean) {
        if (checkButton.isPressed) updateUserprofile(Constant.REgisterActivity_updateUserProfile_type_readReceipts, isChecked)
    }

    /**
     * The dialog is prefilled with the displayed email and the cursor sits at its end. Input is
     * capped at 40 characters, and tapping outside does not close it.
     */
    private fun showEditUserEmailDailog() {
        val dialog = Dialog(this, R.style.WideDialog_Gray)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        val dialogbinding: ChangeUserNameDailogBinding = ChangeUserNameDailogBinding.inflate(
            layoutInflater)
        dialog.setContentView(dialogbinding.root)
        dialogbinding.tvTitle.text = resources.getString(R.string.register_change_your_email)
        dialogbinding.edtUserName.isSingleLine = true
        dialogbinding.edtUserName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(40))
        dialogbinding.edtUserName.hint = resources.getString(R.string.email)
        dialogbinding.edtUserName.setText(binding.txtUserEmail.text.toString())
        dialogbinding.edtUserName.setSelection(binding.txtUserEmail.text!!.length)
        // The close icon and the cancel button both dismiss without saving.
        dialogbinding.ivClose.setOnClickListener { view: View -> dismissDialog(dialog, view) }
        dialogbinding.btnCancel.setOnClickListener { view: View -> dismissDialog(dialog, view) }
        dialogbinding.btnSave.setOnClickListener(ChangeUserNameClickListener(dialogbinding, this, dialog, 0))
        if (!dialog.isShowing) dialog.show()
    }

    /**
     * The view parameter is not read. It only matches the click-listener lambda's shape.
     */
    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * The input is trimmed, so whitespace alone counts as empty. An empty value shows a message
     * inside the dialog and keeps it open. Otherwise the request is started and the dialog closes
     * at once, before the server answers.
     */
    private fun saveUserEmail(dialogbinding: ChangeUserNameDailogBinding, dialog: Dialog, view: View) {
        val email = dialogbinding.edtUserName.text.toString().trim()
        if (email.isEmpty()) {
            Constant.showmessage(
                dialogbinding.llGroupName,
                resources.getString(R.string.email_not_empty))
            return
        }
        updateUserProfileName(email, Constant.REgisterActivity_updateUserProfileName_type_email)
        dialog.dismiss()
    }

    /**
     * Same dialog layout as the email editor, but titled for the name, capped at 30 characters and
     * prefilled from txtUserName.
     */
    private fun showEditUserNameDailog() {
        val dialog = Dialog(this, R.style.WideDialog_Gray)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.change_user_name_dailog)
        val dialogbinding: ChangeUserNameDailogBinding = ChangeUserNameDailogBinding.inflate(layoutInflater)
        dialog.setContentView(dialogbinding.root)
        dialogbinding.tvTitle.text = resources.getString(R.string.register_change_your_name)
        dialogbinding.edtUserName.isSingleLine = true
        dialogbinding.edtUserName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
        dialogbinding.edtUserName.setText(binding.txtUserName.text.toString())
        dialogbinding.edtUserName.setSelection(binding.txtUserName.text!!.length)
        dialogbinding.ivClose.setOnClickListener { view: View -> dismissDialog(dialog, view) }
        dialogbinding.btnCancel.setOnClickListener { view: View -> dismissDialog(dialog, view) }
        dialogbinding.btnSave.setOnClickListener(ChangeUserNameClickListener(dialogbinding, this, dialog, 1))
        if (!dialog.isShowing) dialog.show()
    }

    /**
     * Mirrors saveUserEmail: trims, rejects empty input while leaving the dialog open, then sends
     * the full-name update and closes.
     */
    private fun saveUserName(dialogbinding: ChangeUserNameDailogBinding, dialog: Dialog, view: View) {
        val fullname = dialogbinding.edtUserName.text.toString().trim()
        if (fullname.isEmpty()) {
            Constant.showmessage(dialogbinding.llGroupName,
                resources.getString(R.string.username_not_empty))
            return
        }
        updateUserProfileName(fullname, Constant.REgisterActivity_updateUserProfileName_type_fullName)
        dialog.dismiss()
    }

    /**
     * Loads an empty model on purpose so the request fails and Glide shows the error drawable,
     * which is the generated initials image. For example, "Ann" and "" arrive as "Ann " and
     * getName gets "Ann". A blank text falls back to the person icon. Once isProfileSet is true
     * the call does nothing.
     */
    fun changeProfileLogo(text: String) {
        Constant.showlog(" changeProfileLogo text isProfileSet =>  $isProfileSet")
        if (!isProfileSet) {
            Constant.showlog(" changeProfileLogo text  =>  $text")
            val placeHolderDrawable: Drawable? = if (text.isNotBlank()) Constant.getdrawable(this, Constant.getName(text.trim())) else getDrawable(R.drawable.ic_baseline_person_24)
            Glide.with(this)
                .load("")
                .apply(RequestOptions.bitmapTransform(RoundedCorners(Constant.imageCornerSize)))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .skipMemoryCache(true)
                .error(placeHolderDrawable)
                .placeholder(placeHolderDrawable)
                .into(binding.ivProfileDisplay)
        }
    }

    /**
     * Returns early with a network message and no progress dialog when offline. Otherwise it shows
     * a progress dialog, requests the privacy info with the auth header and the stored "userId",
     * and leaves the response to UserInfoCallback. A missing "userId" preference throws at the !!.
     */
    fun getUserInfo() {
        if (!Constant.isConnectingToInternet(this)) {
            Constant.showmessage(binding.linearLayout, getString(R.string.error_network))
            return
        }
        val user_id = Prefrence.getStringPreference(this, "userId")!!
        val progressdialog = getString(R.string.dialog_text)
        Constant.showProgressDialog(this, progressdialog, false)
        val serviceCall = ApiInterface.APIRest.create().UserPrivacyInfo(Constant.getAuthHeader(this), user_id)
        Constant.showlog("RegisterActivity getUserInfo call")
        serviceCall.enqueue(UserInfoCallback(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, not the request code. ImagePicker is the only activity
        // started for a result here.
        when (resultCode) {
            Activity.RESULT_OK -> {
                // The picked image is shown immediately, and setting isProfileSet stops later name
                // edits from replacing it. Registration mode keeps the uri for submit, while
                // profile mode uploads it now.
                uri = data?.data
                binding.ivProfileDisplay.setImageURI(uri)
                isProfileSet = true
                if (profilePicture && signupController != null) signupController!!.uploadProfileImage(uri!!)
            }
            // ImagePicker's error text for the failed pick is shown as a toast.
            ImagePicker.RESULT_ERROR -> {
                Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }

    /**
     * Dispatch compares the clicked view by identity with the bound views. Any other view falls
     * through with no action.
     */
    override fun onClick(view: View?) {
        Constant.showlog(" RegisterActivity onClick  ")
        if (view === binding.btnSubmit) {
            Constant.showlog(" RegisterActivity onClick otp  ")
            // The first and last names are required only in registration mode, and the first empty
            // one is reported before anything is sent. Email and picture are not checked.
            if (binding.etUserName.text.toString().isEmpty() && !profilePicture) {
                Constant.showmessage(binding.linearLayout,
                    getString(R.string.error_signup_enter_fullname))
                return
            }
            if (binding.etUserNameLast.text.toString().isEmpty() && !profilePicture) {
                Constant.showmessage(binding.linearLayout,
                    getString(R.string.error_signup_enter_lastname))
                return
            }
            // The full name is sent as "first last", for example "Ann" and "Lee" give "Ann Lee".
            if (signupController != null) signupController!!.verifyOtp(otp_id,
                otp,
                "${binding.etUserName.text} ${binding.etUserNameLast.text}",
                binding.etUserEmail.text.toString(),
                uri)
        } else if (view === binding.ivProfileUpload) {
            // Square crop, capped at 1024 by 1024. The result comes back through onActivityResult.
            ImagePicker.with(this).cropSquare().maxResultSize(1024, 1024).start()
        } else if (view === binding.imgEditUSerName) {
            showEditUserNameDailog()
        } else if (view === binding.imgEditUserEmail) {
            showEditUserEmailDailog()
        }
    }

    /**
     * The toolbar's up arrow closes this screen. Other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called by SignupPresenter with an action. "profileUploaded" keeps this screen open. "fail"
     * returns to LoginActivity. Any other action is treated as success and continues login with
     * the same OTP id and code.
     */
    override fun signupResult(jsonObj: JSONObject, action: String) {
        Constant.showlog(" RegisterActivity signupResult  jsonObj " + action + "  " + jsonObj)
        if (action == Constant.VerifyOtpActivity_action_profileUploaded) {
            isProfileSet = true
            // A new timestamp changes the Glide signature used in onCreate, so the next thumbnail
            // load fetches the uploaded image instead of a cached one.
            Constant.REGISTER_ACTIVITY_PROFILE_IMAGE_SIGNATURE_TIMESTAMP = System.currentTimeMillis().toString()
            Toast.makeText(this,
                resources.getString(R.string.base_profile_picture_uploaded_successfully),
                Toast.LENGTH_SHORT).show()
        } else if (action == Constant.VerifyOtpActivity_action_fail) {
            isProfileSet = false
            Toast.makeText(this, "" + jsonObj.optString("message"), Toast.LENGTH_SHORT).show()
            // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already in the task and closes
            // everything above it. If none exists, a new one starts and this screen stays in the
            // stack.
            val intent = Intent(this, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        } else {
            // Success hands the same OTP id and code to login and then closes this screen.
            LoginActivity.startLogin(this, otp_id, otp)
            finish()
        }
    }

    /**
     * Sends a one-entry map whose key is the type constant (full name or email) and whose value is
     * the new text. Offline, it shows a message and sends nothing. UserNameUpdateCallback receives
     * the type and the value together with the activity.
     */
    fun updateUserProfileName(fullName: String, type: String){
        if (!Constant.isConnectingToInternet(this)) {
            Constant.showmessage(binding.linearLayout, getString(R.string.error_network))
            return
        }
        val progressdialog = getString(R.string.dialog_text)
        Constant.showProgressDialog(this, progressdialog, false)
        val updateProfileSettingsData = HashMap<String, Any>()
        updateProfileSettingsData[type] = fullName
        val serviceCall = ApiInterface.APIRest.create().updateUserProfileName(Constant.getAuthHeader(this), updateProfileSettingsData)
        Constant.showlog("RegisterActivity getUserInfo call")
        serviceCall.enqueue(UserNameUpdateCallback(type, this, fullName));
    }
    /**
     * Same pattern for the privacy switches, but the value is a boolean. For example, the
     * last-seen type with false becomes a one-entry map holding false. The response goes to
     * MessageInfoCallback.
     */
    fun updateUserprofile(type: String, isto: Boolean){
        if (!Constant.isConnectingToInternet(this)) {
            Constant.showmessage(binding.linearLayout, getString(R.string.error_network))
            return
        }
        val progressdialog = getString(R.string.dialog_text)
        Constant.showProgressDialog(this, progressdialog, false)
        val updateProfileSettingsData = HashMap<String, Any>()
        updateProfileSettingsData[type] = isto
        Constant.showlog("RegisterActivity updateUserprofile = $updateProfileSettingsData")
        val serviceCall = ApiInterface.APIRest.create().UpdateUserPrivacyInfo(Constant.getAuthHeader(this),updateProfileSettingsData)
        Constant.showlog("RegisterActivity getUserInfo call")
        serviceCall.enqueue(MessageInfoCallback(this))
    }
}
