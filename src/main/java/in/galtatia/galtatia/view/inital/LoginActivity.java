/*
 * Login screen that skips itself once a session exists. onCreate checks for the stored user id
 * first; if it is there, it opens HomeActivity and returns before any layout is inflated or views
 * are bound. Otherwise a tap on login runs checkValidations, and only when both trimmed fields are
 * non-empty does it go on to DataService.callLoginApi. A reply with status true writes every
 * session key and opens home. A reply with status false only shows the server's message, and a
 * null reply does nothing. Typing in either field clears that field's error label.
 */
package in.galtatia.galtatia.view.inital;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.modelclass.LoginModel;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.utility.Application;
import in.galtatia.galtatia.model.utility.Constants;
import in.galtatia.galtatia.model.valid.Validations;

/**
 * Launcher screen. Logs in with username (email or phone) and password, stores the session in
 * Application.sharedPref and opens HomeActivity. With a stored "userId" it goes straight on.
 */
public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.etUsername)
    EditText etUsername;

    @BindView(R.id.etPassword)
    EditText etPassword;

    @BindView(R.id.tvErrorUsername)
    TextView tvErrorUsername;

    @BindView(R.id.tvErrorPassword)
    TextView tvErrorPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the key's presence is checked, not its value. On this path ButterKnife.bind never
        // runs, so the bound fields stay null; nothing else here reads them before finish.
        if (Application.sharedPref.contains(Constants.Pref.UID)) {
            openHome();
            return;
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.login)
    void clickLogin() {
        // Nothing is sent while either field is empty, so the error labels are the only feedback
        // in that case.
        if (checkValidations()) {
            callLoginApi();
        }
    }

    private void callLoginApi() {
        DataService dataService = new DataService(LoginActivity.this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<LoginModel>() {
            @Override
            public void onDataSuccess(LoginModel obj) {
                if (obj != null) {
                    // A refused login leaves the stored session untouched, so the next launch
                    // still shows this screen.
                    if (obj.getStatus()) {
                        // apply updates the in-memory preferences at once and writes to disk
                        // later, so HomeActivity, started right after, already sees these keys.
                        SharedPreferences.Editor editor = Application.sharedPref.edit();
                        editor.putString(Constants.Pref.UID, obj.getUserId());
                        editor.putString(Constants.Pref.TOKEN, obj.getLoginToken());
                        editor.putString(Constants.Pref.CID, obj.getCustomerId());
                        editor.putString(Constants.Pref.SUB_USER, obj.getSubUser());
                        editor.putString(Constants.Pref.EMAIL, obj.getEmail());
                        editor.putString(Constants.Pref.PHONE, obj.getPhone());
                        editor.putString(Constants.Pref.NAME, obj.getName());
                        editor.putString(Constants.Pref.PROFILE_IMAGE, obj.getProfileImage());
                        editor.apply();
                        openHome();
                    } else {
                        Toast.makeText(LoginActivity.this, obj.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        // The push token stored by MyFirebaseMessaging goes with the login, or "" if none yet.
        dataService.callLoginApi(etUsername.getText().toString().trim(),
                etPassword.getText().toString().trim(),
                Application.sharedPref.getString(Constants.Pref.FIREBASE_TOKEN, ""));
    }

    private void openHome() {
        startActivity(new Intent(LoginActivity.this, HomeActivity.class));
        // Finishing removes the login screen from the back stack, so Back from home does not
        // return to it.
        finish();
    }

    /**
     * Both checks run even when the first fails, so an empty form shows both messages at once.
     */
    private boolean checkValidations() {
        boolean isValid = true;
        // Trimming first means a username of only spaces is tested as "".
        if (Validations.isEmpty(etUsername.getText().toString().trim())) {
            tvErrorUsername.setText(getResources().getString(R.string.please_enter_username));
            isValid = false;
        }
        if (Validations.isEmpty(etPassword.getText().toString().trim())) {
            tvErrorPassword.setText(getResources().getString(R.string.please_enter_password));
            isValid = false;
        }
        return isValid;
    }

    @OnTextChanged(R.id.etUsername)
    void removeUsernameError() {
        // Fires on every text change, including programmatic ones, so the label empties as soon as
        // the field is edited.
        tvErrorUsername.setText(null);
    }

    @OnTextChanged(R.id.etPassword)
    void removePasswordError() {
        tvErrorPassword.setText(null);
    }
}
