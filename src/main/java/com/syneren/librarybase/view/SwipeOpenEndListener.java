/*
 * Sets the given SwipeMenuLayout's expanded flag when the animation this listener is attached to
 * ends, marking the menu as open.
 */
package com.syneren.librarybase.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SwipeOpenEndListener extends AnimatorListenerAdapter {
    final SwipeMenuLayout layout;
    SwipeOpenEndListener(SwipeMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.expanded = true;
    }
}
