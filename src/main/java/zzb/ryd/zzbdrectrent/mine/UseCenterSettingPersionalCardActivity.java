/*
 * Shows the activity_use_center_setting_persional_card layout and has no behaviour beyond
 * inflating it.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import zzb.ryd.zzbdrectrent.R;

public class UseCenterSettingPersionalCardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_center_setting_persional_card);
    }
}
