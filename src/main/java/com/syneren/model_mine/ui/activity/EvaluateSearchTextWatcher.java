/*
 * Reacts to edits in the evaluation search box. When the text becomes empty it shows the empty
 * layout's content state, clears viewModel.results, refreshes the adapter and hides the clear
 * control; non-empty text only shows the clear control and starts no search.
 */
package com.syneren.model_mine.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.syneren.model_mine.databinding.ActivityEvaluateSearchBinding;
import com.syneren.model_mine.ui.viewmodel.EvaluateSearchViewModel;

class EvaluateSearchTextWatcher implements TextWatcher {
    final EvaluateSearchActivity activity;

    EvaluateSearchTextWatcher(EvaluateSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checked on every change, so deleting the last character resets the screen without any
        // search call.
        if (s.length() == 0) {
            ((ActivityEvaluateSearchBinding) activity.binding).emptyLayout.showContent();
            ((EvaluateSearchViewModel) activity.viewModel).results.clear();
            ((EvaluateSearchViewModel) activity.viewModel).adapter.notifyDataSetChanged();
            ((EvaluateSearchViewModel) activity.viewModel).clearVisibility.set(View.GONE);
        } else {
            ((EvaluateSearchViewModel) activity.viewModel).clearVisibility.set(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
