// Stand-in for the Google Mobile Ads banner view, which no registry here serves: an empty view
// that shows no ad and opens no connection.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Ignored here; the real view calls this listener.
     */
    public void setAdListener(AdListener listener) {
    }
}
