package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.JsonSyntaxException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * Stand-in for the RxHttp library's AbstractParser (the library is not served here), written from its
 * subclass ResponseParser: mType is the wanted type, given to the Type constructor or, with the no-arg
 * constructor, read from the subclass's type argument (new ResponseParser&lt;X&gt;() {}); convert reads
 * the reply body as JSON of a given type with GsonUtil's Gson.
 */
public abstract class AbstractParser<T> implements Parser<T> {

    protected Type mType;

    public AbstractParser() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new RuntimeException("Missing type parameter.");
        }
        mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public AbstractParser(Type type) {
        mType = type;
    }

    /** The reply body read as JSON of type; an empty or missing body is a JsonSyntaxException. */
    protected <R> R convert(Response response, Type type) throws IOException {
        ResponseBody body = response.body();
        String json = body == null ? "" : body.string();
        R result = GsonUtil.getObject(json, type);
        if (result == null) {
            throw new JsonSyntaxException("Empty reply body for " + response.request().url());
        }
        return result;
    }
}
