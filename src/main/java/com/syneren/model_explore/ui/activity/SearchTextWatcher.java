/*
 * Switches the search screen's visibility fields as the box's text changes: any text shows the
 * result and clear views and hides the default view, and an empty box does the reverse. The other
 * two callbacks do nothing.
 */
package com.syneren.model_explore.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Deleting the last character gives length 0, so the default view returns while the result
        // and clear views are hidden. Typing one character flips all three back.
        if (s.length() > 0) {
            activity.viewModel.resultVisibility.set(View.VISIBLE);
            activity.viewModel.defaultVisibility.set(View.GONE);
            activity.viewModel.clearVisibility.set(View.VISIBLE);
        } else {
            activity.viewModel.resultVisibility.set(View.GONE);
            activity.viewModel.defaultVisibility.set(View.VISIBLE);
            activity.viewModel.clearVisibility.set(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        
    }
}
