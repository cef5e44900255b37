/*
 * Scales cards and sets their elevation while a ViewPager scrolls, reading cards and the base
 * elevation from a CardProvider. The constructor registers it as a page-change listener, and
 * onPageScrolled decides which card is leaving and which is arriving by comparing the new offset
 * with the previous one in lastOffset. When expanded is true the leaving card shrinks from 1.1
 * toward 1.0 while the arriving card grows; setExpanded animates the current card between those
 * scales. The PageTransformer method and the other listener methods do nothing.
 */
package com.syneren.model_home.ui.viewpagercards;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

public class ShadowTransformer
        implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer  {

    private ViewPager viewPager;
    private CardProvider adapter;
    private boolean expanded;
    private float lastOffset;

    public ShadowTransformer(ViewPager viewPager, CardProvider adapter) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        this.adapter = adapter;
    }

    public void setExpanded(boolean expanded) {
        // Only a real change of state animates; passing the current value just stores it.
        if(this.expanded && expanded == false) {
            CardView cardView = (CardView) adapter.getCardViewAt(viewPager.getCurrentItem());
            if(cardView != null) {

                cardView.animate().scaleY(1);
                cardView.animate().scaleX(1);
            }
        } else if (this.expanded == false && expanded) {
            CardView cardView = (CardView) adapter.getCardViewAt(viewPager.getCurrentItem());
            if(cardView != null) {
                cardView.animate().scaleY(1.1F);
                cardView.animate().scaleX(1.1F);
            }
        }
        this.expanded = expanded;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float realCurrentPositionOffset;
        int currentPosition;
        int nextPosition;
        float baseElevation = adapter.getElevation();
        float currentElevationFactor;
        float nextElevationFactor;

        // A falling offset means scrolling back, so the card at position + 1 is leaving. Example:
        // offset 0.7 then 0.6 gives current = position + 1, next = position,
        // realCurrentPositionOffset = 1 - 0.6 = 0.4.
        if(lastOffset > positionOffset) {
            currentPosition = position + 1;
            nextPosition = position;
            realCurrentPositionOffset = 1 - positionOffset;
        } else {
            currentPosition = position;
            nextPosition = position + 1;
            realCurrentPositionOffset = positionOffset;
        }

        // Skip positions past the last card
        if(nextPosition > adapter.getCount() - 1
                || currentPosition > adapter.getCount() - 1) {
            return;
        }
        CardView currentCard = (CardView) adapter.getCardViewAt(currentPosition);

        if (currentCard != null) {

            if(expanded){
                // Real offset 0 gives 1.1 and 1 gives 1.0; for 0.4, 0.1 × 0.6 + 1.0 = 1.06.
                currentElevationFactor = (float) (0.1 * (1 - realCurrentPositionOffset) + 1.0);

                currentCard.setScaleX(currentElevationFactor);
                currentCard.setScaleY(currentElevationFactor);
            }

            // Multiplying by 0.0F leaves the elevation equal to baseElevation at every offset.
            currentCard.setCardElevation((baseElevation + baseElevation
                            * 0.0F * (1 - realCurrentPositionOffset)));
        }

        CardView nextCard = (CardView) adapter.getCardViewAt(nextPosition);

        // The next (or previous) card may already have been destroyed
        if (nextCard != null) {
            if(expanded) {
                // Mirrors the leaving card: 0.4 gives 1.04, reaching 1.1 as the scroll completes.
                nextElevationFactor = (float) (0.1 * realCurrentPositionOffset + 1.0);

                nextCard.setScaleX(nextElevationFactor);
                nextCard.setScaleY(nextElevationFactor);
            }

            nextCard.setCardElevation((baseElevation + baseElevation
                    * 0.0F * realCurrentPositionOffset));
        }

        // Stored so the next call can tell the scroll direction.
        lastOffset = positionOffset;
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageSelected(int position) {}

    @Override
    public void transformPage(View page, float position) {}

}
