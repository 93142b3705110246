/*
 * Binds the fragment_transfer_balance_step2 layout: a ConstraintLayout root holding
 * ButtonCalibriBold buttons, email and mobile number inputs, a CountryCodePicker, two
 * RadioButtonLight choices, a RecyclerView, four nested ConstraintLayout containers, a Group and
 * several text views. inflate turns the layout into a view tree and hands its root to bind. bind
 * looks up all nineteen children by id, one after another, and throws on the first that is
 * missing. The binding then exposes each view through a final public field.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.fenravo.common.view.widget.AutoCompleteTextViewUniqueLight;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.RadioButtonLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

public final class FragmentTransferBalanceStep2Binding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility or elevation applies
     * to every view it references in the layout, so hiding it hides that whole set at once.
     */
    public final Group addingGroup;

    public final ButtonCalibriBold btnAddUser;

    public final ButtonCalibriBold btnNext;

    public final ButtonCalibriBold btnPrevious;

    /**
     * Picker from the com.hbb20 library; it is looked up like any other child, and this class
     * creates no link between it and etMobileNumber.
     */
    public final CountryCodePicker countryCodePicker;

    /**
     * An AutoCompleteTextView subclass, so besides text input it can show a drop-down of
     * suggestions once an adapter is set on it.
     */
    public final AutoCompleteTextViewUniqueLight etEmail;

    public final EditTextUniqueLight etMobileNumber;

    public final ConstraintLayout mobileLayout;

    public final TextViewCalibriBold personTransferToTv;

    public final TextViewCalibriBold personTransferToTv2;

    /**
     * rdbtnEmail and rdbtnMobileNumber are bound as separate fields and no RadioGroup is bound
     * here, so this class does nothing to make them exclusive.
     */
    public final RadioButtonLight rdbtnEmail;

    public final RadioButtonLight rdbtnMobileNumber;

    /**
     * This class sets no adapter or layout manager on the RecyclerView; both must be supplied
     * before it can show items.
     */
    public final RecyclerView rvTransfereeList;

    /**
     * scholarShipContainerLayout, sendMinutesViews and sendToFriendContainerLayout are
     * ConstraintLayout sections bound alongside their text views, so callers can toggle or style a
     * whole section through one field.
     */
    public final ConstraintLayout scholarShipContainerLayout;

    public final AppCompatTextView scholarShipTv;

    public final TextViewCalibriBold searchThrow;

    public final ConstraintLayout sendMinutesViews;

    public final ConstraintLayout sendToFriendContainerLayout;

    public final AppCompatTextView sendToFriendTv;

    /**
     * Arguments arrive in the same order bind looks them up; many share a type, so swapping two
     * same-typed arguments would still compile but bind the wrong views.
     */
    private FragmentTransferBalanceStep2Binding(ConstraintLayout rootView, Group addingGroup,
            ButtonCalibriBold btnAddUser, ButtonCalibriBold btnNext, ButtonCalibriBold btnPrevious,
            CountryCodePicker countryCodePicker, AutoCompleteTextViewUniqueLight etEmail,
            EditTextUniqueLight etMobileNumber, ConstraintLayout mobileLayout,
            TextViewCalibriBold personTransferToTv, TextViewCalibriBold personTransferToTv2,
            RadioButtonLight rdbtnEmail, RadioButtonLight rdbtnMobileNumber,
            RecyclerView rvTransfereeList, ConstraintLayout scholarShipContainerLayout,
            AppCompatTextView scholarShipTv, TextViewCalibriBold searchThrow,
            ConstraintLayout sendMinutesViews, ConstraintLayout sendToFriendContainerLayout,
            AppCompatTextView sendToFriendTv) {
        this.rootView = rootView;
        this.addingGroup = addingGroup;
        this.btnAddUser = btnAddUser;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.countryCodePicker = countryCodePicker;
        this.etEmail = etEmail;
        this.etMobileNumber = etMobileNumber;
        this.mobileLayout = mobileLayout;
        this.personTransferToTv = personTransferToTv;
        this.personTransferToTv2 = personTransferToTv2;
        this.rdbtnEmail = rdbtnEmail;
        this.rdbtnMobileNumber = rdbtnMobileNumber;
        this.rvTransfereeList = rvTransfereeList;
        this.scholarShipContainerLayout = scholarShipContainerLayout;
        this.scholarShipTv = scholarShipTv;
        this.searchThrow = searchThrow;
        this.sendMinutesViews = sendMinutesViews;
        this.sendToFriendContainerLayout = sendToFriendContainerLayout;
        this.sendToFriendTv = sendToFriendTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_ attributes are not resolved and nothing is
     * attached; the caller places getRoot() itself.
     */
    public static FragmentTransferBalanceStep2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTransferBalanceStep2Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root that bind casts;
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_transfer_balance_step2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTransferBalanceStep2Binding bind(View rootView) {
        // id always holds the id about to be looked up, so when a lookup returns null the chain
        // falls out of the nested ifs with id naming that view; if everything through et_email is
        // found but et_mobile_number is absent, id ends as R.id.et_mobile_number.
        int id;
        missingId: {
            id = R.id.adding_group;
            Group addingGroup = ViewBindings.findChildViewById(rootView, id);
            if (addingGroup != null) {
                id = R.id.btn_add_user;
                ButtonCalibriBold btnAddUser = ViewBindings.findChildViewById(rootView, id);
                if (btnAddUser != null) {
                    id = R.id.btn_next;
                    ButtonCalibriBold btnNext = ViewBindings.findChildViewById(rootView, id);
                    if (btnNext != null) {
                        id = R.id.btn_previous;
                        ButtonCalibriBold btnPrevious = ViewBindings.findChildViewById(rootView, id);
                        if (btnPrevious != null) {
                            id = R.id.countryCodePicker;
                            CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
                            if (countryCodePicker != null) {
                                id = R.id.et_email;
                                AutoCompleteTextViewUniqueLight etEmail = ViewBindings.findChildViewById(rootView, id);
                                if (etEmail != null) {
                                    id = R.id.et_mobile_number;
                                    EditTextUniqueLight etMobileNumber = ViewBindings.findChildViewById(rootView, id);
                                    if (etMobileNumber != null) {
                                        id = R.id.mobileLayout;
                                        // findChildViewById is generic, so assigning its result to
                                        // ConstraintLayout is a checked cast: a view with this id
                                        // but another type throws ClassCastException instead of
                                        // being reported as missing.
                                        ConstraintLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (mobileLayout != null) {
                                            id = R.id.person_transfer_to_tv;
                                            TextViewCalibriBold personTransferToTv = ViewBindings.findChildViewById(rootView, id);
                                            if (personTransferToTv != null) {
                                                id = R.id.person_transfer_to_tv2;
                                                TextViewCalibriBold personTransferToTv2 = ViewBindings.findChildViewById(rootView, id);
                                                if (personTransferToTv2 != null) {
                                                    id = R.id.rdbtn_email;
                                                    RadioButtonLight rdbtnEmail = ViewBindings.findChildViewById(rootView, id);
                                                    if (rdbtnEmail != null) {
                                                        id = R.id.rdbtn_mobile_number;
                                                        RadioButtonLight rdbtnMobileNumber = ViewBindings.findChildViewById(rootView, id);
                                                        if (rdbtnMobileNumber != null) {
                                                            id = R.id.rv_transferee_list;
                                                            RecyclerView rvTransfereeList = ViewBindings.findChildViewById(rootView, id);
                                                            if (rvTransfereeList != null) {
                                                                id = R.id.scholar_ship_container_layout;
                                                                ConstraintLayout scholarShipContainerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (scholarShipContainerLayout != null) {
                                                                    id = R.id.scholarShipTv;
                                                                    AppCompatTextView scholarShipTv = ViewBindings.findChildViewById(rootView, id);
                                                                    if (scholarShipTv != null) {
                                                                        // The checks are all-or-nothing: a layout lacking
                                                                        // any one of these nineteen ids fails the whole
                                                                        // bind, even when callers never touch that view.
                                                                        id = R.id.search_throw;
                                                                        TextViewCalibriBold searchThrow = ViewBindings.findChildViewById(rootView, id);
                                                                        if (searchThrow != null) {
                                                                            id = R.id.send_minutes_views;
                                                                            ConstraintLayout sendMinutesViews = ViewBindings.findChildViewById(rootView, id);
                                                                            if (sendMinutesViews != null) {
                                                                                id = R.id.send_To_Friend_container_layout;
                                                                                ConstraintLayout sendToFriendContainerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                if (sendToFriendContainerLayout != null) {
                                                                                    id = R.id.sendToFriendTv;
                                                                                    AppCompatTextView sendToFriendTv = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (sendToFriendTv != null) {
                                                                                        // Reached only after all nineteen lookups succeed,
                                                                                        // so no public field of a built binding is null; the
                                                                                        // root itself must be a ConstraintLayout or this
                                                                                        // cast throws.
                                                                                        return new FragmentTransferBalanceStep2Binding((ConstraintLayout) rootView, addingGroup, btnAddUser, btnNext, btnPrevious, countryCodePicker, etEmail, etMobileNumber, mobileLayout, personTransferToTv, personTransferToTv2, rdbtnEmail, rdbtnMobileNumber, rvTransfereeList, scholarShipContainerLayout, scholarShipTv, searchThrow, sendMinutesViews, sendToFriendContainerLayout, sendToFriendTv);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Exits the labeled block without returning, so control falls to the error path with
            // id still set from the failed step.
            break missingId;
        }
        // getResourceName maps the integer to package:type/entry form, so the message names the
        // missing view; only the first missing id in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
