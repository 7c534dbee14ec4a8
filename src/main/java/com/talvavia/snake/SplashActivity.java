/*
 * Shows a full-screen splash ad for about four seconds, then opens UnityPlayerBaseActivity.
 * onCreate creates the Handler, builds the views, starts a countdown on the skip label, sends the
 * ad request and schedules goGame after 4000 ms. A usable ad response fills the image views and
 * wires a click that reports the touch and opens NewsDetailWebviewAty. Every exit goes through
 * finish(), which clears the pending timer, the countdown messages and the tagged request, so none
 * of them acts on a finished activity.
 */
package com.talvavia.snake;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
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
import com.google.firebase.UnityPlayerBaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.utils.AdUtil;
import com.utils.DeviceInfoUtil;
import com.utils.TextUtil;
import com.volley.SplashADRequestPost;

import alretra.hotel1.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Needed because initLayout calls View.generateViewId, which exists only from this API level.
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
public class SplashActivity extends Activity implements Handler.Callback {
    private ImageView splash_container;
    private TextView skipView;
    private ImageView gdtLogo;
    private RequestManager mRequestManager;
    private Handler mHandler;
    /**
     * Countdown value for the skip label. It shows 4, 3, 2 and 1 at one-second steps, and the 4000
     * ms runnable fires as the count would reach 0.
     */
    private int second = 4;
    private Runnable mRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.onProfileSignIn(DeviceInfoUtil.getDeviceImei(this));
        // Must be created before initLayout, which sends the first countdown message through it.
        mHandler = new Handler(this);
        mRequestManager = Glide.with(this);
        QiDianApplication.initQDApp(this);

        initLayout();
        initAD();

