/*
 * Shows a list of bank cards, one row per card, with a masked card number and the bank name. Each
 * row shows the number's first four and last three characters. Taps on a row or on its cash view
 * go through one onClick to an optional listener. That listener is told only that a card was
 * tapped, not which one.
 */
package com.cybemex.junren.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzBankcardModel;

import java.util.List;

public class BankCardListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * The list is kept as passed in, not copied, so changes the caller makes show after the usual
     * RecyclerView notify call.
     */
    private List<WzBankcardModel> cards;
    private OnCardClickListener listener;

    public BankCardListAdapter(List<WzBankcardModel> list) {
        this.cards = list;
    }

    public void setListener(OnCardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BankCardListViewHolder bankCardListViewHolder = (BankCardListViewHolder) holder;

        bankCardListViewHolder.itemView.setTag(position);

        String bankcardNum = cards.get(position).getBankcard();

        // The card number must be at least four characters long, or substring throws. For example,
        // "6222021234567890123" shows "6222" here and "123" from the next line.
        String bankcardNumFrist = bankcardNum.substring(0, 4);
        String bankcardNumEnd = bankcardNum.substring(bankcardNum.length() - 3, bankcardNum.length());

        bankCardListViewHolder.frist.setText(bankcardNumFrist);
        bankCardListViewHolder.end.setText(bankcardNumEnd);
        bankCardListViewHolder.bankname.setText(cards.get(position).getBankname());
        // The cash view and the whole row share this same listener, so both kinds of tap end in
        // the same onCardClick call.
        bankCardListViewHolder.cash.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (listener != null) {
            listener.onCardClick();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bankcrad_list_item, parent, false);
        // A row tap reaches the same onClick as the cash view.
        view.setOnClickListener(this);
        return new BankCardListViewHolder(view);
    }

    class BankCardListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.frist)
        TextView frist;
        @BindView(R.id.end)
        TextView end;
        @BindView(R.id.bankname)
        TextView bankname;
        @BindView(R.id.cash)
        TextView cash;

        public BankCardListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCardClickListener {
        void onCardClick();
    }

}
