/*
 * Binds the fragment_transfer_balance_step3 layout: a ConstraintLayout root with the btnPrevious
 * and btnSend TextViews, an EditText, two more TextViews, a TabLayout and a ViewPager2. inflate
 * creates the tree and passes its root to bind. bind resolves the seven children by id in order
 * and either returns the binding or throws with the name of the first id it could not find.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenravo.fenravo.R;

public final class FragmentTransferBalanceStep3Binding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, not a button class; R.id.btn_previous is the same constant the step2
     * binding uses, but each bind searches only its own root, so the two never mix.
     */
    public final TextView btnPrevious;

    public final TextView btnSend;

    public final EditText etGiftMessage;

    public final TextView giftMessageTv;

    public final TextView giftShapeTv;

    /**
     * giftsDots and giftsVp are bound separately; nothing in this class connects the TabLayout to
     * the ViewPager2, so callers must link them for tab selection to follow the pages.
     */
    public final TabLayout giftsDots;

    public final ViewPager2 giftsVp;

    private FragmentTransferBalanceStep3Binding(ConstraintLayout rootView, TextView btnPrevious,
            TextView btnSend, EditText etGiftMessage, TextView giftMessageTv, TextView giftShapeTv,
            TabLayout giftsDots, ViewPager2 giftsVp) {
        this.rootView = rootView;
        this.btnPrevious = btnPrevious;
        this.btnSend = btnSend;
        this.etGiftMessage = etGiftMessage;
        this.giftMessageTv = giftMessageTv;
        this.giftShapeTv = giftShapeTv;
        this.giftsDots = giftsDots;
        this.giftsVp = giftsVp;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root's layout_ attributes are ignored and the view is not attached; the
     * caller adds getRoot() where needed.
     */
    public static FragmentTransferBalanceStep3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTransferBalanceStep3Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false makes inflate return the layout root instead of parent, which
        // bind needs for its ConstraintLayout cast.
        View root = inflater.inflate(R.layout.fragment_transfer_balance_step3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTransferBalanceStep3Binding bind(View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that, on a null result, it names the failed view;
            // with btn_previous and btn_send found but et_gift_message absent, id ends as
            // R.id.et_gift_message.
            id = R.id.btn_previous;
            TextView btnPrevious = ViewBindings.findChildViewById(rootView, id);
            if (btnPrevious != null) {
                id = R.id.btn_send;
                TextView btnSend = ViewBindings.findChildViewById(rootView, id);
                if (btnSend != null) {
                    id = R.id.et_gift_message;
                    EditText etGiftMessage = ViewBindings.findChildViewById(rootView, id);
                    if (etGiftMessage != null) {
                        id = R.id.giftMessageTv;
                        TextView giftMessageTv = ViewBindings.findChildViewById(rootView, id);
                        if (giftMessageTv != null) {
                            id = R.id.giftShapeTv;
                            TextView giftShapeTv = ViewBindings.findChildViewById(rootView, id);
                            if (giftShapeTv != null) {
                                id = R.id.gifts_dots;
                                TabLayout giftsDots = ViewBindings.findChildViewById(rootView, id);
                                if (giftsDots != null) {
                                    id = R.id.gifts_vp;
                                    ViewPager2 giftsVp = ViewBindings.findChildViewById(rootView, id);
                                    if (giftsVp != null) {
                                        // All seven views were found, so every public field of the
                                        // binding is non-null.
                                        return new FragmentTransferBalanceStep3Binding((ConstraintLayout) rootView, btnPrevious, btnSend, etGiftMessage, giftMessageTv, giftShapeTv, giftsDots, giftsVp);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The package:type/entry resource name makes the message identify the missing view; no
        // lookup after the first failure is attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
