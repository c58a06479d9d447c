/*
 * Retrofit converter that reads the response body as a string, logs the raw JSON and parses it
 * with Gson into the type given at construction. Its Gson sends List and every List subtype
 * through ListDeserializer.
 */
package app.network.rx;

import app.util.Logger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * A {@link retrofit2.Converter} which uses Gson for converting from JSON.
 */
public class GsonConverter<T> implements Converter {
  public final Type type;

  public Gson gson = new GsonBuilder()
      .registerTypeHierarchyAdapter(List.class, new ListDeserializer(this))
      .create();

  public GsonConverter(Type type) {
    this.type = type;
  }

  @Override public Object convert(Object value) throws IOException {
    String json = ((ResponseBody) value).string();
    Logger.log(json);
    return gson.fromJson(json, type);
  }
}
