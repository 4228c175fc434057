/*
 * Displays a web page in a WebView, taking the toolbar title and the page address from the
 * launching Intent's extras. onCreate binds the layout, sets up the toolbar with an up arrow,
 * shows a progress dialog, reads both extras, applies the shared WebView settings and then loads
 * the address.
 */
package com.app.aaochat

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.app.aaochat.databinding.ActivityWebViewBinding
import com.app.aaochat.utils.Constant
import com.sndkcorp.aaochat.R

class TermConditionWebViewActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: ActivityWebViewBinding
    var title: String = ""
    var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_web_view)

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(false)
        actionBar?.setDisplayShowTitleEnabled(true)

        try {
            var progressDialogMsg = getString(R.string.dialog_text)
            Constant.showProgressDialog(this, progressDialogMsg, false)

            // If an extra is missing, !! throws, the catch closes the progress dialog, and that
            // field keeps its earlier value.
            title = intent?.extras?.getString(Constant.termConditionWebViewActivity_intentData_key_title)!!
            url = intent?.extras?.getString(Constant.termConditionWebViewActivity_intentData_key_url)!!


            Constant.showlog(" WebViewActivity onClick  title " + title)
            Constant.showlog(" WebViewActivity onClick  url " + url)
        } catch (e: Exception) {
            Constant.dismissProgressDialog()
        }
        // Runs after the try block, so a title is set even when reading the extras failed.
        getSupportActionBar()?.setTitle(title)

        if (binding.webview != null){
            // Third-party cookies are allowed for this WebView before the page loads.
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webview, true)
            Constant.showlog(" WebViewActivity onClick  webview!=null " + url)
            Constant.webViewSettings(this,binding.webview)
            binding.webview.loadUrl(url)
        } else
            Constant.dismissProgressDialog()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Tapping the up arrow enabled in onCreate finishes this activity.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only writes a log line.
     */
    override fun onClick(v: View?) {
        Constant.showlog(" WebViewActivity onClick  ")
    }
}
