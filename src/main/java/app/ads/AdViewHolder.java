/*
 * Holds one mutable AdView reference that other code can set and read.
 */
package app.ads;

import com.google.android.gms.ads.AdView;

public final class AdViewHolder {
    public AdView adView;
}
