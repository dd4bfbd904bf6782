package app.toolbar;

import androidx.appcompat.widget.t3_2;

public abstract class ToolbarHolder {
    // Shared instance created with all arguments null
    public static final t3_2 EMPTY = new t3_2(null, null, null);
    /**
     * Mutable and never assigned here, so it stays null until a caller sets it.
     */
    public static t3_2 wrapper;
}
