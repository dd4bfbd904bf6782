package com.dranerex.digitalcompass.analogcompass.helpers.adapters.binding;

import android.view.ViewGroup;

import callbacks.LanguageCardCallback;

import clicks.SafeClickHelper;

public abstract class RapidClickBinding {
    /**
     * Clicks on the view reach the callback through SafeClickHelper's listener.
     */
    public static final void setOnRapidSafeClick(ViewGroup view, LanguageCardCallback rapidSafeClick) {
        SafeClickHelper.setSafeOnClickListener(view, new ClickBindingAdapterKt$setOnRapidSafeClick$1(rapidSafeClick));
    }
}
