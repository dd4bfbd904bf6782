/*
 * Receives the very Language instance bound to the tapped card, not a copy, as the binding test
 * checks with assertSame.
 */
package listeners

import model.Language

/**
 * Told when the user taps a language card.
 */
interface LanguageSelectListener {
    fun onLanguageSelected(language: Language)
}
