/*
 * Collects a child dependent's education choices (a path, an optional plan, sessions per week and
 * lines per session) and sends them with the profile fields from the intent to create or update
 * that dependent. Path data is fetched once through the view model and shown in a horizontal list.
 * Picking a path fills the plan and sessions lists from that path's own data. Choices arrive
 * through the three selection callback interfaces and the spinner listener, which keep flags and
 * ids in shared fields. Continue validates those fields, copies them into a request map and, on
 * status 200, opens the dependents list.
 */
package com.fenravo.fenravo.view.dependents.child;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Constants;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.fenravo.Adapters.ChildEducationalPreferncesPLanAdapter;
import com.fenravo.fenravo.Adapters.ChildEducationalPreferncesPathAdapter;
import com.fenravo.fenravo.Adapters.ChildEducationalPreferncesSessionsAdapter;
import com.fenravo.fenravo.Model.Child.AddDependentChildOrAdultModel;
import com.fenravo.fenravo.Model.Child.ChildEducationData;
import com.fenravo.fenravo.Model.Child.EducationPlan;
import com.fenravo.fenravo.Model.Child.SessionPerWeek;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.viewModel.DependentProfileViewModel;

import java.util.HashMap;
import java.util.List;

public class ChildEducationPrefencesActivity extends BaseActivity implements OnChildDependentEducationPathItemSelected , OnChildDependentEducationPlanItemSelected,OnChildDependentEducationSessionsItemSelected
,AdapterView.OnItemSelectedListener {
    ChildEducationalPreferncesPathAdapter educationalPathAdapter;
    ChildEducationalPreferncesPLanAdapter educationalPlanAdapter;
    ChildEducationalPreferncesSessionsAdapter educationalSessionsAdapter;
    DependentProfileViewModel dependentProfileViewModel;
    RecyclerView rvEducationalPath,rvEducationalPlan,rvEducationalNumbersessions;
    Button continue_btn,back_btn;
    Intent intent;
    String selectedLinesNum;
    AddDependentChildOrAdultModel addDependentChildOrAdultModel;
    HashMap<String, String> map = new HashMap<>();
    /**
     * Each flag is set by a selection callback or by a pre-filled id from the model, and is read
     * only by validateInputs.
     */
    Boolean isEducationalPathSelected=false,isEducationalPlanSelected=false,isEducationalSessionsSelected=false;
    /**
     * Ids sent as pathPreferanceId, educationPlanId and sessionsPerWeekId; an empty string means
     * nothing has been chosen.
     */
    String educationalPathSelected="",educationalPlanSelected="",educationalSessionsSelected="";
    TextView chooselearningplan,quantitylearning,makesureTxt,sessiondurationTxt;
    LinearLayout plansSessionslayout,sessionDurationLayout;
    /**
     * Spinner labels for lines per session, 1 to 15, so a list index maps to its label's value
     * minus one.
     */
    Spinner spinner_lines;String [] linesArrayList={"1","2","3","4","5","6","7","8","9","10","11","12","13","14","15"};
    RelativeLayout spinnerLayout;
    Boolean isEducationalPathTalkenSelected=false;
    /**
     * Set from the intent extra; "add" creates a dependent and any other value, including the
     * empty default, updates one.
     */
    String comeFrom="";
    /**
     * Product of the last chosen sessions option's duration and value, shown in the reminder text.
     */
    int sessionRemainingSession=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_education_prefences);
        Logger.logEvent(this,"addChildrenDependent");
        // initViews must run first: it creates the view model and the blank model and binds the
        // spinner that the next steps use. The extras read next replace that model, and the fetch
        // comes after them so the list setup can preselect ids stored in it.
        initViews();
        getChildDataFromPerviousScreen();
        continueButtonClicked();
        backButtonClicked();
        getChildEducationalPreferncesApi();
    }

    private void getChildEducationalPreferncesApi() {
        // Starts the fetch, then observes its state for this activity's lifecycle; LOADING shows
        // or hides the progress dialog and SUCCESS fills the path list.
        dependentProfileViewModel.getChildDependentEducationPreferences();
        dependentProfileViewModel.getChildDependentEducationPreferencesObserver().observe(this, state -> {
            switch (state.whichState()){
                case LOADING:
                    if(state.isLoading())
                        showAlertDialog();
                    else
                        hideAlertDialog();
                    break;
                case SUCCESS:
                    if(state.fetchData().getData()!=null){
                        setupEducationalPathRv(state.fetchData().getData());
                    }else
                        Toast.makeText(this,state.fetchError().getMessage(),Toast.LENGTH_LONG).show();
                    break;
                case ERROR:
                    // ERROR carries a string resource id rather than ready text.
                    Toast.makeText(this,getString(state.fetchError().getMessageResourceId()),Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    private void setupEducationalSessionsRv(List<SessionPerWeek> sessionsPerWeek) {
        educationalSessionsAdapter=new ChildEducationalPreferncesSessionsAdapter(this,sessionsPerWeek,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        // Preselects the sessions option whose id is stored in the model, so an edited dependent
        // shows its saved choice.
        educationalSessionsAdapter.setSelectedItem(addDependentChildOrAdultModel.getSessionsPerWeekId());
        rvEducationalNumbersessions.setLayoutManager(layoutManager);
        rvEducationalNumbersessions.setAdapter(educationalSessionsAdapter);
        // A non-empty stored id counts as already chosen, so validation passes without a tap.
        if(!addDependentChildOrAdultModel.getSessionsPerWeekId().equals("")){
            isEducationalSessionsSelected=true;
            educationalSessionsSelected=addDependentChildOrAdultModel.getSessionsPerWeekId();
        }
    }

    private void setupEducationalPlanRv(List<EducationPlan> educationPlan) {
        if(educationPlan!=null){
        educationalPlanAdapter=new ChildEducationalPreferncesPLanAdapter(this,educationPlan,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        // Same preselection as the sessions list, using the stored plan id.
        educationalPlanAdapter.setSelectedItem(addDependentChildOrAdultModel.getEducationPlanId());
        rvEducationalPlan.setLayoutManager(layoutManager);
        rvEducationalPlan.setAdapter(educationalPlanAdapter);
            if(!addDependentChildOrAdultModel.getEducationPlanId().equals("")){
                isEducationalPlanSelected=true;
                educationalPlanSelected=addDependentChildOrAdultModel.getEducationPlanId();
            }
        }
    }

    private void setupEducationalPathRv(List<ChildEducationData> data) {
        if(data!=null){
        educationalPathAdapter=new ChildEducationalPreferncesPathAdapter(this,data,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            educationalPathAdapter.setSelectedItem(addDependentChildOrAdultModel.getPathPreferanceId());
        rvEducationalPath.setLayoutManager(layoutManager);
        rvEducationalPath.setAdapter(educationalPathAdapter);
        if(!addDependentChildOrAdultModel.getPathPreferanceId().equals("")){
            isEducationalPathSelected=true;
            educationalPathSelected=addDependentChildOrAdultModel.getPathPreferanceId();
            // A stored path also reveals the plan and sessions area without waiting for a tap.
            plansSessionslayout.setVisibility(View.VISIBLE);
        }
        }
    }

    private void getChildDataFromPerviousScreen() {
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            // Without extras, the blank model from initViews and an empty comeFrom remain, and
            // Continue then takes the update branch.
            addDependentChildOrAdultModel=extras.getParcelable(Constants.childData);
            comeFrom=extras.getString("comeFrom");
            selectedLinesNum=addDependentChildOrAdultModel.getLinesPerSession();
          if(selectedLinesNum !=null && !selectedLinesNum.equals("")){
            // Selects the row whose label equals the stored value, so "3" selects index 2; a value
            // outside 1 to 15 leaves the row unchanged but keeps that stored string for the
            // request.
            for (int i=0 ; i <linesArrayList.length ;i++){
                if(linesArrayList[i].equals(selectedLinesNum)){
                    spinner_lines.setSelection(i);
                }
            }
          }else{
              // A null or blank stored value defaults to one line and the first row.
              selectedLinesNum="1";
              spinner_lines.setSelection(0);
          }
        }
    }

    private void continueButtonClicked() {
       continue_btn.setOnClickListener(view -> {
           // Nothing is sent unless the path, the plan while its list is visible, and the sessions
           // option have all been chosen.
           if (validateInputs()){
               createRequestBody();
               if(comeFrom.equals("add"))
                 createChildDependent();
               else
                   updateChildDependent();
           }
       });
    }

    private void updateChildDependent() {
        // Same flow as creation: the request starts first, then the observer reacts to its
        // LOADING, SUCCESS and ERROR states.
        dependentProfileViewModel.updateChildDependent(map);
        dependentProfileViewModel.getUpdateChildObserver().observe(this,state -> {
            switch (state.whichState()){
                case LOADING:
                    if(state.isLoading())
                        showAlertDialog();
                    else
                        hideAlertDialog();
                    break;
                case SUCCESS:
                    // Only status 200 leaves this screen; any other status shows the server
                    // message and stays here.
                    if(state.fetchData().getStatusCode()==200){
                        Toast.makeText(this,state.fetchData().getMessage(),Toast.LENGTH_LONG).show();
                        openDependentsList();
                    }else
                        Toast.makeText(this,state.fetchData().getMessage(),Toast.LENGTH_LONG).show();
                    break;
                case ERROR:
                    Toast.makeText(this,getString(state.fetchError().getMessageResourceId()),Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    private void backButtonClicked() {
        back_btn.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    private void createRequestBody(){
        // Profile fields come trimmed from the model passed in. The map is a field, so each press
        // overwrites the same keys, and educationPlanId is empty when the chosen path has no
        // plans.
        map.put("id",addDependentChildOrAdultModel.getId());
        map.put("fullName",addDependentChildOrAdultModel.getFullName().trim());
        map.put("username",addDependentChildOrAdultModel.getUsername().trim());
        map.put("password",addDependentChildOrAdultModel.getPassword().trim());
        map.put("agePreferance",addDependentChildOrAdultModel.getAge().trim());
        map.put("avatarUrl",addDependentChildOrAdultModel.getAvatarUrl().trim());
        map.put("gender",addDependentChildOrAdultModel.getGender().trim());
        map.put("pathPreferanceId",educationalPathSelected);
        map.put("educationPlanId",educationalPlanSelected);
        map.put("sessionsPerWeekId",educationalSessionsSelected);
        map.put("linesPerSession",selectedLinesNum);
    }

    private void createChildDependent() {
        dependentProfileViewModel.createChildDependent(map);
        dependentProfileViewModel.getAddChildObserver().observe(this,state -> {
            switch (state.whichState()){
                case LOADING:
                    if(state.isLoading())
                        showAlertDialog();
                    else
                        hideAlertDialog();
                    break;
                case SUCCESS:
                    if(state.fetchData().getStatusCode()==200){
                        Toast.makeText(this,state.fetchData().getMessage().toString(),Toast.LENGTH_LONG).show();
                        openDependentsList();
                    }else
                        Toast.makeText(this,state.fetchData().getMessage(),Toast.LENGTH_LONG).show();
                    break;
                case ERROR:
                    Toast.makeText(this,getString(state.fetchError().getMessageResourceId()),Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    private void openDependentsList() {
        Intent intent=new Intent(this,Main2Activity.class);
        intent.putExtra("navigate","dependentslist");
        startActivity(intent);
    }

    private void initViews() {
        // Scoped to this activity, so the view model and its observed data outlive configuration
        // changes.
        dependentProfileViewModel = new ViewModelProvider(this).get(DependentProfileViewModel.class);
        // Empty model kept when the intent carries no extras.
        addDependentChildOrAdultModel=new AddDependentChildOrAdultModel();
        rvEducationalPath=findViewById(R.id.rvEducationalPath);
        rvEducationalPlan=findViewById(R.id.rvEducationalPlan);
        rvEducationalNumbersessions=findViewById(R.id.rvEducationalNumbersessions);
        continue_btn=findViewById(R.id.continue_btn);
        back_btn=findViewById(R.id.back_btn);
        chooselearningplan=findViewById(R.id.chooselearningplan);
        quantitylearning=findViewById(R.id.quantitylearning);
        makesureTxt=findViewById(R.id.makesureTxt);
        sessiondurationTxt=findViewById(R.id.sessiondurationTxt);
        plansSessionslayout=findViewById(R.id.plansSessionslayout);
        sessionDurationLayout=findViewById(R.id.sessionDurationLayout);
        spinner_lines=findViewById(R.id.spinner_lines);
        spinnerLayout=findViewById(R.id.spinnerLayout);
        setupSpinnerLines();
    }

    private void setupSpinnerLines() {
        ArrayAdapter<String> aa = new ArrayAdapter<String>(getApplicationContext(),
                android.R.layout.simple_spinner_dropdown_item,linesArrayList);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_lines.setAdapter(aa);
        // Spinner picks come back through this activity's onItemSelected.
        spinner_lines.setOnItemSelectedListener(this);
    }

    public boolean validateInputs(){
      // Checks run in order and stop at the first missing choice with a short toast. The plan is
      // required only while its list is visible, because a path without plans hides it.
      if(!isEducationalPathSelected){
          Toast.makeText(getApplicationContext(),getResources().getString(R.string.educationalpathrequired),Toast. LENGTH_SHORT).show();
          return false;
      }else  if(!isEducationalPlanSelected && rvEducationalPlan.getVisibility()==View.VISIBLE){
          Toast.makeText(getApplicationContext(),getResources().getString(R.string.educationalplanrequired),Toast. LENGTH_SHORT).show();
          return false;
      } if(!isEducationalSessionsSelected) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.educationalsessionsequired), Toast.LENGTH_SHORT).show();
            return false;
      }
      return true;
    }

    public void showPLanUi() {
        chooselearningplan.setVisibility(View.VISIBLE);
        rvEducationalPlan.setVisibility(View.VISIBLE);
    }

    public void showNumberOfLines() {
        quantitylearning.setVisibility(View.VISIBLE);
        spinner_lines.setVisibility(View.VISIBLE);
        spinnerLayout.setVisibility(View.VISIBLE);
    }

    public void hideNumberOfLines() {
        quantitylearning.setVisibility(View.GONE);
        spinner_lines.setVisibility(View.GONE);
        spinnerLayout.setVisibility(View.GONE);
    }

    public void hidePLanUi() {
        chooselearningplan.setVisibility(View.GONE);
        rvEducationalPlan.setVisibility(View.GONE);
    }

    @Override
    public void OnChildDependentEducationPathItemSelected(ChildEducationData childEducationData) {
        // Records the path, then either rebuilds the plan list from this path's plans or, if it
        // has none, clears any earlier plan choice and hides the plan and lines controls.
        isEducationalPathSelected=true;
        educationalPathSelected=childEducationData.getId();
        plansSessionslayout.setVisibility(View.VISIBLE);
          if(childEducationData.getEducationPlan()!=null && childEducationData.getEducationPlan().size()>0){
              showPLanUi();
              showNumberOfLines();
              setupEducationalPlanRv(childEducationData.getEducationPlan());
          }else{
              isEducationalPlanSelected=false;
              educationalPlanSelected="";
              hideNumberOfLines();
              hidePLanUi();
          }
           // The sessions list is rebuilt only when this path has sessions; otherwise the earlier
           // list and its selection stay.
           if(childEducationData.getSessionPerWeek()!=null && childEducationData.getSessionPerWeek().size()>0)
               setupEducationalSessionsRv(childEducationData.getSessionPerWeek());
    }

    @Override
    public void OnChildDependentEducationPlanItemSelected(EducationPlan educationPlan) {
        isEducationalPlanSelected=true;
            if(educationPlan.getId().equals("62fa269e4c32b257c9083b18"))
                  isEducationalPathTalkenSelected=true;
        // Any tap marks the plan as chosen and stores its id for the request.
        educationalPlanSelected=educationPlan.getId();
    }

    @Override
    public void OnChildDependentEducationSessionsItemSelected(SessionPerWeek sessionPerWeek) {
        isEducationalSessionsSelected=true;
        educationalSessionsSelected=sessionPerWeek.getId();
       // For example, duration 15 and value 3 give 45. A zero product leaves the reminder area as
       // it was.
       sessionRemainingSession=sessionPerWeek.getDuration() *  sessionPerWeek.getValue();
        if(sessionRemainingSession!=0){
            sessionDurationLayout.setVisibility(View.VISIBLE);
            makesureTxt.setText("");
            // Builds the reminder from string resources joined by spaces: the product comes first,
            // then the single-session duration.
            makesureTxt.setText(getResources().getString(R.string.pleasemakesureaddeightenminutes) + " "+ String.valueOf(sessionRemainingSession)+" "+getResources().getString(R.string.minutes)+" "+getResources().getString(R.string.assessionduration)+" "+String.valueOf(sessionPerWeek.getDuration())+" "+getResources().getString(R.string.minutesperweek));
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Only the lines spinner is handled; position 4, for instance, stores "5".
        switch (adapterView.getId()) {
            case R.id.spinner_lines:
                selectedLinesNum=String.valueOf(linesArrayList[i]);
                break;
        }
    }

    /**
     * Keeps the last stored lines value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
