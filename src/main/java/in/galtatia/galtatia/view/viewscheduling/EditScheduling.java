/*
 * Edits one existing schedule passed in as the parcelable extra "data". The board and switch
 * spinners are prefilled with that schedule's board and switch as their only entries. The
 * frequency and on/off value are preselected, and the stored date and time are shown. The
 * frequency spinner maps Once to "o" and Daily to "r" and decides which of the date and time
 * pickers are visible; the pickers write into the selectedDate and selectedTime text views.
 * Submitting runs checkValidations, then sends the edit through DataService; a successful response
 * returns RESULT_OK to the caller and closes the screen.
 */
package in.galtatia.galtatia.view.viewscheduling;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.adapter.SwitchBoardSpinnerAdapter;
import in.galtatia.galtatia.media.adapter.SwitchListSpinnerAdapter;
import in.galtatia.galtatia.media.modelclass.ServerResponse;
import in.galtatia.galtatia.media.modelclass.schedule.ScheduleSwitchList;
import in.galtatia.galtatia.media.modelclass.switchboard.SwitchBoardList;
import in.galtatia.galtatia.media.modelclass.switchlist.SwitchDataList;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.utility.Application;
import in.galtatia.galtatia.model.utility.Utility;
import in.galtatia.galtatia.model.valid.Validations;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class EditScheduling extends AppCompatActivity {
    @BindView(R.id.switchBoard)
    Spinner switchBoard;
    @BindView(R.id.switchList)
    Spinner switchList;
    @BindView(R.id.frequency)
    Spinner spFrequency;
    @BindView(R.id.value)
    Spinner spValue;
    @BindView(R.id.date)
    ImageView tvdate;
    @BindView(R.id.time)
    ImageView tvtime;
    @BindView(R.id.selectedDate)
    TextView selectedDate;
    @BindView(R.id.selectedTime)
    TextView selectedTime;
    @BindView(R.id.dateTimeLayout)
    LinearLayout dateTimeLayout;


    // data for the switch board and switch spinners
    private List<SwitchBoardList> switchBoardData = new ArrayList<>();
    private List<SwitchDataList> switchDataLists = new ArrayList<>();
    private SwitchBoardSpinnerAdapter switchBoardAdapter;
    private SwitchListSpinnerAdapter switchListSpinnerAdapter;
    /**
     * Text of the chosen value spinner entry, or the stored action when editing; it is checked
     * against the "Choose your option" prompt before submit.
     */
    private String value = "";
    /**
     * Holds "o" or "r" once Once or Daily is picked; for any other entry it holds that entry's own
     * text.
     */
    private String frequency = "";
    private String date, time;
    /**
     * dateCalendar is rebuilt each time the date picker opens; initialTime is taken once here and
     * gives the time picker its starting hour and minute.
     */
    private Calendar dateCalendar, initialTime;
    ScheduleSwitchList scheduleSwitchList;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_scheduling);
        ButterKnife.bind(this);

        // If the extra is missing, scheduleSwitchList stays null and the spinners get no prefilled
        // entry or preset selection.
        if (getIntent() != null) {
            scheduleSwitchList = getIntent().getParcelableExtra("data");
        }
        // The spinner setup calls below read scheduleSwitchList, so the extra must be read before
        // them.
        initialTime = Calendar.getInstance();
        setUpSwitchBoardSpinner();
        setUpSwitchListSpinner();
        setUpFrequencySpinner();
        setUpValueSpinner();

        if (scheduleSwitchList != null) {
            // Both text views are filled from the one stored time value, so a submit without
            // touching the pickers sends that date and time back.
            selectedDate.setText(Utility.parseDateyyyyFormat(scheduleSwitchList.getTime()));
            selectedTime.setText(Utility.parseTime(scheduleSwitchList.getTime()));

            date = Utility.parseDate(scheduleSwitchList.getTime());
            time = Utility.parseTime(scheduleSwitchList.getTime());
        }
    }

    private void setUpValueSpinner() {
        if (scheduleSwitchList != null) {
            value = scheduleSwitchList.getAction();
            // A stored action of on selects position 1 and off selects position 2. Any other
            // action leaves the spinner as it is, while value keeps the stored action until the
            // listener overwrites it.
            if (scheduleSwitchList.getAction().equalsIgnoreCase("on")) {
                spValue.setSelection(1);
            } else if (scheduleSwitchList.getAction().equalsIgnoreCase("off")) {
                spValue.setSelection(2);
            }
        }
        // The spinner reports its current selection to this listener once it is laid out, so value
        // is then replaced by the text at that position.
        spValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                value = String.valueOf(parent.getItemAtPosition(position));
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setUpFrequencySpinner() {
        if (scheduleSwitchList != null) {
            // A stored type of o selects position 1 and r selects position 2; the listener below
            // turns the entry at that position back into frequency.
            if (scheduleSwitchList.getSchType().equalsIgnoreCase("o")) {
                spFrequency.setSelection(1);
            } else if (scheduleSwitchList.getSchType().equalsIgnoreCase("r")) {
                spFrequency.setSelection(2);
            }
        }
        spFrequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                frequency = String.valueOf(parent.getItemAtPosition(position));
                // Position 0 counts as no choice: both picker icons are hidden, while
                // dateTimeLayout keeps its current visibility.
                if (position > 0) {
                    if (String.valueOf(parent.getItemAtPosition(position)).equals("Once")) {
                        frequency = "o";
                        dateTimeLayout.setVisibility(View.VISIBLE);
                        tvtime.setVisibility(View.VISIBLE);
                        tvdate.setVisibility(View.VISIBLE);
                    } else if (String.valueOf(parent.getItemAtPosition(position)).equals("Daily")) {
                        frequency = "r";
                        dateTimeLayout.setVisibility(View.VISIBLE);
                        tvtime.setVisibility(View.VISIBLE);
                        // Daily needs only a time, so the date icon is hidden but still keeps its
                        // space in the layout.
                        tvdate.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tvtime.setVisibility(View.INVISIBLE);
                    tvdate.setVisibility(View.INVISIBLE);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    private void setUpSwitchListSpinner() {
        if (scheduleSwitchList != null) {
            // The switch spinner gets a single entry built from the schedule's switch id and name,
            // with the remaining fields empty.
            switchDataLists.add(0, new SwitchDataList(scheduleSwitchList.getSwitchId(), scheduleSwitchList.getSwitch(), "", "", "", "", ""));
        }
        switchListSpinnerAdapter = new SwitchListSpinnerAdapter(this, R.layout.spinner_item, R.id.itemname, switchDataLists);
        switchListSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
        switchList.setAdapter(switchListSpinnerAdapter);
    }

    private void setUpSwitchBoardSpinner() {
        if (scheduleSwitchList != null) {
            // The board spinner likewise gets a single entry carrying the schedule's board.
            switchBoardData.add(0, new SwitchBoardList("", "", scheduleSwitchList.getBoard(), "", "", "", "", "", true));
        }
        switchBoardAdapter = new SwitchBoardSpinnerAdapter(this, R.layout.spinner_item, R.id.itemname, switchBoardData);
        switchBoardAdapter.setDropDownViewResource(R.layout.spinner_item);
        switchBoard.setAdapter(switchBoardAdapter);
    }

    @OnClick(R.id.bt_submit)
    void clickTOSubmit() {
        if (checkValidations()) {
            callApiToEditScheduling();
        }
    }

    private void callApiToEditScheduling() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse data) {
                // A false status or a null body leaves the screen open and shows no message.
                if (data != null && data.getStatus()) {
                    Intent returnIntent = new Intent();
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }

            @Override
            public void onDataFailiure() {
            }
        });
        // Needs scheduleSwitchList for the switch and schedule ids. A one-time schedule joins date
        // and time with T, so date text yyyy-MM-dd and time 9:05 give yyyy-MM-ddT9:05; a daily
        // schedule sends only the time text.
        if (frequency.equals("o")) {
            dataService.callApiToEditScheduling(Application.sharedPref.getString("userId", ""), scheduleSwitchList.getSwitchId(), value, frequency, selectedDate.getText().toString() + "T" + selectedTime.getText().toString(), scheduleSwitchList.getSchId());
        } else {
            dataService.callApiToEditScheduling(Application.sharedPref.getString("userId", ""), scheduleSwitchList.getSwitchId(), value, frequency, selectedTime.getText().toString(), scheduleSwitchList.getSchId());
        }
    }

    private boolean checkValidations() {
        // Checks run in the order frequency, value, date, then time; the first failure shows its
        // toast and false is returned.
        boolean isValid = false;
        if ((!Validations.isEmpty(frequency) && !frequency.equals("Choose your option"))) {
            if (!Validations.isEmpty(value) && !value.equals("Choose your option")) {
                // This date placeholder check comes before the frequency branch, so it applies to
                // daily schedules too. When editing, the stored date has already replaced the
                // placeholder.
                if (selectedDate.getText().toString().equals(getResources().getString(R.string.date))) {
                    Toast.makeText(this, getResources().getString(R.string.please_select_Date), Toast.LENGTH_SHORT).show();
                    return isValid;
                } else {
                    if (Validations.isEmpty(frequency) || frequency.equals("Choose your option")) {
                        isValid = true;
                    } else if (frequency.equals("o")) {
                        if (selectedDate.getText().toString().equals(getResources().getString(R.string.date))) {
                            Toast.makeText(this, getResources().getString(R.string.please_select_Date), Toast.LENGTH_SHORT).show();
                            return isValid;
                        } else if (selectedTime.getText().toString().equals(getResources().getString(R.string.time))) {
                            Toast.makeText(this, getResources().getString(R.string.please_select_time), Toast.LENGTH_SHORT).show();
                            return isValid;
                        } else {
                            isValid = true;
                        }
                    } else if (frequency.equals("r")) {
                        if (selectedTime.getText().toString().equals(getResources().getString(R.string.time))) {
                            Toast.makeText(this, getResources().getString(R.string.please_select_time), Toast.LENGTH_SHORT).show();
                            return isValid;
                        } else {
                            isValid = true;
                        }
                    } else {
                        isValid = true;
                    }
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.please_select_value), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.please_select_frequency), Toast.LENGTH_SHORT).show();
        }
        return isValid;
    }

    @OnClick(R.id.date)
    void openCalender() {
        setCalanderToTextView();
    }

    @OnClick(R.id.time)
    void openTimer() {
        openTimerDialog();
    }

    private void setCalanderToTextView() {
        // A fresh calendar at the current moment supplies both the picker's opening date and its
        // allowed range.
        dateCalendar = Calendar.getInstance();
        int mYear = dateCalendar.get(Calendar.YEAR);
        int mMonth = dateCalendar.get(Calendar.MONTH);
        int mDay = dateCalendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Only year, month and day are replaced, which also undoes the seven-day shift;
                // the leftover time of day is ignored by the yyyy-MM-dd format.
                dateCalendar.set(Calendar.YEAR, year);
                dateCalendar.set(Calendar.MONTH, month);
                dateCalendar.set(Calendar.DAY_OF_MONTH, day);
                updateSelectedDate();
            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(EditScheduling.this,
                android.R.style.Theme_Holo_Dialog, date, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMinDate(dateCalendar.getTimeInMillis());
        // The same calendar is moved forward only after the minimum is read, so the allowed range
        // runs from day D to day D+7.
        dateCalendar.add(Calendar.DAY_OF_MONTH, 7);
        datePickerDialog.getDatePicker().setMaxDate(dateCalendar.getTimeInMillis());
        datePickerDialog.show();
    }

    private void updateSelectedDate() {
        String myFormat = "yyyy-MM-dd";
        // Locale.US keeps the formatted digits ASCII whatever the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        selectedDate.setText(sdf.format(dateCalendar.getTime()));
    }

    private void openTimerDialog() {
        // Opens in 24-hour mode at the hour and minute captured in onCreate.
        TimePickerDialog timePickerDialog = new TimePickerDialog(EditScheduling.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Calendar calendar = Calendar.getInstance();
                Calendar calendarCurrentTime = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                // A time is accepted for daily runs, for a date other than today, or when the
                // chosen time today is not earlier than now. At 14:30 today, 14:29 is refused.
                if (frequency.equals("r") || Utility.compareDate(selectedDate.getText().toString()) || calendar.getTimeInMillis() >= calendarCurrentTime.getTimeInMillis()) {
                    // Minutes below 10 get a leading zero but hours do not: hour 7 with minute 5
                    // gives 7:05, and hour 14 with minute 30 gives 14:30.
                    if (minute <= 9) {
                        selectedTime.setText(hourOfDay + ":0" + minute);
                    } else {
                        selectedTime.setText(hourOfDay + ":" + minute);
                    }
                } else {
                    Toast.makeText(EditScheduling.this, getResources().getString(R.string.invalid_time), Toast.LENGTH_LONG).show();
                }
            }
        }, initialTime.get(Calendar.HOUR_OF_DAY), initialTime.get(Calendar.MINUTE), true);

        timePickerDialog.show();
    }

    @OnClick(R.id.back_button)
    void clickBackButton() {
        onBackPressed();
    }

    /**
     * Returns the index of the first board whose connection label equals id ignoring case, and 0
     * when none matches or the list is empty.
     */
    private int getIndex(List<SwitchBoardList> list, String id) {
        int i;
        for (i = 0; i < list.size(); i++) {
            if (list.get(i).getConnLabel().equalsIgnoreCase(id)) {
                return i;
            }
        }
        return 0;
    }
}
