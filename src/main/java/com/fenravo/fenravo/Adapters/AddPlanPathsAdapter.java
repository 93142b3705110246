/*
 * Shows a list of plan paths in a RecyclerView, one row per PlanPath, with the row layout picked
 * by the plan type given at construction: surah, part, or page for any other type. Each holder's
 * bind fills the title, the pages-per-step label and the range label. It then rewires its click
 * and checked listeners so that every user choice goes to the PlanSelectionListener with the row's
 * current adapter position. The PlanPath selected flag, toggled by the reading-type label, is the
 * only model value changed in place. The From/To label opens a FromToBottomSheet on the supplied
 * FragmentManager, and surah names are resolved against the list set through setSurah.
 */
package com.fenravo.fenravo.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Model.Surah;
import com.fenravo.common.Model.plan.PlanPath;
import com.fenravo.common.base.BaseViewHolder;
import com.fenravo.common.utils.Constants;
import com.fenravo.common.utils.PlanEnums;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.plan.FromToBottomSheet;

import java.util.ArrayList;

public class AddPlanPathsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public so the owner can read or swap it; every holder reads this field at click time, so a
     * replacement takes effect for later clicks.
     */
    public PlanSelectionListener planSelectionListener;
    /**
     * Fixed for the adapter's life and used to pick the layout and holder for every row, so one
     * adapter shows rows of a single kind.
     */
    Constants.PlanType planType;
    /**
     * Language passed to the surah-name lookups; part and page rows do not use it.
     */
    String lang;
    /**
     * Backing list, kept as the same object the caller passed in; getItemCount and
     * onBindViewHolder read it directly, so the owner must notify the adapter after changing it.
     */
    ArrayList<PlanPath> plans;
    /**
     * Surah catalogue used to turn surah indexes into names; it stays an empty list until setSurah
     * is called.
     */
    ArrayList<Surah> surahs;
    /**
     * A FragmentManager despite its name; each From/To click shows the bottom sheet on it.
     */
    FragmentManager context;
    /**
     * Shared by all holders and replaced on every From/To click, so it refers only to the most
     * recently opened sheet.
     */
    FromToBottomSheet fromToBottomSheet;

    /**
     * Stores the list and the listener as given; the surah catalogue starts empty.
     */
    public AddPlanPathsAdapter(FragmentManager context, Constants.PlanType planType, String lang, ArrayList<PlanPath> plans, PlanSelectionListener planSelectionListener) {
        this.planType = planType;
        this.lang = lang;
        this.plans = plans;
        this.planSelectionListener = planSelectionListener;
        this.surahs = new ArrayList<Surah>();
        this.context = context;
    }

    /**
     * Replaces the catalogue reference without notifying the adapter, so rows pick up the new
     * names on their next bind.
     */
    public void setSurah(ArrayList<Surah> surahs) {
        this.surahs = surahs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is chosen from planType, not from the viewType argument, so getItemViewType
        // does not decide which holder is made; any type other than surah or part falls through to
        // the page layout.
        if (planType == Constants.PlanType.surah) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.surah_plan_layout, parent, false);
            return new SurahPlanPathViewHolder(view);
        } else if (planType == Constants.PlanType.part) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.parts_plan_layout, parent, false);
            return new PartsPlanPathViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pages_plan_layout, parent, false);
            return new PagesPlanPathViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // All three holders extend BaseViewHolder, so each row reaches its bind; any other holder
        // type would be left unbound.
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).bind(plans.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for part plans and 0 otherwise; every row shares the adapter's planType, so
        // all rows get the same value.
        return planType == Constants.PlanType.part? 1: 0;
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    /**
     * Row for surah plans: it shows the chosen surahs, their reading direction and, for some path
     * kinds, a reading-type choice.
     */
    class SurahPlanPathViewHolder extends BaseViewHolder<PlanPath> {
        TextViewCalibriBold planPathTypeTv;
        TextViewUniqueLight planSurahPathTv;
        TextViewUniqueLight pagesPathTv;
        TextViewUniqueLight fromToRange;
        Group directionGroup, readingTypeGroup;
        RadioGroup rGPathDirection;
        RadioButton haiderRb1, intonationRb1;
        TextViewUniqueLight readingType;
        Group readingTypeGroupAll;

        public SurahPlanPathViewHolder(View itemView) {
            super(itemView);
            fromToRange = itemView.findViewById(R.id.from_to_tv);
            planPathTypeTv = itemView.findViewById(R.id.path_title_tv);
            planSurahPathTv = itemView.findViewById(R.id.surah_path_tv);
            pagesPathTv = itemView.findViewById(R.id.page_path_tv);
            rGPathDirection = itemView.findViewById(R.id.read_direction_rg);
            directionGroup = itemView.findViewById(R.id.direction_group);
            readingTypeGroup = itemView.findViewById(R.id.readingTypeGroup);
            haiderRb1 = itemView.findViewById(R.id.haiderRb1);
            intonationRb1 = itemView.findViewById(R.id.intonationRb1);
            readingType = itemView.findViewById(R.id.readingType);
            readingTypeGroupAll = itemView.findViewById(R.id.readingTypeGroupAll);
        }

        @Override
        public void bind(PlanPath planPath) {
            // The title is a string resource id stored on the path; the same id is compared below
            // to decide whether the reading-type choices show.
            planPathTypeTv.setText(itemView.getContext().getString(planPath.getTranslatedEducationPathID()));
            String pagesTxt = itemView.getContext().getString(R.string.pages);
            // Exact comparisons: 0.25 shows the quarter label and 0.5 the half label, anything
            // above 0.5 is shown as its number through String.valueOf, and any other value, such
            // as 0 or 0.3, keeps the generic pages label.
            if (planPath.getPagesNum() == 0.25) {
                pagesTxt = itemView.getContext().getString(R.string.quarter);
            } else if (planPath.getPagesNum() == 0.5) {
                pagesTxt = itemView.getContext().getString(R.string.haf);
            } else if (planPath.getPagesNum() > 0.5){
                pagesTxt = String.valueOf(planPath.getPagesNum());
            }
            pagesPathTv.setText(pagesTxt);

            String surahTxt = itemView.getContext().getString(R.string.surah);
            // A null or empty surah list keeps the generic surah label as a placeholder instead of
            // calling getSplittedSurahs.
            if (planPath.getSurahs() != null && !planPath.getSurahs().isEmpty()) {
                surahTxt = planPath.getSplittedSurahs(lang, surahs);
            }
            planSurahPathTv.setText(surahTxt);

            // The listener is told first, then a new sheet is created with the surah plan type
            // name and shown, using the tag read from that new instance.
            fromToRange.setOnClickListener(v -> {
                planSelectionListener.onFromToClicked();
                fromToBottomSheet = new FromToBottomSheet(Constants.PlanType.surah.toString());
                fromToBottomSheet.show(context,fromToBottomSheet.getTag());
            });

            // Direction only matters with two or more surahs; with one or none the group is hidden
            // and no radio text or checked listener is set.
            directionGroup.setVisibility((planPath.getSurahs() != null && planPath.getSurahs().size() > 1) ? View.VISIBLE : View.GONE);
            // The old listener must be detached before check() below, because RadioGroup.check
            // fires it and a recycled holder would otherwise report a direction change while
            // binding.
            rGPathDirection.setOnCheckedChangeListener(null);
            if (planPath.getSurahs() != null && planPath.getSurahs().size() > 1) {
                // Names come from the first and last entries of getSurahArray, indexed by the size
                // of getSurahs; with first name A and last name B, child 0 reads from A to B and
                // child 1 from B to A.
                String firstSurahName = Surah.getSurahNameByIndex(lang, planPath.getSurahArray().get(0), surahs);
                String lastSurahName = Surah.getSurahNameByIndex(lang, planPath.getSurahArray().get(planPath.getSurahs().size() - 1), surahs);
                ((RadioButton) rGPathDirection.getChildAt(0)).setText(itemView.getContext().getString(R.string.from_str, firstSurahName) + " " + itemView.getContext().getString(R.string.to_str, lastSurahName));
                ((RadioButton) rGPathDirection.getChildAt(1)).setText(itemView.getContext().getString(R.string.from_str, lastSurahName) + " " + itemView.getContext().getString(R.string.to_str, firstSurahName));
                // A reversed path starts with the last-to-first button (ltf_rb) checked; every
                // other order checks first-to-last (ftl_rb).
                if (planPath.getOrderEnum() == PlanPath.PathOrder.reversed) {
                    rGPathDirection.check(R.id.ltf_rb);
                } else {
                    rGPathDirection.check(R.id.ftl_rb);
                }

                // Attached only after the initial check, so it fires only on later changes; it
                // reports true when last-to-first is chosen.
                rGPathDirection.setOnCheckedChangeListener((group, checkedId) -> {
                    planSelectionListener.onDirectionChanged(getBindingAdapterPosition(), checkedId == R.id.ltf_rb);
                });
            }

            // Positions are read at click time with getBindingAdapterPosition, so they match the
            // row after insertions or removals; RecyclerView returns NO_POSITION if the holder is
            // no longer bound.
            planSurahPathTv.setOnClickListener((nullView) -> {
                planSelectionListener.onSurahClicked(getBindingAdapterPosition());
            });
            pagesPathTv.setOnClickListener((nullView) -> {
                planSelectionListener.onPagesClicked(getBindingAdapterPosition());
            });
            // Toggles the selected flag on the PlanPath object itself and shows or hides the
            // reading-type choices to match.
            readingType.setOnClickListener( u -> {
                if (!planPath.isSelected()) {
                    planPath.setSelected(true);
                    readingTypeGroup.setVisibility(View.VISIBLE);
                }
                else {
                    planPath.setSelected(false);
                    readingTypeGroup.setVisibility(View.GONE);
                }
            });

            // Reading type is offered only for five path kinds, recognised by their title resource
            // ids; Hadr and Tajweed clicks pass the enum's value string with the row position, and
            // for every other kind the whole block is hidden.
            if (planPath.getTranslatedEducationPathID() == R.string.recitation_correction || planPath.getTranslatedEducationPathID() == R.string.recite || planPath.getTranslatedEducationPathID() == R.string.Memorizing || planPath.getTranslatedEducationPathID() == R.string.memorize  || planPath.getTranslatedEducationPathID() == R.string.installation) {
                readingTypeGroupAll.setVisibility(View.VISIBLE);
                haiderRb1.setOnClickListener((v) -> {
                    planSelectionListener.onReadingType(getBindingAdapterPosition(), PlanEnums.PlanReadingType.Hadr.value);
                });
                intonationRb1.setOnClickListener((v) -> {
                    planSelectionListener.onReadingType(getBindingAdapterPosition(), PlanEnums.PlanReadingType.Tajweed.value);
                });
            } else {
                readingTypeGroupAll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row for part plans; it follows the same flow as the surah row, but the range and direction
     * labels are built from part numbers rather than surah names.
     */
    public class PartsPlanPathViewHolder extends BaseViewHolder<PlanPath> {
        TextViewCalibriBold planPathTypeTv;
        TextViewUniqueLight planPartPathTv;
        TextViewUniqueLight pagesPathTv;
        TextViewUniqueLight fromToRange;
        Group directionGroup, readingTypeGroup;
        RadioGroup rGPathDirection;
        RadioButton haiderRb1, intonationRb1;
        TextViewUniqueLight readingType;
        Group readingTypeGroupAll;

        public PartsPlanPathViewHolder(View itemView) {
            super(itemView);
            fromToRange = itemView.findViewById(R.id.from_to_tv);
            planPathTypeTv = itemView.findViewById(R.id.path_title_tv);
            planPartPathTv = itemView.findViewById(R.id.parts_path_tv);
            pagesPathTv = itemView.findViewById(R.id.page_path_tv);
            rGPathDirection = itemView.findViewById(R.id.read_direction_rg);
            directionGroup = itemView.findViewById(R.id.direction_group);
            readingTypeGroup = itemView.findViewById(R.id.readingTypeGroup);
            haiderRb1 = itemView.findViewById(R.id.haiderRb1);
            intonationRb1 = itemView.findViewById(R.id.intonationRb1);
            readingType = itemView.findViewById(R.id.readingType);
            readingTypeGroupAll = itemView.findViewById(R.id.readingTypeGroupAll);
        }

        @Override
        public void bind(PlanPath planPath) {
            planPathTypeTv.setText(itemView.getContext().getString(planPath.getTranslatedEducationPathID()));
            String pagesTxt = itemView.getContext().getString(R.string.pages);
            if (planPath.getPagesNum() == 0.25) {
                pagesTxt = itemView.getContext().getString(R.string.quarter);
            } else if (planPath.getPagesNum() == 0.5) {
                pagesTxt = itemView.getContext().getString(R.string.haf);
            } else if (planPath.getPagesNum() > 0.5){
                pagesTxt = String.valueOf(planPath.getPagesNum());
            }
            pagesPathTv.setText(pagesTxt);

            // getSplittedParts is given the view's Context instead of the language and the surah
            // catalogue.
            String partsTxt = itemView.getContext().getString(R.string.part);
            if(planPath.getParts() != null && !planPath.getParts().isEmpty()) {
                partsTxt = planPath.getSplittedParts(itemView.getContext());
            }
            planPartPathTv.setText(partsTxt);

            fromToRange.setOnClickListener(v -> {
                planSelectionListener.onFromToClicked();
                fromToBottomSheet = new FromToBottomSheet(Constants.PlanType.part.toString());
                fromToBottomSheet.show(context,fromToBottomSheet.getTag());
            });

            directionGroup.setVisibility((planPath.getParts() != null && planPath.getParts().size() > 1) ? View.VISIBLE : View.GONE);
            rGPathDirection.setOnCheckedChangeListener(null);
            if (planPath.getParts() != null && planPath.getParts().size() > 1) {
                // Child 0 reads the from-first phrase then the to-last phrase, and child 1 puts
                // the to-last phrase before the from-first phrase; for parts [3, 4, 5] that gives
                // from 3 + to 5 and to 5 + from 3 in the string templates.
                String firstJuzName = itemView.getContext().getString(R.string.from_juz_str, planPath.getParts().get(0).toString()) + " " +itemView.getContext().getString(R.string.to_juz_str, planPath.getParts().get(planPath.getParts().size() - 1).toString());
                String lastJuzName = itemView.getContext().getString(R.string.to_juz_str, planPath.getParts().get(planPath.getParts().size() - 1).toString()) + " " +itemView.getContext().getString(R.string.from_juz_str, planPath.getParts().get(0).toString());
                ((RadioButton) rGPathDirection.getChildAt(0)).setText(firstJuzName);
                ((RadioButton) rGPathDirection.getChildAt(1)).setText(lastJuzName);
                if (planPath.getOrderEnum() == PlanPath.PathOrder.reversed) {
                    rGPathDirection.check(R.id.ltf_rb);
                } else {
                    rGPathDirection.check(R.id.ftl_rb);
                }

                rGPathDirection.setOnCheckedChangeListener((group, checkedId) -> {
                    planSelectionListener.onDirectionChanged(getBindingAdapterPosition(), checkedId == R.id.ltf_rb);
                });
            }

            planPartPathTv.setOnClickListener((nullView) -> {
                // Part rows report onPartsClicked where surah rows report onSurahClicked; the
                // pages-per-step label calls onPagesClicked in every row type.
                planSelectionListener.onPartsClicked(getBindingAdapterPosition());
            });
            pagesPathTv.setOnClickListener((nullView) -> {
                planSelectionListener.onPagesClicked(getBindingAdapterPosition());
            });
            readingType.setOnClickListener( u -> {
                if (!planPath.isSelected()) {
                    planPath.setSelected(true);
                    readingTypeGroup.setVisibility(View.VISIBLE);
                }
                else {
                    planPath.setSelected(false);
                    readingTypeGroup.setVisibility(View.GONE);
                }
            });

            if (planPath.getTranslatedEducationPathID() == R.string.recite || planPath.getTranslatedEducationPathID() == R.string.recitation_correction || planPath.getTranslatedEducationPathID() == R.string.Memorizing || planPath.getTranslatedEducationPathID() == R.string.memorize  || planPath.getTranslatedEducationPathID() == R.string.installation) {
                readingTypeGroupAll.setVisibility(View.VISIBLE);
                haiderRb1.setOnClickListener((v) -> {
                    planSelectionListener.onReadingType(getBindingAdapterPosition(), PlanEnums.PlanReadingType.Hadr.value);
                });
                intonationRb1.setOnClickListener((v) -> {
                    planSelectionListener.onReadingType(getBindingAdapterPosition(), PlanEnums.PlanReadingType.Tajweed.value);
                });
            } else {
                readingTypeGroupAll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row for page plans and for any plan type other than surah or part; in this layout the range
     * text view is looked up under the parts_path_tv id.
     */
    public class PagesPlanPathViewHolder extends BaseViewHolder<PlanPath> {
        TextViewCalibriBold planPathTypeTv;
        TextViewUniqueLight planPagePathTv;
        TextViewUniqueLight pagesPathTv;
        TextViewUniqueLight fromToRange;
        Group directionGroup, readingTypeGroup;
        RadioGroup rGPathDirection;
        RadioButton haiderRb1, intonationRb1;
        TextViewUniqueLight readingType;
        Group readingTypeGroupAll;

        public PagesPlanPathViewHolder(View itemView) {
            super(itemView);
            fromToRange = itemView.findViewById(R.id.from_to_tv);
            planPathTypeTv = itemView.findViewById(R.id.path_title_tv);
            planPagePathTv = itemView.findViewById(R.id.parts_path_tv);
            pagesPathTv = itemView.findViewById(R.id.page_path_tv);
            rGPathDirection = itemView.findViewById(R.id.read_direction_rg);
            directionGroup = itemView.findViewById(R.id.direction_group);
            readingTypeGroup = itemView.findViewById(R.id.readingTypeGroup);
            haiderRb1 = itemView.findViewById(R.id.haiderRb1);
            intonationRb1 = itemView.findViewById(R.id.intonationRb1);
            readingType = itemView.findViewById(R.id.readingType);
            readingTypeGroupAll = itemView.findViewById(R.id.readingTypeGroupAll);
        }

        @Override
        public void bind(PlanPath planPath) {
            planPathTypeTv.setText(itemView.getContext().getString(planPath.getTranslatedEducationPathID()));
            String pagesTxt = itemView.getContext().getString(R.string.pages);
            if (planPath.getPagesNum() == 0.25) {
                pagesTxt = itemView.getContext().getString(R.string.quarter);
            } else if (planPath.getPagesNum() == 0.5) {
                pagesTxt = itemView.getContext().getString(R.string.haf);
            } else if (planPath.getPagesNum() > 0.5){
                pagesTxt = String.valueOf(planPath.getPagesNum());
            }
            pagesPathTv.setText(pagesTxt);

            // A null or empty page list keeps the generic page label instead of calling
            // getSplittedPages.
            String pagePathsTxt = itemView.getContext().getString(R.string.page);
            if(planPath.getPages() != null && !planPath.getPages().isEmpty()) {
                pagePathsTxt = planPath.getSplittedPages(itemView.getContext());
            }
            planPagePathTv.setText(pagePathsTxt);

            fromToRange.setOnClickListener(v -> {
                planSelectionListener.onFromToClicked();
                // Opens the sheet with the page plan type name, whatever planType the adapter
                // holds.
                fromToBottomSheet = new FromToBottomSheet(Constants.PlanType.page.toString());
                fromToBottomSheet.show(context, fromToBottomSheet.getTag());
            });

            directionGroup.setVisibility((planPath.getPages() != null && planPath.getPages().size() > 1) ? View.VISIBLE : View.GONE);
            rGPathDirection.setOnCheckedChangeListener(null);
            if (planPath.getPages() != null && planPath.getPages().size() > 1) {
                // Built like the part labels from the first and last page numbers, so with pages
                // [10, 11, 12] child 0 gets from 10 then to 12, and child 1 gets to 12 then from
                // 10.
                String firstPageName = itemView.getContext().getString(R.string.from_page_str, planPath.getPages().get(0).toString()) + " " + itemView.getContext().getString(R.string.to_page_str, planPath.getPages().get(planPath.getPages().size() - 1).toString());
                String lastPageName = itemView.getContext().getString(R.string.to_page_str, planPath.getPages().get(planPath.getPages().size() - 1).toString()) + " " + itemView.getContext().getString(R.string.from_page_str, planPath.getPages().get(0).toString());
                ((RadioButton) rGPathDirection.getChildAt(0)).setText(firstPageName);
                ((RadioButton) rGPathDirection.getChildAt(1)).setText(lastPageName);

                if (planPath.getOrderEnum() == PlanPath.PathOrder.reversed) {
                    rGPathDirection.check(R.id.ltf_rb);
                } else {
                    rGPathDirection.check(R.id.ftl_rb);
                }

                rGPathDirection.setOnCheckedChangeListener((group, checkedId) -> {
                    planSelectionListener.onDirectionChanged(getBindingAdapterPosition(), checkedId == R.id.ltf_rb);
                });
            }

            planPagePathTv.setOnClickListener((nullView) -> {
                // onPageClicked is for the page range label, distinct from onPagesClicked on the
                // pages-per-step label just below.
                planSelectionListener.onPageClicked(getBindingAdapterPosition());
            });
            pagesPathTv.setOnClickListener((nullView) -> {
                planSelectionListener.onPagesClicked(getBindingAdapterPosition());
            });
            readingType.setOnClickListener( u -> {
                if (!planPath.isSelected()) {
                    planPath.setSelected(true);
                    readingTypeGroup.setVisibility(View.VISIBLE);
                }
                else {
                    planPath.setSelected(false);
                    readingTypeGroup.setVisibility(View.GONE);
                }
            });

            if (planPath.getTranslatedEducationPathID() == R.string.recite || planPath.getTranslatedEducationPathID() == R.string.recitation_correction || planPath.getTranslatedEducationPathID() == R.string.Memorizing || planPath.getTranslatedEducationPathID() == R.string.memorize  || planPath.getTranslatedEducationPathID() == R.string.installation) {
                readingTypeGroupAll.setVisibility(View.VISIBLE);
                haiderRb1.setOnClickListener((v) -> {
                    planSelectionListener.onReadingType(getBindingAdapterPosition(), PlanEnums.PlanReadingType.Hadr.value);
                });
                intonationRb1.setOnClickListener((v) -> {
                    planSelectionListener.onReadingType(getBindingAdapterPosition(), PlanEnums.PlanReadingType.Tajweed.value);
                });
            } else {
                readingTypeGroupAll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callbacks the owning screen implements; every position comes from getBindingAdapterPosition
     * at click time, and each row type calls only its own range callback: surah, parts or page.
     */
    public interface PlanSelectionListener {
        void onSurahClicked(int position);
        void onPartsClicked(int position);
        void onPageClicked(int position);
        void onPagesClicked(int position);
        /**
         * value is true when the last-to-first button is the one chosen.
         */
        void onDirectionChanged(int position, boolean value);
        /**
         * value is the PlanReadingType value string for Hadr or Tajweed.
         */
        void onReadingType(int position, String value);
        /**
         * Called just before the adapter shows its From/To bottom sheet, so it carries no row
         * position.
         */
        void onFromToClicked();
    }

}
