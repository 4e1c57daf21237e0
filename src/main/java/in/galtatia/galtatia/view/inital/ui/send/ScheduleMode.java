/*
 * Runs a form that schedules a mode. A mode spinner is filled from a server list, a frequency
 * spinner picks a one-time or daily run, and date and time pickers write their choice as text into
 * two labels. The choices live in the fields modeId and frequency and in the label text itself,
 * which is compared against the placeholder strings to tell whether a value was picked. On submit,
 * checkValidations gates callApiToScheduleMode, which sends the stored user id with mode,
 * frequency and time; a true status closes the screen. onCreateView must run first, since it binds
 * the views, sets initialTime and builds the adapter before the server list arrives.
 */
package in.galtatia.galtatia.view.inital.ui.send;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.adapter.CustomSpinnerAdapter;
import in.galtatia.galtatia.media.interfaces.ReplaceFragments;
import in.galtatia.galtatia.media.modelclass.ServerResponse;
import in.galtatia.galtatia.media.modelclass.customschedulemode.CustomModel;
import in.galtatia.galtatia.media.modelclass.customschedulemode.CustomModelList;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.utility.Application;
import in.galtatia.galtatia.model.utility.Utility;
import in.galtatia.galtatia.model.valid.Validations;
import in.galtatia.galtatia.view.viewscheduling.SMviewScheduling;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Fragment that holds the schedule form; while it is resumed it hides the host activity's bottom
 * bar.
 */
public class ScheduleMode extends Fragment {


    @BindView(R.id.customMode)
    AppCompatSpinner customMode;
    @BindView(R.id.frequency)
    AppCompatSpinner frequecySpinner;

    private CustomSpinnerAdapter customSpinnerAdapter;
    /**
     * Backing list handed to customSpinnerAdapter; the adapter shows this same list object, so it
     * is refilled in place and never reassigned. After server data arrives, index 0 is the prompt
     * row.
     */
    private List<CustomModelList> customModelLists = new ArrayList<>();

    private ReplaceFragments replaceFragments;
    private RelativeLayout bottomBar;
    /**
     * Id of the chosen mode; it stays empty until a row past index 0 is picked, and picking the
     * prompt row again does not clear it.
     */
    private String modeId = "";
    /**
     * Value sent to the server: "o" for Once, "r" for Daily, empty for the prompt row, otherwise
     * the raw spinner label.
     */
    private String frequency = "";

    @BindView(R.id.time)
    ImageView tvtime;
    @BindView(R.id.date)
    ImageView tvdate;
    @BindView(R.id.dateTimeLayout)
    LinearLayout dateTimeLayout;
    @BindView(R.id.selectedTime)
    TextView selectedTime;
    @BindView(R.id.selectedDate)
    TextView selectedDate;


