/*
 * Gson fills this read-only holder from the login reply. Since there are no setters, every value
 * comes from the JSON alone, and any key the reply lacks leaves its field null, status included,
 * because it is a Boolean rather than a boolean.
 */
package in.galtatia.galtatia.media.modelclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the login requests: the status and the account the session belongs to.
 */
public class LoginModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("login_token")
    @Expose
    private String loginToken;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("sub_user")
    @Expose
    private String subUser;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("profile_image")
    @Expose
    private String profileImage;

    /**
     * This returns null when the reply carries no status key, so a check such as
     * Boolean.TRUE.equals(getStatus()) avoids an unboxing NullPointerException.
     */
    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUserId() {
        return userId;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getSubUser() {
        return subUser;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfileImage() {
        return profileImage;
    }
}
