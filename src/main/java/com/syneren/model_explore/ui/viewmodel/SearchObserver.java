/*
 * Fills the search results from a successful search response, grouped by application type. Each
 * group adds a header SearchItem followed by one SearchItem per application, and each
 * application's visit identifier is stored through MobileVisitIdentSaver. An empty response shows
 * the no-result error page instead and leaves the earlier results in the list. In both cases it
 * ends by calling loadSearchHistory, so the history reloads after each search.
 */
package com.syneren.model_explore.ui.viewmodel;

import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.explore.SearchEntity;
import com.syneren.librarybase.sqlite.litepal.store.MobileVisitIdentSaver;
import com.syneren.model_explore.R;
import com.syneren.model_explore.data.entity.SearchItem;

import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.util.LogUtils;

class SearchObserver extends DefaultObserver<SuccessEntity<SearchEntity>> {

    final SearchViewModel viewModel;

    /**
     * emptyLayout goes to DefaultObserver together with viewModel1. The results page itself is
     * reached through viewModel.emptyLayout.
     */
    SearchObserver(SearchViewModel viewModel, BaseViewModel viewModel1, EmptyLayout emptyLayout) {
        super(viewModel1, emptyLayout);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity<SearchEntity> searchInfoSuccessEntity) {
        if (searchInfoSuccessEntity.getContent().getList().size() == 0) {
            viewModel.emptyLayout.get().showError(R.mipmap.no_search_data_icon, "未找到结果，换个关键词吧");
        } else {
            viewModel.emptyLayout.get().showContent();
            // The list is cleared only when there are new results, so an empty response does not
            // wipe the previous list.
            viewModel.results.get().clear();
            for (SearchEntity.ListBeanX listBeanX : searchInfoSuccessEntity.getContent().getList()) {
                // The true flag with the type name builds the group's header row. For example, two
                // groups of three applications give eight rows: two headers and six entries.
                viewModel.results.get().add(new SearchItem(true, listBeanX.getApplicationTypeName()));
                for (SearchEntity.ListBeanX.ListBean listBean : listBeanX.getList()) {
                    // The service type and visit identifier are saved under the application code
                    // before that application's row is added.
                    MobileVisitIdentSaver.getInstance().save(listBean.getApplicationCode(), listBean.getServiceType(), listBean.getMobileVisitIdent());
                    viewModel.results.get().add(new SearchItem(listBean));
                }
            }
            LogUtils.log(viewModel.results.get().toString());
            viewModel.searchAdapter.get().notifyDataSetChanged();
        }
        viewModel.loadSearchHistory();
    }
}
