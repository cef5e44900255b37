package me.andy.mvvmhabit.base;

import androidx.databinding.ViewDataBinding;

/**
 * A BaseFragment that runs initData only when the page is first shown to the user: resumed,
 * visible in its pager (user visible hint) and not hidden by a fragment transaction. A page whose
 * view is created again runs it again when next shown.
 */
public abstract class BaseLazyFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {

    private boolean bound;
    private boolean loaded;

    @Override
    void onBound() {
        bound = true;
        loaded = false;
        loadIfShown();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadIfShown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bound = false;
    }

    private void loadIfShown() {
        if (bound && !loaded && isResumed() && getUserVisibleHint() && !isHidden()) {
            loaded = true;
            initData();
        }
    }
}
