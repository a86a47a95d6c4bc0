// Stand-in for Firebase's FirebaseMessaging: the device's topic subscriptions.
package com.google.firebase.messaging;

import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();
    public final Set<String> topics = new HashSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * Removes the topic at once from a local set; Firebase unsubscribes through its servers.
     */
    public void unsubscribeFromTopic(String topic) {
        topics.remove(topic);
    }
}
