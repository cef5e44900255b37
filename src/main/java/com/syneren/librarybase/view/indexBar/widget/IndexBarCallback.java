/*
 * Reacts to index-bar touches. While a letter is touched, it shows that letter in the bar's hint
 * view and scrolls the bar's list so the item matching the letter sits at the top. On release it
 * hides the hint view again.
 */
package com.syneren.librarybase.view.indexBar.widget;

import android.view.View;

/**
 *
 * 索引栏触摸回调：显示提示字母并滚动列表
 */

class IndexBarCallback implements IndexBar.Callback {

    final IndexBar indexBar;

    IndexBarCallback(IndexBar indexBar) {
        this.indexBar = indexBar;
    }

    @Override
    public void onLetterChanged(int index, String letter) {

        if (null != indexBar.hintView) {
            indexBar.hintView.setVisibility(View.VISIBLE);
            indexBar.hintView.setText(letter);
        }

        if (null != indexBar.layoutManager) {
                int position = indexBar.getPositionForLetter(letter);
                // A position of -1 means no item matches this letter, so the list stays where it
                // is.
                if (-1 != position) {
                    indexBar.layoutManager.scrollToPositionWithOffset(position,0);
                }
        }

    }

    @Override
    public void onTouchReleased() {
        if (null != indexBar.hintView) {
            indexBar.hintView.setVisibility(View.GONE);
        }

    }
}
