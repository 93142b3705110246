/*
 * Shows a paged, searchable and filterable list of teachers fetched from the server, stored in
 * Realm, and displayed through a RecyclerView bound to a sorted Realm query. A load starts with
 * the favorites request, whose ids set each teacher's fav flag, and then requests page 0 of
 * teachers. Endless scrolling increments pagenum and repeats whichever request type ran last.
 * Filter choices come back from FilterActivity through an activity result launcher, while typing
 * in the search box clears the filters and runs the name search. Each page-0 request wipes Realm,
 * bumps requestGeneration so that responses from older requests are ignored, and rebuilds the
 * adapter, and a one-time tap target tour highlights the first teacher card.
 */
package com.fenravo.fenravo.view.teachers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.clevertap.android.sdk.CleverTapAPI;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenravo.common.EndlessRecyclerViewScrollListener;
import com.fenravo.common.FragmentLifecycle;
import com.fenravo.common.ViewModel.ConnectionStateMonitor;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.API.ApiCalls.UserCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Adapters.AllTeachersAdapter;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.Utils.ShowPreviewPreferences;
import com.fenravo.fenravo.Utils.TapTargetUtils;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.socket.SocketClientListener;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Implements FragmentLifecycle so a host can call onPauseFragment and onResumeFragment, and
 * SwipeRefreshLayout.OnRefreshListener for pull-to-refresh.
 */
