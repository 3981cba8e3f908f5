/* Stand-in for the Permissions4M library (not served): the listeners of a permission request. */
package com.joker.api.wrapper;

import android.content.Intent;

public class ListenerWrapper {
    public interface PermissionRequestListener {
        void permissionGranted(int requestCode);

        void permissionDenied(int requestCode);

        /** Android suggests explaining why the permission is needed; the request still goes on. */
        void permissionRationale(int requestCode);
    }

    /** Replaces permissionRationale: the app explains and asks again itself (requestOnRationale). */
    public interface PermissionCustomRationaleListener {
        void permissionCustomRationale(int requestCode);
    }

    /** The permission was denied for good; intent opens the app's settings page. */
    public interface PermissionPageListener {
        void pageIntent(int requestCode, Intent intent);
    }
}