        mRunnable = new Runnable() {
            @Override
            public void run() {
                goGame();
            }
        };
        // The fallback exit: it runs whether the ad loaded, came back empty or failed, unless a
        // skip or ad click finishes the activity first.
        mHandler.postDelayed(mRunnable, 4000);
    }


    /**
     * Can be reached from the skip label, the timer or an empty response. finish() removes the
     * timer, so one path does not start the game a second time after another.
     */
    private void goGame() {
        Intent intent = new Intent(SplashActivity.this, UnityPlayerBaseActivity.class);
        SplashActivity.this.startActivity(intent);
        SplashActivity.this.finish();
    }

    private void initLayout() {
        RelativeLayout rl = new RelativeLayout(this);

        splash_container = new ImageView(this);
        RelativeLayout.LayoutParams splashLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        splash_container.setScaleType(ImageView.ScaleType.FIT_XY);
        rl.addView(splash_container, splashLayoutParams);

        skipView = new TextView(this);
        // Placeholder only: the countdown message sent at the end of initLayout replaces it almost
        // at once.
        skipView.setText("点击跳过");
        skipView.setBackgroundResource(R.drawable.background_circle);
        skipView.setTextColor(Color.WHITE);
        skipView.setGravity(Gravity.CENTER);
        skipView.setTextSize(14);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goGame();
            }
        });
        RelativeLayout.LayoutParams skipLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        skipLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        skipLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        // Raw pixels, not dp, so the gap changes with screen density.
        skipLayoutParams.topMargin = 16;
        rl.addView(skipView, skipLayoutParams);


        TextView textView = new TextView(this);
        textView.setText("广告");
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setBackgroundColor(0x80000000);
        // The label needs an id so the logo image can be placed LEFT_OF it.
        int logoId = View.generateViewId();
        textView.setId(logoId);
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        rl.addView(textView, textLayoutParams);

        gdtLogo = new ImageView(this);
        // A 60×60 pixel slot at the bottom, just left of the ad label, filled later with the ad
        // mark image.
        RelativeLayout.LayoutParams logoLayoutParams = new RelativeLayout.LayoutParams(60, 60);
        logoLayoutParams.addRule(RelativeLayout.LEFT_OF, logoId);
        logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rl.addView(gdtLogo, logoLayoutParams);

        setContentView(rl);
        // Starts the countdown. Message 0 goes through handleMessage, which keeps rescheduling
        // itself.
        mHandler.sendEmptyMessage(0);
    }


    @Override
    public void finish() {
        // Clears both the goGame runnable and any queued countdown message, then cancels requests
        // tagged with this activity so a late response cannot touch the views.
        mHandler.removeCallbacks(mRunnable);
        mHandler.removeMessages(0);
        QiDianApplication.getInstance().getRequestQueue(this).cancelAll(this);
        super.finish();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            // Shows the current value and then decrements it. When second is 1, it shows "1s" and
            // drops to 0, which stops rescheduling.
            skipView.setText(second + "s 跳过");
            second = second - 1;
            if (second > 0) {
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
        // Returning false lets the Handler also run its own handleMessage, which adds no behaviour
        // here.
        return false;
    }

    void initAD() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", 1);
            // The payload is the ad message for code "811", Base64-encoded. A JSONException only
            // logs, and the request is still sent with whatever fields were set.
            jsonObject.put("b", TextUtil.getBase64(AdUtil.getAdMessage(this, "811")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestQueue requestQueue = QiDianApplication.getInstance().getRequestQueue(this);
        MobclickAgent.onEvent(this, "requestSplashAd");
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
                    // With no banner URL, the main image stays empty, but the click and the
                    // reporting below are still wired.
                    if (!TextUtil.isEmptyString(img)) {
                        mRequestManager.load(img).into(splash_container);
                        // Loads the same URL again after the first layout pass. The listener
                        // removes itself first, so the reload happens only once.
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
                                    // Y is shifted by the view's own offset in its parent, so the
                                    // reported value is relative to the layout, not to the image.
                                    down_y[0] = event.getY(0) + splash_container.getY();
                                    break;
                                case MotionEvent.ACTION_UP: //抬起
                                    up_x[0] = event.getX(0);
                                    up_y[0] = event.getY(0) + splash_container.getY();
                                    break;
                                case MotionEvent.ACTION_MOVE: //移动
                                    break;
                            }
                            // Returning false leaves the event unconsumed, so the click listener
                            // below still fires after ACTION_UP.
                            return false;
                        }
                    });
                    MobclickAgent.onEvent(SplashActivity.this, "SplashAdResponseSuccess");
                    splash_container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the click with the last recorded down and up points. It then
                            // opens the first event value of the first creative as "key_url" and
                            // finishes, so the game is not launched from this path.
                            AdUtil.upLoadContentClick(result, SplashActivity.this, down_x[0], down_y[0], up_x[0], up_y[0]);
                            Intent AdIntent = new Intent(SplashActivity.this, NewsDetailWebviewAty.class);
                            AdIntent.putExtra("key_url", result.getData().getAdspace().get(0).getCreative().get(0).getEvent().get(0).getEventValue());
                            startActivity(AdIntent);
                            SplashActivity.this.finish();
                            MobclickAgent.onEvent(SplashActivity.this, "clickSplashAd");
                        }
                    });
                    // Reports the impression as soon as the response is accepted, before the image
                    // has finished loading.
                    AdUtil.upLoadAd(result, SplashActivity.this);
                } else {
                    MobclickAgent.onEvent(SplashActivity.this, "SplashAdResponseError");
                    // An empty or incomplete response skips the wait and enters the game at once.
                    goGame();
                }
            }
        }, new Response.ErrorListener() {
            // A network error only records the event. The 4000 ms runnable then moves on to the
            // game.
            @Override
            public void onErrorResponse(VolleyError error) {
                //返回出错
                MobclickAgent.onEvent(SplashActivity.this, "SplashAdResponseError");
            }
        });

        //设置超时时间
        splashRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 0f));
        // The tag lets finish() cancel the request through cancelAll. The retry policy above gives
        // one 15 s attempt with no retries.
        splashRequest.setTag(this);

        //添加进队列
        requestQueue.add(splashRequest);
    }

    @Override
    protected void onPause() {
        // The analytics pause and resume calls are paired with the activity's own lifecycle
        // callbacks to track the session.
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }
}
