/*
 * Abstract holder for two buttons and a relative layout, set once by the constructor; the zero
 * passed to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ConsentBaseBinding extends ViewDataBinding {
  public final Button btnClose;

  public final Button btnConsentForm;

  public final RelativeLayout consentlayout;

  /**
   * The close button comes first, then the consent form button, with the layout last.
   */
  public ConsentBaseBinding(Object _bindingComponent, View _root,
      Button btnClose, Button btnConsentForm, RelativeLayout consentlayout) {
    super(_bindingComponent, _root, 0);
    this.btnClose = btnClose;
    this.btnConsentForm = btnConsentForm;
    this.consentlayout = consentlayout;
  }
}
