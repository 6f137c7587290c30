package com.application.hunting.activities;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Handles a cloud message result.
 */
public final class FirebaseTokenSuccessListener implements com.google.android.material.navigation.s_2, j9.f_2 {
    public final Object firebaseMessaging;

    public FirebaseTokenSuccessListener(Object obj) {
        this.firebaseMessaging = obj;
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.firebaseMessaging;
        CloudMessage cloudMessage = (CloudMessage) obj;
        // A null message is ignored. Otherwise its intent is passed on and the messaging
        // instance's e() runs.
        if (cloudMessage != null) {
            n8.b_2.k(cloudMessage.getIntent());
            firebaseMessaging.e();
        }
    }
}
