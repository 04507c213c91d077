/*
 * Shows a static layout; all of its behaviour is in onBackPressed.
 */
package com.briledor.naturephotoframeeditor.AdsApps;

import android.content.Intent;
import android.os.Bundle;

import com.briledor.naturephotoframeeditor.Activity.StartActivity;
import com.briledor.naturephotoframeeditor.R;

import unnamed.BaseActivity;

/**
 * Shows the app's privacy policy; back returns to StartActivity.
 */
public class PrivacyPolicy extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so it never simply pops this screen; it starts StartActivity
        // and then finishes the policy.
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }
}
