/*
 * Inflates every data-binding layout under the light and the dark theme. It checks that each
 * binding's final fields hold views and that one pass of executePendingBindings leaves nothing
 * pending. The second test spot-checks behaviour: home images come from bindings, and the
 * generated mapper answers null, ids and names correctly. It also checks that controlsVisible
 * toggles the map controls and that the language card passes its click to the listener with the
 * bound Language.
 */
package app.databinding;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dranerex.digitalcompass.analogcompass.R;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingLayerTest {
  static final int[] LAYOUTS = {R.layout.activity_entrance, R.layout.activity_main, R.layout.dialog_confirmation,
      R.layout.dialog_privacy, R.layout.dialog_sensor, R.layout.fragment_compass_camera, R.layout.fragment_compass_digital,
      R.layout.fragment_compass_map, R.layout.fragment_compass_satellite, R.layout.fragment_compass_selection,
      R.layout.fragment_compass_standard, R.layout.fragment_compass_telescope, R.layout.fragment_compass_type,
      R.layout.fragment_compass_view, R.layout.fragment_entrance, R.layout.fragment_entrance_language,
      R.layout.fragment_entrance_start, R.layout.fragment_flash_light, R.layout.fragment_home, R.layout.fragment_language,
      R.layout.fragment_leveler, R.layout.fragment_location, R.layout.fragment_privacy, R.layout.fragment_qibla,
      R.layout.fragment_settings, R.layout.item_compass, R.layout.item_language, R.layout.loading_ad, R.layout.toolbar_layout};

  @org.junit.After
  public void tearDown() { org.koin.core.context.DefaultContextExtKt.stopKoin(); }

  @Test
  public void everyLayoutInflates() throws Exception {
    AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    for (int id : LAYOUTS) {
      String name = a.getResources().getResourceEntryName(id);
      for (int theme : new int[] {R.style.Theme_Light, R.style.Theme_Dark}) {
        // The theme is set before inflating, since the inflater resolves theme attributes at
        // inflation.
        a.setTheme(theme);
        ViewDataBinding b = DataBindingUtil.inflate(LayoutInflater.from(a), id, null, false);
        assertNotNull(name, b);
        // Walks up from the generated class to ViewDataBinding, so final fields on intermediate
        // binding classes are checked too.
        for (Class<?> c = b.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
          for (Field f : c.getDeclaredFields()) {
            // Static and non-final fields are skipped; the non-final ones, like the card's
            // language and listener, start unset.
            if (Modifier.isStatic(f.getModifiers()) || !Modifier.isFinal(f.getModifiers())) continue;
            f.setAccessible(true);
            // A null final field means that view was not found in the layout as inflated under
            // this theme.
            assertNotNull(name + "." + f.getName(), f.get(b));
          }
        }
        b.executePendingBindings();
        // A binding still pending after executing would mean it scheduled more work while running.
        assertFalse(name, b.hasPendingBindings());
      }
    }
  }

  @Test
  public void homeImagesAndUnmappedLayout() {
    AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    app.databinding.HomeBinding h = (app.databinding.HomeBinding) DataBindingUtil.inflate(LayoutInflater.from(a), R.layout.fragment_home, null, false);
    // No drawable before executing shows that the home images are set by binding expressions, not
    // by the layout.
    assertNull(h.compassImage.getDrawable());
    h.executePendingBindings();
    for (ImageView v : new ImageView[] {h.compassImage, h.qiblaImage, h.flashlightImage, h.levelerImage, h.locationImage}) assertNotNull(v.getDrawable());
    // A layout the mapper doesn't know, here an appcompat one, gives null rather than a binding.
    assertNull(new com.dranerex.digitalcompass.analogcompass.DataBinderMapperImpl().getDataBinder(null, new View(a), R.layout.abc_action_bar_title_item));
    // The tag the layout carries, "layout/fragment_home_0", maps back to its layout id.
    assertEquals(R.layout.fragment_home, new com.dranerex.digitalcompass.analogcompass.DataBinderMapperImpl().getLayoutId("layout/fragment_home_0"));
    assertEquals("controlsVisible", new com.dranerex.digitalcompass.analogcompass.DataBinderMapperImpl().convertBrIdToString(com.dranerex.digitalcompass.analogcompass.BR.controlsVisible));
    app.databinding.LocationBinding l = (app.databinding.LocationBinding) DataBindingUtil.inflate(LayoutInflater.from(a), R.layout.fragment_location, null, false);
    l.executePendingBindings();
    // With controlsVisible unset, the map controls are GONE.
    assertEquals(View.GONE, l.mapControlContainer.getVisibility());
    // setVariable returns true only when the layout declares that variable.
    assertTrue(l.setVariable(com.dranerex.digitalcompass.analogcompass.BR.controlsVisible, true));
    l.executePendingBindings();
    assertEquals(View.VISIBLE, l.mapControlContainer.getVisibility());
    app.databinding.LanguageCardBinding card = (app.databinding.LanguageCardBinding) DataBindingUtil.inflate(LayoutInflater.from(a), R.layout.item_language, null, false);
    model.Language lang = new model.Language("en", "English", R.drawable.ic_flag_en);
    final model.Language[] got = new model.Language[1];
    card.language = lang;
    card.listener = x -> got[0] = x;
    // invalidateAll marks every expression dirty, so the next execute reads the fields just
    // assigned.
    card.invalidateAll();
    card.executePendingBindings();
    assertEquals("English", card.titleText.getText().toString());
    assertNotNull(card.iconImage.getDrawable());
    // assertSame checks that the listener gets the bound instance itself.
    card.container.performClick();
    assertSame(lang, got[0]);
  }
}
