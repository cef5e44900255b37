/*
 * Loads profile fields for display. The server sends the user info as a list of encrypted chunks;
 * each chunk is RSA-decrypted with RsaKeys.privateKey, and the results are joined into one JSON
 * array of key and value objects. Each object becomes a ProfileItem appended to the view model's
 * list, and the adapter is then notified. The shimmer recycler view is passed to the base
 * observer.
 */
package com.syneren.model_mine.ui.viewmodel;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.syneren.librarybase.crypto.RsaKeys;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.mine.ProfileEntity;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.model_mine.entity.ProfileItem;
import com.syneren.model_mine.ui.adapter.ProfileAdapter;

import java.util.Objects;

import me.andy.mvvmhabit.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

// 个人信息观察者
class ProfileInfoObserver extends DefaultObserver<SuccessEntity<ProfileEntity>> {

    // 外部类引用
    final ProfileViewModel viewModel;
    final ProfileAdapter adapter;

    ProfileInfoObserver(ProfileViewModel model, ShimmerRecyclerView recyclerView, ProfileAdapter profileAdapter) {
        super(recyclerView);
        this.viewModel = model;
        this.adapter = profileAdapter;
    }

    // 成功函数
    @Override
    public void onSuccess(SuccessEntity<ProfileEntity> successEntity) {
        // A failure in decryption, JSON parsing or a missing key is only logged, so any items
        // added before it remain and the adapter is not notified.
        try {
            StringBuilder plainText = new StringBuilder();
            // Chunks are decrypted in order and concatenated, and the array is parsed from the
            // joined text rather than from each chunk.
            for (String key : successEntity.getContent().getSecretUserInfo()) {
                plainText.append(RsaKeys.rawRsaCipher.decrypt(RsaKeys.privateKey, key));
            }
            JSONArray jsonArray = new JSONArray(plainText.toString());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String key = jsonObject.getString("key");
                String value = jsonObject.getString("value");
                // Key and value pass through EmptyChecker.check before display; items are appended
                // after any the list already holds.
                Objects.requireNonNull(viewModel.profileItems.get()).add(new ProfileItem(
                        EmptyChecker.getInstance().check(key),
                        EmptyChecker.getInstance().check(value)));
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            LogUtils.logError(e.toString());
        }
    }
}
