/*
 * Builds the language picker's entries on each call: 21 fixed Language items in display order,
 * each with a code, a display label and a flag drawable, and sets selected on one of them. The
 * entry whose code equals the given code is chosen. When none matches, including a null code, the
 * first entry (English) is chosen, because Intrinsics.areEqual compares nulls without throwing.
 * Callers get the list made by CollectionsKt.toList from the working ArrayList.
 */
package app.compass;

import kotlin.jvm.internal.Intrinsics;
import com.dranerex.digitalcompass.analogcompass.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import model.Language;

public final class LanguageList {
    public List<Language> buildLanguageList(String languageCode) {
        // New Language objects are built on every call, so a selected flag set by an earlier call
        // never carries over into this result.
        ArrayList<Language> languages = new ArrayList<>();
        languages.add(new Language("en", "English", R.drawable.ic_flag_en));
        languages.add(new Language("hi", "Hindi\n(हिन्दी)", R.drawable.ic_flag_hi));
        languages.add(new Language("ur", "Urdu\n(اردو)", R.drawable.ic_flag_ur));
        languages.add(new Language("bn", "Bengali\n(বাংলা) ", R.drawable.ic_flag_bn));
        languages.add(new Language("ar", "Arabic\n(عربي)", R.drawable.ic_flag_ar));
        languages.add(new Language("ne", "Nepali\n(नेपाली) ", R.drawable.ic_flag_ne));
        languages.add(new Language("tr", "Turkish\n(Türkçe)", R.drawable.ic_flag_tr));
        languages.add(new Language("ps", "Pashto\n(پښتو)", R.drawable.ic_flag_ps));
        languages.add(new Language("zh", "Chinese\n(简体中文)", R.drawable.ic_flag_zh));
        languages.add(new Language("ru", "Russian\n(Русский)", R.drawable.ic_flag_ru));
        languages.add(new Language("am", "Amharic\n(አማርኛ)", R.drawable.ic_flag_am));
        languages.add(new Language("uz", "Uzbek\n(o'zbek)", R.drawable.ic_flag_uz));
        languages.add(new Language("kk", "Kazakh\n(қазақ)", R.drawable.ic_flag_kk));
        languages.add(new Language("fa", "Persian\n(فارسي)", R.drawable.ic_flag_fa));
        languages.add(new Language("fr", "French\n(Français)", R.drawable.ic_flag_fr));
        languages.add(new Language("de", "German\n(Deutsch)", R.drawable.ic_flag_de));
        languages.add(new Language("ja", "Japanese\n(日本)", R.drawable.ic_flag_ja));
        languages.add(new Language("ko", "Korean\n(한국인)", R.drawable.ic_flag_ko));
        languages.add(new Language("id", "Indonesian", R.drawable.ic_flag_id));
        languages.add(new Language("ms", "Malay", R.drawable.ic_flag_ms));
        languages.add(new Language("it", "Italian", R.drawable.ic_flag_it));
        // Leaves i at the position of the first entry whose code equals languageCode,
        // or at -1 when no entry matches.
        Iterator<Language> it = languages.iterator();
        int i = 0;
        while (true) {
            if (it.hasNext()) {
                if (Intrinsics.areEqual(it.next().code, languageCode)) {
                    break;
                }
                // i grows only for entries that do not match, so at the break it equals the
                // matching index: for "de" the loop passes 15 entries and stops with i = 15.
                i++;
            } else {
                i = -1;
                break;
            }
        }
        // Because i counts positions in this same list, a found index is always in range. Only the
        // -1 from a failed search takes the else path, so an unknown code such as "xx" selects
        // English.
        if (i != -1 && !languages.isEmpty() && i < languages.size()) {
            languages.get(i).selected = true;
        } else {
            languages.get(0).selected = true;
        }
        return CollectionsKt.toList(languages);
    }
}
