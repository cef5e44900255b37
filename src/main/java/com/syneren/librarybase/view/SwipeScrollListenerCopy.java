package com.syneren.librarybase.view;

import android.animation.ValueAnimator;

/**
 * Same as SwipeScrollListener. The animated value must be an Integer.
 */
class SwipeScrollListenerCopy implements ValueAnimator.AnimatorUpdateListener {
    final SwipeMenuLayout layout;

    SwipeScrollListenerCopy(SwipeMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layout.scrollTo((int) animation.getAnimatedValue(), 0);
    }
}
