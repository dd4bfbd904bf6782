/*
 * Decides which binding object the data binding library builds for an inflated layout view in this
 * module, and answers the reverse lookups the library asks of a mapper. getDataBinder turns a
 * layout resource id into a dense key through LAYOUT_IDS, checks the root view's tag against
 * "layout/<name>_0", and then builds the matching binding or throws. getLayoutId goes the other
 * way, from a tag string to a layout id, through InnerLayoutIdLookup. convertBrIdToString names
 * the two BR ids. Three layouts are wired by hand through the Views helper, while the rest hand
 * the view straight to their binding constructor. LAYOUT_IDS, the switch labels and the tag map
 * all repeat the same 29 layout names, so adding or removing a layout means editing all three.
 */
package com.dranerex.digitalcompass.analogcompass;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.databinding.LanguageCardBinding;
import app.databinding.CompassBinding;
import app.databinding.EntranceBinding;
import app.databinding.LoadingAdBinding;
import app.databinding.SplashScreenBinding;
import app.databinding.MainActivityBinding;
import app.databinding.ToolbarBinding;
import app.databinding.LanguageBinding;
import app.databinding.DialogBinding;
import app.databinding.SplashScreenStartBinding;
import app.databinding.ConsentBinding;
import app.databinding.FlashlightBinding;
import app.databinding.MusicDialogBinding;
import app.databinding.HomeBinding;
import app.databinding.CameraBinding;
import app.databinding.LanguageSettingsBinding;
import app.databinding.MagneticFieldBinding;
import app.databinding.LevelerBinding;
import app.databinding.CompassMapBinding;
import app.databinding.LocationBinding;
import app.databinding.CompassFragmentBinding;
import app.databinding.PrivacyPolicyBinding;
import app.databinding.CompassSelectionBinding;
import app.databinding.MainCompassBinding;
import app.databinding.CompassStandardBinding;
import app.databinding.SettingsBinding;
import app.databinding.ViewFinderBinding;
import app.databinding.CompassOptionBinding;
import app.databinding.CompassTabsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resources to their generated binding classes. Every layout in the
 * table needs a matching case in getDataBinder, and every case needs a table entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout resource id to a dense key, 1 to 29, which getDataBinder uses as its switch
     * label. A layout not in the table reads back as 0.
     */
    public static final SparseIntArray LAYOUT_IDS;

    static {
        // The capacity of 29 matches the number of entries below, so the table fills without
        // growing.
        LAYOUT_IDS = new SparseIntArray(29);
        // These numbers must stay in step with the case labels in getDataBinder. Renumbering only
        // one side sends a layout to the wrong binding class.
        LAYOUT_IDS.put(R.layout.activity_entrance, 1);
        LAYOUT_IDS.put(R.layout.activity_main, 2);
        LAYOUT_IDS.put(R.layout.dialog_confirmation, 3);
        LAYOUT_IDS.put(R.layout.dialog_privacy, 4);
        LAYOUT_IDS.put(R.layout.dialog_sensor, 5);
        LAYOUT_IDS.put(R.layout.fragment_compass_camera, 6);
        LAYOUT_IDS.put(R.layout.fragment_compass_digital, 7);
        LAYOUT_IDS.put(R.layout.fragment_compass_map, 8);
        LAYOUT_IDS.put(R.layout.fragment_compass_satellite, 9);
        LAYOUT_IDS.put(R.layout.fragment_compass_selection, 10);
        LAYOUT_IDS.put(R.layout.fragment_compass_standard, 11);
        LAYOUT_IDS.put(R.layout.fragment_compass_telescope, 12);
        LAYOUT_IDS.put(R.layout.fragment_compass_type, 13);
        LAYOUT_IDS.put(R.layout.fragment_compass_view, 14);
        LAYOUT_IDS.put(R.layout.fragment_entrance, 15);
        LAYOUT_IDS.put(R.layout.fragment_entrance_language, 16);
        LAYOUT_IDS.put(R.layout.fragment_entrance_start, 17);
        LAYOUT_IDS.put(R.layout.fragment_flash_light, 18);
        LAYOUT_IDS.put(R.layout.fragment_home, 19);
        LAYOUT_IDS.put(R.layout.fragment_language, 20);
        LAYOUT_IDS.put(R.layout.fragment_leveler, 21);
        LAYOUT_IDS.put(R.layout.fragment_location, 22);
        LAYOUT_IDS.put(R.layout.fragment_privacy, 23);
        LAYOUT_IDS.put(R.layout.fragment_qibla, 24);
        LAYOUT_IDS.put(R.layout.fragment_settings, 25);
        LAYOUT_IDS.put(R.layout.item_compass, 26);
        LAYOUT_IDS.put(R.layout.item_language, 27);
        LAYOUT_IDS.put(R.layout.loading_ad, 28);
        LAYOUT_IDS.put(R.layout.toolbar_layout, 29);
    }

    /**
     * Returns a new one-element list on each call. Through it the data binding library can also
     * consult its own base-adapters mapper for anything this mapper does not cover.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * A layout id that is not in LAYOUT_IDS returns null. A known id with a null root tag throws
     * RuntimeException, and a known id with the wrong tag throws IllegalArgumentException. Only a
     * known id with its exact tag yields a binding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.fragment_home reads back as 19, so case 19 runs, and a tag equal to
        // "layout/fragment_home_0" gives a new HomeBinding.
        int id = LAYOUT_IDS.get(layoutId);
        // The check runs before the tag is read, so a view from a layout this mapper does not own
        // returns null instead of throwing. Using <= also turns away any negative value, though
        // the table holds only 1 to 29.
        if (id <= 0) return null;

        // A null tag means the view cannot be matched to any layout variant, so it is rejected
        // outright rather than treated like an unknown layout.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            switch (id) {
                case 1:
                    // The literal is the receiver of equals, so a tag that is not a String, or a
                    // String with another suffix, simply fails the test and falls through to the
                    // throw below.
                    if ("layout/activity_entrance_0".equals(tag)) {
                        return new EntranceBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_entrance is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainActivityBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 3:
                    if ("layout/dialog_confirmation_0".equals(tag)) {
                        // collect the layout's child views by binding index
                        Object[] bindings = Views.mapBindings(view, 5, DialogBinding.sViewsWithIds);
                        // The indexes must match the positions mapBindings assigned for this
                        // layout: 0 is passed as the ConstraintLayout, 1 as the MaterialTextView,
                        // 2 as the TextView, and 3 and 4 as the two buttons. If the layout changes
                        // a view's type, the cast throws ClassCastException.
                        DialogBinding dialogBinding = new DialogBinding(null, view, (MaterialButton) bindings[3],
                                (MaterialButton) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[2],
                                (MaterialTextView) bindings[1]);
                        // -1L has all 64 bits set, so every dirty flag counts as pending before
                        // the first binding pass.
                        dialogBinding.mDirtyFlags = -1L;
                        // Clears the plain tag on the view at binding index 0, the slot cast to
                        // this layout's ConstraintLayout.
                        dialogBinding.dialogLayout.setTag(null);
                        // R.id.dataBinding is a keyed tag slot, separate from the plain tag
                        // cleared above. Storing the binding there lets it be found from the view
                        // later.
                        view.setTag(R.id.dataBinding, dialogBinding);
                        // invalidateAll is called last, once the flags are set and the binding can
                        // be reached from the view.
                        dialogBinding.invalidateAll();
                        return dialogBinding;
                    }
                    throw new IllegalArgumentException("The tag for dialog_confirmation is invalid. Received: " + tag);
                case 4:
                    if ("layout/dialog_privacy_0".equals(tag)) {
                        // collect the layout's child views by binding index
                        Object[] bindings = Views.mapBindings(view, 3, ConsentBinding.sViewsWithIds);
                        // With a count of 3 the array has slots 0 to 2. Slot 2 is passed before
                        // slot 1, so the constructor's button order does not follow index order.
                        ConsentBinding consentBinding = new ConsentBinding(null, view, (Button) bindings[2],
                                (Button) bindings[1], (RelativeLayout) bindings[0]);
                        // Sets every dirty bit, as in case 3.
                        consentBinding.mDirtyFlags = -1L;
                        // Clears the plain tag on the RelativeLayout at index 0, just as
                        // dialogLayout is cleared in case 3.
                        consentBinding.consentlayout.setTag(null);
                        view.setTag(R.id.dataBinding, consentBinding);
                        consentBinding.invalidateAll();
                        return consentBinding;
                    }
                    throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
                case 5:
                    if ("layout/dialog_sensor_0".equals(tag)) {
                        return new MusicDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_sensor is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_compass_camera_0".equals(tag)) {
                        return new CameraBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_compass_camera is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_compass_digital_0".equals(tag)) {
                        return new MagneticFieldBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_compass_digital is invalid. Received: " + tag);
                case 8:
                    if ("layout/fragment_compass_map_0".equals(tag)) {
                        return new CompassMapBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_compass_map is invalid. Received: " + tag);
                case 9:
                    if ("layout/fragment_compass_satellite_0".equals(tag)) {
                        return new CompassFragmentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_compass_satellite is invalid. Received: " + tag);
                case 10:
                    if ("layout/fragment_compass_selection_0".equals(tag)) {
                        return new CompassSelectionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_compass_selection is invalid. Received: " + tag);
                case 11:
                    if ("layout/fragment_compass_standard_0".equals(tag)) {
                        return new CompassStandardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_compass_standard is invalid. Received: " + tag);
                case 12:
                    if ("layout/fragment_compass_telescope_0".equals(tag)) {
                        return new ViewFinderBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_compass_telescope is invalid. Received: " + tag);
                case 13:
                    if ("layout/fragment_compass_type_0".equals(tag)) {
                        return new CompassTabsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_compass_type is invalid. Received: " + tag);
                case 14:
                    if ("layout/fragment_compass_view_0".equals(tag)) {
                        return new CompassBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_compass_view is invalid. Received: " + tag);
                case 15:
                    if ("layout/fragment_entrance_0".equals(tag)) {
                        return new SplashScreenBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_entrance is invalid. Received: " + tag);
                case 16:
                    if ("layout/fragment_entrance_language_0".equals(tag)) {
                        return new LanguageBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_entrance_language is invalid. Received: " + tag);
                case 17:
                    if ("layout/fragment_entrance_start_0".equals(tag)) {
                        return new SplashScreenStartBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_entrance_start is invalid. Received: " + tag);
                case 18:
                    if ("layout/fragment_flash_light_0".equals(tag)) {
                        return new FlashlightBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_flash_light is invalid. Received: " + tag);
                case 19:
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new HomeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                case 20:
                    if ("layout/fragment_language_0".equals(tag)) {
                        return new LanguageSettingsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
                case 21:
                    if ("layout/fragment_leveler_0".equals(tag)) {
                        return new LevelerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_leveler is invalid. Received: " + tag);
                case 22:
                    if ("layout/fragment_location_0".equals(tag)) {
                        return new LocationBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
                case 23:
                    if ("layout/fragment_privacy_0".equals(tag)) {
                        return new PrivacyPolicyBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
                case 24:
                    if ("layout/fragment_qibla_0".equals(tag)) {
                        return new MainCompassBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_qibla is invalid. Received: " + tag);
                case 25:
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new SettingsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                case 26:
                    if ("layout/item_compass_0".equals(tag)) {
                        return new CompassOptionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_compass is invalid. Received: " + tag);
                case 27:
                    if ("layout/item_language_0".equals(tag)) {
                        return new LanguageCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
                case 28:
                    if ("layout/loading_ad_0".equals(tag)) {
                        return new LoadingAdBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for loading_ad is invalid. Received: " + tag);
                case 29:
                    if ("layout/toolbar_layout_0".equals(tag)) {
                        // A count of 1 with no ids table maps only index 0, which is cast to
                        // MaterialToolbar. A layout change that puts another view type there
                        // throws ClassCastException.
                        ToolbarBinding toolbarBinding = new ToolbarBinding(null, view,
                                (MaterialToolbar) Views.mapBindings(view, 1, null)[0]);
                        toolbarBinding.mDirtyFlags = -1L;
                        // Clears the plain tag on the view passed as the toolbar before the
                        // binding is stored under R.id.dataBinding.
                        toolbarBinding.toolbarNav.setTag(null);
                        view.setTag(R.id.dataBinding, toolbarBinding);
                        toolbarBinding.invalidateAll();
                        return toolbarBinding;
                    }
                    throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
            }
        }
        // Reached only when LAYOUT_IDS gives a positive key that has no case label, such as a
        // value of 30 added to the table without a matching case.
        return null;
    }

    /**
     * Handles layouts whose root is an array of views. An empty array gives null. A known layout
     * whose first view has no tag throws. Every other input also returns null, so no binding is
     * built from a view array here.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length == 0) return null;
        // Only views[0] is checked; tags on the other views in the array are never read.
        if (LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null)
            throw new RuntimeException("view must have a tag");
        return null;
    }

    /**
     * Used for the reverse direction, from a root tag string to a layout id.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag gives 0, the same value as a tag not in the map, so callers cannot tell the
        // two cases apart.
        if (tag == null) return 0;
        // Example: "layout/item_language_0" gives R.layout.item_language, while
        // "layout/item_language_1" is not a key and ends as 0.
        Integer id = InnerLayoutIdLookup.sKeys.get(tag);
        // The stored Integer is unboxed only after the null check, so a missing key cannot throw
        // NullPointerException.
        return id != null ? id : 0;
    }

    /**
     * Names a BR id, for example in error messages. An id this module does not declare gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * As a nested holder, this class and its table are set up on first access, which means the
     * table is built the first time convertBrIdToString runs.
     */
    private static class InnerBrLookup {
        /**
         * Holds exactly two names, BR._all and BR.controlsVisible; any other id gives null.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.controlsVisible, "controlsVisible");
        }
    }

    /**
     * Maps each "layout/<name>_0" root tag to its layout id, for getLayoutId.
     */
    private static class InnerLayoutIdLookup {
        /**
         * HashMap rounds a capacity of 29 up to 32 buckets. At the default load factor of 0.75 it
         * resizes once the size passes 24, so the 29 entries below cause one resize while the
         * table is built.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

        static {
            // Each key must be the same literal that getDataBinder compares against, and each
            // value the same R.layout constant used in LAYOUT_IDS. Otherwise getLayoutId and
            // getDataBinder disagree about a layout.
            sKeys.put("layout/activity_entrance_0", R.layout.activity_entrance);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/dialog_confirmation_0", R.layout.dialog_confirmation);
            sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
            sKeys.put("layout/dialog_sensor_0", R.layout.dialog_sensor);
            sKeys.put("layout/fragment_compass_camera_0", R.layout.fragment_compass_camera);
            sKeys.put("layout/fragment_compass_digital_0", R.layout.fragment_compass_digital);
            sKeys.put("layout/fragment_compass_map_0", R.layout.fragment_compass_map);
            sKeys.put("layout/fragment_compass_satellite_0", R.layout.fragment_compass_satellite);
            sKeys.put("layout/fragment_compass_selection_0", R.layout.fragment_compass_selection);
            sKeys.put("layout/fragment_compass_standard_0", R.layout.fragment_compass_standard);
            sKeys.put("layout/fragment_compass_telescope_0", R.layout.fragment_compass_telescope);
            sKeys.put("layout/fragment_compass_type_0", R.layout.fragment_compass_type);
            sKeys.put("layout/fragment_compass_view_0", R.layout.fragment_compass_view);
            sKeys.put("layout/fragment_entrance_0", R.layout.fragment_entrance);
            sKeys.put("layout/fragment_entrance_language_0", R.layout.fragment_entrance_language);
            sKeys.put("layout/fragment_entrance_start_0", R.layout.fragment_entrance_start);
            sKeys.put("layout/fragment_flash_light_0", R.layout.fragment_flash_light);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_language_0", R.layout.fragment_language);
            sKeys.put("layout/fragment_leveler_0", R.layout.fragment_leveler);
            sKeys.put("layout/fragment_location_0", R.layout.fragment_location);
            sKeys.put("layout/fragment_privacy_0", R.layout.fragment_privacy);
            sKeys.put("layout/fragment_qibla_0", R.layout.fragment_qibla);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/item_compass_0", R.layout.item_compass);
            sKeys.put("layout/item_language_0", R.layout.item_language);
            sKeys.put("layout/loading_ad_0", R.layout.loading_ad);
            sKeys.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
        }
    }

    /**
     * Gives the three layouts built inline in getDataBinder the protected
     * ViewDataBinding.mapBindings; it is never instantiated.
     */
    private abstract static class Views extends ViewDataBinding {
        /**
         * The class is abstract and its constructor private, so no instance can exist and the
         * arguments passed up are never used.
         */
        private Views() {
            super(null, null, 0);
        }

        /**
         * Lets code in this class reach the protected static mapBindings of ViewDataBinding
         * through a subclass. The result has numBindings slots, filled by binding index.
         */
        static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
            // This resolves to the five-argument inherited overload, not back to this method. It
            // passes no component and no include table, so included layouts are not mapped, and
            // viewsWithIds may be null, as the toolbar case uses it.
            return mapBindings(null, root, numBindings, null, viewsWithIds);
        }
    }
}
