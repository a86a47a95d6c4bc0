package com.config.android.firebase;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Runs whenever the Firebase instance token changes, so both steps below repeat on every refresh.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String logTag = MyFirebaseInstanceIDService.class.getSimpleName();

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(logTag, "refresh token received");
        
        sendRegistrationToServer(refreshedToken);

        // Runs after the token is handed on, and any failure it hits is swallowed, so
        // onTokenRefresh always completes.
        unsubscribeFromSlots();
    }

    /**
     * Hands the refreshed token on; currently does nothing with it.
     *
     * @param token the refreshed token
     */
    private void sendRegistrationToServer(String token) {
    }

    /**
     * Changes the device's 'pkslots' topic subscription,
     * ignoring any failure.
     */
    private void unsubscribeFromSlots() {
        // A failed topic change is dropped without logging, leaving no trace of it.
        try {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("pkslots");
        } catch (Exception e) {
        }
    }
}
