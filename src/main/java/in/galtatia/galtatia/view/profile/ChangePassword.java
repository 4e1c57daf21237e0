/*
 * Screen where the signed-in user changes a password. It shows the stored picture and name, checks
 * the current, new and repeated passwords, and sends them with the stored userId and sub_user
 * values through DataService. ButterKnife.bind in onCreate attaches the fields and handlers, so it
 * has to come before any view access. A submit tap runs checkValidations and then
 * callApiToChangePassword, whose listener shows the server message and empties the inputs on
 * success. Editing an input clears its own error label.
 */
package in.galtatia.galtatia.view.profile;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.modelclass.ChangePasswordREsponse;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.utility.Application;
import in.galtatia.galtatia.model.utility.Utility;
import in.galtatia.galtatia.model.valid.Validations;

public class ChangePassword extends AppCompatActivity {

    @BindView(R.id.etPassword)
    EditText etPassword;

    @BindView(R.id.etNewPassword)
    EditText etNewPassword;

    @BindView(R.id.etReEnterPassword)
    EditText etReEnterPassword;

    @BindView(R.id.tvErrorPassword)
    TextView tvErrorPassword;

    @BindView(R.id.tvErrorNewPassword)
    TextView tvErrorNewPassword;

    @BindView(R.id.tvErrorReEnterPassword)
    TextView tvErrorReEnterPassword;

    @BindView(R.id.profileImage)
    CircleImageView profileImage;

    @BindView(R.id.userName)
    TextView userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);

        // The placeholder is used when the key is missing or its value is empty. error() falls
        // back to it when Picasso fails to load the stored URL.
        if (Application.sharedPref.contains("profile_image")
                && !Validations.isEmpty(Application.sharedPref.getString("profile_image", ""))) {
            Picasso.get().load(Application.sharedPref.getString("profile_image", ""))
                    .error(R.drawable.account_circle_grey)
                    .into(profileImage);
        } else {
            profileImage.setImageDrawable(getResources().getDrawable(R.drawable.account_circle_grey));
        }

        userName.setText(Utility.trimName(Application.sharedPref.getString("name", "")));

    }

    @OnClick(R.id.submit)
    void clickChangePassword()
    {
        // The request is made only when every check passes; otherwise the error labels set there
        // stay on screen.
        if(checkValidations())
        {
            callApiToChangePassword();
        }
    }

    private void callApiToChangePassword() {
        DataService dataService = new DataService(ChangePassword.this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ChangePasswordREsponse>() {
            @Override
            public void onDataSuccess(ChangePasswordREsponse obj) {
                // A null response leaves the screen as it is. The message is shown in both
                // branches, but only a true status empties the three inputs.
                if(obj != null)
                {
                    if(obj.getStatus())
                    {
                        Toast.makeText(ChangePassword.this,obj.getMsg(),Toast.LENGTH_SHORT).show();
                        cleanDataInView();
                    }
                    else
                    {
                        Toast.makeText(ChangePassword.this,obj.getMsg(),Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void onDataFailiure() {

            }
        });
        // Both ids come from shared preferences with empty defaults. The three passwords are
        // trimmed exactly as checkValidations read them, so a pair that matched there still
        // matches in the request.
        dataService.callAPiToChangePassword(Application.sharedPref.getString("userId",""),
                Application.sharedPref.getString("sub_user",""),
                etPassword.getText().toString().trim(),
                etNewPassword.getText().toString().trim(),
                etReEnterPassword.getText().toString().trim());
    }

    /**
     * setText(null) fires each field's watcher, so the matching error label is cleared along with
     * the text.
     */
    private void cleanDataInView() {
        etPassword.setText(null);
        etNewPassword.setText(null);
        etReEnterPassword.setText(null);
    }

    private boolean checkValidations() {
        boolean isValid = true;
        if(Validations.isEmpty(etPassword.getText().toString().trim()))
        {
            tvErrorPassword.setText(getResources().getString(R.string.please_enter_password));
            isValid = false;
        }

            // The current password is checked on its own, but the new and repeated passwords form
            // a chain in which only the first failure is reported. Example: new "abc" with an
            // empty repeat gives plase_enter_password_again; new "abc" with repeat "abd" gives
            // password_not_matched on the repeat label. The comparison uses trimmed text, so "abc
            // " matches "abc".
            if(Validations.isEmpty(etNewPassword.getText().toString().trim()))
            {
                tvErrorNewPassword.setText(getResources().getString(R.string.plase_enter_new_password));
                isValid = false;
            }
            else if(Validations.isEmpty(etReEnterPassword.getText().toString().trim()))
            {
                tvErrorReEnterPassword.setText(getResources().getString(R.string.plase_enter_password_again));
                isValid = false;
            }
            else if(!etNewPassword.getText().toString().trim().equals(etReEnterPassword.getText().toString().trim()))
            {
                tvErrorReEnterPassword.setText(getResources().getString(R.string.password_not_matched));
                isValid = false;
            }


        return isValid;
    }

    /**
     * Each handler runs on every change of its field and hides only that field's error.
     */
    @OnTextChanged(R.id.etPassword)
    void removePasswordError()
    {
        tvErrorPassword.setText(null);
    }

    @OnTextChanged(R.id.etNewPassword)
    void removeNewPasswordError()
    {
        tvErrorNewPassword.setText(null);
    }

    @OnTextChanged(R.id.etReEnterPassword)
    void removeReEnterPasswordError()
    {
        tvErrorReEnterPassword.setText(null);
    }

    @OnClick(R.id.backButton)
    void clickBackButton()
    {
        onBackPressed();
    }
}
