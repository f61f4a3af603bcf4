/*
 * Lets the user add a new procedure or edit a stored one, working on a detached Procedure object
 * that is written to Realm only when saved. onCreate loads the form description, then either
 * builds a fresh Procedure with defaults or copies an existing one out of Realm, and shows the
 * questions from ProcedureFormBuilder in a RecyclerView. Each listener callback (picker results,
 * toggles, the date dialog, adding or deleting rows) changes `procedure`, and most then rebuild
 * the whole question list and hand it to the adapter. Saving checks the required fields: on
 * success it writes, pushes to the server, starts a sync and closes; otherwise it scrolls to the
 * first missing field. Merlin callbacks, registered between onResume and onPause, show or hide the
 * no-internet banner.
 */
package com.renvelin.android.logbook.forms.procedures;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvelin.android.R;
import com.renvelin.android.database.RealmRepository;
import com.renvelin.android.models.FormDescription;
import com.renvelin.android.models.Location;
import com.renvelin.android.models.Procedure;
import com.renvelin.android.models.ProcedureSpecialisation;
import com.renvelin.android.models.ProcedureSub;
import com.renvelin.android.models.ProcedureType;
import com.renvelin.android.models.Subscription;
import com.renvelin.android.models.Supervisor;
import com.renvelin.android.models.User;
import com.renvelin.android.models.realm.RealmInt;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.retrofit.RenvelinSyncRepository;
import com.renvelin.android.search.SearchActivity;
import com.renvelin.android.sync.SyncManager;
import com.renvelin.android.ui.form.FormOptionChooserActivity;
import com.renvelin.android.ui.form.adapter.FormQuestionAdapter;
import com.renvelin.android.ui.form.callbacks.FormQuestionListener;
import com.renvelin.android.ui.form.callbacks.FormStateProvider;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormQuestion;
import com.renvelin.android.util.DateFormatter;
import com.renvelin.android.util.ProcedureFormHelper;
import com.novoda.merlin.Bindable;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.NetworkStatus;
import com.novoda.merlin.Connectable;
import com.novoda.merlin.Disconnectable;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.base.AbstractDateTime;

/**
 * @brief Activity to add or edit a procedure
 */
