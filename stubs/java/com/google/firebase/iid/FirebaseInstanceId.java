// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId (ids and push tokens are issued by
// Google's servers, not available here). The instance id and token are random values made on first use
// and kept for the life of the process; no server knows the token, so no push arrives through it.
// getInstanceId() returns an already completed Task (play-services-tasks), whose listeners run on the
// main thread, as in Firebase.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String id;
    private final String token;

    private FirebaseInstanceId() {
        SecureRandom random = new SecureRandom();
        byte[] tokenBytes = new byte[105];
        random.nextBytes(tokenBytes);
        this.id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
        this.token = id + ":" + Base64.getUrlEncoder().withoutPadding().encodeToString(tokenBytes);
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
