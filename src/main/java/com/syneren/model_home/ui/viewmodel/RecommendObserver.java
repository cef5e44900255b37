/*
 * Replaces the locally cached application catalogue with a fresh server reply, then asks
 * RecommendViewModel to rebuild its list from that cache. The database writes run on an io thread
 * inside a separate Observable. buildItems runs on the main thread only after those writes finish,
 * so the list reflects the rows just saved. The refresh and empty layouts are passed to
 * DefaultObserver for its own handling.
 */
package com.syneren.model_home.ui.viewmodel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.home.ApplicationListEntity;
import com.syneren.librarybase.sqlite.litepal.store.MobileVisitIdentSaver;
import com.syneren.librarybase.sqlite.litepal.home.ApplicationItemizeNameLitePal;
import com.syneren.librarybase.sqlite.litepal.home.ApplicationListLitePal;

import java.util.List;

import me.andy.mvvmhabit.util.LogUtils;

import org.litepal.LitePal;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

class RecommendObserver extends DefaultObserver<SuccessEntity<ApplicationListEntity>> {
    final RecommendViewModel viewModel;

    RecommendObserver(RecommendViewModel viewModel, SmartRefreshLayout refreshLayout, EmptyLayout emptyLayout) {
        super(refreshLayout, emptyLayout);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity<ApplicationListEntity> content) {
        // replace the cached applications off the main thread, then rebuild the list on it
        Observable.just(content)
                .subscribeOn(Schedulers.io())
                .map(entity -> {
                    // Both tables are wiped before inserting, so a refresh replaces rows instead
                    // of adding to them, and a category the server no longer sends disappears from
                    // the cache.
                    LitePal.deleteAll(ApplicationItemizeNameLitePal.class);
                    LitePal.deleteAll(ApplicationListLitePal.class);
                    // Each category yields one name row plus one row per application tagged with
                    // that name. For example, two categories with 3 and 2 apps give 2 name rows
                    // and 5 application rows.
                    for (int i = 0; i < entity.getContent().getList().size(); i++) {
                        ApplicationItemizeNameLitePal itemizeNameLitePal = new ApplicationItemizeNameLitePal();
                        itemizeNameLitePal.setItemizeName(entity.getContent().getList().get(i).getItemizeName());
                        itemizeNameLitePal.save();
                        List<ApplicationListEntity.ListBeanX.ListBean> listBeanXList = entity.getContent()
                                .getList().get(i).getList();
                        for (ApplicationListEntity.ListBeanX.ListBean bean : listBeanXList) {
                            ApplicationListLitePal litePal = new ApplicationListLitePal();
                            litePal.setApplicationCode(bean.getApplicationCode());
                            litePal.setApplicationName(bean.getApplicationName());
                            litePal.setIconPath(bean.getIconPath());
                            litePal.setRecommendType(bean.getRecommendType());
                            // Each row gets the wall-clock time of its own save, as a millisecond
                            // string.
                            litePal.setTime(System.currentTimeMillis() + "");
                            litePal.setServiceType(bean.getServiceType());
                            litePal.setVisitWay(bean.getVisitWay());
                            // buildItems later looks rows up with itemizeName=?, so this value
                            // must match the category row exactly.
                            litePal.setItemizeName(entity.getContent().getList().get(i).getItemizeName());
                            litePal.save();
                            // Each application's visit ident is stored separately, keyed by its
                            // code and service type.
                            MobileVisitIdentSaver.getInstance().save(bean.getApplicationCode(),
                                    bean.getServiceType(), bean.getMobileVisitIdent());
                            LogUtils.log(bean.getMobileVisitIdent().getAndroidPacketName());
                            LogUtils.log(bean.getApplicationCode());
                        }
                    }
                    // The returned string only signals that the step finished; the subscriber
                    // ignores it.
                    return "刷新数据";
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // An exception in the database step skips buildItems and is only logged. The
                    // list then keeps what it showed before, while the cache may be partly
                    // rewritten.
                    viewModel.buildItems();
                }, throwable -> LogUtils.log(throwable));
    }
}
