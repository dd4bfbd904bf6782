/*
 * Base for the app's activities. It applies the saved language to the base context, then in
 * onCreate picks the light or dark theme and status-bar look from the stored dayNightTheme value,
 * sets the lazily inflated binding root as the content view and makes back finish the activity.
 * The locale is fixed in attachBaseContext, before onCreate, so every resource lookup the activity
 * makes uses it. Subclasses pass their layout id to the constructor, and onCreate is the first to
 * touch the binding and the PreferenceStore, which are created on first access.
 */
package com.dranerex.digitalcompass.analogcompass.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranerex.digitalcompass.analogcompass.R;

import di.PreferenceStore;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to false in the constructor and final, so onCreate always registers the back callback.
     */
    public final boolean backPressHandled;

    /**
     * Inflated from layoutId on the first getBinding call, with no parent and not attached;
     * onCreate makes its root the content view.
     */
    public final Lazy<ViewDataBinding> binding;

    /**
     * Created on first access; onCreate reads it even before super.onCreate to choose the theme.
     */
    public final Lazy<PreferenceStore> diComponent;

    public BaseActivity(int layoutId) {
        this.backPressHandled = false;
        this.binding = LazyKt.lazy(() -> DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false));
        this.diComponent = LazyKt.lazy(PreferenceStore::new);
    }

    /**
     * Runs before onCreate, so the locale chosen here governs all of the activity's resources. The
     * code comes from the appLanguageCode entry of the private app_preferences file; a null
     * context, missing preferences or a missing entry all fall back to "en".
     */
    @Override
    public final void attachBaseContext(Context context) {
        String languageCode;
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
            languageCode = sharedPreferences != null ? sharedPreferences.getString("appLanguageCode", "en") : null;
            if (languageCode == null) {
                languageCode = "en";
            }
        } else {
            languageCode = "en";
        }
        if (context != null) {
            // Setting the layout direction from the locale makes layouts right-to-left for
            // languages such as Arabic; Locale.setDefault also changes default formatting for the
            // whole process.
            Locale locale = new Locale(languageCode);
            Locale.setDefault(locale);
            Configuration configuration = context.getResources().getConfiguration();
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            // Super receives the wrapped context carrying the new configuration; a null context is
            // passed to super unchanged.
            context = context.createConfigurationContext(configuration);
        }
        super.attachBaseContext(context);
    }

    public final ViewDataBinding getBinding() {
        return this.binding.getValue();
    }

    public final PreferenceStore getDiComponent() {
        return this.diComponent.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This must run before anything is inflated, super.onCreate included: on a recreate it
        // restores the fragments, and the window decor is installed then. Any nonzero
        // dayNightTheme selects Theme_Light and 0 selects Theme_Dark.
        setTheme(getDiComponent().getAppPreferencesManager().preferences.getInt("dayNightTheme", 0) != 0 ? R.style.Theme_Light : R.style.Theme_Dark);
        super.onCreate(savedInstanceState);
        // Reads statusBarColor from the theme just set, so it matches the chosen style; a missing
        // attribute gives 0, a fully transparent color. The TypedArray is recycled right after, as
        // the framework requires.
        TypedArray attributes = getTheme().obtainStyledAttributes(new int[]{R.attr.statusBarColor});
        getWindow().setStatusBarColor(attributes.getColor(0, 0));
        attributes.recycle();
        // Read again to decide the icons: 1 requests dark status-bar icons, 0 clears that request,
        // and any other nonzero value leaves the status-bar appearance as it is.
        int dayNightTheme = getDiComponent().getAppPreferencesManager().preferences.getInt("dayNightTheme", 0);
        if (dayNightTheme != 0) {
            if (dayNightTheme == 1) {
                // API 30 and up use WindowInsetsController, whose mask argument limits the change
                // to the light-status-bar bit; older versions set the deprecated visibility flag
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowInsetsController windowInsetsController = getWindow().getDecorView().getWindowInsetsController();
                    if (windowInsetsController != null) {
                        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                    }
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController windowInsetsController = getWindow().getDecorView().getWindowInsetsController();
            if (windowInsetsController != null) {
                windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        } else {
            // Clears every system UI visibility flag.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        // The first access to the binding inflates the layout here, after setTheme, so its views
        // resolve the chosen theme's attributes.
        setContentView(getBinding().getRoot());
        if (!this.backPressHandled) {
            // Tied to this activity's lifecycle, the enabled callback makes back simply finish the
            // activity.
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    finish();
                }
            });
        }
    }

    /**
     * Empty by default; subclasses may override it.
     */
    public void onReady() {
    }
}
