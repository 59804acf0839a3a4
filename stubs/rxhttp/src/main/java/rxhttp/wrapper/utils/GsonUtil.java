package rxhttp.wrapper.utils;

import java.io.IOException;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Stand-in for the RxHttp library's GsonUtil (the library is not served here), written from its
 * caller ResponseParser, which reads the reply envelope as Response&lt;String&gt; and then converts
 * the data text to the wanted type. So a String field here also takes a JSON object or array, as its
 * JSON text (and a number or boolean as its text); everything else is plain Gson.
 */
public final class GsonUtil {

    private static final TypeAdapter<String> STRING = new TypeAdapter<String>() {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            switch (token) {
                case NULL:
                    in.nextNull();
                    return null;
                case BOOLEAN:
                    return Boolean.toString(in.nextBoolean());
                case BEGIN_OBJECT:
                case BEGIN_ARRAY:
                    return TypeAdapters.JSON_ELEMENT.read(in).toString();
                default:
                    return in.nextString();
            }
        }
    };

    private static final Gson GSON = new GsonBuilder()
            .disableHtmlEscaping()
            .registerTypeAdapter(String.class, STRING)
            .create();

    private GsonUtil() {
    }

    public static Gson getGson() {
        return GSON;
    }

    /** The JSON text read as type; null for null text. */
    public static <T> T getObject(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
