package app.compass;

import kotlin.collections.CollectionsKt;
import com.dranerex.digitalcompass.analogcompass.R;

import java.util.List;

import model.CompassDrawable;

/**
 * Holds the compass dial images in a fixed order. getDrawable indexes the list built from this
 * array, so reordering these entries changes which image each index returns.
 */
public final class CompassDrawables {
    public final List<CompassDrawable> drawables;

    public CompassDrawables() {
        this.drawables = CollectionsKt.listOf(new CompassDrawable[]{
                new CompassDrawable(R.drawable.compass_1),
                new CompassDrawable(R.drawable.compass_2),
                new CompassDrawable(R.drawable.compass_3),
                new CompassDrawable(R.drawable.compass_4),
                new CompassDrawable(R.drawable.compass_5),
                new CompassDrawable(R.drawable.compass_6),
                new CompassDrawable(R.drawable.compass_7),
                new CompassDrawable(R.drawable.compass_8),
                new CompassDrawable(R.drawable.compass_9),
                new CompassDrawable(R.drawable.compass_10),
                new CompassDrawable(R.drawable.compass_11),
                new CompassDrawable(R.drawable.compass_12),
                new CompassDrawable(R.drawable.compass_13),
                new CompassDrawable(R.drawable.compass_14),
                new CompassDrawable(R.drawable.compass_15),
                new CompassDrawable(R.drawable.compass_16),
                new CompassDrawable(R.drawable.compass_17),
                new CompassDrawable(R.drawable.compass_18),
                new CompassDrawable(R.drawable.compass_19),
                new CompassDrawable(R.drawable.compass_20),
                new CompassDrawable(R.drawable.compass_21),
                new CompassDrawable(R.drawable.compass_22),
                new CompassDrawable(R.drawable.compass_23),
                new CompassDrawable(R.drawable.compass_24),
                new CompassDrawable(R.drawable.compass_25),
                new CompassDrawable(R.drawable.compass_26)
        });
    }

    /**
     * Never throws for a negative index or for one past the end, because both fall back to
     * position 0. With 26 entries, i = 26 returns the compass_1 entry.
     */
    public final CompassDrawable getDrawable(int i) {
        List<CompassDrawable> list = this.drawables;
        // Negative and out-of-range indices fall back to the first drawable
        boolean inRange;
        // A negative index is handled before the bounds check, so it always takes the fallback.
        if (i >= 0) {
            inRange = !list.isEmpty() && i < list.size();
        } else {
            inRange = false;
        }
        return inRange ? list.get(i) : list.get(0);
    }
}
