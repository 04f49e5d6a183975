/*
 * Supplies the fixed strip of topic cards inside the question list's topic row. cardIcons sets the
 * card count and order. Each card takes the icon at its position and the name at the same index of
 * the question_cards string array. Tapping the icon reports that index to CardClickListener.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabquestion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;

/**
 * 问答话题Adapter
 */

public class QuestionTypeAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Index i here must match the topic at index i of R.array.question_cards, and that array needs
     * at least as many names as there are icons.
     */
    private int[] cardIcons = {R.drawable.tab_question_type_life,
            R.drawable.tab_question_car, R.drawable.tab_question_children,
            R.drawable.tab_question_health, R.drawable.tab_question_money,
            R.drawable.tab_question_travel, R.drawable.tab_question_complain,
            R.drawable.tab_question_reply};
    private CardClickListener clickListener = null;

    public QuestionTypeAdapter(Context context) {
        this.context = context;
    }

    public interface CardClickListener {
        void onCardClick(View view, int position);
    }

    public void setCardClickListener(CardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCard((CardHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return cardIcons.length;
    }

    class CardHolder extends RecyclerView.ViewHolder {
        ImageView cardImage;
        TextView cardName;

        public CardHolder(View itemView) {
            super(itemView);
            cardImage = (ImageView) itemView.findViewById(R.id.iv_question_card_bg);
            cardName = (TextView) itemView.findViewById(R.id.tv_question_card_name);
        }
    }

    public CardHolder createCardHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_question_type_card, parent, false);
        return new CardHolder(view);
    }

    public void bindCard(CardHolder cardHolder, final int position) {
        cardHolder.cardImage.setImageResource(cardIcons[position]);
        cardHolder.cardName.setText(context.getResources().getStringArray(R.array.question_cards)[position]);
        // Only the icon takes clicks, not the whole card. The final position stays correct because
        // the card list never changes.
        cardHolder.cardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickListener must be set before a card is tapped; AdapterQuestion sets it right
                // after creating this adapter.
                clickListener.onCardClick(v, position);
            }
        });
    }
}
