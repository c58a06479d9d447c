/*
 * Reads and writes JSON files in the app's internal files directory with one shared Gson that
 * leaves HTML characters unescaped. saveJson serializes an object and replaces the file. Readers
 * resolve a name with getFile, read the whole file as text, parse it, and return null when the
 * file is absent. Several methods catch failures, print them, and return null or an empty string,
 * but loadList and loadRawList let Gson parse errors propagate.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.internal.Primitives;
import com.calvilor.foxsaasapp.app.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class JsonFileUtils{

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();


    /**
     * Captured when the class loads, so MyApplication.mContext must already be set before this
     * class is first used. readObject depends on it.
     */
    public static final Context context = MyApplication.mContext;


    /**
     * Parses the file into a list of raw JSON objects first, then converts each object to clazz,
     * which keeps each element typed despite erasure. Returns null for a missing file or for
     * content that Gson parses to null.
     */
    public static <T> List<T> loadList(Class<T> clazz, String filename) {
        File file = getFile(MyApplication.mContext, filename);
        if (file == null) {
              return null;
        }
        Type type = new JsonObjectListTypeToken().getType();
        List<JsonObject> list = GSON.fromJson(readFileText(file), type);
        if (list == null) {
            return null;
        }
        List<T> result = new ArrayList<>();
        for (JsonObject jsonObject : list) {
            result.add(GSON.fromJson(jsonObject, clazz));
        }
        return result;
    }


    /**
     * Resolves filename under the app's files directory. Logs and returns null when the file does
     * not exist, and callers treat null as the missing-file signal.
     */
    public static File getFile(Context context, String filename) {
        File file = new File(context.getFilesDir(), filename);
        if (!file.exists()) {
            Logger.log("" + filename);
            return null;
        }
        return file;
    }


    /**
     * Parses the file straight into the list type from ListTypeToken. Returns null when the file
     * is missing.
     */
    public static List loadRawList(Context context, String filename) {
        File file = getFile(context, filename);
        if (file == null) {
            return null;
        }
        Type type = new ListTypeToken().getType();
        return GSON.fromJson(readFileText(file), type);
    }


    /**
     * Returns null for null or empty input, logging a stack trace only when Logger.isDebug is set,
     * and also returns null when parsing or the cast fails. Primitives.wrap lets a primitive class
     * work: int.class becomes Integer.class, so the boxed Integer from Gson casts cleanly.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            NullPointerException e = new NullPointerException();
            if (Logger.isDebug) {
                Log.d("FOXSAAS_LOG",  "FileUtils: json字段为空!" + "", e);
            }
            return null;
        }
        Object o = null;
        try {
            o = GSON.fromJson(json, clazz);
            o = Primitives.wrap(clazz).cast(o);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("");
        }
        return (T) o;
    }

    /**
     * Reads the whole asset in one read sized by available() and decodes it as UTF-8. Returns an
     * empty string on any exception.
     */
    public static String readAsset(Context c, String assetName) {
        String res = "";
        try {
            InputStream is = c.getAssets().open(assetName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            res = new String(buffer, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Returns the file's text, or an empty string for a null or missing file or a failed read.
     * Unlike readAsset, it decodes with the platform default charset, and it closes the stream in
     * finally.
     */
    public static String readFileText(File file) {
        String res = "";
        FileInputStream fis = null;
        try {
            if (file != null && file.exists()) {
                fis = new FileInputStream(file);
                int size = fis.available();
                byte[] buffer = new byte[size];
                fis.read(buffer);
                res = new String(buffer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null!=fis){
                    fis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * Replaces the file. If an existing file cannot be deleted, the old content stays and the
     * method returns without writing. The bytes use the platform default charset, which matches
     * readFileText.
     */
    public static void writeFile(Context context, String s, String fileNmae) {
        File file = new File(context.getFilesDir(), fileNmae);
        if (file.exists() && !file.delete()) {
            return;
        }
        try {
            if (file.createNewFile()) {
                FileOutputStream outputStream = new FileOutputStream(file);
                outputStream.write(s.getBytes());
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes with the shared Gson and overwrites filename in the files directory through
     * writeFile.
     */
    public static void saveJson(Context context, Object o, String filename) {
        String json = toJson(o);
        writeFile(context, json, filename);
    }



    /**
     * Same as readObject for a File the caller already holds. Returns null for a null or missing
     * file, otherwise whatever fromJson returns for its text.
     */
    public static <T> T readObjectFile(File file, Class<T> clazz) {
        if (file == null || !file.exists()) {
            return null;
        }
        String json = readFileText(file);
        return fromJson(json, clazz);
    }

    /**
     * Looks the name up through the context captured at class load. An existing but empty file
     * reaches fromJson as empty text and yields null.
     */
    public static <T> T readObject(String filename, Class<T> clazz) {
        File file = getFile(context, filename);
        if (file == null || !file.exists()) {
            return null;
        }
        String json = readFileText(file);
        return fromJson(json, clazz);
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }
}