    String frequencyValue = "";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_send, container, false);
        ButterKnife.bind(this, root);
        // The host activity is cast to ReplaceFragments, so a host that does not implement it
        // throws ClassCastException here.
        replaceFragments = (ReplaceFragments) getActivity();
        // initialTime gives the hour and minute the time picker opens on; it is captured once,
        // when the view is created.
        initialTime = Calendar.getInstance();
        // The adapter must exist before getModeDataFromServer, because the server callback calls
        // notifyDataSetChanged on it.
        setUpModeSpinner();
        setUpFrequecySpinner();
        getModeDataFromServer();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (replaceFragments != null) {
            bottomBar = replaceFragments.bottomBar();
            bottomBar.setVisibility(View.GONE);
        }

    }

    /**
     * method use to set up  frequencty option spinner.
     */
    private void setUpFrequecySpinner() {
        frequecySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt row and clears frequency. Any label other than "Once"
                // or "Daily" is kept as its raw text.
                if (position > 0) {
                    frequency = String.valueOf(parent.getItemAtPosition(position));
                    if (String.valueOf(parent.getItemAtPosition(position)).equals("Once")) {
                        frequency = "o";
                        // Once shows both picker icons and resets both labels to their
                        // placeholders, so checkValidations treats them as unset until new values
                        // are picked.
                        dateTimeLayout.setVisibility(View.VISIBLE);
                        tvtime.setVisibility(View.VISIBLE);
                        tvdate.setVisibility(View.VISIBLE);
                        selectedTime.setText(getActivity().getResources().getString(R.string.time));
                        selectedDate.setText(getActivity().getResources().getString(R.string.date));
                    } else if (String.valueOf(parent.getItemAtPosition(position)).equals("Daily")) {
                        frequency = "r";
                        dateTimeLayout.setVisibility(View.VISIBLE);
                        tvtime.setVisibility(View.VISIBLE);
                        // Daily needs only a time; INVISIBLE hides the date icon but keeps its
                        // space in the layout.
                        tvdate.setVisibility(View.INVISIBLE);
                        selectedTime.setText(getActivity().getResources().getString(R.string.time));
                        selectedDate.setText(getActivity().getResources().getString(R.string.date));
                    }

                } else {
                    // The prompt row hides both picker icons but leaves dateTimeLayout and the
                    // label text as they were.
                    frequency = "";
                    tvtime.setVisibility(View.INVISIBLE);
                    tvdate.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * method in which we use to call Api and get list of all mode from a server
     */
    private void getModeDataFromServer() {
        DataService dataService = new DataService(getActivity());
        dataService.setOnServerListener(new DataService.ServerResponseListner<CustomModel>() {
            @Override
            public void onDataSuccess(CustomModel model) {

                if (model != null) {
                    if (model.getStatus()) {
                        // The list is replaced only when the status is true and data is non-empty;
                        // otherwise the spinner keeps its old rows.
                        if (model.getData().size() > 0) {
                            customModelLists.clear();
                            customModelLists.addAll(model.getData());
                            // The prompt row goes in at index 0 after the server rows are added,
                            // so server row i ends up at spinner position i + 1.
                            customModelLists.add(0, new CustomModelList("0", "Choose your option"));
                            customSpinnerAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        // The request uses the stored userId, with an empty string when none is saved.
        dataService.getCustomData(Application.sharedPref.getString("userId", ""));
    }

    /**
     * method use to set up mode spinner by using list of mode data
     */
    private void setUpModeSpinner() {
        customSpinnerAdapter = new CustomSpinnerAdapter(getActivity(), R.layout.spinner_item, R.id.itemname, customModelLists);
        customSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
        customMode.setAdapter(customSpinnerAdapter);

        customMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Spinner position maps straight to a list index because the adapter shows
                // customModelLists; position 0, the prompt row, is skipped.
                if (position > 0)
                    modeId = customModelLists.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick(R.id.backButton)
    void clickBackButton() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.submit)
    void clickSubmit() {
        if (checkValidations()) {

            callApiToScheduleMode();
        }
    }

    /* used to call api to schedule mode on specific time
     * */
    private void callApiToScheduleMode() {
        DataService dataService = new DataService(getActivity());
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse response) {
                // isAdded guards the getActivity calls below, which can return null once the
                // fragment is detached before the reply arrives.
                if (response != null && isAdded()) {
                    // While the screen is still shown, the server message is shown whatever the
                    // status. Only a true status closes the screen.
                    Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.getStatus()) {
                        getActivity().onBackPressed();
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        // For Once, the date and time labels are joined with a T, giving yyyy-MM-dd followed by T
        // and H:mm, for example a time of 9:05 stays 9:05 since the hour is not padded. Any other
        // frequency sends only the time text.
        if (frequency.equals("o")) {
            dataService.callApiToScheduleMode(Application.sharedPref.getString("userId", ""), modeId, frequency, selectedDate.getText().toString() + "T" + selectedTime.getText().toString());
        } else {
            dataService.callApiToScheduleMode(Application.sharedPref.getString("userId", ""), modeId, frequency, selectedTime.getText().toString());
        }
    }

    /**
     * used to check validations before calling api
     */
    private boolean checkValidations() {
        // Checks run in order: mode, then frequency, then date and time; only the first failure
        // shows a message. A label counts as unset while it still equals the R.string.date or
        // R.string.time placeholder.
        boolean flag = true;
        if (Validations.isEmpty(modeId)) {
            flag = false;
            Toast.makeText(getActivity(), getResources().getString(R.string.please_select_mode), Toast.LENGTH_SHORT).show();
        } else if (Validations.isEmpty(frequency) || frequency.equals("Choose your option")) {
            flag = false;
            Toast.makeText(getActivity(), getResources().getString(R.string.please_select_frequency), Toast.LENGTH_SHORT).show();
        } else if (!Validations.isEmpty(frequency) || !frequency.equals("Choose your option")) {
            // Once needs both a date and a time; Daily needs a time only. Any other frequency
            // value passes with no date or time check.
            if (frequency.equalsIgnoreCase("o")) {
                if (selectedDate.getText().toString().equals(getResources().getString(R.string.date))) {
                    flag = false;
                    Toast.makeText(getActivity(), getResources().getString(R.string.please_select_Date), Toast.LENGTH_SHORT).show();
                } else if (selectedTime.getText().toString().equals(getResources().getString(R.string.time))) {
                    flag = false;
                    Toast.makeText(getActivity(), getResources().getString(R.string.please_select_time), Toast.LENGTH_SHORT).show();
                }

            } else if (frequency.equalsIgnoreCase("r")) {
                if (selectedTime.getText().toString().equals(getResources().getString(R.string.time))) {
                    flag = false;
                    Toast.makeText(getActivity(), getResources().getString(R.string.please_select_time), Toast.LENGTH_SHORT).show();
                }
            }
        }
        return flag;
    }


    /*
     *  On click for on date
     *  */
    @OnClick(R.id.date)
    void openCalender() {

        setCalanderToTextView();
    }

    /*
     *  On click for on Time
     *  */
    @OnClick(R.id.time)
    void openTimer() {
        openTimerDialog();
    }

    /*
     *  On click for View Switch
     *  */

    @OnClick(R.id.viewSwitch)
    void clickViewopen() {
        // Opens SMviewScheduling as a separate activity on top of this one; this screen stays on
        // the back stack.
        startActivity(new Intent(getActivity(), SMviewScheduling.class));
    }

    /*
     * set Calander To Text view
     * *
     * */


    private Calendar dateCalendar;
    private Calendar initialTime;

    private void setCalanderToTextView() {

        // A new Calendar set to the current instant each time the dialog opens; the date listener
        // writes into this same field.
        dateCalendar = Calendar.getInstance();
        int year = dateCalendar.get(Calendar.YEAR);
        int month = dateCalendar.get(Calendar.MONTH);
        int day = dateCalendar.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                dateCalendar.set(Calendar.YEAR, year);
                dateCalendar.set(Calendar.MONTH, monthOfYear);
                dateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // updateSelectedDate reads dateCalendar, so the year, month and day must be set
                // before it is called.
                updateSelectedDate();
            }

        };


        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Dialog, date, year, month, day);

        // The earliest selectable date is the current instant, so days before today cannot be
        // picked.
        datePickerDialog.getDatePicker().setMinDate(dateCalendar.getTimeInMillis());

        // This mutates dateCalendar. onDateSet later overwrites year, month and day, so the added 7
        // days never reach the chosen date.
        dateCalendar.add(Calendar.DAY_OF_MONTH, 7);

        // The latest selectable date is seven days after now; opened on the 10th of a month, the
        // range runs from the 10th to the 17th.
        datePickerDialog.getDatePicker().setMaxDate(dateCalendar.getTimeInMillis());

        datePickerDialog.show();
    }


    private void updateSelectedDate() {

        String myFormat = "yyyy-MM-dd";
        // Locale.US keeps the digits ASCII whatever the device locale, so the label matches the
        // yyyy-MM-dd form used when sending.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        selectedDate.setText(sdf.format(dateCalendar.getTime()));
    }


    private void openTimerDialog() {

        TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {


                        // calendar is today's date with the picked hour and minute; its seconds
                        // and milliseconds stay as they are now.
                        Calendar calendar = Calendar.getInstance();
                        Calendar calendarCurrentTime = Calendar.getInstance();


                        calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
                        calendar.set(Calendar.MINUTE, selectedMinute);


                        // The past-time check is skipped for Daily and whenever
                        // Utility.compareDate returns true for the date label text. Otherwise a
                        // time earlier than now today gets a toast, and the return leaves the
                        // label unchanged.
                        if (frequency.equals("r") || Utility.compareDate(selectedDate.getText().toString())) {

                        } else {
                            if (calendar.getTimeInMillis() < calendarCurrentTime.getTimeInMillis()) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.invalid_time), Toast.LENGTH_LONG).show();
                                return;
                            }
                        }

                        // Minutes are zero-padded to two digits and the hour is not: 14 and 5 give
                        // 14:05, and 7 and 30 give 7:30.
                        if (selectedMinute <= 9)

                            selectedTime.setText(selectedHour + ":0" + selectedMinute);
                        else
                            selectedTime.setText(selectedHour + ":" + selectedMinute);
                    }
                }, initialTime.get(Calendar.HOUR_OF_DAY), initialTime.get(Calendar.MINUTE), true);//Yes 24 hour time


        // The picker opens on initialTime's hour and minute in 24-hour mode.
        mTimePicker.show();
    }


}
