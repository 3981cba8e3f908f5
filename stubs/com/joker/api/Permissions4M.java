/* Stand-in for the Permissions4M library (not served): asks Android for permissions (through a hidden Fragment that gets the answer) and tells the listeners. */
package com.joker.api;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import com.joker.api.wrapper.ListenerWrapper;

public class Permissions4M {
    private static final String FRAGMENT_TAG = "Permissions4M";
    /** Requests waiting on the app's own explanation: the request repeated after it reports to their listeners. */
    private static final SparseArray<Permissions4M> awaitingRationale = new SparseArray<>();

    private final Activity activity;
    private boolean underM;
    private boolean onRationale;
    private String[] permissions = new String[0];
    private int requestCode;
    /** Kind of settings page asked for; only the app's details page is offered here. */
    private int pageType;
    private ListenerWrapper.PermissionRequestListener requestListener;
    private ListenerWrapper.PermissionCustomRationaleListener customRationaleListener;
    private ListenerWrapper.PermissionPageListener pageListener;

    private Permissions4M(Activity activity) {
        this.activity = activity;
    }

    public static Permissions4M get(Activity activity) {
        return new Permissions4M(activity);
    }

    /** true: below Android 6 the install-time grant is checked too instead of being taken as given. */
    public Permissions4M requestUnderM(boolean underM) {
        this.underM = underM;
        return this;
    }

    /** This request follows an explanation already shown: ask straight away. */
    public Permissions4M requestOnRationale() {
        this.onRationale = true;
        return this;
    }

    public Permissions4M requestPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Permissions4M requestCodes(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Permissions4M requestListener(ListenerWrapper.PermissionRequestListener listener) {
        this.requestListener = listener;
        return this;
    }

    public Permissions4M requestCustomRationaleListener(ListenerWrapper.PermissionCustomRationaleListener listener) {
        this.customRationaleListener = listener;
        return this;
    }

    /**
     * The page type is only stored and never read, whereas Permissions4M uses it to choose between
     * the phone maker's permission-manager page and the system settings page.
     */
    public Permissions4M requestPageType(int pageType) {
        this.pageType = pageType;
        return this;
    }

    public Permissions4M requestPage(ListenerWrapper.PermissionPageListener listener) {
        this.pageListener = listener;
        return this;
    }

    public void request() {
        Permissions4M earlier = awaitingRationale.get(requestCode);
        awaitingRationale.remove(requestCode);
        if (earlier != null && requestListener == null) {
            requestListener = earlier.requestListener;
            pageListener = earlier.pageListener;
        }

        if (allGranted()) {
            granted();
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (underM) {
                denied();
            } else {
                granted();
            }
            return;
        }
        if (!onRationale && shouldShowRationale()) {
            if (customRationaleListener != null) {
                awaitingRationale.put(requestCode, this);
                customRationaleListener.permissionCustomRationale(requestCode);
                return;
            }
            if (requestListener != null) {
                requestListener.permissionRationale(requestCode);
            }
        }
        RequestFragment fragment = new RequestFragment();
        fragment.request = this;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commit();
        manager.executePendingTransactions();
        fragment.requestPermissions(permissions, requestCode);
    }

    void onResult(int[] grantResults) {
        boolean ok = grantResults.length > 0;
        for (int result : grantResults) {
            ok &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (ok) {
            granted();
        } else if (pageListener != null && !shouldShowRationale()) {
            // "Don't ask again" was chosen: only the settings page can grant it now.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            pageListener.pageIntent(requestCode, intent);
        } else {
            denied();
        }
    }

    private boolean allGranted() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private boolean shouldShowRationale() {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    private void granted() {
        if (requestListener != null) {
            requestListener.permissionGranted(requestCode);
        }
    }

    private void denied() {
        if (requestListener != null) {
            requestListener.permissionDenied(requestCode);
        }
    }

    /** Hidden fragment that receives Android's answer, so the activity need not pass it on. */
    public static class RequestFragment extends Fragment {
        Permissions4M request;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (request != null) {
                request.onResult(grantResults);
            }
        }
    }
}
