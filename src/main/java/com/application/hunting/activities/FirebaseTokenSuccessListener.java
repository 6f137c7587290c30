package com.application.hunting.activities;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.MessagingAnalytics;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationView;
import android.view.MenuItem;

/**
 * Handles a cloud message result.
 */
public final class FirebaseTokenSuccessListener implements NavigationView.OnNavigationItemSelectedListener, OnSuccessListener<Object> {
    public final Object firebaseMessaging;

    public FirebaseTokenSuccessListener(Object obj) {
        this.firebaseMessaging = obj;
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.firebaseMessaging;
        CloudMessage cloudMessage = (CloudMessage) obj;
        // A null message is ignored. Otherwise its intent is logged as a received notification.
        if (cloudMessage != null) {
            MessagingAnalytics.logNotificationReceived(cloudMessage.getIntent());
        }
    }

    /**
     * Drawer menu items of the map (the object is the MapActivity there) go to its
     * onOptionsItemSelected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return ((MapActivity) firebaseMessaging).onOptionsItemSelected(item);
    }
}
