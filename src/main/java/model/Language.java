/*
 * Holds an immutable language entry plus a mutable selection flag.
 */
package model;

/**
 * One entry of the language picker. flagRes is the flag drawable resource; selected marks the
 * entry shown as chosen.
 */
public final class Language {
    public final String code;
    public final String name;
    public final int flagRes;
    /**
     * Not final and false by default; LanguageList sets it on the entry that matches the stored
     * code.
     */
    public boolean selected;

    public Language(String code, String name, int flagRes) {
        this.code = code;
        this.name = name;
        this.flagRes = flagRes;
    }
}
