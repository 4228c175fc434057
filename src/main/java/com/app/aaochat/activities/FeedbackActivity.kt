/*
 * Collects free-text feedback and posts it with a fixed device type. The send button rejects blank
 * text, and setFeedback checks the network, shows a progress dialog and sends the request
 * asynchronously to FeedbackResponseCallback. The close button and the toolbar up arrow both
 * finish the screen.
 */
package com.app.aaochat.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.app.aaochat.BaseActivity
import com.app.aaochat.databinding.ActivityFeedbackBinding
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.sndkcorp.aaochat.R

import java.util.HashMap

class FeedbackActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityFeedbackBinding

    var title: String = ""

    var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_feedback)

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)

        // The toolbar becomes the action bar with an up arrow, no home icon and the feedback
        // title.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
            setDisplayShowTitleEnabled(true)
            setTitle(getString(R.string.feedback))

        }
        binding.btnClose.setOnClickListener(this)
        binding.btnSendFeedback.setOnClickListener(this)
    }

    /**
     * Up finishes the screen instead of navigating to a parent; all other items go to the base
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                this.finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Without a connection only a toast is shown; otherwise the progress dialog stays open until
     * the callback handles the response.
     */
    private fun setFeedback() {
        Constant.showlog(TAG + " MainActivity setFeedback ")
        if (!Constant.isConnectingToInternet(this)) {
            Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_LONG)
                .show()
        } else {
            Constant.showProgressDialog(this, getString(R.string.dialog_text), false)

            val api =
                ApiInterface.create()
            val params = HashMap<String, String>()
            // Sent trimmed, e.g. "  thanks  " becomes "thanks"; onClick already guarantees the
            // trimmed text is not empty.
            params["message"] = binding.etFeedback.text.toString().trim()
            params["device_type"] = "Android"
            val call = api.setFeedback(Constant.getAuthHeader(this), params)
            // The outcome, including closing the progress dialog, is handled by
            // FeedbackResponseCallback, which holds this activity.
            call.enqueue(
                FeedbackResponseCallback(this)
            )


        }

    }

    /**
     * Matches on view id; a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        Constant.showlog(" WebViewActivity onClick  ")
        when {
            v != null && v.id == R.id.btnClose -> {
                finish()
            }

            v != null && v.id == R.id.btn_send_feedback -> {
                // An empty or whitespace-only field is rejected.
                if (binding.etFeedback.text.toString().trim().isEmpty()) {
                    Toast.makeText(
                        this,
                        getString(R.string.feedback_enter_feedback),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    setFeedback()
                }

            }

        }

    }


}
