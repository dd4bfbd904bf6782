/*
 * Abstract data-binding holder that keeps final references to one compass widget, two image views
 * and four text views. A subclass constructor hands each one in once. The zero passed to
 * ViewDataBinding declares no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dranerex.digitalcompass.analogcompass.common.widgets.AcmViewHome;

public abstract class CompassBaseBinding extends ViewDataBinding {
  public final AcmViewHome compassView;

  public final ImageView btnBack;

  public final ImageView compassImage;

  public final TextView addressText;

  public final TextView tvDmsLatlong;

  public final TextView tvHeading;

  public final TextView sunsetText;

  /**
   * Arguments map to fields by position: imageViewCompass becomes compassImage, tvAddress becomes
   * addressText and tvSunsetrise becomes sunsetText.
   */
  public CompassBaseBinding(Object _bindingComponent, View _root,
      AcmViewHome compassView, ImageView btnBack, ImageView imageViewCompass, TextView tvAddress,
      TextView tvDmsLatlong, TextView tvHeading, TextView tvSunsetrise) {
    super(_bindingComponent, _root, 0);
    this.compassView = compassView;
    this.btnBack = btnBack;
    this.compassImage = imageViewCompass;
    this.addressText = tvAddress;
    this.tvDmsLatlong = tvDmsLatlong;
    this.tvHeading = tvHeading;
    this.sunsetText = tvSunsetrise;
  }
}
