/*
 * Captures ArrayList<JsonObject> as a runtime Type for the first parsing step of loadList.
 */
package app.util;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class JsonObjectListTypeToken extends TypeToken<ArrayList<JsonObject>> {
}
