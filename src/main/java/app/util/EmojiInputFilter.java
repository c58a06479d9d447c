/*
 * Input filter that removes characters from typed or pasted text. When the inherited PATTERN finds
 * a match, it rebuilds the text from the runs between characters or character pairs that matches2
 * accepts, and drops those. The result, rebuilt or not, then goes through pattern.replaceAll with
 * empty text.
 */
package app.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.regex.Pattern;

public class EmojiInputFilter extends PatternInputFilter {
    public static final Pattern pattern = Pattern.compile("", Pattern.CASE_INSENSITIVE);

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Input with no PATTERN match skips the rebuilding loop.
        if (PATTERN.matcher(source).find()) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            int emojiStartIndex = start;
            for (int i = start; i < end; i++) {
                // A position is kept unless its single char satisfies matches2 or, with two chars
                // left, the pair starting here does. The i + 2 > end check stops the two-char
                // subSequence from running past end.
                if (!matches2(String.valueOf(source.charAt(i))) && (i + 2 > end || !matches2(source.subSequence(i, i + 2)))) {
                    continue;
                } else {
                    int emojiEndIndex = i;
                    // append前面的
                    if (emojiEndIndex != emojiStartIndex) {
                        CharSequence emojiSecStr = source.subSequence(emojiStartIndex, emojiEndIndex);
                        stringBuilder.append(emojiSecStr);
                    }
                    // A single-char match is dropped alone; otherwise the pair matched, so i moves
                    // one more step and both chars are dropped. For "ab", a matching pair, then
                    // "c", the loop appends "ab" and skips the pair, and the tail step appends
                    // "c".
                    if (matches2(String.valueOf(source.charAt(i)))) {
                        emojiStartIndex = i + 1;
                    } else {
                        i++;
                        emojiStartIndex = i + 1;
                    }
                }
            }
            // Appends the kept text after the last dropped match.
            if (emojiStartIndex < end) {
                CharSequence emojiSecStr = source.subSequence(emojiStartIndex, end);
                stringBuilder.append(emojiSecStr);
            }
            source = stringBuilder;
        }
        return pattern.matcher(source).replaceAll("");
    }
}
