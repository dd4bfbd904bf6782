/*
 * Abstract holder for a button, a recycler view and a frame layout container, set once by the
 * constructor with no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class LanguageBaseBinding extends ViewDataBinding {
  public final Button btnContinue;

  public final RecyclerView langRecyclerview;

  public final FrameLayout languageContainer;

  /**
   * The container comes first among the arguments, ahead of the button and the list, even though
   * it is assigned last.
   */
  public LanguageBaseBinding(Object _bindingComponent, View _root,
      FrameLayout languageContainer, Button btnContinue, RecyclerView langRecyclerview) {
    super(_bindingComponent, _root, 0);
    this.btnContinue = btnContinue;
    this.langRecyclerview = langRecyclerview;
    this.languageContainer = languageContainer;
  }
}
