// Stand-in for Firebase's InstanceIdResult (firebase-iid), used because Firebase needs Google's servers and a
// merged library manifest. The install's instance id and its messaging token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
