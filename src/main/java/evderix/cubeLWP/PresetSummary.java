/*
 * Named preset whose PresetEntry values sit in a LinkedHashMap, so toString lists them in
 * insertion order; an iconRes of -1 tells PresetRowAdapter there is no icon.
 */
package evderix.cubeLWP;

import java.util.Iterator;
import java.util.LinkedHashMap;

final class PresetSummary {
    LinkedHashMap entries = null;
    int iconRes = -1;
    String title = "";

    PresetSummary(String title, int iconRes) {
        this.title = title;
        this.entries = new LinkedHashMap();
        this.iconRes = iconRes;
    }

    public final String toString() {
        String str = "";
        Iterator keyIterator = this.entries.keySet().iterator();
        while (keyIterator.hasNext()) {
            PresetEntry entry = (PresetEntry) this.entries.get(keyIterator.next());
            // Entries keyed Colour are kept out of the text; every other entry adds a line such as
            // "Speed: 3".
            if (entry.key != "Colour") {
                str = str + entry.key + ": ";
                str = str + entry.value + "\n";
            }
        }
        return str;
    }
}
