/*
 * Shows the user's collected services in a four-column grid that can be reordered by dragging
 * through an ItemTouchHelper. A right-hand title action, "保存", calls saveCollects. The adapter is
 * built over the list in viewModel.collectList, and loadCollects is given that adapter. Integer
 * events on the RxBus are positions to remove: the item is removed from collectList, the adapter
 * is refreshed, and the empty layout shows a no-collection message once the list is empty.
 */
package com.syneren.model_mine.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import io.reactivex.disposables.Disposable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.view.NormalTitleVIew;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.databinding.ActivityCollectionServiceBinding;
import com.syneren.model_mine.ui.adapter.CollectAdapter;
import com.syneren.model_mine.ui.viewmodel.CollectViewModel;

import java.util.Objects;

import me.andy.mvvmhabit.bus.RxSubscriptions;
import me.andy.mvvmhabit.base.BaseActivity;

@Route(path = "/model_mine/CollectServerActivity")
public class CollectServerActivity extends BaseActivity<ActivityCollectionServiceBinding, CollectViewModel> {
    CollectAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    int pageIndex = 0;
    int pageSize = 0;
    private Disposable disposable;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_collection_service;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        viewModel.emptyLayout.set(binding.emptyLayout);
        NormalTitleVIew titleView = (NormalTitleVIew)binding.titleView;
        titleView.setTitle("我的收藏");
        // This must run before loadCollects, because it creates the adapter passed there;
        // otherwise a null adapter would be passed.
        initRecyclerView();
        viewModel.loadCollects(adapter);
        titleView.setRightText("保存");
        titleView.setRightOnclickListener(v -> viewModel.saveCollects());
        disposable = me.andy.mvvmhabit.bus.RxBus.getDefault().toObservable(Object.class).subscribe(o -> {
            if (EmptyChecker.getInstance().isEmpty(o)) return;
            if(o instanceof Integer){
              try{
                  // position is an int, so List.remove(int) removes by index rather than by value.
                  int position = (int) o;
                  if (!EmptyChecker.getInstance().isEmpty(position)) {
                      // An out-of-range index throws IndexOutOfBoundsException, which the catch
                      // below prints, and the list and grid stay unchanged.
                      Objects.requireNonNull(viewModel.collectList.get()).remove(position);
                      adapter.notifyDataSetChanged();
                      // The empty message appears only after a removal empties the list; on its
                      // own this subscriber never hides it again.
                      if (viewModel.collectList.get().size() == 0) {
                          binding.emptyLayout.showError(R.mipmap.no_collect_icon,"暂无收藏");
                      }
                  }
              }catch (Exception e){
                  e.printStackTrace();
              }
            }
         });
        RxSubscriptions.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxSubscriptions.remove(disposable);
    }

    private void initRecyclerView() {
        // The adapter is built over whatever list collectList holds at this moment, so collectList
        // must be set before initRecyclerView runs.
        adapter = new CollectAdapter(R.layout.item_collect, viewModel.collectList.get());
        binding.csRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.csRecyclerView.setAdapter(adapter);
        // 添加拖拽功能
        itemTouchHelper = new ItemTouchHelper(new CollectItemTouchCallback(this));
        // The drag callback receives this activity, and attaching it to the RecyclerView enables
        // reordering by drag.
        itemTouchHelper.attachToRecyclerView(binding.csRecyclerView);
    }
}
