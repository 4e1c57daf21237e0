package in.galtatia.galtatia.model.helper;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import in.galtatia.galtatia.R;

/**
 * Sets the base layout when any subclass activity is created.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);

    }
}
