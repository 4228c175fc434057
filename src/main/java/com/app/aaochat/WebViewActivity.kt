/*
 * Displays a web page whose title and URL come from the launching intent's "title" and "url"
 * extras. onCreate sets up the toolbar, shows a progress dialog and reads both extras. It then
 * applies Constant.webViewSettings and loads the URL with third-party cookies accepted.
 */
package com.app.aaochat

import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.app.aaochat.databinding.ActivityWebViewBinding
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Constant.Companion.showlog
import com.sndkcorp.aaochat.R

import android.os.Bundle

class WebViewActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityWebViewBinding
    var title:String =""
    var url =""

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        with(window) {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            statusBarColor = ContextCompat.getColor(this@WebViewActivity, R.color.white)
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        // The catch swallows missing extras: if "title" is absent, neither value is read and both
        // stay empty strings, and if only "url" is absent, url stays empty.
        try {

            Constant.showProgressDialog(
                this,

                getString(R.string.dialog_text), false

            )
             // !! throws when an extra is missing, so control jumps to the catch and the defaults
             // are kept.
             title = intent?.extras?.getString("title")!!
             url = intent?.extras?.getString("url")!!
            Constant.showlog(" WebViewActivity onClick  title $title")
            Constant.showlog(" WebViewActivity onClick  url $url")

        }catch (e:Exception){

        }


        // The title is set after the try, so it is the empty default when the extras are missing.
        supportActionBar?.setTitle(title)

        if (binding.webview != null) {
            // Third-party cookies are allowed only for this WebView instance.
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webview, true)
            showlog(" WebViewActivity onClick  webview!=null $url")

            // The settings are applied before loadUrl so that they already apply to the first
            // load.
            Constant.webViewSettings(this, binding.webview)
            binding.webview.loadUrl(url)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.finish()
                return true
            }
        }


        return super.onOptionsItemSelected(item)
    }

    override fun onClick(view: View?) {
        showlog(" WebViewActivity onClick  ")
    }
}
