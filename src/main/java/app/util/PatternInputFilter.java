/*
 * InputFilter that accepts an insertion only when the whole inserted text matches PATTERN, and
 * drops the whole insertion otherwise. Only the inserted source is tested, not the resulting
 * field, and start, end and dest are ignored.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternInputFilter implements InputFilter {

    public static final Pattern PATTERN = Pattern.compile("", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                     int dend) {
        return !this.matches2(source.toString()) ? "" : source;
    }

    public final boolean matches2(CharSequence input) {
        final Matcher m = PATTERN.matcher(input);
        // matches() requires the entire input to match, so text that matches only in part is
        // rejected.
        return m.matches();
    }
}
