/*
 * The callback takes no arguments, so an implementer must already hold whatever item it acts on.
 */
package listener;

/**
 * A click target of an item binding (the language card and the compass option both implement
 * it); ClickHandler forwards view clicks to it.
 */
public interface LanguageCardCallback {
    void _internalCallbackOnClick();
}
