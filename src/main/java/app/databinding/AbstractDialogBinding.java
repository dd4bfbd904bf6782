/*
 * Keeps the dialog's cancel button and layout as final fields, which MusicDialogBinding fills from
 * slots 4 and 1.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractDialogBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView cancelButton;
    public final android.widget.LinearLayout container;

    public AbstractDialogBinding(Object _bindingComponent, View _root
        , android.widget.ImageView cancelButton
        , android.widget.LinearLayout dialogLayout
        ) {
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        // The dialogLayout parameter is stored under the name container.
        this.container = dialogLayout;
    }
}
