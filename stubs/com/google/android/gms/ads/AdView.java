// Stand-in for the Google Mobile Ads SDK banner view (play-services-ads), which no registry serves
// here. The app only holds one in a field; it shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
