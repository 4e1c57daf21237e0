/*
 * Screen that lets the signed-in user register another member. It shows the stored profile picture
 * and name, checks four typed fields, and sends them with the stored user id through DataService.
 * ButterKnife.bind in onCreate wires the fields and the click and text-change handlers, so it must
 * run before any view is touched. A submit tap goes through checkValidations and then
 * CallApiToAddMember, whose listener shows the server's message. Editing a field clears that
 * field's error label.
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

public class AddMember extends AppCompatActivity {

    @BindView(R.id.etname)
    EditText etName;

    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.etemail)
    EditText etEmail;

    @BindView(R.id.etPassword)
    EditText etpassword;

    @BindView(R.id.tvErrorName)
    TextView tvErrorName;

    @BindView(R.id.tvErrorEmail)
    TextView tvErrorEmail;

    @BindView(R.id.tvErrorPhone)
    TextView tvErrorPhone;

    @BindView(R.id.tvErrorPassword)
    TextView tvErrorPassword;

    @BindView(R.id.userName)
    TextView userName;

    @BindView(R.id.profileImage)
    CircleImageView profileImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        ButterKnife.bind(this);

        // Both conditions are needed because the key may be missing, or present but empty; in
        // either case the grey placeholder is shown. If Picasso cannot load a stored URL, error()
        // falls back to the same placeholder.
        if (Application.sharedPref.contains("profile_image")
                && !Validations.isEmpty(Application.sharedPref.getString("profile_image", ""))) {
            Picasso.get().load(Application.sharedPref.getString("profile_image", ""))
                    .error(R.drawable.account_circle_grey)
                    .into(profileImage);
        } else {
            profileImage.setImageDrawable(getResources().getDrawable(R.drawable.account_circle_grey));
        }

        // The empty default means a missing name entry still hands trimName a string.
        userName.setText(Utility.trimName(Application.sharedPref.getString("name", "")));
    }

    @OnClick(R.id.submit)
    void clickSubmitButton()
    {
        // Nothing is sent when any field fails. The labels set during validation stay visible
        // until the user edits those fields.
        if(checkValidations())
        {
            CallApiToAddMember();
        }
    }

    private void CallApiToAddMember() {
        DataService dataService = new DataService(AddMember.this);

        dataService.setOnServerListener(new DataService.ServerResponseListner<ChangePasswordREsponse>() {
            @Override
            public void onDataSuccess(ChangePasswordREsponse obj) {

                // A null response leaves the screen unchanged. On a true status the four fields
                // are emptied so the next member can be typed. setText(null) also fires each
                // field's text watcher, which clears its error label. The server message is shown
                // whether the status is true or false.
                if(obj != null)
                {
                    if(obj.getStatus())
                    {
                        etEmail.setText(null);
                        etpassword.setText(null);
                        etName.setText(null);
                        etPhone.setText(null);
                    }
                    Toast.makeText(AddMember.this,obj.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });

        // Each value is trimmed the same way checkValidations read it, so the text that passed the
        // checks is the text sent. userId falls back to an empty string if it is not stored.
        dataService.callApiToAddMember(Application.sharedPref.getString("userId",""),
                etName.getText().toString().trim(),
                etEmail.getText().toString().trim(),
                etpassword.getText().toString().trim(),
                etPhone.getText().toString().trim()
                );
    }

    private boolean checkValidations() {
        // Every check runs instead of stopping at the first failure, so all bad fields show their
        // message at once. Example: an empty name with email "abc" sets both tvErrorName and
        // tvErrorEmail and returns false. Labels of passing fields are not reset here; the text
        // watchers cleared them when the field was edited.
        boolean isValid = true;
        if(Validations.isEmpty(etName.getText().toString().trim()))
        {
            tvErrorName.setText(getResources().getString(R.string.please_enter_name));
            isValid = false;
        }
        if(!Validations.isValidEmail(etEmail.getText().toString().trim()))
        {
            tvErrorEmail.setText(getResources().getString(R.string.please_enter_valid_email));
            isValid = false;
        }
        if(!Validations.isValidMobile(etPhone.getText().toString().trim()))
        {
            tvErrorPhone.setText(getResources().getString(R.string.please_enter_valid_phone));
            isValid = false;
        }
        if(Validations.isEmpty(etpassword.getText().toString().trim()))
        {
            tvErrorPassword.setText(getResources().getString(R.string.please_enter_password));
            isValid = false;
        }
        return isValid;
    }

    /**
     * Each of these handlers runs on every text change of its own field, so any edit hides only
     * that field's stale error.
     */
    @OnTextChanged(R.id.etname)
    void removeNameError()
    {
        tvErrorName.setText(null);
    }

    @OnTextChanged(R.id.etPassword)
    void removePasswordError()
    {
        tvErrorPassword.setText(null);
    }

    @OnTextChanged(R.id.etPhone)
    void removePhoneError()
    {
        tvErrorPhone.setText(null);
    }

    @OnTextChanged(R.id.etemail)
    void removeEmailError()
    {
        tvErrorEmail.setText(null);
    }


    @OnClick(R.id.backButton)
    void clickBackButton()
    {
        onBackPressed();
    }
}
