/*
 * Lets a signed-in user send a support query: a spinner picks the topic and a text field holds the
 * query. Selecting an item stores both its position and its text in the activity fields, which the
 * submit handler reads. Validation blocks submission while position 0 is selected or the trimmed
 * query is empty. On a non-null server reply its message is toasted, and a true status clears the
 * text and moves the spinner back to position 0, so the next query needs a new topic pick. Typing
 * in the query field clears the inline error.
 */
package in.galtatia.galtatia.view.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.modelclass.ChangePasswordREsponse;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.utility.Application;
import in.galtatia.galtatia.model.valid.Validations;

public class HelpSupport extends AppCompatActivity {

    /**
     * Text of the spinner item last selected, sent to the server as the query topic; it stays
     * empty until the selection listener fires.
     */
    String queryOption = "";
    /**
     * Position of the selected spinner item; checkValidations treats 0 as no topic chosen.
     */
    int spinnerPosition = 0;

    @BindView(R.id.product)
    AppCompatSpinner spProduct;
    @BindView(R.id.etQuery)
    EditText etQuery;
    @BindView(R.id.tvErrorQuery)
    TextView tvErrorQuery;

   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_support);
        // Binding must follow setContentView so the annotated views exist, and must precede
        // setUpProductSpinner, which dereferences spProduct.
        ButterKnife.bind(this);
        setUpProductSpinner();
    }

    @OnClick(R.id.backButton)
    void clickBackButton(){
        onBackPressed();
    }


    @OnClick(R.id.submit)
    void clickSendMail(){
        if (checkValidations()){
            callApiToSendQuery();
        }
    }

    private void callApiToSendQuery() {
        // A fresh service is made per submission, and the listener is registered before the
        // request so the reply has a receiver.
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ChangePasswordREsponse>() {
            @Override
            public void onDataSuccess(ChangePasswordREsponse body) {
                if (body !=null){
                    Toast.makeText(HelpSupport.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                    // Only a true status resets the form; on false the message still shows but the
                    // user's input stays for another try.
                    if (body.getStatus()) {
                        etQuery.setText(null);
                        // Moving the spinner to position 0 goes back through the selection
                        // listener, so spinnerPosition ends at 0 and the next submission fails
                        // validation until a topic is picked.
                        spProduct.setSelection(0);
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        // The user id comes from shared preferences, or an empty string if absent; the query is
        // trimmed the same way validation trims it.
        dataService.callApiToSendQuery(Application.sharedPref.getString("userId",""),
                queryOption, etQuery.getText().toString().trim());
    }

    //this method is used to apply validations
    private boolean checkValidations(){
        // Checks run in order and stop at the first failure: a missing topic shows a toast, an
        // empty query writes into tvErrorQuery, and either way valid stays false.
        boolean valid = false;
        if (spinnerPosition == 0){
            Toast.makeText(this, "Please select one option from query for", Toast.LENGTH_SHORT).show();
        } else if (Validations.isEmpty(etQuery.getText().toString().trim())){
            tvErrorQuery.setText(getResources().getString(R.string.please_enter_query));
        } else {
            valid = true;
        }
        return valid;
    }

    @OnTextChanged(R.id.etQuery)
    void removeQueryError(){
        // Runs on every text change, so the error disappears as soon as the user edits the query.
        tvErrorQuery.setText(null);
    }

    private void setUpProductSpinner(){
        spProduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Kept for checkValidations; queryOption takes the item's string form, which
                // becomes the topic sent with the query.
                spinnerPosition = position;
                queryOption = String.valueOf(adapterView.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

}
