package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Plain stand-in for the analytics service, not rebuilt: a tracker that sends nothing.
 */
public class Tracker {
    public Tracker(Context context) {
    }
}
