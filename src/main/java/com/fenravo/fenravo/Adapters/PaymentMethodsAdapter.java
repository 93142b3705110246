/*
 * Shows payment methods as cards, each with an icon and a radio button whose checked state comes
 * from the model's selected flag. A tap on the radio button, the icon or the card reports the
 * row's position to OnPaymentSelectedListener. The adapter never changes a model's selected flag
 * itself, so the listener has to update the flags and rebind rows for the stroke and radio state
 * to move.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.Model.PaymentMethod;
import com.fenravo.fenravo.R;

import java.util.ArrayList;

public class PaymentMethodsAdapter extends RecyclerView.Adapter<PaymentMethodsAdapter.PaymentMethodViewHolder> {

    ArrayList<PaymentMethod> paymentMethods;
    OnPaymentSelectedListener onPaymentSelectedListener;
    private Context context;

    public PaymentMethodsAdapter(Context context, ArrayList<PaymentMethod> paymentMethods, OnPaymentSelectedListener onPaymentSelectedListener){
        this.paymentMethods = paymentMethods;
        this.onPaymentSelectedListener = onPaymentSelectedListener;
        this.context = context;
    }

    @NonNull
    @Override
    public PaymentMethodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_method_item,
                parent,
                false);
        return new PaymentMethodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentMethodViewHolder holder, int position) {
        PaymentMethod paymentMethod = paymentMethods.get(position);
        // bind must run before the foreground check below, because that check reads the radio
        // state bind just set from the model.
        holder.bind(paymentMethod);
        // Positions are read at tap time, so they stay correct after the list changes.
        holder.rbMethod.setOnClickListener(view -> onPaymentSelectedListener.onPaymentSelected(holder.getBindingAdapterPosition()));
        holder.iv1_method.setOnClickListener(view -> onPaymentSelectedListener.onPaymentSelected(holder.getBindingAdapterPosition()));
        // A checked row gets the stroke drawable as its card foreground, and an unchecked one has
        // it cleared, so a recycled card does not keep a stale stroke.
        if (holder.rbMethod.isChecked()){
            holder.cardPayment.setForeground(context.getDrawable(R.drawable.cardviewstroke));
        }else {
            holder.cardPayment.setForeground(null);
        }
        holder.cardPayment.setOnClickListener(view -> {
           // performClick fires the radio button's own listener, so a tap on the card reports the
           // same position as a tap on the radio.
           holder.rbMethod.performClick();
        });
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    public class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        RadioButton rbMethod;
        ImageView iv1_method;
        ImageView iv2_method;
        ImageView iv3_method;
        ImageView ivcredit_method;
        CardView cardPayment;
        ImageView payment_method_Img_otherTypes;

        public PaymentMethodViewHolder(@NonNull View itemView) {
            super(itemView);
            rbMethod = itemView.findViewById(R.id.payment_method_rb);
            iv1_method = itemView.findViewById(R.id.payment_method_iv);
            iv2_method = itemView.findViewById(R.id.payment_method_iv2);
            iv3_method = itemView.findViewById(R.id.payment_method_iv3);
            ivcredit_method = itemView.findViewById(R.id.payment_method_credit);
            cardPayment = itemView.findViewById(R.id.cardPayment);
            payment_method_Img_otherTypes = itemView.findViewById(R.id.payment_method_Img_otherTypes);
        }

        public void bind(PaymentMethod paymentMethod){
           if(paymentMethod.getPaymentMethod() == PaymentMethod.PaymentMethodEnum.card){
                iv1_method.setImageResource(paymentMethod.getImageResourceId());
            }else{
                iv1_method.setImageResource(paymentMethod.getImageResourceId());
            }
           // The checked state is set on every bind, so a reused holder does not keep another
           // row's choice.
           rbMethod.setChecked(paymentMethod.isSelected());
        }
    }

    public interface OnPaymentSelectedListener {
        void onPaymentSelected(int position);
    }
}
