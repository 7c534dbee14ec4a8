/*
 * Builds a popup of 280 by 280 dp that shows an ad image with a close button, an ad label and an
 * ad mark icon, then fills it and shows it from an ad response. getInstance creates one shared
 * instance from the first Context given. The constructor reads screen density and calls
 * initLayout, which builds the views and the PopupWindow. initAD sends the request; on a usable
 * response it loads the images, wires the click report and the web view launch, and asks
 * popupHandler to show the window one second later. An empty or failed response only records an
 * analytics event, and the popup is not shown.
 */
package com.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.application.QiDianApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.entity.AdDetailEntity;
import com.umeng.analytics.MobclickAgent;
import com.volley.SplashADRequestPost;
import com.talvavia.snake.NewsDetailWebviewAty;

import java.util.concurrent.atomic.AtomicInteger;

import alretra.hotel1.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPopup {
    private ImageView splash_container;
    private ImageView gdtLogo;
    private ImageView skipView;
    Context context;
    RelativeLayout rl;
    private RequestManager mRequestManager;

    /**
     * The shared instance keeps the Context it was first built with. Later getInstance calls
     * ignore their argument.
     */
    private static AdPopup instance = null;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static synchronized AdPopup getInstance(Context context) {
        if (instance == null) {
            instance = new AdPopup(context);
        }
        return instance;
    }
    /**
     * Counter used only below API 17, starting at 1.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
    /**
     * Pixels per dp, used to turn the dp sizes of the close button and the popup into pixels.
     */
    float density;
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public AdPopup(Context context) {
        this.context = context;
        mRequestManager = Glide.with(context);
        density = context.getApplicationContext().getResources().getDisplayMetrics().density;
        initLayout();
    }

    /**
     * From API 17, it uses the platform method. Below that, a compare-and-set loop returns the
     * current counter and stores the next value, retrying if another thread changed it in between.
     * When the counter holds 16777215, that value is returned and 1 is stored.
     */
    public static int generateViewId() {
        int result;
        int newValue;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            result = View.generateViewId();
        } else {
            do {
                result = sNextGeneratedId.get();
                newValue = result + 1;
                if (newValue > 16777215) {
                    newValue = 1;
                }
            } while (!sNextGeneratedId.compareAndSet(result, newValue));
        }
        return result;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public  void initLayout() {

        rl = new RelativeLayout(context);
        ViewGroup.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gives the root RelativeLayout wrap-content parameters. The popup's fixed 280 dp size
        // then sets the space its children fill.
        rl.setLayoutParams(textParams);

        splash_container = new ImageView(context);
        RelativeLayout.LayoutParams splashLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        splash_container.setScaleType(ImageView.ScaleType.FIT_XY);
        rl.addView(splash_container, splashLayoutParams);

        skipView = new ImageView(context);
        skipView.setBackgroundResource(R.drawable.close_ad);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popupWindow is assigned later in initLayout, but the field is read only when the
                // button is clicked, by which time it is set.
                popupWindow.dismiss();
            }
        });
        // 20 dp square close icon at the top right. At density 2.0, that is 40×40 pixels.
        RelativeLayout.LayoutParams skipLayoutParams = new RelativeLayout.LayoutParams((int) (20 * density), (int) (20 * density));
        skipLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        skipLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        rl.addView(skipView, skipLayoutParams);

        TextView textView = new TextView(context);
        textView.setText("广告");
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setBackgroundColor(0x80000000);
        // The ad label needs an id so the logo can be placed LEFT_OF it.
        int logoId = View.generateViewId();
        textView.setId(logoId);
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        rl.addView(textView, textLayoutParams);

        gdtLogo = new ImageView(context);
        // 60×60 raw pixels, not dp, at the bottom, just left of the ad label.
        RelativeLayout.LayoutParams logoLayoutParams = new RelativeLayout.LayoutParams(60, 60);
        logoLayoutParams.addRule(RelativeLayout.LEFT_OF, logoId);
        logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rl.addView(gdtLogo, logoLayoutParams);
        Log.e("aaa","densityDpi ======= " + density );
        // 280 dp square. The final true makes the popup focusable; at density 3.0, each side is
        // 840 pixels.
        popupWindow = new PopupWindow(
                rl, (int) (280 * density), (int) (280 * density), true);
        popupWindow.setTouchable(true);
        // Only logs each touch and lets it through to the popup.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("mengdd", "onTouch : ");
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
    }

    PopupWindow popupWindow;
    /**
     * Created by the no-argument constructor, so it uses the looper of the thread that builds the
     * AdPopup. Message 0 is the only one handled.
     */
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Shows the popup centred with no offset, using rl as the anchor view.
                    // update() then applies the current window settings.
                    popupWindow.showAtLocation(rl, Gravity.CENTER, 0, 0);
                    popupWindow.update();
                    break;
            }
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void initAD(final Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", 1);
            // The payload is the ad message for code "810", Base64-encoded. A JSONException only
            // logs, and the request is still sent.
            jsonObject.put("b", TextUtil.getBase64(AdUtil.getAdMessage(context, "810")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestQueue requestQueue = QiDianApplication.getInstance().getRequestQueue(context);
        MobclickAgent.onEvent(context, "requestPopAd");

        //发送请求
        SplashADRequestPost<AdDetailEntity> splashRequest = new SplashADRequestPost<>("http://ads.example/v2/ns/oad", jsonObject.toString(), new Response.Listener<AdDetailEntity>() {
            @Override
            public void onResponse(final AdDetailEntity result) {
                //返回的数据正常
                if (result != null && result.getData() != null && result.getData().getAdspace() != null
                        && !result.getData().getAdspace().isEmpty() && !result.getData().getAdspace().get(0).getCreative().isEmpty()) {

                    AdDetailEntity.Creative creative = result.getData().getAdspace().get(0).getCreative().get(0);
                    //加载adMark
                    String adMark = creative.getAdmark();
                    mRequestManager.load(adMark).into(gdtLogo);
                    //加载广告
                    final String img = creative.getBanner().getCreative_url();
                    // Without a banner URL, the popup still shows, but its image stays empty.
                    if (!TextUtil.isEmptyString(img)) {
                        mRequestManager.load(img).into(splash_container);
                        // Reloads the image once after the first layout. The listener removes
                        // itself, so it does not run again.
                        splash_container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                splash_container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                mRequestManager.load(img).into(splash_container);
                            }
                        });

                    }
                    //点击跳转并上报
                    final float[] down_x = new float[1];
                    final float[] down_y = new float[1];
                    final float[] up_x = new float[1];
                    final float[] up_y = new float[1];
                    splash_container.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN: //按下
                                    down_x[0] = event.getX(0);
                                    // Adds the view's Y offset within rl, so the reported Y is
                                    // relative to the popup layout.
                                    down_y[0] = event.getY(0) + splash_container.getY();
                                    break;
                                case MotionEvent.ACTION_UP: //抬起
                                    up_x[0] = event.getX(0);
                                    up_y[0] = event.getY(0) + splash_container.getY();
                                    break;
                                case MotionEvent.ACTION_MOVE: //移动
                                    break;
                            }
                            // Not consuming the touch lets the click listener still fire.
                            return false;
                        }
                    });

                    MobclickAgent.onEvent(context, "PopAdResponseSuccess");
                    splash_container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the click with the last touch points, then opens the first
                            // creative's first event value in NewsDetailWebviewAty. The popup is
                            // not dismissed here.
                            AdUtil.upLoadContentClick(result, context, down_x[0], down_y[0], up_x[0], up_y[0]);
                            Intent AdIntent = new Intent(context, NewsDetailWebviewAty.class);
                            AdIntent.putExtra("key_url", result.getData().getAdspace().get(0).getCreative().get(0).getEvent().get(0).getEventValue());
                            context.startActivity(AdIntent);
                            MobclickAgent.onEvent(context, "clickPopAd");
                        }
                    });
                    // The impression is reported when the response arrives, one second before the
                    // popup is actually shown.
                    AdUtil.upLoadAd(result, context);
                    // Shows the popup one second after a usable response, through message 0 on
                    // popupHandler.
                    popupHandler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    // With no usable ad, no show message is sent, so the popup never appears for
                    // this call.
                    MobclickAgent.onEvent(context, "PopAdResponseError");
                }
            }
        }, new Response.ErrorListener() {
            // A network error only records the event. No show message is sent.
            @Override
            public void onErrorResponse(VolleyError error) {
                //返回出错
                MobclickAgent.onEvent(context, "PopAdResponseError");
            }
        });

        //设置超时时间
        splashRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 0f));

        //添加进队列
        requestQueue.add(splashRequest);
    }
}
