/*
 * Keeps the back and compass-select buttons, the tab strip and the ViewPager of a tabbed screen as
 * final fields, assigned once during construction. The 0 given to ViewDataBinding means no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class CompassTabsBaseBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final ImageView compassSelectButton;
    public final TabLayout tabs;
    public final ViewPager viewPager;

    public CompassTabsBaseBinding(Object bindingComponent, View root, ImageView backButton, ImageView compassSelectButton, TabLayout tabs, ViewPager viewPager) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.compassSelectButton = compassSelectButton;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }
}
