/*
 * Updates the comment counter on every edit as length over 500, so 42 characters gives "42/500";
 * it does not itself cap the input.
 */
package com.syneren.model_mine.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.syneren.model_mine.ui.viewmodel.EvaluateViewModel;

class EvaluateTextWatcher implements TextWatcher {
    final EvaluateActivity activity;

    EvaluateTextWatcher(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ((EvaluateViewModel) activity.viewModel).commentCount.set(s.length() + "/500");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
