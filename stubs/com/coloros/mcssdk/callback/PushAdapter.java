/* Stand-in for the OPPO (ColorOS) push SDK (not served): push callbacks, empty by default. */
package com.coloros.mcssdk.callback;

public class PushAdapter {

    /** code 0 is success, with the registration id; other codes are failures. */
    public void onRegister(int code, String registerId) {
    }
}
