/*
 * Shows a two-slide onboarding pager with a dot indicator and a bottom adaptive banner ad, with
 * the UI language taken from stored preferences. attachBaseContext wraps the base context in the
 * chosen locale before any view is built. onCreate then inflates the layout, wires the pager, and
 * loads the banner unless ads were removed. The ad listener shows or hides the ad container
 * depending on the load result. The skip/finish button opens the in-app purchase panel.
 */
package com.live.flighttracker.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.live.flighttracker.R;
import com.live.flighttracker.preferences.AppPreferences;
import com.live.flighttracker.preferences.Constants;
import com.live.flighttracker.utils.AdsHandler;
import com.live.flighttracker.utils.InAppPurchasePanel;
import com.live.flighttracker.utils.LocaleHelper;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class OnBoardingScreensActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Maps the stored language name to a locale code by exact, case-sensitive match, so the
        // stored value must equal a case label as spelled here (for example "CZech" gives "cs").
        // Any unmatched name falls to the default branch and gets English. Every branch calls
        // super.attachBaseContext exactly once and then breaks, which the framework requires.
        switch (AppPreferences.getLANGUAGE()) {
            case "English":
            default:
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "en"));
                break;
            case "Arabic":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ar"));
                break;
            case "French":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "fr"));
                break;
            case "German":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "de"));
                break;
            case "Russian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ru"));
                break;
            case "Dutch":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "nl"));
                break;
            case "Spanish":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "es"));
                break;
            case "Portuguese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "pt"));
                break;
            case "Hindi":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "hi"));
                break;
            case "CZech":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "cs"));
                break;
            case "Persian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "fa"));
                break;
            case "Afrikaans":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "af"));
                break;
            case "Indonesian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "in"));
                break;
            case "Chinese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "zh"));
                break;
            case "Japanese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ja"));
                break;
            case "Korean":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ko"));
                break;
            case "Malay":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ms"));
                break;
            case "Vietnamese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "vi"));
                break;
            case "Greek":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "el"));
                break;
            case "Italian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "it"));
                break;
            case "Norwegian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "no"));
                break;
            case "Thai":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "th"));
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding_screens);

        ViewPager viewPager = findViewById(R.id.viewpager);
        DotsIndicator dotsIndicator = findViewById(R.id.dots_indicator);

        // The pager is wired before any ad work, so onboarding works whether or not the banner
        // ever loads.
        setupViewPager(viewPager, dotsIndicator);


        AdsHandler adsHandler = new AdsHandler(this);

        AdRequest adRequest = new AdRequest.Builder().build();

        AdView adView = new AdView(this);
        // The adaptive size comes from AdsHandler. The Mobile Ads SDK needs the size and the ad
        // unit id set on the AdView before loadAd is called.
        AdSize adSize = adsHandler.getAdaptiveBannerAdSize();
        RelativeLayout adContainer = findViewById(R.id.ad_container_bottom);
        FrameLayout adaptiveBannerContainer = findViewById(R.id.adaptive_banner_container);

        adView.setAdSize(adSize);

        adaptiveBannerContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.v("Ad", "AdMob Ad Failed to Load!");
                // A failed load hides the whole bottom container, so no blank strip or loading
                // text stays on screen.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.v("Ad", "AdMob Ad Loaded!");
                adContainer.setVisibility(View.VISIBLE);
                // The loading placeholder is removed only on success. On failure the container
                // holding it is already gone.
                findViewById(R.id.loadingAdTxt).setVisibility(View.GONE);
            }
        });
        // Set after the listener but before loadAd. Moving this below the load call would break
        // the request.
        adView.setAdUnitId(Constants.ADMOB_MAIN_ADAPTIVE_BANNER_AD_ID);

        // Premium users get no banner at all
        if (!AppPreferences.isRemoveAds()) {
            // The AdView is created and attached either way, but a request is only sent when ads
            // are not removed.
            adView.loadAd(adRequest);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }


    private void setupViewPager(ViewPager viewpager, DotsIndicator dotsIndicator) {
        final TextView skip = findViewById(R.id.skip);

        // The slide count comes from this array. onPageSelected treats position 1 as the last
        // slide, and the next button is only wired on position 0, so adding slides means updating
        // both.
        final int[] slides = new int[]{R.layout.fragment_first, R.layout.fragment_second};

        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return slides.length;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The view is inflated without attaching and then added by hand. PagerAdapter
                // requires instantiateItem to add its page to the container. The view itself is
                // returned as the page key, which is why isViewFromObject compares identity and
                // destroyItem casts the key back to View.
                View view = getLayoutInflater().inflate(slides[position], container, false);
                container.addView(view);

                if (position == 0) {
                    ImageView nextBtn = view.findViewById(R.id.next);
                    // The next arrow on the first slide jumps straight to index 1, the second
                    // slide.
                    nextBtn.setOnClickListener(v -> viewpager.setCurrentItem(1));
                }

                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view undoes the addView in instantiateItem when the pager drops a
                // page.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        };

        viewpager.setAdapter(adapter);

        // Attached after setAdapter so the indicator sees the adapter's pages.
        dotsIndicator.attachTo(viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Last slide turns "skip" into "finish"
                if (position == 1) {
                    skip.setText(getString(R.string.finish));
                } else {
                    // Swiping back to the first slide restores the original label.
                    skip.setText(getString(R.string.skip));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // One handler serves both the "skip" and "finish" labels, so tapping on either slide opens
        // the purchase panel with false. The activity is passed for both constructor arguments,
        // and this handler does not close the activity itself.
        skip.setOnClickListener(view -> {
            InAppPurchasePanel inAppPurchasePanel = new InAppPurchasePanel(OnBoardingScreensActivity.this, this);
            inAppPurchasePanel.showInAppPurchasePanel(false);
        });
    }
}
