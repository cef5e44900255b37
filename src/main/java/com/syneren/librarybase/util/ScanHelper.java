package com.syneren.librarybase.util;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syneren.librarybase.R;
import com.yzq.zxinglibrary.a.a_2;
import com.yzq.zxinglibrary.android.CaptureActivity;

public class ScanHelper {
    public static ScanHelper getInstance() {
        return Holder.instance;
    }

    public void startScan(FragmentActivity activity) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        a_2 config = new a_2();
        config.c(true);
        config.d(true);
        config.a(true);
        config.b(R.color.colorAccent);
        config.a(R.color.colorAccent);
        config.c(R.color.colorAccent);
        config.b(false);
        intent.putExtra("zxingConfig", config);
        activity.startActivityForResult(intent, 101);
    }

    public void startScan(Fragment fragment) {
        try {
            Intent intent = new Intent(fragment.getContext(), CaptureActivity.class);
            a_2 config = new a_2();
            config.c(true);
            config.d(true);
            config.a(true);
            config.b(R.color.colorAccent);
            config.a(R.color.colorAccent);
            config.c(R.color.colorAccent);
            config.b(false);
            intent.putExtra("zxingConfig", config);
            fragment.startActivityForResult(intent, 101);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class Holder {
        private static final ScanHelper instance = new ScanHelper();
    }
}
