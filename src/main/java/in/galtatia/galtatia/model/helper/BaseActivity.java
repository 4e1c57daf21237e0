package in.galtatia.galtatia.model.helper;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;

import in.galtatia.galtatia.R;

/**
 * Only the PersistableBundle overload of onCreate is overridden. Android calls that variant only
 * for activities declared persistable.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        setContentView(R.layout.base_activity);

    }
}
