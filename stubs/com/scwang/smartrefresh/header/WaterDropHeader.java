// Stand-in for SmartRefreshLayout 1.x's water-drop header, written for this app: a plain view.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class WaterDropHeader extends View implements RefreshHeader {
    public WaterDropHeader(Context context) {
        super(context);
    }
}
