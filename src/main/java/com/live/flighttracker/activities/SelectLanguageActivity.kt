/*
 * Shows a list of languages for the user to pick from, then moves on to the next screen. The
 * stored language is applied to the base context before creation, so every label on this screen
 * already appears in that language. The isFromMainActivity extra decides three things: whether the
 * back button shows, where the confirm button leads, and which banner ad unit loads. The confirm
 * button stays hidden and disabled until the ad handler runs its completion callback.
 */
package com.live.flighttracker.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.live.flighttracker.R
import com.live.flighttracker.adverts.AdaptiveAdHandler
import com.live.flighttracker.databinding.ActivitySelectLanguageBinding
import com.live.flighttracker.locale.DiffUtil
import com.live.flighttracker.locale.Language
import com.live.flighttracker.locale.LanguagesAdapter
import com.live.flighttracker.utils.LocaleHelper
import com.live.flighttracker.preferences.AppPreferences
import com.live.flighttracker.preferences.Constants
import com.live.flighttracker.utils.InAppPurchasePanel

class SelectLanguageActivity : AppCompatActivity()
{
    private lateinit var binding: ActivitySelectLanguageBinding

    override fun attachBaseContext(newBase: Context?)
    {
        // attachBaseContext runs before onCreate, so wrapping the context here makes every later
        // resource lookup resolve in the stored language, including the getString labels in
        // listOfLanguages.
        val languageCode = AppPreferences.getLANGUAGE_CODE()
        val context = LocaleHelper.setLocale(newBase, languageCode)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySelectLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge enabled, the root is padded by the system bar insets so content is not
        // drawn under them. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main)
        { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // This callback is always enabled and does nothing, so system back never leaves this
        // screen. The on-screen back button is the only way back, and it shows only when the
        // screen was opened from MainActivity.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        // A missing extra defaults to false, so any launch without it takes the first-run path:
        // back button hidden, confirm opening the premium panel, and the splash ad unit.
        val previousActivityIsMain = intent.getBooleanExtra("isFromMainActivity", false)

        val linearLayoutManager = LinearLayoutManager(this)
        val languagesAdapter = LanguagesAdapter(this, DiffUtil())

        binding.languagesRV.layoutManager = linearLayoutManager
        binding.languagesRV.adapter = languagesAdapter
        languagesAdapter.submitList(listOfLanguages())
        languagesAdapter.selectLanguage()

        binding.back.visibility = if (previousActivityIsMain) View.VISIBLE else View.GONE

        binding.back.setOnClickListener { finish() }

        binding.selectLang.setOnClickListener()
        {
            if (previousActivityIsMain)
            {
                // Under the standard launch mode, FLAG_ACTIVITY_CLEAR_TOP finishes everything
                // above an existing MainActivity, including this screen. Without
                // FLAG_ACTIVITY_SINGLE_TOP, that MainActivity is also recreated and so rebuilds
                // its resources.
                val mainIntent = Intent(this, MainActivity::class.java)
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(mainIntent)
            } else InAppPurchasePanel(this, this).showInAppPurchasePanel(false)
        }

        val adUnitId = if (previousActivityIsMain) Constants.ADMOB_MAIN_ADAPTIVE_BANNER_AD_ID else Constants.ADMOB_SPLASH_ADAPTIVE_BANNER_AD_ID

        // The trailing lambda is the only place that reveals and enables selectLang. Until the
        // handler invokes it, the loading view stays visible and the button cannot be pressed.
        AdaptiveAdHandler.loadAdMobAdaptiveBannerAd(
            this,
            this,
            binding.adaptiveAdContainer,
            adUnitId!!,
            binding.bottomAdContainer,
            true
        ) {
            binding.loading.visibility = View.GONE
            binding.selectLang.isVisible = true
            binding.selectLang.isEnabled = true
            binding.selectLang.isClickable = true
        }
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true)
    {
        override fun handleOnBackPressed()
        {
            // Back navigation is ignored on this screen
        }
    }

    /**
     * The order of this list is the display order. Each entry pairs a label resolved under the
     * locale set in attachBaseContext with a language code and a flag drawable.
     */
    private fun listOfLanguages(): List<Language> {
        return listOf(
            Language(getString(R.string.english), "en", R.drawable.flag_english),
            Language(getString(R.string.afrikaans), "af", R.drawable.flag_south_africa),
            Language(getString(R.string.arabic), "ar", R.drawable.flag_saudi_arabia),
            Language(getString(R.string.chinese), "zh", R.drawable.flag_china),
            Language(getString(R.string.czech), "cs", R.drawable.flag_czech_republic),
            Language(getString(R.string.dutch), "nl", R.drawable.flag_netherlands),
            Language(getString(R.string.french), "fr", R.drawable.flag_france),
            Language(getString(R.string.german), "de", R.drawable.flag_germany),
            Language(getString(R.string.greek), "el", R.drawable.flag_greece),
            Language(getString(R.string.hindi), "hi", R.drawable.flag_india),
            Language(getString(R.string.indonesian), "in", R.drawable.flag_indonesia),
            Language(getString(R.string.italian), "it", R.drawable.flag_italy),
            Language(getString(R.string.japanese), "ja", R.drawable.flag_japan),
            Language(getString(R.string.korean), "ko", R.drawable.flag_korea),
            Language(getString(R.string.malay), "ms", R.drawable.my),
            Language(getString(R.string.norwegian), "no", R.drawable.flag_norway),
            Language(getString(R.string.persian), "fa", R.drawable.flag_iran),
            Language(getString(R.string.portuguese), "pt", R.drawable.flag_portugal),
            Language(getString(R.string.russian), "ru", R.drawable.flag_russia),
            Language(getString(R.string.spanish), "es", R.drawable.flag_spain),
            Language(getString(R.string.thai), "th", R.drawable.flag_thailand),
            Language(getString(R.string.vietnamese), "vi", R.drawable.flag_vietnam)
        )
    }
}
