/*
 * Declares the app's Retrofit endpoints. Retrofit generates the implementation, and each method
 * returns a Call that sends nothing until it is executed or enqueued. Most methods are form posts,
 * where each @Field becomes one name=value pair. Three methods instead post a model object as the
 * request body, which the configured converter serializes. Several different operations share one
 * PHP script and differ only in the type value the caller passes, so choosing that value is the
 * caller's job. Paths have no leading slash, so they resolve relative to the Retrofit base URL.
 */
package in.galtatia.galtatia.model.network;

import in.galtatia.galtatia.media.modelclass.ChangePasswordREsponse;
import in.galtatia.galtatia.media.modelclass.LoginModel;
import in.galtatia.galtatia.media.modelclass.ServerResponse;
import in.galtatia.galtatia.media.modelclass.addSensor.AddSensorModel;
import in.galtatia.galtatia.media.modelclass.customaction.CustomActionModel;
import in.galtatia.galtatia.media.modelclass.custommodelserver.CustomServerModel;
import in.galtatia.galtatia.media.modelclass.customschedulemode.CustomModel;
import in.galtatia.galtatia.media.modelclass.customschedulemode.CustomViewModel;
import in.galtatia.galtatia.media.modelclass.editswitch.EditSwitchModel;
import in.galtatia.galtatia.media.modelclass.home.HomeDataModel;
import in.galtatia.galtatia.media.modelclass.logClass.LogResponse;
import in.galtatia.galtatia.media.modelclass.schedule.ScheduleModel;
import in.galtatia.galtatia.media.modelclass.sensor.Sensormodel;
import in.galtatia.galtatia.media.modelclass.switchboard.SwitchBoardModel;
import in.galtatia.galtatia.media.modelclass.switchlist.SwitchDataModel;
import in.galtatia.galtatia.media.modelclass.viewdevice.ViewDeviceModel;
import in.galtatia.galtatia.media.modelclass.viewsensor.ViewSensorModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {
    /**
     * Sends the device's FCM token together with the email in the same login request.
     */
    @FormUrlEncoded
    @POST("read_Api/app/login.php")
    Call<LoginModel> loginWithGoogle(@Field("uemail") String uEmail, @Field("key") String key, @Field("fcm_token") String fcmToken);

    @FormUrlEncoded
    @POST("read_Api/app/device_register.php")
    Call<ServerResponse> callApiToAddDevice(@Field("uid") String uId, @Field("device_id") String deviceId, @Field("type") String type, @Field("key") String key);

    @FormUrlEncoded
    @POST("read_Api/app/user_connection.php")
    Call<HomeDataModel> getHomeData(@Field("uid") String uid, @Field("key") String key, @Field("type") String type);

    /**
     * Unlike the other calls to user_connection.php, this one sends no uid. The switch is named
     * only by id, and the target state by action.
     */
    @FormUrlEncoded
    @POST("read_Api/app/user_connection.php")
    Call<ServerResponse> callApiToOnOrOff(@Field("action") String toState, @Field("id") String swId, @Field("key") String key, @Field("type") String type);

    @FormUrlEncoded
    @POST("read_Api/app/user_connection.php")
    Call<ServerResponse> callApiToExecuteMode(@Field("uid") String uId, @Field("mode_id") String modeId, @Field("type") String type, @Field("key") String key);

    @FormUrlEncoded
    @POST("read_Api/app/device_register.php")
    Call<ViewDeviceModel> getDeviceData(@Field("uid") String uId, @Field("type") String type, @Field("key") String key);

    @FormUrlEncoded
    @POST("read_Api/app/user_connection.php")
    Call<SwitchBoardModel> getSwitchBoardData(@Field("uid") String uId, @Field("key") String key, @Field("type") String type, @Field("login_token") String loginToken, @Field("sub_user") String subUser);

    /**
     * Fetches the switches of one board, chosen by board_id. The response becomes a
     * SwitchDataModel whose data list holds one SwitchDataList per switch.
     */
    @FormUrlEncoded
    @POST("read_Api/app/user_connection.php")
    Call<SwitchDataModel> getSwitchData(@Field("uid") String uid, @Field("board_id") String bId, @Field("key") String key, @Field("type") String type, @Field("login_token") String loginToken, @Field("sub_user") String subUser);

    /**
     * No form fields go with this call. Everything sent comes from the serialized AddSensorModel.
     */
    @POST("read_Api/app/custom_mode.php")
    Call<ServerResponse> addSensor(@Body AddSensorModel addSensorModel);

    /**
     * All three passwords go to the server, and nothing in this declaration checks that new_pwd
     * matches confirm_pwd.
     */
    @FormUrlEncoded
    @POST("read_Api/app/users.php")
    Call<ChangePasswordREsponse> callAPiToChangePassword(@Field("uid") String uId, @Field("sub_user") String subUser, @Field("old_pwd") String oldPassword, @Field("new_pwd") String newPassword, @Field("confirm_pwd") String confirmPassword, @Field("key") String key, @Field("type") String type);

    @FormUrlEncoded
    @POST("read_Api/app/users.php")
    Call<ServerResponse> callApiToSaveToken(@Field("uid") String uId, @Field("fcm_token") String fcmToken, @Field("key") String key, @Field("type") String type);

    @FormUrlEncoded
    @POST("read_Api/app/users.php")
    Call<ChangePasswordREsponse> callApiToSendQuery(@Field("uid") String uId, @Field("product") String product, @Field("query") String query, @Field("key") String key, @Field("type") String type);

    /**
     * Deletes a schedule by sch_id through scheduler.php. Deleting an action uses
     * user_connection.php and id instead.
     */
    @FormUrlEncoded
    @POST("read_Api/app/scheduler.php")
    Call<ServerResponse> callApiToDelete(@Field("uid") String uId, @Field("sch_id") String schId, @Field("type") String type, @Field("key") String key);

    @FormUrlEncoded
    @POST("read_Api/app/user_connection.php")
    Call<ServerResponse> callApiToDeleteAction(@Field("uid") String uId, @Field("id") String id, @Field("type") String type, @Field("key") String key);

    /**
     * Deleting a board needs both device_id and device_code. Deleting a switch adds switch_id to
     * those.
     */
    @FormUrlEncoded
    @POST("read_Api/app/user_connection.php")
    Call<ChangePasswordREsponse> callApiToDeleteBoard(@Field("uid") String uId, @Field("device_id") String deviceId, @Field("device_code") String deviceCode, @Field("key") String key, @Field("type") String type);

    @FormUrlEncoded
    @POST("read_Api/app/user_connection.php")
    Call<ServerResponse> callApiToDeleteCustommode(@Field("uid") String uId, @Field("mode_id") String modeId, @Field("type") String type, @Field("key") String key);

    @FormUrlEncoded
    @POST("read_Api/app/user_connection.php")
    Call<ChangePasswordREsponse> callApiToDeleteSwitch(@Field("uid") String uId, @Field("device_id") String deviceId, @Field("switch_id") String switchId, @Field("key") String key, @Field("type") String type);

    /**
     * Editing sends value and sch_id, whereas callApiToSetScheduling sends action and no sch_id.
     */
    @FormUrlEncoded
    @POST("read_Api/app/scheduler.php")
    Call<ServerResponse> callApiToEditScheduling(@Field("uid") String uId, @Field("sw_id") String swId, @Field("value") String value, @Field("time") String time, @Field("sch_type") String schType, @Field("type") String type, @Field("key") String key, @Field("sch_id") String schId);

    /**
     * Schedules a whole mode by mode_id. It goes to user_connection.php, not to scheduler.php like
     * the switch schedules.
     */
    @FormUrlEncoded
    @POST("read_Api/app/user_connection.php")
    Call<ServerResponse> callApiToScheduleMode(@Field("uid") String uId, @Field("mode_id") String mode_id, @Field("sch_type") String schType, @Field("time") String time, @Field("type") String type, @Field("key") String key);

    @FormUrlEncoded
    @POST("read_Api/app/scheduler.php")
    Call<ServerResponse> callApiToSetScheduling(@Field("uid") String uId, @Field("sw_id") String swId, @Field("action") String action, @Field("time") String time, @Field("sch_type") String schType, @Field("type") String type, @Field("key") String key);

    /**
     * Posts the switches' button types as a body to custom_mode.php, not as form fields.
     */
    @POST("read_Api/app/custom_mode.php")
    Call<ServerResponse> callApiToChangeButtonType(@Body EditSwitchModel editSwitchModel);

    /**
     * Fetches one action by its id. The response becomes a CustomActionModel.
     */
    @FormUrlEncoded
    @POST("read_Api/app/user_connection.php")
    Call<CustomActionModel> getActionDataUsingId(@Field("uid") String uId, @Field("id") String id, @Field("type") String type, @Field("key") String key);

    /**
     * Sends the same three fields as getCustomData and getSensorData to the same script. Only the
     * type value separates these requests, and each response is parsed into its own model class.
     */
    @FormUrlEncoded
    @POST("read_Api/app/user_connection.php")
    Call<CustomViewModel> fetchScheduleMode(@Field("uid") String uId, @Field("type") String type, @Field("key") String key);

    @FormUrlEncoded
    @POST("read_Api/app/scheduler.php")
    Call<ScheduleModel> getSchdeuledData(@Field("uid") String uId, @Field("type") String type, @Field("key") String key);

    /**
     * Uses the only path outside read_Api/app, and it is the only form post without a key field.
     */
    @FormUrlEncoded
    @POST("api/login")
    Call<LoginModel> loginUser(@Field("username") String username, @Field("password") String password, @Field("fcm_token") String token);

    /**
     * The icon travels by its name, one of the names Utility.getImageName maps to a drawable.
     */
    @FormUrlEncoded
    @POST("read_Api/app/user_connection.php")
    Call<ServerResponse> changeLabelAndIconName(@Field("uid") String uId, @Field("icon") String iconName, @Field("label") String label, @Field("id") String id, @Field("type") String type, @Field("key") String key);

    /**
     * The picture is Base64 text in the form body. Base64 turns every 3 bytes into 4 characters,
     * so a 300 KB image adds about 400 KB to the request.
     */
    @FormUrlEncoded
    @POST("read_Api/app/users.php")
    Call<ChangePasswordREsponse> callApiToChangeProfilePic(@Field("uid") String uId, @Field("phone") String phone, @Field("email") String uEmail, @Field("name") String uName, @Field("pic") String picBase64, @Field("key") String key, @Field("type") String type);

    @FormUrlEncoded
    @POST("read_Api/app/users.php")
    Call<LogResponse> getLogData(@Field("uid") String uId, @Field("key") String key, @Field("type") String type);

    /**
     * Posts the new mode as a body to custom_mode.php.
     */
    @POST("read_Api/app/custom_mode.php")
    Call<ServerResponse> callApiToCreateMode(@Body CustomServerModel customServerModel);

    /**
     * It targets user_connection.php and identifies the mode by mode_id.
     */
    @FormUrlEncoded
    @POST("read_Api/app/user_connection.php")
    Call<ServerResponse> callApiToDeleteMode(@Field("uid") String uId, @Field("mode_id") String modeId, @Field("type") String type, @Field("key") String key);

    @FormUrlEncoded
    @POST("read_Api/app/user_connection.php")
    Call<CustomModel> getCustomData(@Field("uid") String uId, @Field("type") String type, @Field("key") String key);

    /**
     * Unlike callApiToOnOrOff, this sends no action field, so the operation depends on the type
     * value alone. The Java parameter name szType does not change the form name, which is still
     * type.
     */
    @FormUrlEncoded
    @POST("read_Api/app/user_connection.php")
    Call<ServerResponse> callApiToOnOrOffAllDevice(@Field("uid") String uId, @Field("device_id") String device_id, @Field("type") String szType, @Field("key") String key);

    @FormUrlEncoded
    @POST("read_Api/app/user_connection.php")
    Call<Sensormodel> getSensorData(@Field("uid") String uId, @Field("type") String type, @Field("key") String key);

    @FormUrlEncoded
    @POST("read_Api/app/users.php")
    Call<ChangePasswordREsponse> callApiToAddMember(@Field("uid") String uid, @Field("name") String name, @Field("email") String email, @Field("password") String password, @Field("phone") String phone, @Field("key") String key, @Field("type") String type);

    /**
     * Looks up one sensor by sensor_id. Its response type, ViewSensorModel, differs from the
     * Sensormodel returned by getSensorData.
     */
    @FormUrlEncoded
    @POST("read_Api/app/user_connection.php")
    Call<ViewSensorModel> getSensorActionDataUsingId(@Field("uid") String uId, @Field("sensor_id") String sensorId, @Field("type") String szType, @Field("key") String key);


}
