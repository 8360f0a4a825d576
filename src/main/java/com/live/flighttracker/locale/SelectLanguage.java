/*
 * Shows a full-screen language picker dialog and applies the chosen locale. The constructor seeds
 * a code and display-name pair from preferences, the dialog pre-checks the matching radio button,
 * and the radio listener overwrites the pair as the user picks. OK writes the pair through
 * LocaleHelper and AppPreferences and restarts the host activity. Cancel waits and then calls the
 * optional ShowUserAgreement callback. setLoading and setShowUserAgreement only take effect if
 * they are called before the user presses OK or cancel. Unless ads are removed, a banner is loaded
 * into the panel and destroyed when the dialog closes.
 */
package com.live.flighttracker.locale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.live.flighttracker.R;
import com.live.flighttracker.preferences.AppPreferences;
import com.live.flighttracker.preferences.Constants;
import com.live.flighttracker.utils.AdsHandler;
import com.live.flighttracker.utils.LocaleHelper;

public class SelectLanguage {

    Activity activity;
    Context context;
    /**
     * Two-letter code (for example "en") and display name (for example "English") for the pending
     * choice. Because both are seeded from preferences, pressing OK without touching the list
     * re-applies the stored pair.
     */
    String lang;
    String language;
    /**
     * Optional; when it is null, the cancel path still runs its delays but then does nothing.
     */
    ShowUserAgreement showUserAgreement;
    /**
     * Optional progress bar that setLocale makes visible when a language is applied.
     */
    ProgressBar loading;

    public SelectLanguage(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
        lang = AppPreferences.getLANGUAGE_CODE();
        language = AppPreferences.getLANGUAGE();
    }

    public void showSelectLanguageDialog(){

        // This local variable shadows the field and is used only to pick the pre-checked button;
        // the listener writes this.language instead.
        String language = AppPreferences.getLANGUAGE();

        AlertDialog dialog = new AlertDialog.Builder(
                context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen).create();

        View view = LayoutInflater.from(context).inflate(R.layout.select_language_panel, null, false);

        TextView ok = view.findViewById(R.id.ok);
        TextView cancel = view.findViewById(R.id.cancel);
        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        FrameLayout adaptiveBannerContainer = view.findViewById(R.id.adaptive_banner_container);
        RelativeLayout ad_container_bottom = view.findViewById(R.id.ad_container_bottom);

        // Checks the button whose case label equals the stored name exactly, so the labels must
        // match the strings the listener stores, including "CZech". Any other name leaves no
        // button checked. This runs before the change listener is attached, so it does not
        // overwrite lang or language.
        switch (language) {
            case "Afrikaans":
                RadioButton afrikaans = view.findViewById(R.id.afrikaans);
                afrikaans.setChecked(true);
                break;
            case "Arabic":
                RadioButton arabic = view.findViewById(R.id.arabic);
                arabic.setChecked(true);
                break;
            case "Chinese":
                RadioButton chinese = view.findViewById(R.id.chinese);
                chinese.setChecked(true);
                break;
            case "CZech":
                RadioButton czech = view.findViewById(R.id.czech);
                czech.setChecked(true);
                break;
            case "Dutch":
                RadioButton dutch = view.findViewById(R.id.dutch);
                dutch.setChecked(true);
                break;
            case "English":
                RadioButton english = view.findViewById(R.id.english);
                english.setChecked(true);
                break;
            case "French":
                RadioButton french = view.findViewById(R.id.french);
                french.setChecked(true);
                break;
            case "German":
                RadioButton german = view.findViewById(R.id.german);
                german.setChecked(true);
                break;
            case "Greek":
                RadioButton greek = view.findViewById(R.id.greek);
                greek.setChecked(true);
                break;
            case "Hindi":
                RadioButton hindi = view.findViewById(R.id.hindi);
                hindi.setChecked(true);
                break;
            case "Indonesian":
                RadioButton indonesian = view.findViewById(R.id.indonesian);
                indonesian.setChecked(true);
                break;
            case "Italian":
                RadioButton italian = view.findViewById(R.id.italian);
                italian.setChecked(true);
                break;
            case "Japanese":
                RadioButton japanese = view.findViewById(R.id.japanese);
                japanese.setChecked(true);
                break;
            case "Korean":
                RadioButton korean = view.findViewById(R.id.korean);
                korean.setChecked(true);
                break;
            case "Malay":
                RadioButton malay = view.findViewById(R.id.malay);
                malay.setChecked(true);
                break;
            case "Norwegian":
                RadioButton norwegian = view.findViewById(R.id.norwegian);
                norwegian.setChecked(true);
                break;
            case "Persian":
                RadioButton persian = view.findViewById(R.id.persian);
                persian.setChecked(true);
                break;
            case "Portuguese":
                RadioButton portuguese = view.findViewById(R.id.portuguese);
                portuguese.setChecked(true);
                break;
            case "Russian":
                RadioButton russian = view.findViewById(R.id.russian);
                russian.setChecked(true);
                break;
            case "Spanish":
                RadioButton spanish = view.findViewById(R.id.spanish);
                spanish.setChecked(true);
                break;
            case "Thai":
                RadioButton thai = view.findViewById(R.id.thai);
                thai.setChecked(true);
                break;
            case "Vietnamese":
                RadioButton vietnamese = view.findViewById(R.id.vietnamese);
                vietnamese.setChecked(true);
                break;
        }

        // The banner is built only when ads have not been removed; otherwise the bottom container
        // is hidden and no AdView is created.
        if (!AppPreferences.isRemoveAds()) {

            AdsHandler adsHandler = new AdsHandler(context);

            AdView mAdView = new AdView(context);
            // Width is the adaptiveBannerAdWidth value minus 40, and height is fixed at 70, both
            // in dp as AdSize takes them. For example, a width of 360 gives a 320 by 70 banner.
            AdSize adSize = new AdSize(adsHandler.adaptiveBannerAdWidth() -40, 70);
            mAdView.setAdSize(adSize);
            mAdView.setAdUnitId(Constants.ADMOB_MAIN_ADAPTIVE_BANNER_AD_ID);
            adaptiveBannerContainer.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // Destroys the banner whenever the dialog closes, whether through OK, cancel or back.
            dialog.setOnDismissListener(d -> mAdView.destroy());

            mAdView.setAdListener(new AdListener()  {

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Hides the whole bottom container on failure, so no empty ad slot stays on
                    // screen.
                    ad_container_bottom.setVisibility(View.GONE);

                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Shows the container only once an ad has arrived.
                    ad_container_bottom.setVisibility(View.VISIBLE);
                }
            });

        } else {
            ad_container_bottom.setVisibility(View.GONE);
        }

