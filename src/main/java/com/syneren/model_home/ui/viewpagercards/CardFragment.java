/*
 * Provides one ViewPager page that hosts a CardView inflated from fragment_adapter and exposes
 * that card so CardFragmentPagerAdapter can pass it to ShadowTransformer.
 */
package com.syneren.model_home.ui.viewpagercards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.syneren.model_home.R;

public class CardFragment extends Fragment {
    /**
     * Null until onCreateView runs, so getCardView returns null for a fragment whose view has not
     * been created.
     */
    private CardView cardView;

    public CardView getCardView() {
        return cardView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adapter, container, false);

        cardView =view.findViewById(R.id.cardView);


        // Max elevation is set from the current elevation, fixing the shadow space the card
        // reserves.
        cardView.setMaxCardElevation(cardView.getCardElevation() * 1.0F);

        return view;
    }
}
