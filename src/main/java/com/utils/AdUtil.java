/*
 * Builds the JSON ad request message and sends the impression and click reports for a parsed ad.
 * Reports always use the first creative of the first adspace. Each report is a fire-and-forget GET
 * on the shared queue, so QiDianApplication.initQDApp must have run first.
 */
package com.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.application.QiDianApplication;
import com.entity.AdDetailEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class AdUtil {
    /**
     * The shared success listener ignores the report's response body.
     */
    private static final Response.Listener<String> REPORTED = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
        }
    };

    //广告请求报文: 广告位和设备信息
    public static String getAdMessage(Context context, String adspaceId) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        JSONObject message = new JSONObject();
        // Any put failure is only printed; the fields added before it are still returned.
        try {
            message.put("adspace_id", adspaceId);
            // The imei is an empty string when the device id cannot be read.
            message.put("imei", DeviceInfoUtil.getDeviceImei(context));
            message.put("model", Build.MODEL);
            message.put("os_version", Build.VERSION.RELEASE);
            message.put("screen_width", metrics.widthPixels);
            message.put("screen_height", metrics.heightPixels);
            message.put("package_name", context.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message.toString();
    }

    //展示上报
    public static void upLoadAd(AdDetailEntity entity, Context context) {
        // One GET is sent per impression URL; an empty list sends nothing.
        for (String url : creative(entity).getImpression()) {
            report(url, context);
        }
    }

    //点击上报, 坐标填进上报地址
    public static void upLoadContentClick(AdDetailEntity entity, Context context, float downX, float downY, float upX, float upY) {
        // The coordinates are cast to int, which truncates them. For example, down (10, 20) and up
        // (12, 23) turn the macros into down_x=10, down_y=20, up_x=12 and up_y=23.
        for (String url : creative(entity).getClick()) {
            report(url.replace("__DOWN_X__", String.valueOf((int) downX))
                    .replace("__DOWN_Y__", String.valueOf((int) downY))
                    .replace("__UP_X__", String.valueOf((int) upX))
                    .replace("__UP_Y__", String.valueOf((int) upY)), context);
        }
    }

    /**
     * Expects data, at least one adspace and at least one creative; otherwise this lookup throws.
     */
    private static AdDetailEntity.Creative creative(AdDetailEntity entity) {
        return entity.getData().getAdspace().get(0).getCreative().get(0);
    }

    private static void report(String url, Context context) {
        QiDianApplication.getInstance().getRequestQueue(context).add(new StringRequest(Request.Method.GET, url, REPORTED, null));
    }
}
