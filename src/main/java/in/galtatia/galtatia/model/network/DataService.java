/*
 * Gives the app one method per server request, and every method funnels into performServerRequest.
 * Each public method checks connectivity through InternetConnection and shows the shared spinner.
 * It then builds a Retrofit Call from RetrofitInstance's API, passing the caller's values plus
 * fixed literal arguments. performServerRequest enqueues the call asynchronously, dismisses the
 * spinner and hands the response body or a failure to the one listener held in
 * serverResponseListner. Because that listener is a single field, a caller sending several
 * overlapping requests on one instance gets all their results through the same callbacks and must
 * tell them apart itself. The Context constructor is needed by every method that checks
 * connectivity or shows the loader.
 */
package in.galtatia.galtatia.model.network;

import android.content.Context;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.modelclass.addSensor.AddSensorModel;
import in.galtatia.galtatia.media.modelclass.custommodelserver.CustomServerModel;
import in.galtatia.galtatia.media.modelclass.editswitch.EditSwitchModel;
import in.galtatia.galtatia.model.utility.InternetConnection;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataService {

    /**
     * One dialog is reused for every request on this instance, and showLoader rewrites its label
     * each time. It stays null when the no-arg constructor is used, which is why both callbacks
     * null-check it before dismissing.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Holds a single listener, and setOnServerListener replaces any earlier one. When it is null,
     * success and failure results are dropped, though the failure toast still appears if context
     * is set.
     */
    private ServerResponseListner serverResponseListner;
    /**
     * Used for the connection check, string lookups and toasts. It is null with the no-arg
     * constructor. callApiToSaveToken is the one public request method that reads neither this
     * field nor the loader before sending.
     */
    Context context;

    public DataService(Context context) {
        // The dialog is not cancellable, so the user cannot close it. It goes away only when
        // performServerRequest's onResponse or onFailure calls dismiss. Its starting please_wait
        // label is replaced by showLoader before it is ever shown.
        kProgressHUD = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(context.getResources().getString(R.string.please_wait))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        this.context = context;
    }

    /**
     * Leaves kProgressHUD and context null. Only callApiToSaveToken avoids touching them before
     * the request is sent, and the callbacks' null checks then skip the dismiss and the toast.
     */
    public DataService() {

    }

    /**
     * The field is read when a callback fires, not when a request is made. A listener set after a
     * request is enqueued, but before its reply arrives, still receives that reply.
     */
    public void setOnServerListener(ServerResponseListner serverResponseListener) {
        this.serverResponseListner = serverResponseListener;
    }

    /**
     * Every caller in this class passes the wait_for_signIn string, so the same label shows for
     * login and for every other request that shows the loader.
     */
    private void showLoader(String msg) {
        kProgressHUD.setLabel(msg);
        kProgressHUD.show();
    }

    /**
     * With no connection the method shows a toast and returns before any loader or request. The
     * listener then gets neither onDataSuccess nor onDataFailiure, so a caller waiting on the
     * listener never hears back. Every connectivity-checked method below behaves the same way.
     */
    public void callLoginApi(String mobileNo, String password, String fcmToken) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        // Call is used as a raw type here and in every other method, so the body later handed to
        // the listener carries no compile-time type.
        Call call = RetrofitInstance.getApiInstance().loginUser(mobileNo, password, fcmToken);
        performServerRequest(call);
    }

    public void getHomeData(String userId) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
       // Only userId comes from the caller. "Test001" and the action string "dash_stats" are
       // literal arguments, and most methods below pass "Test001" together with a per-request
       // action string in the same way.
       Call call = RetrofitInstance.getApiInstance().getHomeData(userId, "Test001", "dash_stats");
        performServerRequest(call);
    }

    public void getSwitchBoardData(String userId, String loginToken, String subUser) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().getSwitchBoardData(userId, "Test001", "fetch_board", loginToken, subUser );
        performServerRequest(call);
    }

    public void getSwitchData(String userId, String boardId, String loginToken, String subUser) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().getSwitchData(userId, boardId, "Test001", "fetch_switch", loginToken, subUser );
        performServerRequest(call);
    }

    /**
     * No loader is shown for this request, so the screen stays usable while it runs. onResponse
     * still calls dismiss on the dialog even though it was never shown by this call.
     */
    public void callApiToOnOrOff(String action, String switchId) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        Call call = RetrofitInstance.getApiInstance().callApiToOnOrOff(action, switchId, "Test001", "btn_action" );
        performServerRequest(call);
    }

    public void callApiToSetScheduling(String username, String switchId, String action, String schType, String time) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        // The Retrofit method takes time before schType, the reverse of this method's parameter
        // order. Keep the swap if either signature changes.
        Call call = RetrofitInstance.getApiInstance().callApiToSetScheduling(username, switchId, action, time, schType, "add_schedule", "Test001" );
        performServerRequest(call);
    }

    public void callApiToEditScheduling(String username, String switchId, String action, String schType, String time, String scheduleId) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        // Same swap as in callApiToSetScheduling: time goes ahead of schType, and scheduleId is
        // passed last.
        Call call = RetrofitInstance.getApiInstance().callApiToEditScheduling(username, switchId, action, time, schType, "sch_update", "Test001", scheduleId );
        performServerRequest(call);
    }

    /**
     * Sends "fetch_schedule" as the action. The results are the schedules that
     * callApiToSetScheduling and callApiToEditScheduling create and change.
     */
    public void getSchdeuledData(String userName) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().getSchdeuledData(userName, "fetch_schedule", "Test001" );
        performServerRequest(call);
    }

    /**
     *
     *getting the sesnor data
     */

    public void getSensorData(String userName) {
        // The same connectivity gate as the other methods: with no connection there is a toast and
        // an early return, and the listener is never called.
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().getSensorData(userName, "fetch_sensor", "Test001" );
        performServerRequest(call);
    }

    /**
     * boardId fills the fourth slot and "update_board_label" picks the board variant.
     * changeLabelAndIconNameOfSwitchs reuses this same API method with a switch id.
     */
    public void changeLabelAndIconName(String username, String iconName, String label, String boardId) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().changeLabelAndIconName(username, iconName, label, boardId, "update_board_label", "Test001" );
        performServerRequest(call);
    }

    public void changeLabelAndIconNameOfSwitchs(String username, String iconName, String label, String switchId) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        // This reuses the board-label endpoint method. switchId goes in the slot that
        // changeLabelAndIconName fills with boardId, and only the "update_switch_label" argument
        // differs from the board version.
        Call call = RetrofitInstance.getApiInstance().changeLabelAndIconName(username, iconName, label, switchId, "update_switch_label", "Test001" );
        performServerRequest(call);
    }

    /**
     * Deletes a schedule by id with the "sch_delete" action. callApiToDeleteMode has the same
     * argument shape but sends "sch_mode_del".
     */
    public void callApiToDelete(String userName, String scheduleId) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().callApiToDelete(userName, scheduleId, "sch_delete", "Test001" );
        performServerRequest(call);
    }


    /**
     * Fetches modes with the "fetch_modes" action. The mode ids from it are what
     * callApiToExecuteMode, callApiToScheduleMode and callApiToDeleteCustommode take.
     */
    public void getCustomData(String userName) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().getCustomData(userName, "fetch_modes", "Test001" );
        performServerRequest(call);
    }



    /**
     * Unlike the switch scheduling methods, schType and time are passed to Retrofit in this
     * method's own parameter order, with no swap.
     */
    public void callApiToScheduleMode(String username, String modeId, String schType, String time) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().callApiToScheduleMode(username, modeId, schType, time, "schedule_mode", "Test001" );
        performServerRequest(call);
    }

    /**
     * Uses the "fetch_scheduled_mode" action. It lists what callApiToScheduleMode creates, and
     * those entries can be removed through callApiToDeleteMode.
     */
    public void fetchScheduleMode(String userName) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().fetchScheduleMode(userName, "fetch_scheduled_mode", "Test001" );
        performServerRequest(call);
    }


    /**
     * The second parameter is named scheduleId but is sent with the mode-schedule action
     * "sch_mode_del", not with the switch-schedule "sch_delete".
     */
    public void callApiToDeleteMode(String userName, String scheduleId) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().callApiToDeleteMode(userName, scheduleId, "sch_mode_del", "Test001" );
        performServerRequest(call);
    }

    /**
     * The whole model object goes to callApiToCreateMode. Unlike the string-based methods, no
     * "Test001" or action literal is added here.
     */
    public void setUpAddModel(CustomServerModel customServerModel) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().callApiToCreateMode(customServerModel);
        performServerRequest(call);
    }

    /**
     * Like setUpAddModel, this passes a single model object and adds no literal arguments.
     */
    public void callApiToChangeButtonType(EditSwitchModel editSwitchModel) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().callApiToChangeButtonType(editSwitchModel);
        performServerRequest(call);
    }

    /**
     * Sends the sensor model as is, with no added literals, through the same loader and listener
     * path as every other request.
     */
    public void addSensor(AddSensorModel sensorModel) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().addSensor(sensorModel);
        performServerRequest(call);
    }


    /**
     * Activates a mode with the "mode_activate" action. The listener receives the server's reply
     * body, not any local state change.
     */
    public void callApiToExecuteMode(String userName, String modeId) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().callApiToExecuteMode(userName, modeId, "mode_activate", "Test001" );
        performServerRequest(call);
    }

    /**
     * Deletes the mode itself with "mode_delete". That differs from callApiToDeleteMode, which
     * sends "sch_mode_del" for a mode's schedule.
     */
    public void callApiToDeleteCustommode(String userName, String modeId) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().callApiToDeleteCustommode(userName, modeId, "mode_delete", "Test001" );
        performServerRequest(call);
    }

    /**
     * nodeid is passed alongside "fetch_mode_actions". getSensorActionDataUsingId has the same
     * shape but sends "fetch_sensor_action".
     */
    public void getActionDataUsingId(String username, String nodeid) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().getActionDataUsingId(username, nodeid, "fetch_mode_actions", "Test001" );
        performServerRequest(call);
    }

    public void getSensorActionDataUsingId(String username, String nodeid) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().getSensorActionDataUsingId(username, nodeid, "fetch_sensor_action", "Test001" );
        performServerRequest(call);
    }


    /**
     * Sends no action string, only "Test001" after the caller's three values. deviceStatus is
     * passed through as given.
     */
    public void callApiToOnOrOffAllDevice(String userName, String boardId, String deviceStatus) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().callApiToOnOrOffAllDevice(userName, boardId,deviceStatus, "Test001");
        performServerRequest(call);
    }

    /**
     * actionId is sent with "delete_sensor_action", matching the entries that
     * getSensorActionDataUsingId fetches.
     */
    public void callApiToDeleteAction(String userName, String actionId) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().callApiToDeleteAction(userName, actionId, "delete_sensor_action", "Test001" );
        performServerRequest(call);
    }

    /**
     * This overload takes deviceId first, but it passes userid first to the Retrofit method.
     */
    public void callApiToAddDevice(String deviceId, String userid) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().callApiToAddDevice(userid, deviceId, "add", "Test001" );
        performServerRequest(call);
    }


    /**
     * Sends "fetch" as the action, the same literal word that callApiToAddDevice's "add" pairs
     * with.
     */
    public void getDeviceData(String user_id) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().getDeviceData(user_id, "fetch", "Test001" );

        performServerRequest(call);
    }

    /**
     * Here "Test001" sits between email and fcmToken, not at the end as in most methods. The
     * argument order must follow the Retrofit method.
     */
    public void loginWithGoogle(String email, String fcmToken) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().loginWithGoogle(email, "Test001", fcmToken );
        performServerRequest(call);
    }

    /**
     * The fixed "Test001" and "add_user" come after the caller's five values.
     */
    public void callApiToAddMember(String user_id, String name, String email, String password, String phone) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().callApiToAddMember(user_id, name, email, password, phone, "Test001", "add_user" );
        performServerRequest(call);
    }

    /**
     * The action "fetch_logs" comes after "Test001", the same order that getHomeData uses.
     */
    public void getLogData(String user_id) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().getLogData(user_id, "Test001", "fetch_logs" );
        performServerRequest(call);
    }

    /**
     * oldPassword, newPassword and confirmPassword are all sent as given, and no local comparison
     * of the new and confirm values is made here.
     */
    public void callAPiToChangePassword(String user_id, String subUser, String oldPassword, String newPassword, String confirmPassword) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().callAPiToChangePassword(user_id, subUser, oldPassword, newPassword, confirmPassword, "Test001", "change_password" );
        performServerRequest(call);
    }

    /**
     * Passes product and query through unchanged with the "query_support" action.
     */
    public void callApiToSendQuery(String userId, String product, String query) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().callApiToSendQuery(userId, product, query, "Test001", "query_support" );
        performServerRequest(call);
    }

    /**
     * picBase64 is passed as a plain string argument. Any encoding or size limit is left to the
     * caller and the Retrofit interface.
     */
    public void callApiToChangeProfilePic(String userId, String phone, String email, String name, String picBase64) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().callApiToChangeProfilePic(userId, phone, email, name, picBase64, "Test001", "update_profile" );
        performServerRequest(call);
    }

    /**
     * Sends boardKey alongside boardId with "conn_remove". Both identifiers go through unchanged.
     */
    public void callApiToDeleteBoard(String username, String boardId, String boardKey) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(this.context.getResources().getString(R.string.wait_for_signIn));
        Call call = RetrofitInstance.getApiInstance().callApiToDeleteBoard(username, boardId, boardKey, "Test001", "conn_remove");
        performServerRequest(call);
    }


    /**
     * Like callApiToOnOrOff, this shows no loader, so the UI stays usable while the switch is
     * removed.
     */
    public void callApiToDeleteSwitch(String username, String boardId, String switchId) {
        if (!InternetConnection.checkConnection(this.context)) {
            Toast.makeText(this.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        Call call = RetrofitInstance.getApiInstance().callApiToDeleteSwitch(username, boardId, switchId, "Test001", "btn_remove");
        performServerRequest(call);
    }



    /**
     * Made for the no-arg DataService of the push service: no connection check, loader or toast.
     */
    public void callApiToSaveToken(String userId, String firebaseToken) {
        // No listener check happens before sending. With the no-arg instance the reply is dropped
        // unless setOnServerListener was called, and the null context skips the failure toast.
        Call call = RetrofitInstance.getApiInstance().callApiToSaveToken(userId, firebaseToken, "Test001", "update_token");
        performServerRequest(call);
    }

    /**
     * enqueue returns at once and runs the request in the background. By default Retrofit on
     * Android runs these callbacks on the main thread, which the dismiss and Toast calls depend
     * on.
     */
    private void performServerRequest(Call call) {
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Retrofit calls onResponse for any HTTP status, not just success. For a 404 or
                // 500, response.body() is null, so onDataSuccess receives null rather than
                // onDataFailiure being called.
                if (kProgressHUD != null) kProgressHUD.dismiss();
                if (serverResponseListner != null)
                    serverResponseListner.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Reached when no usable response exists, either because the request failed to
                // complete or because the body could not be converted. The spinner is dismissed
                // first so it cannot stay on screen.
                if (kProgressHUD != null) kProgressHUD.dismiss();
                if (serverResponseListner != null)
                    serverResponseListner.onDataFailiure();
                // context is null for the no-arg instance, and this check keeps the failure toast
                // from being shown then.
                if(context != null){
                    // Network problems arrive as IOException; a timeout, for example, is a
                    // SocketTimeoutException. The toast then shows the server_error text followed
                    // by the exception message. Any other Throwable, such as a conversion failure,
                    // shows "Parsing Error".
                    if(t instanceof IOException){
                        Toast.makeText(context, context.getString(R.string.server_error)+t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(context, "Parsing Error", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    /**
     * Instances are stored and called as the raw type, so onDataSuccess receives an untyped body,
     * and a listener must cast it to the shape it expects.
     */
    public interface ServerResponseListner<T> {
        void onDataSuccess(T t);

        /**
         * Receives no Throwable. The toast in onFailure is the only place this class shows the
         * failure's cause.
         */
        void onDataFailiure();
    }
}