public class ZwischFormActivity extends AppCompatActivity
		implements Connectable, Disconnectable, Bindable, FormQuestionListener,
				   FormStateProvider {
	@BindView(R.id.toolbarBlock)
	View toolbarBlock;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.toolbarTitle)
	AppCompatTextView toolbarTitle;
	@BindView(R.id.notificationNoInternet)
	RelativeLayout notificationNoInternet;
	@BindView(R.id.formList)
	RecyclerView formListView;

	@BindView(R.id.save_button)
	LinearLayout saveButton;

	/**
	 * Fixed once in onCreate: true only when editing a procedure that already had evaluate set. It
	 * is passed to every form rebuild.
	 */
	private boolean isEvaluateMode;
	/**
	 * True when object_id named a stored procedure, false for a new one.
	 */
	private boolean isEditing;
	/**
	 * Never a Realm-managed object (it is either new or a copyFromRealm copy), so it can be
	 * changed outside transactions; only onRefresh writes it back.
	 */
	private Procedure procedure; //procedure to handle
	private String formInfoId; //id of formInfo

	private FormQuestionAdapter adapter;
	/**
	 * The last built question list, replaced as a whole on every rebuild.
	 */
	private ArrayList<FormQuestion> formItems;
	private Merlin connectivityMonitor;
	/**
	 * Set to true when the supervisor question is tapped before a location is chosen; nothing in
	 * this class sets it back to false.
	 */
	private boolean supervisorSearchShown;
	/**
	 * Set from the country picker; choosing a country also clears location and supervisor.
	 */
	private String selectedCountry;

	/**
	 * Opened in onCreate and closed in onDestroy; used for lookups and the save transaction.
	 */
	private Realm realm;


	/**
	 * Becomes true after the first failed save and is reported through isValid.
	 */
	private boolean saveAttempted = false;

	/**
	 * Checks the required values in the order location, date, supervisor (only when evaluate is
	 * set), procedure list, independency level, and returns the adapter position of the first one
	 * missing. For example, with a location set but no date, it returns the position of the "date"
	 * question. The list check only tests for emptiness. It returns 0 when everything is set.
	 */
	private int firstIncompleteIndex() {
		if (procedure.getLocation() == null) return indexOfFormField("location");
		if (procedure.getDate() == null)     return indexOfFormField("date");
		if (procedure.getEvaluate() && procedure.getSupervisorId() == null)
			return indexOfFormField("supervisor");
		if (procedure.getProcedures() == null || procedure.getProcedures().size() <= 0)
			return indexOfFormField("procedure_search");
		if (procedure.getIndependencyLevel() == null)
			return indexOfFormField("independencylevel");
		return 0;
	}

	/** Walks the adapter's current question list and returns the index of the
	 *  field with the given key, or 0 if there is none. */
	private int indexOfFormField(String key) {
		int idx = 0;
		for (FormQuestion q : adapter.getQuestions()) {
			// Questions with a null key are skipped; the 0 fallback makes the caller scroll to the
			// top.
			if (q.getKey() != null && q.getKey().equals(key)) return idx;
			idx++;
		}
		return 0;
	}

	/**
	 * Enables all three callback kinds; the listener objects themselves are registered in
	 * onResume.
	 */
	protected Merlin createConnectivityMonitor() {
		MerlinBuilder builder;
		builder = new Merlin.Builder();
		builder.withConnectableCallbacks();
		builder.withDisconnectableCallbacks();
		builder.withBindableCallbacks();
		return builder.build(this);
	}

	@Override
	public boolean isEditable() {
		// True when the list content is taller than the visible list, i.e. the list scrolls; the
		// first layout pass in onCreate uses this to decide whether to show the save button.
		return formListView.computeVerticalScrollRange() > formListView.getHeight();
	}

	@Override
	public boolean isValid() {
		// Returns the saveAttempted flag, not a check of the fields: false until a save has failed
		// once.
		return saveAttempted;
	}

	@Override
	public void onDisconnect() {
		// The banner change is posted with runOnUiThread because view changes must run on the main
		// thread.
		runOnUiThread(() -> notificationNoInternet.setVisibility(View.VISIBLE));
	}

	@Override
	public boolean onSupportNavigateUp() {
		// The toolbar's up arrow goes through onBackPressed, which closes without saving.
		onBackPressed();
		return true;
	}

	@Override
	public void onAddClick(FormQuestion question) {
		// Appends a blank sub-procedure row only when the list exists; blank rows are dropped
		// again by onRefresh when saving.
		if(procedure.getProcedures() != null){
			ProcedureSub sub = new ProcedureSub();
			sub.setProcedureName(null);
			sub.setProcedureOther(null);
			sub.setExternalRef(null);
			sub.setProcedureCategory(null);
			procedure.getProcedures().add(sub);
			formItems = new ProcedureFormBuilder(this, formInfoId, procedure, this, isEditing, isEvaluateMode, supervisorSearchShown, selectedCountry).buildFormFields();
			adapter.setQuestions(formItems);
		}else{
			Toast.makeText(getBaseContext(), getBaseContext().getResources().getString(R.string.add_procedure_first), Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onTextAreaChanged(FormQuestion question, String remark) {
		// Only the "remark" question is copied into the procedure; other text areas are ignored.
		if (question != null && question.getKey().equals("remark")) {
			question.setDisplayText(remark);
			procedure.setComment(remark);
		}
	}

	@Override
	public void onTextChanged(FormQuestion question, String text) {

	}
	@Override
	public void onCheckboxChanged(FormQuestion question, boolean evaluate){
		// Evaluate can be toggled freely on a new procedure or while it is false; once an edited
		// procedure has evaluate set, changes from the checkbox are ignored.
		if(!isEditing || !procedure.getEvaluate()) {
			procedure.setEvaluate(evaluate);
			formItems = new ProcedureFormBuilder(this, formInfoId, procedure, this, isEditing, isEvaluateMode, supervisorSearchShown, selectedCountry).buildFormFields();
			adapter.setQuestions(formItems);
		}
	}
	@Override
	public void onSearchClick(FormQuestion question) {
		// The search is limited to the procedure's specialisation, and its result is applied in
		// onActivityResult through ProcedureFormHelper.applyProcedureIntent.
		if (question != null) {
			Intent intent;
			intent = new Intent(this, SearchActivity.class);
			intent.putExtra("procedure_specialisation_id", procedure.getProcedureSpecialisationId());
			// getSequence carries the index of the sub-procedure row. Request code
			// 14 is matched in onActivityResult.
			intent.putExtra("subprocedure_index", question.getSequence());
			startActivityForResult(intent, 14);
		}
	}
	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}

	@Override
	public void onListQuestionClick(FormQuestion question) {
		// Disabled questions do nothing. The chooser's result comes back with request code 0 and
		// is handled by the non-14 branch of onActivityResult.
		if (question != null && question.getEnabled()) {
			Intent intent;
			intent = new Intent(this, FormOptionChooserActivity.class);

			if(question.getKey().equals("supervisor")){
				// Without a location no chooser opens; instead supervisorSearchShown is set and
				// the form is rebuilt.
				if (procedure.getLocation() == null) {
					supervisorSearchShown = true;
					formItems = new ProcedureFormBuilder(this, formInfoId, procedure, this, isEditing, isEvaluateMode, supervisorSearchShown, selectedCountry).buildFormFields();
					adapter.setQuestions(formItems);
					return;
				} else {
					intent.putExtra("showSearch", true);
				}
			}
			intent.putExtra("formQuestion", question);
			startActivityForResult(intent, 0);
		}
	}

	@Override
	public void onDateClick(final FormQuestion question, FormOption2 option) {
		AbstractDateTime dateTime;
		// The picker starts at the question's shown date, parsed as day-month-year, or at today if
		// none is shown.
		if(!TextUtils.isEmpty(question.getDisplayText())){
			dateTime = DateFormatter.parseDayMonthYear(question.getDisplayText());
		}else {
			dateTime = new DateTime(new Date());
		}

		DatePickerDialog picker;
		picker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				// DatePickerDialog months run 0–11 and Joda months 1–12, so one is subtracted
				// going in and one added coming out. For 15 March, Joda month 3 becomes picker
				// month 2, and onDateSet's 2 becomes LocalDate month 3.
				LocalDate date = new LocalDate(year, month + 1, day);
				// Only the "date" question updates the procedure; a date picked for any other key
				// is discarded.
				if (question.getKey().equals("date")) {
					procedure.setDate(date.toDate());
					formItems = new ProcedureFormBuilder(ZwischFormActivity.this, formInfoId, procedure, ZwischFormActivity.this, isEditing, isEvaluateMode, supervisorSearchShown, selectedCountry).buildFormFields();
					adapter.setQuestions(formItems);
				}
			}
		}, dateTime.getYear(),
				dateTime.getMonthOfYear() - 1,
				dateTime.getDayOfMonth());
		picker.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Cancelled results are ignored.
		if (resultCode == RESULT_OK) {
			if(requestCode == 14){
				ProcedureFormHelper.applyProcedureIntent(intent, procedure);
				formItems = new ProcedureFormBuilder(this, formInfoId, procedure, this, isEditing, isEvaluateMode, supervisorSearchShown, selectedCountry).buildFormFields();
				adapter.setQuestions(formItems);
			}else {
				Bundle bundle = intent.getExtras();
				FormQuestion question = null;
				if (bundle != null) {
					question = bundle.getParcelable("formQuestion");
				}

				if (question != null) {
					ArrayList<String> values = question.getSelectedValues();
					switch (question.getKey()) {
						case "location": {
							// The first selected value is used. The choice is remembered per
							// subscription under a key such as "prev_location_id_7", and changing
							// the location always clears the supervisor.
							String location_id = null;
							if (!values.isEmpty())
								location_id = values.get(0);
							Location location = realm.where(Location.class).equalTo("objectId", location_id).findFirst();
							AppPreferences.getInstance(this.getBaseContext()).putString("prev_location_id_" + procedure.getSubscriptionId(), location_id);
							procedure.setLocation(location);
							procedure.setSupervisorId(null);
							break;
						}
						case "supervisor":
							String supervisorId = null;
							if (!values.isEmpty())
								supervisorId = values.get(0);
							// The supervisor id is stored only if a matching Supervisor exists in
							// Realm; otherwise it is cleared.
							Supervisor supervisor = realm.where(Supervisor.class).equalTo("remoteId", supervisorId).findFirst();
							if (supervisor != null) {
								procedure.setSupervisorId(supervisor.getRemoteId());
							} else {
								procedure.setSupervisorId(null);
							}
							break;
						case "country":
							String countryId = null;
							if (!values.isEmpty())
								countryId = values.get(0);
							// A null country id leaves everything as it was; a real one replaces
							// the country and clears location and supervisor.
							if(countryId != null){
								selectedCountry = countryId;
								procedure.setLocation(null);
								procedure.setSupervisorId(null);
							}
					}
					// The form is rebuilt for every returned question, whatever its key.
					formItems = new ProcedureFormBuilder(this, formInfoId, procedure, this, isEditing, isEvaluateMode, supervisorSearchShown, selectedCountry).buildFormFields();
					adapter.setQuestions(formItems);
				}
			}
		}
	}


	@Override
	public void onBackPressed() {
		// Finishes straight away, so unsaved changes to the detached procedure are dropped.
		finish();
	}

	@Override
	public void onConnect() {
		runOnUiThread(() -> notificationNoInternet.setVisibility(View.GONE));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		realm = Realm.getDefaultInstance();
		connectivityMonitor = createConnectivityMonitor();

		// The subscription is taken from the id stored in preferences; its user id and id are
		// stamped onto a new procedure.
		int subscriptionId = AppPreferences.getInstance(this).getInt("subscription_id");
		Subscription subscription = RealmRepository.getInstance().getSubscription(subscriptionId);
		String objectId;

		// On a fresh launch the ids come from the intent, and a launch with no extras closes at
		// once. A recreated activity reads the ids stored by onSaveInstanceState.
		if (savedInstanceState == null) {
			Bundle extras = getIntent().getExtras();
			if (extras == null) {
				finish();
				return;
			}
			formInfoId = extras.getString("formInfo_id");
			objectId = extras.getString("object_id");
		} else {
			formInfoId = savedInstanceState.getString("formInfo_id");
			objectId = savedInstanceState.getString("object_id");
		}

		if(formInfoId != null) {
			// A form id that matches no stored FormDescription closes the activity.
			FormDescription formDescription = realm.where(FormDescription.class).equalTo("remoteId", formInfoId).findFirst();
			if(formDescription == null){
				finish();
				return;
			}

			if (objectId == null) {
				// adding a new procedure
				String procedureIndependencyLevel = ProcedureSpecialisation.getDefaultIndependencyLevel(
						formDescription.getProcedureSpecialisation());

				// make a *new* procedure object, but don't save it yet
				procedure = new Procedure();
				// A new procedure gets a random UUID, type and specialisation from the form
				// description, the default independency level, today's date, quantity 1, a
				// creation time, the update flag and evaluate false; nothing is stored yet.
				procedure.setObjectId(UUID.randomUUID().toString());
				procedure.setProcedureType(formDescription.getProcedureType().getCode());
				procedure.setProcedureSpecialisationId(formDescription.getProcedureSpecialisation().getId());
				procedure.setIndependencyLevel(procedureIndependencyLevel);

				procedure.setUserId(subscription.getUserId());
				procedure.setSubscriptionId(subscription.getId());
				procedure.setDate(new Date());
				procedure.setQty(1);
				procedure.setCreateTS(DateFormatter.nowUtc());
				procedure.setFlaggedForUpdate(Boolean.TRUE);
				procedure.setEvaluate(false);
				isEditing = false;
			} else {
				// copyFromRealm detaches the stored record, so edits need no transaction and leave
				// the stored data untouched until save. A missing record closes the activity.
				Procedure dbProc = realm.where(Procedure.class).equalTo("objectId", objectId).findFirst();
				if(dbProc != null){
					procedure = realm.copyFromRealm(dbProc);
				} else {
					finish();
					return;
				}
				isEditing = true;
			}

			// The layout must be set before ButterKnife.bind fills the @BindView fields; the view
			// fields are null before this point.
			setContentView(R.layout.activity_form_procedure);
			ButterKnife.bind(this);

			setSupportActionBar(toolbar);

			if (getSupportActionBar() != null) {
				getSupportActionBar().setDisplayShowTitleEnabled(false);
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			}

			String title;
			if(isEditing){
				title = ProcedureType.getLabelByKey(formDescription.getProcedureType(), "editformtitle");
			}else {
				title = ProcedureType.getLabelByKey(formDescription.getProcedureType(), "addformtitle");
			}

			toolbarTitle.setText(title);

			// Evaluate mode is decided here only, from the stored state, and later checkbox
			// changes do not alter it.
			isEvaluateMode = isEditing && procedure.getEvaluate();

			formItems = new ProcedureFormBuilder(this, formInfoId, procedure, this, isEditing, isEvaluateMode, supervisorSearchShown, selectedCountry)
					.buildFormFields();

			adapter = new FormQuestionAdapter(formItems, this);

			formListView.setLayoutManager(new LinearLayoutManager(this));
			formListView.setAdapter(adapter);

			// The save button runs the same save path as onRefresh.
			saveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onRefresh();
				}
			});

			// Runs once after the first layout, when the list height is known: it hides the save
			// button if the list scrolls and shows it otherwise, rebuilds the form, then removes
			// itself.
			formListView.getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							if(isEditable()){
								saveButton.setVisibility(View.GONE);
							}else {
								saveButton.setVisibility(View.VISIBLE);
							}
							formItems = new ProcedureFormBuilder(ZwischFormActivity.this, formInfoId, procedure, ZwischFormActivity.this, isEditing, isEvaluateMode, supervisorSearchShown, selectedCountry)
									.buildFormFields();
							adapter.setQuestions(formItems);

							formListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						}
					});
		}else{
			// Without a form id the activity closes.
			finish();
			return;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("formInfo_id", formInfoId);
		// The object id comes from the launching intent, not from the procedure; for a new
		// procedure it is null, so onCreate takes the new-procedure branch again.
		outState.putString("object_id", getIntent().getStringExtra("object_id"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		realm.close();
	}

	@Override
	protected void onPause() {
		// Unbinding here pairs with bind in onResume, so callbacks only arrive while the activity
		// is in the foreground.
		connectivityMonitor.unbind();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The listeners must be registered before bind so that the first status reaches onBind.
		connectivityMonitor.registerConnectable(this);
		connectivityMonitor.registerDisconnectable(this);
		connectivityMonitor.registerBindable(this);
		connectivityMonitor.bind();
	}


	@Override
	public void onDeleteClick(FormQuestion question) {
		// The row index from getSequence must lie within 0 and size-1. Otherwise the call does
		// nothing.
		if(procedure.getProcedures() != null && procedure.getProcedures().size() > question.getSequence() && question.getSequence() >= 0) {
			// After the row is removed by its index, the form is rebuilt so the rows match the
			// shorter list.
			procedure.getProcedures().remove(question.getSequence());
			formItems = new ProcedureFormBuilder(this, formInfoId, procedure, this, isEditing, isEvaluateMode, supervisorSearchShown, selectedCountry).buildFormFields();
			adapter.setQuestions(formItems);
		}
	}

	@Override
	public void onToggleOptionClick(FormQuestion question, FormOption2 option) {
		// Makes the toggle single-choice: in every question with the same key, only the option
		// whose value matches the clicked one stays selected, and the clicked question's selected
		// keys become just that value.
		if(question != null && option != null){
			//recheck all options
			for(FormQuestion q : adapter.getQuestions()){
				if(adapter.getQuestions() != null && !TextUtils.isEmpty(q.getKey()) && q.getKey().equals(question.getKey())) {
					if(q.getOptions() != null) {
						for (FormOption2 opt : q.getOptions()) {
							if (opt.getValue().equals(option.getValue())) {
								opt.setSelected(true);
							} else {
								opt.setSelected(false);
							}
						}
					}
					question.setSelectedKeys(new ArrayList<>(Collections.singletonList(option.getValue())));
				}
			}
		}
		// Refreshes the rows even when question or option is null.
		adapter.notifyDataSetChanged();
		if(question != null && option != null) {
			switch (question.getKey()){
				case "independencylevel":
					procedure.setIndependencyLevel(option.getValue());
					formItems = new ProcedureFormBuilder(ZwischFormActivity.this, formInfoId, procedure, ZwischFormActivity.this, isEditing, isEvaluateMode, supervisorSearchShown, selectedCountry).buildFormFields();
					adapter.setQuestions(formItems);
					break;
				// The value must parse as an integer; it replaces the "approach" group with this
				// single code.
				case "approach":
					RealmList<RealmInt> approaches = new RealmList<>();
					approaches.add(new RealmInt(Integer.parseInt(option.getValue())));
					procedure.insertOrUpdateFormFieldCodesByGroup("approach", approaches);
					System.out.println("updated in activity to "+option.getValue());
					break;
				case "oncology":
					// "-1" stores null, "1" stores true, and any other value, for example "0",
					// stores false.
					procedure.setHasCancer(option.getValue().equals("-1") ? null : option.getValue().equals("1") ? Boolean.TRUE : Boolean.FALSE);
					break;
			}
		}

	}

	@Override
	public void onRefresh() {
		// Keeps only sub-procedure rows with at least one of name, category, external ref or other
		// set, so blank rows added by onAddClick are dropped.
		RealmList<ProcedureSub> proceduresSubValids = new RealmList<>();
		if(procedure.getProcedures() != null) {
			for (ProcedureSub sub : procedure.getProcedures()) {
				if(sub.getProcedureName() != null || sub.getProcedureCategory() != null || sub.getExternalRef() != null || sub.getProcedureOther() != null){
					proceduresSubValids.add(sub);
				}
			}
		}
		// A save needs at least one such row plus independency level, date and location, and a
		// supervisor only when evaluate is set.
		if ((procedure.getProcedures() != null && proceduresSubValids.size() >= 1) &&
				// must be set
				(procedure.getIndependencyLevel() != null && procedure.getDate() != null && procedure.getLocation() != null)
				&& ( !procedure.getEvaluate() || procedure.getSupervisorId() != null)) {

			if(procedure.getProcedures() != null) {
				// The filtered list replaces the original before the write, so blank rows are
				// never stored.
				procedure.setProcedures(proceduresSubValids);
			}

			realm.executeTransaction(realm -> {
				// Inserts a new procedure or overwrites the stored one with the edited copy.
				Procedure procProc = realm.copyToRealmOrUpdate(procedure);
			});

			String userid = User.getCredentials(this);
			System.out.println("savvebutton");
			// Pushes the saved procedure using the stored credentials; when that completes, a sync
			// runs for the subscription id read from preferences at that moment.
			RenvelinSyncRepository.getInstance(getApplicationContext()).pushProcedure(userid, procedure.getObjectId(), Boolean.TRUE, true, new RenvelinSyncRepository.CompletionCallback() {

				@Override
				public void onComplete() {
					int subscriptionId = AppPreferences.getInstance(getBaseContext()).getInt("subscription_id");
					SyncManager.getInstance().sync(getBaseContext(), subscriptionId);
				}
			});

			// Closes right away, without waiting for the push to finish.
			onBackPressed();
		} else {
			// Remember the failed save and scroll to the first incomplete field.
			saveAttempted = true;
			// The form is rebuilt after saveAttempted is set, and the list then scrolls to the
			// first incomplete field.
			formItems = new ProcedureFormBuilder(this, formInfoId, procedure, this, isEditing, isEvaluateMode, supervisorSearchShown, selectedCountry).buildFormFields();
			adapter.setQuestions(formItems);
			formListView.scrollToPosition(firstIncompleteIndex());
		}
	}

	@Override
	public void onBind(NetworkStatus state) {
		// Merlin's status on bind is routed through the same handlers as live changes, so the
		// banner is correct from the start.
		if(!state.isAvailable()) onDisconnect();
		else onConnect();
	}

}
