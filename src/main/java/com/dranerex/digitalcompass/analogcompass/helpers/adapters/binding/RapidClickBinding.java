package com.dranerex.digitalcompass.analogcompass.helpers.adapters.binding;

import android.view.View;
import android.view.ViewGroup;

import extensions.ClicksKt;
import kotlin.Unit;

public abstract class RapidClickBinding {
    /**
     * Clicks on the view reach the listener through the throttled clicks extension.
     */
    public static final void setOnRapidSafeClick(ViewGroup view, View.OnClickListener rapidSafeClick) {
        ClicksKt.clicks(view, () -> {
            rapidSafeClick.onClick(view);
            return Unit.INSTANCE;
        });
    }
}