public class AllTeachersFragment extends Fragment implements FragmentLifecycle, SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Holds only the search-text subscription and is cleared in onDestroyView, while
	 * compositeDisposable below holds network and timer subscriptions and is cleared only in
	 * onDestroy.
	 */
	private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
	CompositeDisposable compositeDisposable = new CompositeDisposable();
	private RecyclerView rvTeachers;
	private EditTextUniqueLight etSearch;
	private UserCalls userCalls;
	private AlertDialog alertDialog;
	Realm realm;
	/**
	 * Sorted query over every stored User row, which the adapter is built on; RealmResults are
	 * live, so later inserts show up in it without a new query.
	 */
	private RealmResults<User> teaherListRealm;
	private AllTeachersAdapter teachersAdapter;
	/**
	 * Accumulates every page of the current request; it is cleared on page 0 and written in full
	 * to Realm after each page.
	 */
	private ArrayList<User> teachersList = new ArrayList();
	/**
	 * The filter lists are replaced by FilterActivity's result extras and swapped for new empty
	 * lists by resetFilters; an empty list means that filter is not sent.
	 */
	private ArrayList<String> selectedTeacherNationalitiesList = new ArrayList();
	private ArrayList<String> selectedLanguagesList = new ArrayList();
	private ArrayList<String> selectedEjazatList = new ArrayList();
	private ArrayList<String> selectedStatusList = new ArrayList();
	private ArrayList<String> favoritesIdsList = new ArrayList();
	/**
	 * Only ever reset by resetFilters and checked by setFilterIcon.
	 */
	private ArrayList<String> SubscribeIdsList = new ArrayList();
	private ArrayList<String> filteredTeacherCategoriesList = new ArrayList();
	/**
	 * Keeps onResume and onResumeFragment from starting another load; set true when a load starts,
	 * a filter result is applied or the tour runs, and set false after a favorites or teachers
	 * response.
	 */
	private boolean isListLoaded = false;
	/**
	 * Zero-based page index sent as pageIndex; reset to 0 before every fresh load and incremented
	 * by the endless-scroll listener.
	 */
	private int pagenum;
	/**
	 * Incremented for each page-0 request; each response compares its captured copy and is dropped
	 * if a newer page-0 request has started since, while later pages keep the same generation.
	 */
	private int requestGeneration;
	private ImageView ivFilter;
	private Context context;
	private Group emptyGroup;
	/**
	 * Either "getTeachersRequest" or "getTeachersRequestSearch"; onLoadMore uses it to choose
	 * which request to repeat for the next page.
	 */
	private String requestType = "getTeachersRequest";
	ActivityResultLauncher<Intent> filterActivityResultLauncher;
	private SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * The Logger search event is sent only on the first text change per fragment instance, while
	 * the CleverTap event is pushed on every change.
	 */
	boolean isSearchLogged = false;
	TapTargetSequence sequence;
	/**
	 * Read from ShowPreviewPreferences in onCreateView; when true, showTabTargetView skips the
	 * tour.
	 */
	boolean isPreviewDisplayed;
	Timer timer;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Kept for use in async callbacks, toasts and resource lookups, which check it for null
		// before use.
		this.context = context;
	}

	@Override
	public void onDestroy() {
		// Disposes pending network requests and the tour delay timer.
		compositeDisposable.clear();
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("lifecycle", "onCreate");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Log.e("lifecycle", "onViewCreated");
		// Registering here, before the fragment starts, meets the Activity Result API rule; on
		// RESULT_OK with data, the five lists are taken from the extras and page 0 of the filtered
		// list is fetched.
		filterActivityResultLauncher = registerForActivityResult(
				new ActivityResultContracts.StartActivityForResult(),
				result -> {
					if (result.getResultCode() == Activity.RESULT_OK) {
						Intent data = result.getData();
						if(data!=null){
							// Page 0 makes getTeachersRequest bump the generation and wipe Realm,
							// and isListLoaded true keeps the onResume that follows from starting
							// its own unfiltered load.
							pagenum = 0;
							isListLoaded = true;
							selectedTeacherNationalitiesList = data.getStringArrayListExtra("selectedTeacherNationalitiesList");
							selectedLanguagesList = data.getStringArrayListExtra("selectedLanguagesList");
							selectedEjazatList = data.getStringArrayListExtra("selectedEjazatList");
							selectedStatusList = data.getStringArrayListExtra("selectedStatusList");
							filteredTeacherCategoriesList = data.getStringArrayListExtra("categories");
							getTeachersRequest(false, etSearch.getText().toString().trim(), selectedLanguagesList, selectedEjazatList, selectedStatusList, selectedTeacherNationalitiesList, filteredTeacherCategoriesList);
							Log.e("FilterTeachersanguages", new Gson().toJson(selectedLanguagesList));
							setFilterIcon();
						}
					}
				});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.e("lifecycle", "OnCreateView");
		// Reads the static SocketClientListener.socketClient only to log its connection flag.
		Log.e("socketConnected", String.valueOf(SocketClientListener.socketClient.isConnected));
		View view = inflater.inflate(R.layout.fragment_all_teachers, container, false);

		rvTeachers = view.findViewById(R.id.rv_teachers);
		ivFilter = view.findViewById(R.id.iv_filter);
		etSearch = view.findViewById(R.id.et_search);
		emptyGroup = view.findViewById(R.id.empty_group);
		swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
		swipeRefreshLayout.setOnRefreshListener(this);
		userCalls = new ApiManager().getUserCalls(true);
		// The dialog is created once per view and shown and dismissed by the non-refresh loads.
		alertDialog = Perference.ShowProgress(context);
		// Every transaction below runs on the main thread, because responses are observed on
		// AndroidSchedulers.mainThread, matching the thread this instance was opened on.
		realm = Realm.getDefaultInstance();
		pagenum = 0;
		ConnectionStateMonitor connectionStateMonitor = new ConnectionStateMonitor(context);
		// Forwards connectivity changes to the adapter for as long as the view lives; changes are
		// ignored until the first page-0 response has built the adapter.
		connectionStateMonitor.observe(getViewLifecycleOwner(), newState -> {
			if (teachersAdapter != null)
				teachersAdapter.setState(newState);
		});

		ivFilter.setOnClickListener(filterClickView -> {
			startFilterActivity();
		});
		// RxTextView emits the current text on subscribe, which skip(1) drops, so only real edits
		// search; the debounce means typing "ali" quickly yields one search for "ali", not three.
		mCompositeDisposable.add(RxTextView.textChanges(etSearch)
				.debounce(300, TimeUnit.MILLISECONDS) // default Scheduler is Computation
				.skip(1) // Skip The First Event
				.map(CharSequence::toString)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableObserver<String>() {
					@Override
					public void onNext(String charSequence) {
						if (!isSearchLogged)
							Logger.logEvent(context, EnumsStudentLogger.LoggerNames.searchForTeacher.toString());
						CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.searchForTeacher.toString());
						isSearchLogged = true;
						// Each edit restarts at page 0, so getTeachersRequestSearch clears the
						// filters, wipes Realm and makes older responses stale.
						pagenum = 0;
						getTeachersRequestSearch(charSequence);
					}

					@Override
					public void onError(Throwable e) {
						Log.e("exception", e.toString());
					}

					@Override
					public void onComplete() {

					}
				}));
		setEmptyViewText(view);
		isPreviewDisplayed = ShowPreviewPreferences.isTeachersPreviewDisplayed();
		return view;
	}

	private void startFilterActivity() {
		Intent intent = new Intent(context, FilterActivity.class);
		filterActivityResultLauncher.launch(intent);
	}


	/**
	 * Rows are sorted by status ascending, then orderForChild, totalPreferanceScore and totalRate
	 * descending, then fullName ascending, with each later key breaking ties; runs on every page-0
	 * response and replaces the adapter and scroll listeners.
	 */
	private void setupTeachersRV() {
		String[] fieldNames = {"status", "orderForChild", "totalPreferanceScore", "totalRate", "fullName"};
		Sort[] sorts = {Sort.ASCENDING, Sort.DESCENDING, Sort.DESCENDING, Sort.DESCENDING, Sort.ASCENDING};
		LinearLayoutManager linearLayoutManager;
		// GridLayoutManager extends LinearLayoutManager, so the two-column tablet grid and the
		// phone list both fit this variable and the endless-scroll listener.
		if (getResources().getBoolean(R.bool.isTablet)) {
			linearLayoutManager = (new GridLayoutManager(context, 2));
		} else{
			linearLayoutManager =new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
		}
		rvTeachers.setLayoutManager(linearLayoutManager);
		// Without this, each page-0 rebuild would stack another endless-scroll listener, and each
		// stacked one would fire onLoadMore on its own.
		rvTeachers.clearOnScrollListeners();
		rvTeachers.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				AllTeachersAdapter allTeachersAdapter = (AllTeachersAdapter) recyclerView.getAdapter();
				// On any scroll-state change, hides addToFavCard on every row currently attached.
				for (int ii = 0; ii < recyclerView.getChildCount(); ii++) {
					AllTeachersAdapter.ViewHolder holder = (AllTeachersAdapter.ViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(ii));
					holder.addToFavCard.setVisibility(View.GONE);
				}
			}

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});
		if (context != null) {
			AccountPreference.getUser();
		}

		teaherListRealm = realm.where(User.class).findAll().sort(fieldNames, sorts);
		teachersAdapter = new AllTeachersAdapter(context, teaherListRealm, realm);
		rvTeachers.setAdapter(teachersAdapter);
		// onLoadMore increments pagenum and repeats the last request type; the filtered request
		// passes trimmed text, the search passes it untrimmed.
		rvTeachers.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
			@Override
			public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
				pagenum++;
				if (requestType.equals("getTeachersRequest")) {
					getTeachersRequest(false, etSearch.getText().toString().trim(), selectedLanguagesList, selectedEjazatList, selectedStatusList, selectedTeacherNationalitiesList, filteredTeacherCategoriesList);
				} else {
					getTeachersRequestSearch(etSearch.getText().toString());
				}
			}
		});

	}

	/**
	 * Loads favorite ids first so that page 0 can mark fav flags, and then always requests
	 * teachers, even after an unsuccessful response; on an error only the spinner or dialog is
	 * hidden and no teachers request follows.
	 */
	private void getFavoritesTeachersRequest(Boolean isRefresh) {
		if (isRefresh) {
			swipeRefreshLayout.setRefreshing(true);
		} else {
			// Recreates the dialog if it is missing, otherwise reuses it.
			if (alertDialog == null)
				alertDialog = Perference.ShowProgress(context);
			else
				alertDialog.show();
		}
		compositeDisposable.add(new ApiManager().getUserCalls(true).getFavoritesTeachersList()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.map(response -> {
					return response;
				}).subscribe(response -> {
					if (response.isSuccessful()) {
						if (response.body() != null) {
							// The ids are cleared only when a body arrived, so a failed response
							// keeps the previous ids.
							favoritesIdsList.clear();
							if (response.body().getItems() != null && response.body().getItems().size() > 0) {
								for (User user : response.body().getItems()) {
									favoritesIdsList.add(user.getId());
								}
							}
						}
					}
					// Falls back to an empty string when the search box or its text is null.
					String text ="";
					if (etSearch!=null&&etSearch.getText()!=null)
						text = etSearch.getText().toString().trim();
					pagenum = 0;
					getTeachersRequest(isRefresh, text, selectedLanguagesList, selectedEjazatList, selectedStatusList, selectedTeacherNationalitiesList, filteredTeacherCategoriesList);
					// Clearing the flag means the next onResume or onResumeFragment starts another
					// favorites-then-teachers load unless something sets it first.
					isListLoaded = false;

				}, error -> {
					if (isRefresh) {
						swipeRefreshLayout.setRefreshing(false);
					} else {
						alertDialog.dismiss();
					}
				}));
	}

	/**
	 * The request map holds pageIndex, the stored user's gender when there is one, and each filter
	 * list only when it is non-empty.
	 */
	private void getTeachersRequest(Boolean isRefresh, String fullName,
	                                ArrayList<String> languages, ArrayList<String> ejazas, ArrayList<String> statuses,
	                                ArrayList<String> countries, ArrayList<String> ratingCategories) {
		Log.e("FilterTeachersanguages", new Gson().toJson(languages));
		requestType = "getTeachersRequest";
		// Example: page-0 request A takes generation 3; a refresh starts B with 4; when A's
		// response arrives, 3 != 4, so it hides its spinner and returns.
		if (pagenum == 0)
			requestGeneration++;
		int generation = requestGeneration;
		// deleteAll on page 0 removes every stored object in the default Realm, so the previous
		// list is gone before new data arrives.
		realm.beginTransaction();
		if (pagenum == 0) {
			realm.deleteAll();
		}
		realm.commitTransaction();
		// isRefresh chooses the swipe indicator or the modal dialog, and both callbacks reuse the
		// same choice to hide the matching one.
		if (isRefresh) {
			swipeRefreshLayout.setRefreshing(true);
		} else {
			alertDialog.show();
		}
		HashMap<String, Object> param = new HashMap<>();

		param.put("pageIndex", pagenum);
		User user = AccountPreference.getUser();
		if (user != null) {
			param.put("gender", user.getGender());
		}
		if (languages.size() > 0) {
			param.put("languages", languages);
		}
		if (ejazas.size() > 0) {
			param.put("ejazas", ejazas);
		}
		if (statuses.size() > 0) {
			param.put("statuses", statuses);
		}
		if (countries.size() > 0) {
			param.put("countries", countries);
		}
		if(ratingCategories.size() > 0){
			param.put("ratingCategory", ratingCategories);
		}
		Log.e("param", param.toString());
		compositeDisposable.add(new ApiManager().getUserCalls(true).getTeachersList(param)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.map(response -> {
					return response;
				}).subscribe(response -> {
					// The indicator is hidden before the generation check, so even a dropped stale
					// response clears it.
					if (isRefresh) {
						swipeRefreshLayout.setRefreshing(false);
					} else {
						alertDialog.dismiss();
					}
					if (generation != requestGeneration) return;
					if (response.isSuccessful() && response.body() != null) {
						Log.e("ALL_TEACHERS_BODY", new Gson().toJson(param));
						Log.e("ALL_TEACHERS", new Gson().toJson(response.body()));
						if (pagenum == 0) {
							teachersList.clear();
						}
						if (response.body().getItems() != null && response.body().getItems().size() > 0) {
							for (User teacherModel : response.body().getItems()) {
								teacherModel.setLast_items_time(System.currentTimeMillis());
								Log.e("teacherModel", new Gson().toJson(teacherModel));
								// Marks favorites from ids loaded by the last favorites request;
								// with no ids loaded, every teacher is marked false.
								if (favoritesIdsList.contains(teacherModel.getId()))
									teacherModel.setFav(true);
								else
									teacherModel.setFav(false);
								teachersList.add(teacherModel);
							}

							// Writes the accumulated list, earlier pages included, in one
							// transaction.
							realm.beginTransaction();
							realm.insertOrUpdate(teachersList);
							realm.commitTransaction();
							// Only page 0 builds the adapter; later pages just add rows to Realm,
							// which the live sorted results pick up.
							if (pagenum == 0) {
								setupTeachersRV();
								emptyGroup.setVisibility(View.GONE);
							}
						} else {
							// An empty page 0 still binds the RecyclerView to the now-empty table
							// and shows the empty group, while an empty later page leaves the list
							// as it is.
							if (pagenum == 0) {
								setupTeachersRV();
								emptyGroup.setVisibility(View.VISIBLE);
							}
						}
						Log.e("code1", response.code() + "" + pagenum);
						isListLoaded = false;
						// Called after every successful response; showTabTargetView itself acts
						// only on page 0 and while the tour has not been shown.
						showTabTargetView();

					} else {
						Log.e("code2", response.code() + "");
						if (context != null) {
							Toast.makeText(context, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
						}
					}

				}, error -> {
					if (isRefresh) {
						swipeRefreshLayout.setRefreshing(false);
					} else {
						alertDialog.dismiss();
					}
					Log.e("exception", error.toString());
					// Only connection and unknown-host failures show a toast; other errors are
					// just logged.
					if (error instanceof java.net.ConnectException || error instanceof java.net.UnknownHostException) {
						if (context != null) {
							Toast.makeText(context, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
						}
					}
				}));
	}

	/**
	 * Waits 400 ms on the main thread so rows are laid out, then runs only if position 0 is
	 * completely visible with a bound holder, and builds up to two targets, the card and the
	 * status image, with gender-specific texts.
	 */
	private void showTabTargetView() {
		if (pagenum == 0) {
			if (!isPreviewDisplayed) {
				compositeDisposable.add(Completable.timer(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
						.subscribe(() -> {
							Timber.v("TEACHer %s", "show tabview");
							if (rvTeachers.getLayoutManager() instanceof LinearLayoutManager) {
								int firstVisible = ((LinearLayoutManager) rvTeachers.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
								if (firstVisible == 0 && rvTeachers.findViewHolderForAdapterPosition(firstVisible) instanceof AllTeachersAdapter.ViewHolder) {
									AllTeachersAdapter.ViewHolder firstVisibleTeacherHolder = (AllTeachersAdapter.ViewHolder) rvTeachers.findViewHolderForAdapterPosition(firstVisible);
									if (firstVisibleTeacherHolder == null) return;
									// Cancels any running tour before building a new one.
									if (sequence != null) sequence.cancel();
									ArrayList<TapTarget> targetList = new ArrayList<>();
									User currentUser = AccountPreference.getUser();
									if (currentUser == null) return;
									boolean isMale = currentUser.isMale();
									if (firstVisibleTeacherHolder.containerLayout != null) {
										if (isMale)
											targetList.add(TapTargetUtils.getTabTarget(firstVisibleTeacherHolder.containerLayout, context.getString(R.string.teachers_layout_target_title_male), context.getString(R.string.teachers_layout_target_des_male), 100, true));
										else
											targetList.add(TapTargetUtils.getTabTarget(firstVisibleTeacherHolder.containerLayout, context.getString(R.string.teachers_layout_target_title_female), context.getString(R.string.teachers_layout_target_des_female), 100, true));

									}

									if (firstVisibleTeacherHolder.civStatus != null) {
										if (isMale)
											targetList.add(TapTargetUtils.getTabTarget(firstVisibleTeacherHolder.civStatus, context.getString(R.string.teachers_layout_target_title_male), context.getString(R.string.teachers_status_target_des_male), 20, true));
										else
											targetList.add(TapTargetUtils.getTabTarget(firstVisibleTeacherHolder.civStatus, context.getString(R.string.teachers_layout_target_title_female), context.getString(R.string.teachers_status_target_des_female), 20, true));

									}


									if (!targetList.isEmpty()) {
										sequence = new TapTargetSequence(requireActivity())
												.targets(targetList);
										sequence.start();
										rvTeachers.smoothScrollToPosition(firstVisible);
										// Marks the tour shown both in preferences and in the
										// field, so it runs once.
										ShowPreviewPreferences.setTeachersPreviewDisplayed();
										isPreviewDisplayed = true;
										isListLoaded = true;
									}
								}
							}

						}));

			}
		}
	}

	/**
	 * Clears every filter, saved preferences included, before searching, and sends only fullName,
	 * pageIndex and gender. The generation check and the Realm wipe work as in getTeachersRequest,
	 * but this method shows no progress indicator, stamps no item time and starts no tour.
	 */
	private void getTeachersRequestSearch(String fullName) {
		resetFilters();
		setFilterIcon();
		requestType = "getTeachersRequestSearch";
		if (pagenum == 0)
			requestGeneration++;
		int generation = requestGeneration;
		realm.beginTransaction();
		if (pagenum == 0) {
			realm.deleteAll();
		}
		realm.commitTransaction();

		HashMap<String, Object> param = new HashMap<>();

		param.put("fullName", fullName);
		param.put("pageIndex", pagenum);
		User user = AccountPreference.getUser();
		if (user != null) {
			param.put("gender", user.getGender());
		}

		Log.e("param", param.toString());
		compositeDisposable.add(new ApiManager().getUserCalls(true).getTeachersList(param)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.map(response -> {
					return response;
				}).subscribe(response -> {
					Log.e("code", response.code() + "");
					if (generation != requestGeneration) return;
					if (response.isSuccessful() && response.body() != null) {
						Log.e("ALL_TEACHERS_BODY", new Gson().toJson(param));
						Log.e("ALL_TEACHERS", new Gson().toJson(response.body()));
						if (pagenum == 0) {
							teachersList.clear();
						}
						if (response.body().getItems() != null && response.body().getItems().size() > 0) {

							for (User teacherModel : response.body().getItems()) {

								if (favoritesIdsList.contains(teacherModel.getId()))
									teacherModel.setFav(true);
								else
									teacherModel.setFav(false);
								teachersList.add(teacherModel);
							}

							realm.beginTransaction();
							realm.insertOrUpdate(teachersList);
							realm.commitTransaction();
							if (pagenum == 0) {
								setupTeachersRV();
								emptyGroup.setVisibility(View.GONE);
							}
						} else {
							if (pagenum == 0) {
								setupTeachersRV();
								emptyGroup.setVisibility(View.VISIBLE);
							}
						}

					} else {
						if (context != null) {
							Toast.makeText(context, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
						}
					}

				}, error -> {
					if (error instanceof java.net.ConnectException || error instanceof java.net.UnknownHostException) {
						if (context != null) {
							Toast.makeText(context, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
						}
					}
				}));
	}

	/**
	 * Empties the "FilterLists" preferences that getFilterPrefs reads; apply writes
	 * asynchronously, but the in-memory values are cleared at once.
	 */
	public void clearFilter() {
		SharedPreferences sharedPreferences = requireContext().getSharedPreferences("FilterLists", requireActivity().MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.clear();
		editor.apply();
	}


	@Override
	public void onDestroyView() {
		Log.e("lifecycle", "onDestroyView");
		// Only the search subscription ends with the view; network requests stay in
		// compositeDisposable until onDestroy.
		mCompositeDisposable.clear();
		if (alertDialog != null)
			alertDialog.dismiss();
		if (sequence != null)
			sequence.cancel();
		if (timer != null)
			timer.cancel();
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		if (alertDialog != null)
			alertDialog.dismiss();

		Log.e("lifecycle", "onDetach");
		super.onDetach();
	}

	@Override
	public void onPauseFragment() {
		if (sequence != null)
			sequence.cancel();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (sequence != null)
			sequence.cancel();
	}

	@Override
	public void onResumeFragment() {
		Log.e("lifecycle", "onResumeFragment");
		pagenum = 0;
		resetFilters();
		if (!isListLoaded) {
			getFavoritesTeachersRequest(false);
			isListLoaded = true;
		}
		setFilterIcon();
	}

	@Override
	public void onResume() {
		Log.e("lifecycle", "onResume");
		super.onResume();
		pagenum = 0;
		if (!isListLoaded) {
			getFavoritesTeachersRequest(false);
			isListLoaded = true;
			Log.e("filterdata isListLoaded", getFilterPrefs() +"");
		}

		setFilterIcon();
		if(!getFilterPrefs()){
			pagenum = 0;
			resetFilters();
			getFavoritesTeachersRequest(true);
			setFilterIcon();
		}

	}
	/**
	 * Returns true if any of the five keys has a stored value in "FilterLists", and false when all
	 * are absent, as right after clearFilter.
	 */
	private Boolean getFilterPrefs() {
		SharedPreferences sharedPreferences = getActivity().getApplicationContext().getSharedPreferences("FilterLists", getActivity().MODE_PRIVATE);
		String localTeacherNationalitiesList = sharedPreferences.getString("localTeacherNationalitiesList", null);
		String localTeacherLanguagesList = sharedPreferences.getString("localTeacherLanguagesList", null);
		String localTeacherEjazatList = sharedPreferences.getString("localTeacherEjazatList", null);
		String localTeacherStatusList = sharedPreferences.getString("localTeacherStatusList", null);
		String localTeacherCategoriesList = sharedPreferences.getString("localTeacherCategoriesList", null);
		if (localTeacherNationalitiesList == null && localTeacherLanguagesList == null && localTeacherEjazatList == null && localTeacherStatusList == null&&localTeacherCategoriesList==null) {
			return false;
		}
		return true;
	}

	@Override
	public void onRefresh() {
		pagenum = 0;
		resetFilters();
		getFavoritesTeachersRequest(true);
		setFilterIcon();
	}

	@SuppressLint("ResourceAsColor")
	private void resetFilters(){
		selectedTeacherNationalitiesList = new ArrayList();
		selectedLanguagesList = new ArrayList();
		selectedEjazatList = new ArrayList();
		selectedStatusList = new ArrayList();
		SubscribeIdsList = new ArrayList();
		filteredTeacherCategoriesList = new ArrayList();
		clearFilter();
	}
	@SuppressLint("ResourceAsColor")
	private void setFilterIcon() {
		if (selectedEjazatList.size() > 0 || selectedLanguagesList.size() > 0 || selectedStatusList.size() > 0 || SubscribeIdsList.size() > 0||filteredTeacherCategoriesList.size()>0||selectedTeacherNationalitiesList.size()>0) {
			ivFilter.setColorFilter(ContextCompat.getColor(context, R.color.red_white));
		} else {
			ivFilter.setColorFilter(ContextCompat.getColor(context, R.color.colorDarkGray));
		}
	}

	/**
	 * Picks the gendered empty-list message; with no stored user, the layout's own text stays.
	 */
	private void setEmptyViewText(View view) {
		TextViewUniqueLight emptyText = view.findViewById(R.id.no_result_text);
		User user = AccountPreference.getUser();
		if (user == null) return;
		if (!user.isMale())
			emptyText.setText(R.string.no_teachers_found_female);
		else
			emptyText.setText(R.string.no_teachers_found_male);

	}


}
