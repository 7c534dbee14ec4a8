/*
 * Holds one process-wide object, created once by initQDApp, that lazily builds a single Volley
 * request queue. The ad request and every report go through that queue. getInstance returns null
 * until initQDApp has run.
 */
package com.application;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class QiDianApplication {
    private static QiDianApplication instance = null;
    private RequestQueue mRequestQueue;

    public static synchronized void initQDApp(Context context) {
        if (instance == null) {
            instance = new QiDianApplication();
        }
    }

    public static QiDianApplication getInstance() {
        return instance;
    }

    //整个应用共用一个请求队列
    public synchronized RequestQueue getRequestQueue(Context context) {
        // The queue is built from the application context, so it does not hold on to the activity
        // that first asked for it.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return mRequestQueue;
    }
}
