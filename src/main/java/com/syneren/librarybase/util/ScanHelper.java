/*
 * Starts the zxing CaptureActivity to scan a code from either an activity or a fragment. Both
 * overloads use the same configuration: beep, vibration, bar code decoding, accent color for the
 * corners, frame and scan line, and no full-screen scanning. The config is passed under the
 * "zxingConfig" extra with request code 101, so the caller's onActivityResult has to check for 101
 * to receive the result. The fragment version catches and prints any exception; the activity
 * version lets exceptions propagate. A single instance is created lazily through a holder class.
 */
package com.syneren.librarybase.util;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syneren.librarybase.R;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.yzq.zxinglibrary.android.CaptureActivity;

public class ScanHelper {
    public static ScanHelper getInstance() {
        return Holder.instance;
    }

    public void startScan(FragmentActivity activity) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);
        config.setShake(true);
        config.setDecodeBarCode(true);
        config.setReactColor(R.color.colorAccent);
        config.setFrameLineColor(R.color.colorAccent);
        config.setScanLineColor(R.color.colorAccent);
        config.setFullScreenScan(false);
        intent.putExtra("zxingConfig", config);
        // The result comes back to this activity's onActivityResult with request code 101.
        activity.startActivityForResult(intent, 101);
    }

    public void startScan(Fragment fragment) {
        try {
            Intent intent = new Intent(fragment.getContext(), CaptureActivity.class);
            ZxingConfig config = new ZxingConfig();
            config.setPlayBeep(true);
            config.setShake(true);
            config.setDecodeBarCode(true);
            config.setReactColor(R.color.colorAccent);
            config.setFrameLineColor(R.color.colorAccent);
            config.setScanLineColor(R.color.colorAccent);
            config.setFullScreenScan(false);
            intent.putExtra("zxingConfig", config);
            // Starting from the fragment sends the result to the fragment's own onActivityResult.
            // A fragment that is not attached throws here, and the catch below prints the
            // exception instead of crashing.
            fragment.startActivityForResult(intent, 101);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class Holder {
        private static final ScanHelper instance = new ScanHelper();
    }
}
