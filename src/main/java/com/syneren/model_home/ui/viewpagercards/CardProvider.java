package com.syneren.model_home.ui.viewpagercards;

import android.view.View;

/**
 * Implemented by {@link CardPagerAdapter} and {@link CardFragmentPagerAdapter}
 * to supply cards to {@link ShadowTransformer}.
 */
public interface CardProvider {

    /**
     * @return base elevation for the cards
     */
    float getElevation();

    /**
     * @return card view at a particular position
     */
    View getCardViewAt(int position);

    /**
     * @return total number of items / cards
     */
    int getCount();
}
