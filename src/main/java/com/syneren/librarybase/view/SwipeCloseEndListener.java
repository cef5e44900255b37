/*
 * Clears the given SwipeMenuLayout's expanded flag when the animation this listener is attached to
 * ends, marking the menu as closed.
 */
package com.syneren.librarybase.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SwipeCloseEndListener extends AnimatorListenerAdapter {
    final SwipeMenuLayout layout;
    SwipeCloseEndListener(SwipeMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.expanded = false;
    }
}
