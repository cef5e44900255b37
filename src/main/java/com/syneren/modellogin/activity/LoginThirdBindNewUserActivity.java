/*
 * Sets up the screen's back button, watches the account and identity-number inputs, and asks the
 * view model to load the identity types. It then listens on the bus for the chosen type's index.
 * The subscription is registered in initData and removed in onDestroy, so the same Disposable must
 * be kept between the two.
 */
package com.syneren.modellogin.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import com.syneren.modellogin.BR;
import com.syneren.modellogin.R;
import com.syneren.modellogin.databinding.ActivityThirdLoginBindNewUserBinding;
import com.syneren.modellogin.viewmodel.LoginThirdBindNewUserViewModel;

import java.util.Objects;

import io.reactivex.disposables.Disposable;
import me.andy.mvvmhabit.base.BaseActivity;
import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.bus.RxSubscriptions;

/**
 * Binds a QQ/WeChat log-in to a new user, checked by account number and identity number; the
 * identity type is picked from the types the server lists.
 */
public class LoginThirdBindNewUserActivity extends BaseActivity<ActivityThirdLoginBindNewUserBinding, LoginThirdBindNewUserViewModel> {
    /**
     * Kept so onDestroy can remove the same subscription that initData added.
     */
    private Disposable choiceSubscription;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_third_login_bind_new_user;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        binding.titleView.setLeftImage(R.mipmap.return_icon);
        binding.titleView.setLeftListener(v -> finish());
        viewModel.inputView.set(binding.accountInput);
        binding.accountInput.addTextChangedListener(new InputWatcher());
        binding.identityNumberInput.addTextChangedListener(new InputWatcher());
        viewModel.loadIdentityTypes();
        // IDChoicePopupwindow posts the chosen index.
        choiceSubscription = RxBus.getDefault().toObservable(Integer.class).subscribe(index -> {
            // The index picks one entry of idOptions, so it must be within that list's range;
            // index 1, for example, copies the second entry's code into identityNumberType and its
            // message into identityHint.
            viewModel.selectedIdIndex.set(index);
            viewModel.identityNumberType.set(viewModel.idOptions.get().get(index).getCode());
            viewModel.identityHint.set(viewModel.idOptions.get().get(index).getMessage());
        });
        RxSubscriptions.add(choiceSubscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the subscription stops indexes posted later from reaching this screen's view
        // model.
        RxSubscriptions.remove(choiceSubscription);
    }

    /** The submit button turns blue once both the account and the identity number are filled in. */
    private class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each keystroke posts its own check 50 ms later, which reads accountNumber and
            // identityNumber from the view model rather than the edited text s. Both inputs are
            // therefore judged together, and requireNonNull throws if either field holds null.
            new Handler().postDelayed(() -> {
                if (!Objects.requireNonNull(viewModel.accountNumber.get()).isEmpty()
                        && !Objects.requireNonNull(viewModel.identityNumber.get()).isEmpty()) {
                    viewModel.accountColor.set(R.color.color_0A82E6);
                } else {
                    viewModel.accountColor.set(R.color.color_C9C9C9);
                }
                // submitColor gets the same value on every change, whatever the inputs hold.
                viewModel.submitColor.set(R.color.picture_color_4d);
            }, 50);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
