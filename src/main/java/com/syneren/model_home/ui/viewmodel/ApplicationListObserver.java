/*
 * Replaces the locally stored collected-application list with the one in a server response, then
 * asks WorkViewModel to refresh. On success the response is moved onto the io scheduler, where
 * every stored CollectApplicationListLitePal row is deleted and one row is saved per application
 * in each category. The same pass records each application's mobile visit ident through
 * MobileVisitIdentSaver. The chain then returns to the Android main thread and calls
 * viewModel.refreshCollects(), so the view model reads the table only after the rows are written;
 * any error in the database pass is only logged and skips the refresh.
 */
package com.syneren.model_home.ui.viewmodel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.home.ApplicationListEntity;
import com.syneren.librarybase.sqlite.litepal.store.MobileVisitIdentSaver;
import com.syneren.librarybase.sqlite.litepal.home.CollectApplicationListLitePal;

import org.litepal.LitePal;

import me.andy.mvvmhabit.util.LogUtils;

class ApplicationListObserver extends DefaultObserver<SuccessEntity<ApplicationListEntity>>{

    final WorkViewModel viewModel;
    ApplicationListObserver(WorkViewModel viewModel) {
        super();
        this.viewModel=viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity<ApplicationListEntity> entity) {

        Observable.just(entity).subscribeOn(Schedulers.io())
                .map((Function<SuccessEntity<ApplicationListEntity>, String>) responseEntity -> {
                    // Deleting before inserting makes the table hold only this response's
                    // applications; a response with empty lists leaves the table empty.
                    LitePal.deleteAll(CollectApplicationListLitePal.class);

                    for (int j=0;j<responseEntity.getContent().getList().size();j++){
                        for (ApplicationListEntity.ListBeanX.ListBean bean:
                                responseEntity.getContent().getList().get(j).getList()){
                            CollectApplicationListLitePal collect=new CollectApplicationListLitePal();
                            collect.setApplicationCode(bean.getApplicationCode());
                            collect.setApplicationName(bean.getApplicationName());
                            collect.setIconPath(bean.getIconPath());
                            collect.setRecommendType(bean.getRecommendType());
                            // Each row takes its own currentTimeMillis string, so rows saved later
                            // in the same loop can carry a larger value.
                            collect.setTime(""+System.currentTimeMillis());
                            collect.setServiceType(bean.getServiceType());
                            collect.setVisitWay(bean.getVisitWay());
                            // The category name comes from outer entry j, so each row records
                            // which group its bean was listed under.
                            collect.setItemizeName(responseEntity.getContent().getList().get(j).getItemizeName());
                            collect.save();
                            MobileVisitIdentSaver.getInstance().save(bean.getApplicationCode(),bean.getServiceType(),bean.getMobileVisitIdent());
                        }
                    }

                    // The subscriber ignores this string; it only carries the chain over to the
                    // main thread.
                    return "刷新数据";
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<String>) s -> viewModel.refreshCollects(), throwable -> LogUtils.log(throwable));

    }
}
