package in.galtatia.galtatia.view.inital.ui.adddevice;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import in.galtatia.galtatia.R;

/**
 * Shown after a device is registered: the device joins Wi-Fi from its own setup, so this screen
 * only says so and goes back.
 */
public class AddDeviceWifi extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_wifi);

        findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
