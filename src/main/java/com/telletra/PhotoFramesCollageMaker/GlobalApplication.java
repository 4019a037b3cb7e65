/*
 * Process-wide setup that runs once before any activity starts: multidex, helper libraries given
 * the application context, the network base URL, tracking, ad display and log level.
 */
package com.telletra.PhotoFramesCollageMaker;

import android.app.Application;
import android.support.multidex.MultiDex;

import com.bazooka.networklibs.NetworkConfig;

import dg.admob.AdmobAds;

import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;

public class GlobalApplication extends Application {
    /**
     * Mirrors BuildConfig.DEV_MODE, which is false here. NetworkConfig and L therefore both start
     * in non-development mode.
     */
    public static final boolean DEV_MODE = BuildConfig.DEV_MODE;

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(getApplicationContext());
        T.init(getApplicationContext());
        SharePrefUtils.init(getApplicationContext());
        // SERVER_ENDPOINT falls back to the built-in server unless that system property is set.
        NetworkConfig.init(BuildConfig.SERVER_ENDPOINT, DEV_MODE);
        AppUtils.getDefaultTracker(this);
        AdmobAds.getInstance().setIsShow(true);
        L.setDEBUG(DEV_MODE);

    }

}