        //make the dialog background transparent
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setView(view);

        // Shows the dialog only while the activity is alive and focused. Otherwise the dialog is
        // built but never shown, and the listeners below are attached to it all the same.
        if(!activity.isFinishing() && activity.hasWindowFocus())
            dialog.show();

        // Maps the checked button to a code and display name; for example, checking German sets
        // "de" and "German". An id not listed here leaves the previous pair unchanged.
        radioGroup.setOnCheckedChangeListener((group, id) -> {
            if(id == R.id.english){
                lang = "en";
                this.language = "English";
            }else if(id == R.id.afrikaans){
                lang = "af";
                this.language = "Afrikaans";
            }else if(id == R.id.arabic){
                lang = "ar";
                this.language = "Arabic";
            }else if(id == R.id.chinese){
                lang = "zh";
                this.language = "Chinese";
            } else if(id == R.id.czech){
                   lang = "cs";
                this.language = "CZech";
            }else if(id == R.id.dutch){
                lang = "nl";
                this.language = "Dutch";
            }else if(id == R.id.french){
                lang = "fr";
                this.language = "French";
            }else if(id == R.id.german){
                lang = "de";
                this.language = "German";
            }else if(id == R.id.greek){
                lang = "el";
                this.language = "Greek";
            }else if(id == R.id.hindi){
                lang = "hi";
                this.language = "Hindi";
            }else if(id == R.id.indonesian){
                lang = "in";
                this.language = "Indonesian";
            }else if(id == R.id.italian){
                lang = "it";
                this.language = "Italian";
            }else if(id == R.id.japanese){
                lang = "ja";
                this.language = "Japanese";
            }else if(id == R.id.korean){
                lang = "ko";
                this.language = "Korean";
            }else if(id == R.id.malay){
                lang = "ms";
                this.language = "Malay";
            }else if(id == R.id.norwegian){
                lang = "no";
                this.language = "Norwegian";
            }else if(id == R.id.persian){
                lang = "fa";
                this.language = "Persian";
            }else if(id == R.id.portuguese){
                lang = "pt";
                this.language = "Portuguese";
            }else if(id == R.id.russian){
                lang = "ru";
                this.language = "Russian";
            }else if(id == R.id.spanish){
                lang = "es";
                this.language = "Spanish";
            }else if(id == R.id.thai){
                lang = "th";
                this.language = "Thai";
            }else if(id == R.id.vietnamese){
                lang = "vi";
                this.language = "Vietnamese";
            }

        });

        // Dismisses first, then applies whatever pair the fields hold at click time.
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            setLocale(lang,this.language);
        });

        cancel.setOnClickListener(v -> {
            dialog.dismiss();

            // Waits 500 ms on the main looper, and showUserAgreementDialog then waits another 1000
            // ms, so the callback runs about 1.5 s after cancel.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(this::showUserAgreementDialog, 500);
        });

    }

    public void setLoading(ProgressBar loading){
        this.loading = loading;
    }

    /**
     * Shows the progress bar if one was set. Only when the code is non-null and non-empty does it
     * set the locale, store the name and code, and restart the activity. The preferences are
     * written before the restart, so a SelectLanguage built afterwards reads the new pair in its
     * constructor.
     */
    private void setLocale(String lang, String language) {

        if (loading != null)
            loading.setVisibility(View.VISIBLE);

        if (lang != null && !lang.matches("")) {
            LocaleHelper.setLocale(context, lang);
            AppPreferences.setLANGUAGE(language);
            AppPreferences.setLANGUAGE_CODE(lang);
            refreshActivity();
        }
    }

    /**
     * Restarts the activity with its own launching intent by finishing it and then starting it.
     * NO_ANIMATION and overridePendingTransition(0, 0) around both steps keep the swap free of any
     * transition.
     */
    private void refreshActivity() {
        Intent intent = activity.getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.finish();

        activity.overridePendingTransition(0, 0);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    private void showUserAgreementDialog(){
        // A Handler created with no looper uses the calling thread's looper. Here that is the main
        // looper, because this method runs from the main-looper post in the cancel listener.
        new Handler().postDelayed(() -> {
            if (showUserAgreement!=null)
                showUserAgreement.showUserAgreementDialog();
        },1000);
    }

    public void setShowUserAgreement(ShowUserAgreement showUserAgreement){
        this.showUserAgreement = showUserAgreement;
    }
    /**
     * Implemented by the host to show its user agreement dialog after the language panel is
     * cancelled.
     */
    public interface ShowUserAgreement{
        void showUserAgreementDialog();
    }

}
