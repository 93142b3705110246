/*
 * Lets the user choose a from/to range of parts (1 to 30), pages (1 to 604) or surahs, and submits
 * every number in that inclusive range to the activity-scoped AddPlanViewModel. initViews reads
 * the type and wires the views. initViewsData then puts one matching adapter on the RecyclerView
 * and makes each text field filter it, tagging the adapter "from" or "to". Adapter callbacks write
 * a pick into the matching field and, for surahs, store its index. The done button turns both
 * fields into a range and submits it.
 */
package com.fenravo.fenravo.view.plan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenravo.common.Model.Surah;
import com.fenravo.common.base.BaseMVVMBottomSheetFragment;
import com.fenravo.common.utils.Constants;
import com.fenravo.fenravo.Adapters.PageAdapter;
import com.fenravo.fenravo.Adapters.PartsAdapter;
import com.fenravo.fenravo.Adapters.SurahAdapter;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.viewModel.AddPlanViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class FromToBottomSheet extends BaseMVVMBottomSheetFragment<AddPlanViewModel>
        implements View.OnClickListener, SurahAdapter.SelectedITemClicks
        , PartsAdapter.SelectedITemClicks, PageAdapter.SelectedITemClicks {

    TextView doneTv, closeTv;
    RecyclerView resultRv;
    PartsAdapter partsAdapter;
    PageAdapter pageAdapter;
    SurahAdapter surahAdapter;
    /**
     * The surah list currently shown for the from field. Each search replaces it with a new list
     * rather than editing it, and toSurah works the same way for the to field.
     */
    ArrayList<Surah> fromSurah=new ArrayList<>();
    ArrayList<Surah> toSurah=new ArrayList<>();
    EditText from,to;
    /**
     * Handed by reference to whichever adapter is built. initViews creates it, and the surah
     * branch of initViewsData swaps in another empty set before building SurahAdapter.
     */
    Set<Integer> selected;
    /**
     * The filtered part and page numbers for each field. They are rebuilt from parts or pages on
     * every search and are what the shared adapter is swapped to.
     */
    ArrayList<Integer> fromPart = new ArrayList<>();
    ArrayList<Integer> toPart = new ArrayList<>();
    ArrayList<Integer> fromPage = new ArrayList<>();
    ArrayList<Integer> toPage = new ArrayList<>();
    /**
     * Surah indexes stored by onItemSelected, where 0 means none picked yet. onDismiss clears only
     * the text, so these keep their values if the same instance is shown again.
     */
    int fSurah=0, tSurah=0;
    /**
     * One of the Constants.PlanType names as text. It selects the branch in initViewsData and
     * onClick and has to be non-null by the time either runs.
     */
    String type;
    /**
     * The full lists, 1 to 30 and 1 to 604, that each search filters. initViewsData fills them.
     */
    ArrayList<Integer> parts = new ArrayList<>();
    ArrayList<Integer> pages = new ArrayList<>();

    public FromToBottomSheet() {
    }

    /**
     * The type is kept in the arguments too, so a sheet the system recreates through the
     * no-argument constructor reads it back in initViews.
     */
    public FromToBottomSheet(String type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }



    @Override
    public void initViews() {
        // The argument value replaces the field, so a sheet built with the String constructor and
        // one recreated by the system end up with the same type.
        if (getArguments() != null)
            type = getArguments().getString("type");
        doneTv = fragmentView.findViewById(R.id.done_tv);
        closeTv = fragmentView.findViewById(R.id.close_tv);
        resultRv = fragmentView.findViewById(R.id.result_rv);
        doneTv.setOnClickListener(this);
        closeTv.setOnClickListener(this);
        from = fragmentView.findViewById(R.id.from_et);
        to = fragmentView.findViewById(R.id.to_et);
        // The touch listener returns false, so the touch is not consumed and the EditText still
        // runs its own focus and cursor handling.
        from.setOnTouchListener((view, motionEvent) -> {
            if(from.getText().length()==0){
                from.setText("");
            }else{
                from.setText(from.getText());
            }
            return false;
        });
        to.setOnTouchListener((view, motionEvent) -> {
            if(to.getText().length()==0){
                to.setText("");
            }else{
                to.setText(to.getText());
            }
            return false;
        });
        // A new selection set for each view build, shared with the part or page adapter.
        selected=new HashSet<>();
        // Clears any range left in the shared view model by an earlier sheet, before the user
        // enters anything.
        viewModel.setFromValue("");
        viewModel.setToValue("");
    }

    @Override
    public void initViewsData() {
        // This reads type, resultRv, from, to and selected, all set in initViews, so it must run
        // after initViews.
        if(type.equals(Constants.PlanType.part.toString())){
            fromPart = new ArrayList<>();
            toPart = new ArrayList<>();
            // Builds the from list, the to list and the master parts list as the numbers 1 to 30.
            for(int  i=1; i<=30; i++){
                fromPart.add(i);
                toPart.add(i);
                parts.add(i);
            }
            // The adapter starts on fromPart with search type "from", before either field has been
            // edited.
            partsAdapter = new PartsAdapter(fromPart, this, selected);
            resultRv.setAdapter(partsAdapter);
            partsAdapter.setSearchType("from");
            // RxTextView.textChanges emits the current text on subscription. debounce waits for
            // 300 ms of quiet, and skip(1) drops the first debounced value, normally that initial
            // text, so opening the sheet does not filter. observeOn moves onNext to the main
            // thread because it swaps adapter data.
            RxTextView.textChanges(from)
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .skip(1)
                    .map(CharSequence::toString)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<String>() {
                        @Override
                        public void onNext(String s) {

                            // Blank or whitespace-only input restores all 30 parts.
                            if(s.trim().isEmpty()){
                                fromPart = new ArrayList<>();
                                fromPart.addAll(parts);
                            }else{
                                // Each part number is tested as a substring of the input, not the
                                // reverse. Typing "12" keeps 1, 2 and 12, and "Juz 3" keeps only
                                // 3.
                                ArrayList<Integer> fPall = new ArrayList<>();
                                for (Integer i : parts){
                                    if(s.contains(i.toString())){
                                        fPall.add(i);
                                    }
                                }
                                fromPart = fPall;
                            }
                            // Both fields feed the same adapter, so the search type is set again
                            // on every update to mark which field the shown list belongs to.
                            partsAdapter.setSearchType("from");
                            partsAdapter.swapData(fromPart);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            // Same pipeline for the to field. It filters into toPart and tags the adapter "to".
            RxTextView.textChanges(to)
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .skip(1)
                    .map(CharSequence::toString)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            if(s.trim().isEmpty()){
                                toPart = new ArrayList<>();
                                toPart.addAll(parts);
                            }else{
                                ArrayList<Integer> fPall = new ArrayList<>();
                                for (Integer i : parts){
                                    if(s.contains(i.toString())){
                                        fPall.add(i);
                                    }
                                }
                                toPart = fPall;
                            }
                            // After this, the adapter shows the to field's list until the from
                            // field changes again.
                            partsAdapter.setSearchType("to");
                            partsAdapter.swapData(toPart);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }else if(type.equals(Constants.PlanType.surah.toString())){

            fromSurah = new ArrayList<>();
            toSurah = new ArrayList<>();
            // The surah adapter therefore gets its own empty set rather than the one created in
            // initViews.
            selected = new HashSet<>();
            fromSurah.addAll(viewModel.getQuranSurhas());
            toSurah.addAll(viewModel.getQuranSurhas());

            // Argument order differs from the part and page adapters: the selection set comes
            // before this listener.
            surahAdapter = new SurahAdapter(fromSurah,  selected,this, Perference.getLang(requireContext()));
            surahAdapter.setSearchType("from");
            resultRv.setAdapter(surahAdapter);
            RxTextView.textChanges(from)
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .skip(1)
                    .map(CharSequence::toString)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            // If the view model has no surahs, fromSurah keeps its previous
                            // contents, and the adapter is handed that same list again below.
                            if(viewModel.getQuranSurhas()!=null){
                                if(s!= null){
                                    if(s.trim().isEmpty()){
                                        fromSurah = new ArrayList<>();
                                        fromSurah.addAll(viewModel.getQuranSurhas());
                                    }else {
                                        ArrayList<Surah> fsSurah = new ArrayList<>();
                                        for (Surah st: viewModel.getQuranSurhas()) {
                                            // Case-insensitive substring match of the trimmed
                                            // input against both getName and getTname. An input of
                                            // " AB " keeps every surah whose either name contains
                                            // "ab" in any case.
                                            if(st.getName().toLowerCase().contains(s.trim().toLowerCase())||st.getTname().toLowerCase().contains(s.trim().toLowerCase()))
                                                fsSurah.add(st);
                                        }
                                        fromSurah = fsSurah;
                                    }
                                }
                            }
                            surahAdapter.setSearchType("from");
                            surahAdapter.swapData(fromSurah);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            // Mirrors the from pipeline for the to field, filling toSurah and tagging the adapter
            // "to".
            RxTextView.textChanges(to)
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .skip(1)
                    .map(CharSequence::toString)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            // Same null guard as the from side: with no surahs, toSurah is left as
                            // it was.
                            if(viewModel.getQuranSurhas()!=null){
                                if(s!= null){
                                    if(s.trim().isEmpty()){
                                        toSurah = new ArrayList<>();
                                        toSurah.addAll(viewModel.getQuranSurhas());
                                    }else {
                                        ArrayList<Surah> tsSurah = new ArrayList<>();
                                        for (Surah st: viewModel.getQuranSurhas()) {
                                            if(st.getName().toLowerCase().contains(s.trim().toLowerCase())||st.getTname().toLowerCase().contains(s.trim().toLowerCase()))
                                                tsSurah.add(st);
                                        }
                                        toSurah = tsSurah;
                                    }
                                }
                            }

                            // The list now shown belongs to the to field.
                            surahAdapter.setSearchType("to");
                            surahAdapter.swapData(toSurah);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.tag("exception").e(e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }else if(type.equals(Constants.PlanType.page.toString())){
            fromPage = new ArrayList<>();
            toPage = new ArrayList<>();
            // The numbers 1 to 604 for both fields and for the master pages list.
            for(int  i=1; i<=604; i++){
                fromPage.add(i);
                toPage.add(i);
                pages.add(i);

            }
            pageAdapter = new PageAdapter(fromPage, this, selected);
            resultRv.setAdapter(pageAdapter);
            pageAdapter.setSearchType("from");
            RxTextView.textChanges(from)
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .skip(1)
                    .map(CharSequence::toString)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<String>() {
                        @Override
                        public void onNext(String s) {

                            if(s.trim().isEmpty()){
                                fromPage = new ArrayList<>();
                                fromPage.addAll(pages);
                            }else{
                                // Same substring rule as parts. Typing "604" keeps 4, 6, 60 and
                                // 604, because each of those strings appears inside the input.
                                ArrayList<Integer> fPall = new ArrayList<>();
                                for (Integer i : pages){
                                    if(s.contains(i.toString())){
                                        fPall.add(i);
                                    }
                                }
                                fromPage = fPall;
                            }
                            pageAdapter.setSearchType("from");
                            pageAdapter.swapData(fromPage);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            // Mirrors the from pipeline for the to field, filling toPage.
            RxTextView.textChanges(to)
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .skip(1)
                    .map(CharSequence::toString)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            if(s.trim().isEmpty()){
                                toPage = new ArrayList<>();
                                toPage.addAll(pages);
                            }else{
                                ArrayList<Integer> fPall = new ArrayList<>();
                                for (Integer i : pages){
                                    if(s.contains(i.toString())){
                                        fPall.add(i);
                                    }
                                }
                                toPage = fPall;
                            }
                            pageAdapter.setSearchType("to");
                            pageAdapter.swapData(toPage);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }

    }

    @Override
    public AddPlanViewModel getViewModel() {
        // Scoped to requireActivity, so this sheet, the activity and any other fragment of that
        // activity share one AddPlanViewModel. Submitted lists reach whatever observes it there.
        return new ViewModelProvider(requireActivity()).get(AddPlanViewModel.class);
    }

    @Override
    public void onClick(View v) {
        // Close dismisses at once and submits nothing.
        if(v.getId() == closeTv.getId()){
            dismiss();

        }else if(v.getId() == doneTv.getId()&& selected != null){
            ArrayList<Integer> mergedList = new ArrayList<>();

            // Stores the text as typed, before any prefix is added below. The view model receives
            // it even when the range is later rejected.
            viewModel.setFromValue(from.getText().toString());
            viewModel.setToValue(to.getText().toString());
            // If either field is empty, nothing is submitted and the sheet stays open.
            if(from.getText().toString().length()!=0 && to.getText().toString().length()!=0){
                try {
                    if(type.equals(Constants.PlanType.page.toString())){
                        // A value without an inner space is treated as a bare number and prefixed,
                        // so that split(" ")[1] finds it: "12" becomes "page 12" and parses to 12.
                        // A value that already has a space must carry its number as the second
                        // word.
                        if(!from.getText().toString().trim().contains(" ")){
                            from.setText("page "+from.getText().toString().trim());
                        }
                        if(!to.getText().toString().trim().contains(" ")){
                            to.setText("page "+to.getText().toString().trim());
                        }
                        // The range is inclusive and the order of entry does not matter: from 9 to
                        // 7 builds [7, 8, 9]. Equal values take the else branch and give a single
                        // entry.
                        if(Integer.parseInt(from.getText().toString().split(" ")[1])< Integer.parseInt(to.getText().toString().split(" ")[1])){
                            for(int i = Integer.parseInt(from.getText().toString().split(" ")[1]);i<=Integer.parseInt(to.getText().toString().split(" ")[1]);i++){
                                mergedList.add(i);
                            }}
                            else{
                            for(int i = Integer.parseInt(to.getText().toString().split(" ")[1]);i<=Integer.parseInt(from.getText().toString().split(" ")[1]);i++){
                                mergedList.add(i);
                            }
                        }
                        viewModel.submitPageList(mergedList);

                    }else if(type.equals(Constants.PlanType.part.toString())){
                        // Same handling with a "Juz " prefix. A bare "3" and "Juz 5" give [3, 4,
                        // 5].
                        if(!from.getText().toString().trim().contains(" ")){
                            from.setText("Juz "+from.getText().toString().trim());
                        }
                        if(!to.getText().toString().trim().contains(" ")){
                            to.setText("Juz "+to.getText().toString().trim());
                        }
                        // Parses the second word of each field the same way as pages. A
                        // non-numeric second word throws and ends up in the catch below.
                        if(Integer.parseInt(from.getText().toString().split(" ")[1])< Integer.parseInt(to.getText().toString().split(" ")[1])){
                        for(int i = Integer.parseInt(from.getText().toString().split(" ")[1]);i<=Integer.parseInt(to.getText().toString().split(" ")[1]);i++){
                            mergedList.add(i);
                        }}
                        else{
                            for(int i = Integer.parseInt(to.getText().toString().split(" ")[1]);i<=Integer.parseInt(from.getText().toString().split(" ")[1]);i++){
                                mergedList.add(i);
                            }
                        }
                        viewModel.submitParts(mergedList);
                    }else if(type.equals(Constants.PlanType.surah.toString())){
                        // For surahs, the prefix only changes what is displayed. The range comes from
                        // fSurah and tSurah, not from the text. A surah typed but not picked from the
                        // list has no index, so nothing is submitted and the sheet stays open.
                        if(fSurah==0 || tSurah==0){
                            return;
                        }
                        if(!from.getText().toString().contains(" ")){
                            from.setText("sur "+from.getText().toString());
                        }
                        if(!to.getText().toString().contains(" ")){
                            to.setText("sur "+to.getText().toString());
                        }
                        // Inclusive range of surah indexes. Picking 5 then 2 submits [2, 3, 4, 5].
                        if(fSurah<tSurah){
                        for(int i = fSurah;i<=tSurah;i++){
                            mergedList.add(i);
                        }}
                        else{
                            for(int i = tSurah;i<=fSurah;i++){
                                mergedList.add(i);
                            }
                        }
                        viewModel.submitSuraList(mergedList);
                    }
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    // Text that holds no page or part number submits nothing and leaves the sheet
                    // open, as an empty field does.
                    return;
                }


                // Reached after a type branch finishes without an early return or exception. A
                // type matching no branch also reaches here, having submitted nothing.
                dismiss();
            }

        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Clears both fields before the base dismissal, so a reshown instance starts with empty
        // text.
        to.setText("");
        from.setText("");
        super.onDismiss(dialog);

    }

    @Override
    public void initViewModelListeners() {

    }



    @Override
    public int getFragmentResourceID() {
        return R.layout.from_to_fragment;
    }

    @Override
    public void onItemSelected(int position, Surah surah, String type) {
        if(type.equals("from")){
            from.setText(surah.getName());
            // The stored index is what onClick uses for the range. The name set in the field is
            // only for display.
            fSurah = surah.getIndex();
        }else if(type.equals("to")){
            to.setText(surah.getName());
            tSurah = surah.getIndex();
        }
    }


    @Override
    public void onItemSelectedPart(int position, String type, String item) {
        if(type.equals("from")){
            from.setText(item);
        }else if(type.equals("to")){
            to.setText(item);
        }
    }

    @Override
    public void onItemSelectedPage(int position, String type,  String item) {
        // Same as part picks: a "from" or "to" type fills that field, and any other value is
        // ignored.
        if(type.equals("from")){
            from.setText(item);
        }else if(type.equals("to")){
            to.setText(item);
        }
    }
}
