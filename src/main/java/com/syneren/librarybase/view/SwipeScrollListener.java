/*
 * Scrolls the given SwipeMenuLayout horizontally to each animated value. The cast requires an
 * animator that produces integers, such as one built with ofInt.
 */
package com.syneren.librarybase.view;

import android.animation.ValueAnimator;

class SwipeScrollListener implements ValueAnimator.AnimatorUpdateListener {
    final SwipeMenuLayout layout;
    SwipeScrollListener(SwipeMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layout.scrollTo((int) animation.getAnimatedValue(), 0);
    }
}
