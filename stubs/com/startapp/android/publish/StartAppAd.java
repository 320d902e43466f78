// Stand-in for StartApp's StartAppAd: with no ad network, a request is logged and not displayed.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
        Log.i("StartAppAd", "splash " + config.appName);
    }

    /**
     * Never displays anything: it logs, then calls adNotDisplayed at once.
     */
    public void showAd(AdDisplayListener listener) {
        Log.i("StartAppAd", "ad requested");
        listener.adNotDisplayed(this);
    }
}
