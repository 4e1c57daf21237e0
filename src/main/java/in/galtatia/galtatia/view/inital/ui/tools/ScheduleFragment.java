/*
 * Builds a form that schedules a switch and sends it to the server. The user picks a board, a
 * switch on that board, a value, a frequency and, depending on the frequency, a date and a time.
 * Board and switch choices come from two DataService requests, and choosing a board starts the
 * switch request, whose reply refills the switch spinner's list. Spinner listeners copy each
 * choice into the string fields, and the date and time pickers write into two TextViews.
 * checkValidations reads those fields and texts before callApiToSetScheduling builds the request
 * from them, and the host activity must implement ReplaceFragments, whose bottom bar is hidden
 * while this screen is resumed.
 */
package in.galtatia.galtatia.view.inital.ui.tools;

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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.adapter.SwitchBoardSpinnerAdapter;
import in.galtatia.galtatia.media.adapter.SwitchListSpinnerAdapter;
import in.galtatia.galtatia.media.interfaces.ReplaceFragments;
import in.galtatia.galtatia.media.modelclass.ServerResponse;
import in.galtatia.galtatia.media.modelclass.switchboard.SwitchBoardList;
import in.galtatia.galtatia.media.modelclass.switchboard.SwitchBoardModel;
import in.galtatia.galtatia.media.modelclass.switchlist.SwitchDataList;
import in.galtatia.galtatia.media.modelclass.switchlist.SwitchDataModel;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.utility.Application;
import in.galtatia.galtatia.model.utility.Utility;
import in.galtatia.galtatia.model.valid.Validations;
import in.galtatia.galtatia.view.viewscheduling.ViewScheduling;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ScheduleFragment extends Fragment 
{
    @BindView(R.id.switchBoard)
    Spinner switchBoard;
    @BindView(R.id.switchList)
    Spinner switchList;
    @BindView(R.id.dateTimeLayout)
    LinearLayout dateTimeLayout;
    @BindView(R.id.date)
    ImageView tvdate;
    @BindView(R.id.time)
    ImageView tvtime;
    @BindView(R.id.value)
    Spinner spValue;
    @BindView(R.id.frequency)
    Spinner spFrequency;
    @BindView(R.id.selectedDate)
    TextView selectedDate;
    @BindView(R.id.selectedTime)
    TextView selectedTime;

    private ReplaceFragments replaceFragments;
    private RelativeLayout bottomBar;
    /**
     * Reused by the date picker. It is first set to now to give the lower bound, then moved seven
     * days ahead for the upper bound, and finally given the picked year, month and day before it
     * is formatted.
     */
    private Calendar dateCalendar;
    /**
     * Captured once when the view is created, so the time picker always opens at this hour and
     * minute rather than at the current time.
     */
    private Calendar initialTime;
    private SwitchBoardSpinnerAdapter switchBoardAdapter;
    private SwitchListSpinnerAdapter switchListSpinnerAdapter;
    /**
     * Filled from the board response with a placeholder at index 0, so real boards start at
     * position 1, matching the position > 0 checks in the listener.
     */
    private List<SwitchBoardList> switchBoardData = new ArrayList<>();
    /**
     * Spinner positions index straight into this list. Index 0 is always the placeholder row after
     * any refill, so real switches start at 1.
     */
    private List<SwitchDataList> switchDataLists = new ArrayList<>();
    /**
     * Empty until a board is picked; checkValidations treats an empty id as nothing chosen.
     */
    private String boardId = "";
    private String switchId = "";
    private String value = "";
    /**
     * Holds o for Once, r for Daily, the raw item text for any other item, or empty after the
     * prompt row is chosen.
     */
    private String frequency = "";
    private String time,date;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
    {
        View root = inflater.inflate(R.layout.fragment_tools, container, false);
        ButterKnife.bind(this,root);
        // The cast throws ClassCastException if the host activity does not implement
        // ReplaceFragments.
        replaceFragments = (ReplaceFragments) getActivity();
        initialTime = Calendar.getInstance();
        // The adapters are created before the board request is sent because the response listener
        // calls notifyDataSetChanged on them.
        setUpSwitchBoardSpinner();
        setUpSwitchListSpinner();
        setUpFrequencySpinner();
        setUpValueSpinner();
        getSwitchBoardData();
        return root;
    }

    @Override
    public void onResume() 
    {
        super.onResume();
        if(replaceFragments != null)
        {
            // Read on every resume, so the bar is hidden again each time the user comes back to
            // this screen.
            bottomBar = replaceFragments.bottomBar();
            bottomBar.setVisibility(View.GONE);
        }
    }

    private void setUpValueSpinner() 
    {
        spValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
            {
                // Position 0 is the prompt row. Choosing it again keeps the last picked value
                // instead of clearing it.
                if(position > 0)
                {
                    value = String.valueOf(parent.getItemAtPosition(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) 
            {

            }
        });
    }

    private void setUpFrequencySpinner() 
    {
        spFrequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
            {
                if(position > 0) 
                {
                    // Items other than Once and Daily keep their text as the frequency and leave
                    // the date and time views as they are.
                    frequency = String.valueOf(parent.getItemAtPosition(position));
                    // Once needs both a date and a time, so both icons are shown. The texts are
                    // reset to the placeholder strings that checkValidations compares against to
                    // detect an unpicked value.
                    if(String.valueOf(parent.getItemAtPosition(position)).equals("Once"))
                    {
                        frequency = "o";
                        dateTimeLayout.setVisibility(View.VISIBLE);
                        tvtime.setVisibility(View.VISIBLE);
                        tvdate.setVisibility(View.VISIBLE);
                        selectedTime.setText(getActivity().getResources().getString(R.string.time));
                        selectedDate.setText(getActivity().getResources().getString(R.string.date));
                    }
                    else if(String.valueOf(parent.getItemAtPosition(position)).equals("Daily"))
                    {
                        // Daily needs only a time, so the date icon is hidden while the time icon
                        // stays shown.
                        frequency = "r";
                        dateTimeLayout.setVisibility(View.VISIBLE);
                        tvtime.setVisibility(View.VISIBLE);
                        tvdate.setVisibility(View.INVISIBLE);
                        selectedTime.setText(getActivity().getResources().getString(R.string.time));
                        selectedDate.setText(getActivity().getResources().getString(R.string.date));
                    }
                }
                else
                {
                    // The prompt row clears frequency and hides the icons; the date and time
                    // texts keep their previous values.
                    frequency = "";
                    tvtime.setVisibility(View.INVISIBLE);
                    tvdate.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) 
            {

            }
        });
    }

    private void setUpSwitchListSpinner() 
    {
        switchListSpinnerAdapter = new SwitchListSpinnerAdapter(getActivity(),R.layout.spinner_item,R.id.itemname,switchDataLists);
        switchListSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
        switchList.setAdapter(switchListSpinnerAdapter);
        switchList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
            {
                if(position > 0) 
                {
                    // The spinner position indexes the backing list directly, so the list must
                    // hold the same rows the adapter shows.
                    switchId = switchDataLists.get(position).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) 
            {

            }
        });
    }

    private void setUpSwitchBoardSpinner() 
    {
        switchBoardAdapter = new SwitchBoardSpinnerAdapter(getActivity(),R.layout.spinner_item,R.id.itemname,switchBoardData);
        switchBoardAdapter.setDropDownViewResource(R.layout.spinner_item);
        switchBoard.setAdapter(switchBoardAdapter);
        switchBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
            {
                // Any board choice drops the picked switch and puts the switch spinner back on its
                // prompt row.
                switchId = "";
                switchList.setSelection(0);
                // Returning to the prompt row leaves boardId at its last value; only switchId is
                // cleared.
                if(position > 0) 
                {
                    boardId =   switchBoardData.get(position).getId();
                    // Until this reply arrives, the switch list still holds the previous board's
                    // entries.
                    getSwitchDetails();
                }
                else
                {
                    // Leaves only the placeholder row in the switch list.
                    switchDataLists.clear();
                    switchDataLists.add(0, new SwitchDataList("0", "Choose your option", "","","","",""));
                    switchListSpinnerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) 
            {

            }
        });
    }

    private void getSwitchBoardData() 
    {
        DataService service = new DataService(getActivity());
        service.setOnServerListener(new DataService.ServerResponseListner<SwitchBoardModel>() 
        {
            @Override
            public void onDataSuccess(SwitchBoardModel response) 
            {
                // A null response, null data or an empty list leaves the board list and spinner
                // untouched. Failures go to onDataFailiure, which does nothing.
                if(response != null && response.getData() != null && response.getData().size() > 0)
                {
                    if(switchBoardData.size() > 0)
                    {
                        switchBoardData.clear();
                    }
                    switchBoardData.addAll(response.getData());
                    // The placeholder is inserted after addAll so it always sits at index 0,
                    // whatever the response held.
                    switchBoardData.add(0,new SwitchBoardList("0","","Choose your option","","","","","",true));
                    switchBoardAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onDataFailiure() 
            {

            }
        });
        // Credentials come from shared preferences, and each one falls back to an empty string
        // when its key is absent.
        service.getSwitchBoardData(Application.sharedPref.getString("userId", ""),
                Application.sharedPref.getString("login_token", ""), Application.sharedPref.getString("sub_user", ""));
    }

    private void getSwitchDetails()
    {
        DataService service = new DataService(getActivity());
        service.setOnServerListener(new DataService.ServerResponseListner<SwitchDataModel>() 
        {
            @Override
            public void onDataSuccess(SwitchDataModel response) 
            {
               if(response != null)
               {
                   // The list is replaced only when the status is true and the data is not empty.
                   // Otherwise the list is left holding only a placeholder.
                   if(response.getStatus() && response.getData().size() > 0)
                   {
                       if(switchDataLists.size() > 0)
                       {
                           switchDataLists.clear();
                       }
                       switchDataLists.addAll(response.getData());
                       switchDataLists.add(0,new SwitchDataList("0","Choose your option","","","","",""));
                       switchListSpinnerAdapter.notifyDataSetChanged();
                   }
                   else
                    {
                        switchDataLists.clear();
                        switchDataLists.add(0, new SwitchDataList("0", "Choose your option", "","","","",""));
                        switchListSpinnerAdapter.notifyDataSetChanged();
                    }
               }
               else
               {
                    switchDataLists.clear();
                    switchDataLists.add(0, new SwitchDataList("0", "Choose your option", "","","","",""));
                    switchListSpinnerAdapter.notifyDataSetChanged();
               }
            }

            @Override
            public void onDataFailiure() 
            {

            }
        });
        // Sends the boardId held at the moment of the call, which is the board just picked.
        service.getSwitchData(Application.sharedPref.getString("userId", ""),boardId,
                Application.sharedPref.getString("login_token", ""), Application.sharedPref.getString("sub_user", ""));
    }

    @OnClick(R.id.submit)
    void clickTOSubmit()
    {
        // The request is sent only when every check passes; otherwise a toast names the first
        // missing choice.
        if(checkValidations())
        {
            callApiToSetScheduling();
        }
    }

    private void callApiToSetScheduling() 
    {
        DataService service = new DataService(getActivity());
        service.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() 
        {
            @Override
            public void onDataSuccess(ServerResponse response) 
            {
                // Only a true status closes the screen, and only while it is still shown. A false
                // status or a failure leaves the form as it is.
                if(response != null && response.getStatus() && isAdded())
                {
                    Toast.makeText(getActivity(),"done",Toast.LENGTH_SHORT).show();
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void onDataFailiure() 
            {

            }
        });
        // For Once the server gets the date text, the letter T, then the time text, in the pattern
        // yyyy-MM-dd followed by T and H:mm, such as ...T9:05. Every other frequency sends only
        // the time text.
        if(frequency.equals("o"))
        {
            service.callApiToSetScheduling(Application.sharedPref.getString("userId", ""),switchId,value,frequency,selectedDate.getText().toString()+"T"+selectedTime.getText().toString());
        }
        else
        {
            service.callApiToSetScheduling(Application.sharedPref.getString("userId", ""),switchId,value,frequency,selectedTime.getText().toString());
        }
    }

    /**
     * Checks the board, switch, frequency and value in that order. It then checks the date and
     * time for o, or just the time for r, toasts the first missing item and returns false. A date
     * or time text that still equals its placeholder string counts as not picked.
     */
    private boolean checkValidations()
    {
        boolean isValid =  false;
        if(Validations.isEmpty(boardId))
        {
            Toast.makeText(getActivity(),getResources().getString(R.string.please_select_switchBoard),Toast.LENGTH_SHORT).show();
        }
        else if(Validations.isEmpty(switchId))
        {
            Toast.makeText(getActivity(),getResources().getString(R.string.please_select_switchList),Toast.LENGTH_SHORT).show();
        }
        else if(Validations.isEmpty(frequency) || frequency.equals("Choose your option"))
        {
            Toast.makeText(getActivity(),getResources().getString(R.string.please_select_frequency),Toast.LENGTH_SHORT).show();
        }
        else if(Validations.isEmpty(value) || value.equals("Choose your option"))
        {
            Toast.makeText(getActivity(),getResources().getString(R.string.please_select_value),Toast.LENGTH_SHORT).show();
        }
        else
        {
            if(Validations.isEmpty(frequency) || frequency.equals("Choose your option"))
            {
                isValid = true;
            }
            else
            {
                if(frequency.equalsIgnoreCase("o"))
                {
                    if(selectedDate.getText().toString().equals(getResources().getString(R.string.date)))
                    {
                        Toast.makeText(getActivity(),getResources().getString(R.string.please_select_Date),Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        if(selectedTime.getText().toString().equals(getResources().getString(R.string.time)))
                        {
                            Toast.makeText(getActivity(),getResources().getString(R.string.please_select_time),Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            isValid = true;
                        }
                    }
                }
                else if(frequency.equalsIgnoreCase("r"))
                {
                    if(selectedTime.getText().toString().equals(getResources().getString(R.string.time)))
                    {
                        Toast.makeText(getActivity(),getResources().getString(R.string.please_select_time),Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        isValid = true;
                    }
                }
                else
                {
                    // Any frequency other than o or r passes without a date or time check.
                    isValid = true;
                }
            }
        }
        return isValid;
    }

    @OnClick(R.id.date)
    void openCalender()
    {
        setCalanderToTextView();
    }

    @OnClick(R.id.time)
    void openTimer()
    {
        openTimerDialog();
    }

    private void setCalanderToTextView()
    {
        dateCalendar = Calendar.getInstance();
        int year = dateCalendar.get(Calendar.YEAR);
        int month = dateCalendar.get(Calendar.MONTH);
        int day = dateCalendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth)
            {
                dateCalendar.set(Calendar.YEAR, year);
                dateCalendar.set(Calendar.MONTH, monthOfYear);
                dateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateSelectedDate();
            }
        };

        DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                android.R.style.Theme_Holo_Dialog, dateListener, year, month, day);
        // Only dates from today up to one week ahead can be picked
        dialog.getDatePicker().setMinDate(dateCalendar.getTimeInMillis());
        // The same calendar is moved ahead for the maximum bound. onDateSet later overwrites only
        // the year, month and day, so the time of day stays as it was when the dialog opened.
        dateCalendar.add(Calendar.DAY_OF_MONTH,7);
        dialog.getDatePicker().setMaxDate(dateCalendar.getTimeInMillis());
        dialog.show();
    }

    private void updateSelectedDate()
    {
        // Locale.US keeps the digits ASCII. The yyyy-MM-dd result is what callApiToSetScheduling
        // joins to the time with T.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        selectedDate.setText(sdf.format(dateCalendar.getTime()));
    }

    private void openTimerDialog() 
    {
        // The final true makes the picker use 24-hour mode, so selectedHour runs from 0 to 23.
        TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(),android.R.style.Theme_Holo_Light_Dialog_NoActionBar ,(timePicker, selectedHour, selectedMinute) ->
        {
            Calendar calendar = Calendar.getInstance();
            Calendar calendarCurrentTime = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
            calendar.set(Calendar.MINUTE,selectedMinute);
            // The time is accepted when the frequency is r, when Utility.compareDate returns true
            // for the date text, or when the picked hour and minute on today's date are not
            // earlier than now. calendar always carries today's date, never the picked date.
            if(frequency.equals("r") || Utility.compareDate(selectedDate.getText().toString()) || calendar.getTimeInMillis() >= calendarCurrentTime.getTimeInMillis()) 
            {
                // Only the minute is padded. Hour 9 with minute 5 gives 9:05, and hour 14 with
                // minute 30 gives 14:30.
                if(selectedMinute <= 9)
                {
                    selectedTime.setText(selectedHour + ":"+"0"+selectedMinute);
                }
                else
                {
                    selectedTime.setText(selectedHour + ":"+selectedMinute);
                }
            }
            else
            {
                Toast.makeText(getActivity(), getResources().getString(R.string.invalid_time), Toast.LENGTH_LONG).show();
            }
        }, initialTime.get(Calendar.HOUR_OF_DAY), initialTime.get(Calendar.MINUTE), true);

        mTimePicker.show();
    }

    @OnClick(R.id.backButton)
    void clickBackButton()
    {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.viewSwitch)
    void clickViewButton()
    {
        // Opens ViewScheduling as a separate activity, leaving this form in place underneath.
        startActivity(new Intent(getActivity(),ViewScheduling.class));
    }
}
