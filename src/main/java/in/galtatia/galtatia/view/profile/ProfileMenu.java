/*
 * Shows the user's profile screen: the name and picture come from shared preferences, and a list
 * of options opens other screens. The option list and the click mapping both depend on the stored
 * sub_user value being exactly "0". With that value, an extra Add New Member entry sits at index 1
 * and every later index shifts by one, so the two switch blocks must match the order built in
 * setupModelForProfileOption. Tapping the profile area launches the cropper. The cropped file is
 * downsampled, rotated by its EXIF orientation, Base64-encoded as JPEG and uploaded. The server's
 * reply message is then saved as the new image URL and loaded into the view.
 */
package in.galtatia.galtatia.view.profile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.adapter.ProfileAdapter;
import in.galtatia.galtatia.media.modelclass.ChangePasswordREsponse;
import in.galtatia.galtatia.media.modelclass.profile.ProfileOptionList;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.util.RecyclerTouchListener;
import in.galtatia.galtatia.model.utility.Application;
import in.galtatia.galtatia.model.utility.Utility;
import in.galtatia.galtatia.model.valid.Validations;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProfileMenu extends AppCompatActivity {

    /**
     * Filled once in onCreate before the adapter is built; its order defines what each tapped
     * position means.
     */
    List<ProfileOptionList> profileData = new ArrayList<>();
    private FileInputStream fis;
    /**
     * imageName holds the Base64 JPEG text that is uploaded, not a file name; picturePath is the
     * local path of the cropped file.
     */
    private String imageName,picturePath;

    @BindView(R.id.profileListOption)
    RecyclerView rvprofileListOption;
    @BindView(R.id.userName)
    TextView tvUserName;
    @BindView(R.id.profileImage)
    CircleImageView profileImage;

    /**
     * Never assigned in this class, so it stays null when passed to the cropper.
     */
    private Uri mCropImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_menu);
        ButterKnife.bind(this);

        // The contains check and the empty check together skip Picasso when no URL was saved;
        // error swaps in the grey placeholder if loading fails.
        if (Application.sharedPref.contains("profile_image") && !Validations.isEmpty(Application.sharedPref.getString("profile_image",""))){
            Picasso.get()
                    .load(Application.sharedPref.getString("profile_image",""))
                    .error(R.drawable.account_circle_grey)
                    .into(profileImage);
        }

        tvUserName.setText(Utility.trimName(Application.sharedPref.getString("name","")));
        // The list is filled before the adapter is created so the first layout shows all options.
        setupModelForProfileOption();
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        rvprofileListOption.setLayoutManager(new LinearLayoutManager(this));
        ProfileAdapter profileAdapter = new ProfileAdapter(this, profileData);
        rvprofileListOption.setAdapter(profileAdapter);

        rvprofileListOption.addOnItemTouchListener(new RecyclerTouchListener(this, rvprofileListOption, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // This must test the same condition as setupModelForProfileOption. For example,
                // for a user with sub_user "0" position 2 is Show Logs, while for anyone else
                // position 2 is Help & Support.
                if (Application.sharedPref.contains("sub_user") && Application.sharedPref.getString("sub_user","").equals("0")){
                    switch (position){
                        case 0:
                            startActivity(new Intent(ProfileMenu.this, ChangePassword.class));
                            break;

                        case 1:
                            startActivity(new Intent(ProfileMenu.this, AddMember.class));
                            break;

                        case 2:
                            startActivity(new Intent(ProfileMenu.this, ShowLogs.class));
                            break;

                        case 3:
                            startActivity(new Intent(ProfileMenu.this, HelpSupport.class));
                            break;

                        case 4:
                            startActivity(new Intent(ProfileMenu.this, TermCondition.class));
                            break;

                    }
                } else {
                    // Without the Add New Member row, positions run 0 to 3; a missing or non-"0"
                    // sub_user lands here.
                    switch (position){
                        case 0:
                            startActivity(new Intent(ProfileMenu.this, ChangePassword.class));
                            break;

                        case 1:
                            startActivity(new Intent(ProfileMenu.this, ShowLogs.class));
                            break;

                        case 2:
                            startActivity(new Intent(ProfileMenu.this, HelpSupport.class));
                            break;

                        case 3:
                            startActivity(new Intent(ProfileMenu.this, TermCondition.class));
                            break;
                    }
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    private void setupModelForProfileOption() {
        // Always added first, so position 0 opens ChangePassword in both branches of the click
        // handler.
        profileData.add(new ProfileOptionList("Change Password",R.drawable.user_profile_icon));

        // Only a stored sub_user of exactly "0" adds this row.
        if (Application.sharedPref.contains("sub_user") && Application.sharedPref.getString("sub_user","").equals("0")){
            profileData.add(new ProfileOptionList("Add New Member",R.drawable.add_member_icon));
        }
        profileData.add(new ProfileOptionList("Show Logs",R.drawable.show_log_icon));

        profileData.add(new ProfileOptionList("Help & Support",R.drawable.help_icon));

        profileData.add(new ProfileOptionList("Terms & Conditions",R.drawable.term_icon));
    }

    @OnClick(R.id.backButton)
    void clickBackButton(){
        onBackPressed();
    }

    @OnClick(R.id.profileLayout)
    void clickProfileImage(){
        // Flipping and rotation are turned off in the cropper, so the only rotation applied later
        // comes from the file's EXIF tag.
        CropImage.activity(mCropImageUri)
                .setGuidelines(CropImageView.Guidelines.OFF)
                .setCropMenuCropButtonTitle(getString(R.string.save))
                .setAllowFlipping(false)
                .setAllowRotation(false)
                .setMultiTouchEnabled(true)
                .setActivityTitle("Select Image")
                .start(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes are left to the superclass call above.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK && result != null) {

                // The cropper reports a file Uri; its path is what encodeandCompressImage reads
                // from disk.
                picturePath= result.getUri().getPath();

                if (picturePath != null) {
                    picturePath.substring(picturePath.lastIndexOf("/") + 1);
                    // Runs on the main thread and does decoding, encoding and then the upload
                    // request, in that order.
                    encodeandCompressImage();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        }
    }

    /**
     *
     * @this  method is used to encode image and compress it ...
     *
     */
    private void encodeandCompressImage(){
        // These are minimum target sizes: the sample size doubles only while halving again keeps
        // both sides at or above 500.
        int width = 500;
        int height = 500;
        String path = picturePath;
        int inSampleSize = 1;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode pass only reads the dimensions into options and loads no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Example: a 4000 x 3000 image goes 1, 2, 4. At 4 another halving would give 500 x 375,
        // and 375 is below 500, so the loop stops and the image decodes at 1000 x 750.
        while (options.outWidth/inSampleSize/2 >= width
                && options.outHeight/inSampleSize/2 >= height) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        // The second pass decodes the pixels at the chosen sample size.
        options.inJustDecodeBounds = false;

        try {
            fis = new FileInputStream(picturePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap originalBitmap = BitmapFactory.decodeStream(fis, null, options);
        try {
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Matrix matrix = new Matrix();
        // The angle comes from EXIF and is 0 when there is no tag or the file can't be read, so
        // the bitmap is upright before upload.
        matrix.postRotate(getImageOrientation(picturePath));

        // With filter set to true the rotated pixels are smoothed; at angle 0 the result keeps the
        // decoded size.
        Bitmap compressedImage = Bitmap.createBitmap(originalBitmap, 0, 0,originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        compressedImage.compress(Bitmap.CompressFormat.JPEG,100,stream);
        stream.toByteArray();
        // Encoding recompresses at quality 70, and this string is what callApiToChangeProfileImage
        // sends.
        imageName = getEncoded64ImageStringFromBitmap(compressedImage);

        // call api here ...
        callApiToChangeProfileImage();
    }

    private void callApiToChangeProfileImage() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ChangePasswordREsponse>() {
            @Override
            public void onDataSuccess(ChangePasswordREsponse body) {
                if (body != null) {
                    // Only a true status saves and reloads, and on success the message field
                    // carries the new image URL.
                    if (body.getStatus()) {
                        // Saving first lets the reload just below read the new URL back from
                        // shared preferences.
                        saveDataInSession(body);
                        Toast.makeText(ProfileMenu.this, "Profile Picture updated successfully", Toast.LENGTH_SHORT).show();
                        if (Application.sharedPref.contains("profile_image") && !Validations.isEmpty(Application.sharedPref.getString("profile_image", ""))) {
                            Picasso.get()
                                    .load(Application.sharedPref.getString("profile_image", ""))
                                    .error(R.drawable.account_circle_grey)
                                    .into(profileImage);
                        }
                    }
                }

            }

            @Override
            public void onDataFailiure() {

            }
        });
        // Name, phone and email are resent from preferences along with the image, as empty strings
        // where absent.
        dataService.callApiToChangeProfilePic(Application.sharedPref.getString("userId",""),
                Application.sharedPref.getString("phone",""),
                Application.sharedPref.getString("email",""),
                Application.sharedPref.getString("name",""),imageName);
    }

    private void saveDataInSession(ChangePasswordREsponse body) {
        SharedPreferences.Editor editor = Application.sharedPref.edit();
        // The server message is stored as the image URL. apply writes to disk asynchronously but
        // updates the in-memory preferences at once, so the read that follows sees the new value.
        editor.putString("profile_image", body.getMsg());
        editor.apply();
    }

    /**
     *
     * @param filePath get the file path..
     * @return This method is used to return the rotation of the image.
     */

    public static int getImageOrientation(String filePath) {
        // Stays 0 for normal, flipped or unknown orientations and when reading EXIF throws.
        int rotationAngle = 0;

        try {
            File imageFile = new File(filePath);
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            // A missing tag defaults to normal orientation, which maps to angle 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                // Clockwise degrees needed to show the image upright, later handed to
                // Matrix.postRotate.
                case ExifInterface.ORIENTATION_ROTATE_90 :
                    rotationAngle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationAngle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270 :
                    rotationAngle = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotationAngle;
    }


    /**
     *
     * @param image
     * @return This method is used to encode the string into Base64 format...
     */
    public String getEncoded64ImageStringFromBitmap(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] b = baos.toByteArray();
        // NO_WRAP keeps the Base64 text on one line with no inserted line breaks.
        String imageEncoded = Base64.encodeToString(b, Base64.NO_WRAP);
        return imageEncoded;

    }

}
