/*
 * Holds app-wide shared state and ad helpers: a static list of Data entries that the main screen
 * fills and filters, a click counter, and one interstitial ad. initialAD must run before loadAds,
 * because loadAds and displayInterstitial both use mInterstitialAd. A load that succeeds reaches
 * onAdLoaded, which shows the ad at once. Also builds banner views and checks connectivity.
 */
package com.edu.chemicalformuladictionary;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class GlobalItem {
    /**
     * The adapter shares this list by reference, so it is cleared and refilled in place rather
     * than replaced.
     */
    public static ArrayList<Data> lists = new ArrayList<>();
    public static int total_click = 0;
    public static InterstitialAd mInterstitialAd;
    public static String share="Hi! Everyone I'm using a great Chemical Formulas. Chemical Formulas is the best collection of chemical formulas for education.In the app (Chemical Formulas) you will find Chemical kinetics formulas,Mixtures formulas, Electrolytic dissociation formulas and much more to help young students to learn this amazing and mysterious science. If you want to use Chemical Formulas. Try this awesome application..";
    public static void initialAD(Context ctx){
        mInterstitialAd =new InterstitialAd(ctx);
        mInterstitialAd.setAdUnitId(ctx.getResources().getString(R.string.ad_unit_id));
        // Because onAdLoaded shows the ad, each successful load appears straight away; a failed
        // load is only logged.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("","Ad Load");
                displayInterstitial();
            }
            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("","Ad fail");
            }
        });

    }

    /**
     * Counts calls and requests an interstitial only on every third one: calls 1 and 2 just raise
     * the count, call 3 resets it to 0 and loads, and call 6 loads again.
     */
    public static void loadAds(){
        total_click++;
        if(total_click==3) {
            total_click=0;
            AdRequest adRequestAds = new AdRequest.Builder()
                    .addTestDevice("78157DF1A38BF3184EF3BD57D1DA5F0C").build();
            mInterstitialAd.loadAd(adRequestAds);
        }
    }

    public static void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    /**
     * Builds a smart banner and starts its request before returning; the caller must add the view
     * to a layout for it to show.
     */
    public static AdView adView(Activity context) {
        AdView ads_view = new AdView(context);
        ads_view.setAdSize(AdSize.SMART_BANNER);
        ads_view.setAdUnitId(context.getString(R.string.banner_ad_unit_id));
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("78157DF1A38BF3184EF3BD57D1DA5F0C").build();
        ads_view.loadAd(adRequest);
        return ads_view;
    }
    /**
     * Returns false when there is no active network and also when the active one is not connected.
     */
    public static boolean isNetworkAvailable(Context c) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
