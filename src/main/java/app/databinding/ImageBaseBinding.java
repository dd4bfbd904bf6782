/*
 * Abstract holder for three image views that the constructor assigns once; no observable fields
 * are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {
  public final ImageView btnBack;

  public final ImageView btnFlash;

  public final ImageView ivBulb;

  /**
   * Position decides the field: first becomes btnBack, second btnFlash and third ivBulb.
   */
  public ImageBaseBinding(Object _bindingComponent, View _root,
      ImageView first, ImageView second, ImageView third) {
    super(_bindingComponent, _root, 0);
    this.btnBack = first;
    this.btnFlash = second;
    this.ivBulb = third;
  }
}
