/*
 * Captures ArrayList<String> as a runtime Type so loadRawList can parse a file into a list of
 * strings.
 */
package app.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ListTypeToken extends TypeToken<ArrayList<String>> {
}
