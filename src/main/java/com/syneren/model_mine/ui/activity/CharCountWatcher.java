/*
 * Keeps the feedback screen's character counter in step with the text field by writing the current
 * length over 500 into the view model's countText on each change.
 */
package com.syneren.model_mine.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CharCountWatcher implements TextWatcher {

    final SubmitFeedBackActivity activity;

    CharCountWatcher(SubmitFeedBackActivity activity){

        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The full text's length is used rather than count, so a paste or a ranged delete still
        // shows the total, such as "37/500" for 37 characters.
        activity. viewModel.countText.set(s.length()+"/500");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
