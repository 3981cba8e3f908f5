package zzb.ryd.zzbdrectrent.core.mvp;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Base of the app's fragments: keeps the host context from onAttach and offers toasts.
 * Subclasses inflate and bind their views in onCreateView.
 */
public abstract class BaseFragment extends Fragment {
    protected Context baseContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        baseContext = context;
    }

    public void showToast(String msg) {
        Toast.makeText(baseContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void showCenterToast(String msg) {
        Toast toast = Toast.makeText(baseContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
