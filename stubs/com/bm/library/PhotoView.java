// Stand-in for PhotoView (com.bm.library), an ImageView that zooms by gesture once enabled: here a
// plain ImageView that shows the picture; enable() turns the (absent) zoom on.
package com.bm.library;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public void enable() {
    }
}
