/*
 * Gson deserializer for List targets. Each array element is deserialized through the context using
 * the list's declared element type; anything that is not an array, including JSON null, gives back
 * an empty list.
 */
package app.network.rx;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 非数组的值解析为空列表
 */
public class ListDeserializer implements JsonDeserializer {

  public ListDeserializer(GsonConverter gsonConverter) {
  }

  @Override public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    List list;
    if (json != null && json.isJsonArray()) {
      JsonArray jsonArray = json.getAsJsonArray();

      // Needs a parameterized target such as List<Foo>; a raw List type fails this cast.
      Type itemType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];

      list = new ArrayList();
      for (int i = 0; i < jsonArray.size(); i++) {
        Object item = context.deserialize(jsonArray.get(i), itemType);
        list.add(item);
      }
    } else {
      // Collections.EMPTY_LIST is immutable, so callers cannot add to the list returned in this
      // case.
      list = Collections.EMPTY_LIST;
    }
    return list;
  }
}
