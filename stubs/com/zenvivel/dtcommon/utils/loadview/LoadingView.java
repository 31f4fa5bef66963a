// Stand-in for the in-house dtcommon LoadingView (not served here): a plain view without its animation.
package com.zenvivel.dtcommon.utils.loadview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LoadingView extends View {
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
