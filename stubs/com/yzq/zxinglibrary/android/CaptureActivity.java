// Stand-in for zxinglibrary's CaptureActivity (com.yzq.zxinglibrary.android), the camera's QR
// scan screen (a device: plain stand-in). There is no camera here: the code held up to it is given
// with showCode; the screen closes at once with that text as the "codedContent" extra (RESULT_OK),
// as the library sends a scan's result, or with no result (RESULT_CANCELED) when none is shown.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    private static volatile String shownCode;

    /** The code in front of the camera from now on (null: none). */
    public static void showCode(String code) {
        shownCode = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = shownCode;
        if (code == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", code));
        }
        finish();
    }
}
