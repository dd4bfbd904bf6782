package app.compass;

import kotlin.collections.CollectionsKt;
import com.dranerex.digitalcompass.analogcompass.R;

import java.util.Collection;
import java.util.List;

import model.CompassDrawable;

/**
 * Holds the compass dial images in a fixed order. getDrawable indexes the list built from this
 * array, so reordering these entries changes which image each index returns.
 */
public final class CompassDrawables {
    public final List<CompassDrawable> drawables;

    public CompassDrawables() {
        CompassDrawable drawable1 = new CompassDrawable(R.drawable.compass_1);
        CompassDrawable drawable2 = new CompassDrawable(R.drawable.compass_2);
        CompassDrawable drawable3 = new CompassDrawable(R.drawable.compass_3);
        CompassDrawable drawable4 = new CompassDrawable(R.drawable.compass_4);
        CompassDrawable drawable5 = new CompassDrawable(R.drawable.compass_5);
        CompassDrawable drawable6 = new CompassDrawable(R.drawable.compass_6);
        CompassDrawable drawable7 = new CompassDrawable(R.drawable.compass_7);
        CompassDrawable drawable8 = new CompassDrawable(R.drawable.compass_8);
        CompassDrawable drawable9 = new CompassDrawable(R.drawable.compass_9);
        CompassDrawable drawable10 = new CompassDrawable(R.drawable.compass_10);
        CompassDrawable drawable11 = new CompassDrawable(R.drawable.compass_11);
        CompassDrawable drawable12 = new CompassDrawable(R.drawable.compass_12);
        CompassDrawable drawable13 = new CompassDrawable(R.drawable.compass_13);
        CompassDrawable drawable14 = new CompassDrawable(R.drawable.compass_14);
        CompassDrawable drawable15 = new CompassDrawable(R.drawable.compass_15);
        CompassDrawable drawable16 = new CompassDrawable(R.drawable.compass_16);
        CompassDrawable drawable17 = new CompassDrawable(R.drawable.compass_17);
        CompassDrawable drawable18 = new CompassDrawable(R.drawable.compass_18);
        CompassDrawable drawable19 = new CompassDrawable(R.drawable.compass_19);
        CompassDrawable drawable20 = new CompassDrawable(R.drawable.compass_20);
        CompassDrawable drawable21 = new CompassDrawable(R.drawable.compass_21);
        CompassDrawable drawable22 = new CompassDrawable(R.drawable.compass_22);
        CompassDrawable drawable23 = new CompassDrawable(R.drawable.compass_23);
        CompassDrawable drawable24 = new CompassDrawable(R.drawable.compass_24);
        CompassDrawable drawable25 = new CompassDrawable(R.drawable.compass_25);
        CompassDrawable drawable26 = new CompassDrawable(R.drawable.compass_26);
        this.drawables = CollectionsKt.listOf(new CompassDrawable[]{drawable1, drawable2, drawable3, drawable4, drawable5, drawable6, drawable7, drawable8, drawable9, drawable10, drawable11, drawable12, drawable13, drawable14, drawable15, drawable16, drawable17, drawable18, drawable19, drawable20, drawable21, drawable22, drawable23, drawable24, drawable25, drawable26});
    }

    /**
     * Never throws for a negative index or for one past the end, because both fall back to
     * position 0. With 26 entries, i = 26 returns the compass_1 entry.
     */
    public final CompassDrawable getDrawable(int i) {
        List list = this.drawables;
        // Negative and out-of-range indices fall back to the first drawable
        boolean inRange;
        // A negative index is handled before the bounds check, so it always takes the fallback.
        if (i >= 0) {
            inRange = !((Collection) list).isEmpty() && i < list.size();
        } else {
            inRange = false;
        }
        return inRange ? (CompassDrawable) list.get(i) : (CompassDrawable) list.get(0);
    }
}
