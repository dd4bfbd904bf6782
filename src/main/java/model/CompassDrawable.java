/*
 * Wraps one drawable resource id as an immutable item of the dial picker.
 */
package model;

/**
 * One compass dial that the user can pick; iconRes is its drawable resource.
 */
public final class CompassDrawable {
    public final int iconRes;

    public CompassDrawable(int iconRes) {
        this.iconRes = iconRes;
    }
}
