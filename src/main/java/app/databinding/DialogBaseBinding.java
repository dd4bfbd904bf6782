/*
 * Abstract holder for a dialog's views: two Material buttons, the constraint layout container, a
 * message text view and a Material title text view. A subclass constructor supplies them once, and
 * the zero passed to ViewDataBinding means no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogBaseBinding extends ViewDataBinding {
  public final MaterialButton btnCancel;

  public final MaterialButton btnProceed;

  public final ConstraintLayout dialogLayout;

  public final TextView dialogMessage;

  public final MaterialTextView dialogTitle;

  /**
   * Arguments go in the order cancel, proceed, container, message, title. The title must be a
   * MaterialTextView, while the message may be any TextView.
   */
  public DialogBaseBinding(Object _bindingComponent, View _root,
      MaterialButton btnCancel, MaterialButton btnProceed, ConstraintLayout dialogLayout,
      TextView dialogMessage, MaterialTextView dialogTitle) {
    super(_bindingComponent, _root, 0);
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.dialogLayout = dialogLayout;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }
}
