// Stand-in for the Unity game's host activity: the Unity engine is not rebuilt here.
// It does the host's part and no more: as the game's scripts do, it opens the popup ad.
package com.google.firebase;

import android.app.Activity;
import android.os.Bundle;

import com.utils.AdPopup;

public class UnityPlayerBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdPopup.getInstance(this).initAD(this);
    }
}
