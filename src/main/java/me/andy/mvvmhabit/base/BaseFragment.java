package me.andy.mvvmhabit.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.trello.rxlifecycle2.components.support.RxFragment;

import me.andy.mvvmhabit.util.MaterialDialogFactory;

/**
 * A page bound to its layout and view model, like BaseActivity: onCreateView inflates the layout
 * initContentView names; onViewCreated makes the view model of the class given as VM, sets it as
 * the layout's initVariableId variable, lets it observe this page's lifecycle, carries out its
 * UI-change requests, and then calls initData.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment {

    public V binding;
    public VM viewModel;
    private MaterialDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState),
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewDataBinding();
        registerUIChangeLiveDataCallBack();
        onBound();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            getLifecycle().removeObserver(viewModel);
        }
        if (binding != null) {
            binding.unbind();
        }
        dismissDialog();
    }

    /**
     * The layout resource of this page.
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                        @Nullable Bundle savedInstanceState);

    /**
     * The layout variable (BR id) that receives the view model.
     */
    public abstract int initVariableId();

    /**
     * Runs once the layout and view model are bound (BaseLazyFragment: when the page is first shown).
     */
    public void initData() {
    }

    /**
     * Runs right after the binding; calls initData.
     */
    void onBound() {
        initData();
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding() {
        viewModel = (VM) new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(BaseActivity.viewModelClass(getClass()));
        binding.setVariable(initVariableId(), viewModel);
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(this);
    }

    private void registerUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.getShowDialogEvent().observe(getViewLifecycleOwner(), this::showDialog);
        uc.getDismissDialogEvent().observe(getViewLifecycleOwner(), v -> dismissDialog());
        uc.getStartActivityEvent().observe(getViewLifecycleOwner(), params -> startActivity(
                (Class<?>) params.get(BaseViewModel.ParameterField.CLASS),
                (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE)));
        uc.getFinishEvent().observe(getViewLifecycleOwner(), v -> requireActivity().finish());
        uc.getOnBackPressedEvent().observe(getViewLifecycleOwner(), v -> requireActivity().onBackPressed());
    }

    /**
     * Shows the loading dialog with title; a dialog already shown gets the new title.
     */
    public void showDialog(String title) {
        if (dialog != null) {
            dialog.setContent(title);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else {
            dialog = MaterialDialogFactory.createDialog(requireActivity(), title, true).show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(requireActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
