// Stand-in for zxinglibrary's CaptureActivity (com.yzq.zxinglibrary.android), the camera's QR
// scan screen: there is no camera here, so it closes at once with no result (RESULT_CANCELED). A
// scan's result comes back to the caller as the "codedContent" extra, as the library sends it.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
