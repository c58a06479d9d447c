package app.util;

import com.google.gson.reflect.TypeToken;

public final class ListTypeToken extends TypeToken {
}
