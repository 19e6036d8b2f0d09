/*
 * Opens a screen that only sets activity_receiving_detail as its content; anything more is
 * inherited from BaseActivity.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.os.Bundle;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.BaseActivity;

public class ReceivingDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving_detail);
    }
}
