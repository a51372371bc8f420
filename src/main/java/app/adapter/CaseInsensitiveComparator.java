/*
 * Orders strings alphabetically without regard to case, so "apple" sorts before "Banana" and "Zoo"
 * after both.
 */
package app.adapter;

import java.util.Comparator;

public class CaseInsensitiveComparator implements Comparator<String> {
    public CaseInsensitiveComparator(ImageAdapter adapter) {
    }

    @Override
    public int compare(String s1, String s2) {
        return s1.compareToIgnoreCase(s2);
    }
}
