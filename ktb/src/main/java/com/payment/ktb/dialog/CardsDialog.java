/*
 * Shows a dialog that lists bank cards, with a search box as header and an add-card footer, and
 * reports the bankNo and bankName of the tapped card to the caller's OnCardDialogClickListener.
 * The constructor fills filteredCards and then builds and shows the window, so creating the object
 * is enough to display it. The adapter draws from filteredCards: resetCards and filterCards refill
 * that one list in place, and the search watcher then calls notifyDataSetChanged. With an empty
 * search at most five cards show, while a search looks through every card.
 */
package com.payment.ktb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.main1.AddBankcardActivity;
import com.payment.ktb.adapter.ConfirmOrderCardAdapter;
import com.payment.ktb.model.BankCard;

import java.util.ArrayList;
import java.util.List;

public class CardsDialog extends Dialog {
    private Context context;
    /**
     * This holds the caller's full list; the constructor replaces the initial empty list with the
     * argument, which may be null.
     */
    private List<BankCard> cards = new ArrayList<>();
    private List<BankCard> filteredCards = new ArrayList<>();
    private Window window = null;
    private ConfirmOrderCardAdapter adapter;
    ListView listView;
    private OnCardDialogClickListener listener;

    public CardsDialog(Context context, List<BankCard> cards, OnCardDialogClickListener listener) {
        super(context);
        this.context = context;
        this.cards = cards;
        this.listener = listener;
        // This must run before setupViews, which creates the adapter over filteredCards and shows
        // the dialog.
        resetCards();
        setupViews();
    }

    /**
     * Caps the visible cards at five: with three cards all three are copied, and with eight only
     * indexes 0 to 4; null or empty input leaves the list empty.
     */
    private void resetCards() {
        filteredCards.clear();
        if (cards != null && cards.size() > 0 && cards.size() <= 5) {
            for (BankCard card : cards) {
                filteredCards.add(card);
            }
        } else if( cards != null && cards.size()>5){
            for (int i=0;i<5;i++) {
                filteredCards.add(cards.get(i));
            }

        }
    }

    private void setupViews() {
        // Android requires window features to be requested before setContentView, so this call
        // must stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm_order);
        setupWindow();
        setCanceledOnTouchOutside(true);


        listView = (ListView) findViewById(R.id.dialog_confirm_order_list_view);
        adapter = new ConfirmOrderCardAdapter(context, filteredCards);
        View footerView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_order_footer, null);
        footerView.findViewById(R.id.dialog_confirm_order_footer_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                context.startActivity(new Intent(context, AddBankcardActivity.class));
                CardsDialog.this.dismiss();
            }
        });
        listView.addFooterView(footerView);

        View headerView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_order_header, null);
        EditText searchEt = (EditText) headerView.findViewById(R.id.et_confirm_order_header_search);
        searchEt.addTextChangedListener(searchWatcher);

        listView.addHeaderView(headerView);

        // The header and footer are attached before setAdapter, because older ListView versions
        // reject headers added after an adapter is set.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is offset by one because of the header view
                listener.onCardSelected(filteredCards.get(position-1).getBankNo(),filteredCards.get(position-1).getBankName());
                CardsDialog.this.dismiss();
            }
        });

        // The dialog shows itself as the last step of construction, so callers never call show().
        show();
    }

    /**
     * Matches the query only against the last four characters of each card number: bankNo
     * "1111222233334444" gives "4444", so "44" matches and "33" does not. Each bankNo needs at
     * least four characters.
     */
    private void filterCards(String string) {
        filteredCards.clear();
        for (BankCard card : cards) {

            if (card.getBankNo().substring(card.getBankNo().length() - 4, card.getBankNo().length()).contains(string)) {
                filteredCards.add(card);
            }
        }
    }

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            String filtField = s.toString();
            // An empty box restores the five-card default instead of filtering; every string
            // contains the empty string, so filterCards would otherwise list all cards.
            if (TextUtils.isEmpty(filtField)) {
                resetCards();
            }else {
                filterCards(filtField);
            }

            adapter.notifyDataSetChanged();
        }
    };


    public void setupWindow() {
        window = this.getWindow();

        /** 设置窗口弹出动画 */
        window.setWindowAnimations(R.style.dialogWindowAnim);
    }

    public interface OnCardDialogClickListener {
        void onCardSelected(String cardNo, String bankName);
    }
}
