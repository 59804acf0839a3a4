package rxhttp.wrapper.param;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rxhttp.BaseRxHttp;
import rxhttp.wrapper.HttpSender;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.parse.Parser;

/**
 * Stand-in for the class RxHttp's annotation processor generates (neither the library nor the
 * processor is served here), written from the app's calls: RxHttp.get/postJson/putJson/deleteForm(url,
 * formatArgs...), then add/addAll/addHeader, then asResponse/asResponseList/asString/asDownload, which
 * give a cold Observable that runs the request on Schedulers.io() when subscribed (callers pick their
 * callback thread with observeOn); disposing it cancels the call.
 *
 * - Base url: a url without a scheme ("api/...", "/api/...") is resolved against the domain that the
 *   app sets at start with setDomain (the processor would inline the app's @DefaultDomain instead).
 * - asResponse(X) / asResponseList(X): the processor generates these from the app's own parser, so here
 *   they build com.zalmedor.net.rxhttp.ResponseParser through its public (Type) constructor, looked up by
 *   name with reflection (this module cannot depend on the app), with X or List&lt;X&gt; as the type.
 * - A reply whose status is not 2xx fails with HttpStatusCodeException; parser failures
 *   (ParseException, Gson's JsonSyntaxException) and IO errors reach onError as thrown.
 * - setOnParamAssembly(f): f sees every request's Param (after base-url resolution) just before it is
 *   sent, and may add to it, e.g. a header with the stored login token. Nothing is set by default.
 */
public class RxHttp extends BaseRxHttp {

    private static volatile String domain = "";

    private static final String RESPONSE_PARSER = "com.zalmedor.net.rxhttp.ResponseParser";

    private static volatile Function<? super Param, ? extends Param> onParamAssembly;

    private final Param param;

    protected RxHttp(Param param) {
        this.param = param;
    }

    public static RxHttp get(String url, Object... formatArgs) {
        return new RxHttp(new NoBodyParam(format(url, formatArgs), Method.GET));
    }

    public static RxHttp postJson(String url, Object... formatArgs) {
        return new RxHttp(new JsonParam(format(url, formatArgs), Method.POST));
    }

    public static RxHttp putJson(String url, Object... formatArgs) {
        return new RxHttp(new JsonParam(format(url, formatArgs), Method.PUT));
    }

    public static RxHttp deleteForm(String url, Object... formatArgs) {
        return new RxHttp(new FormParam(format(url, formatArgs), Method.DELETE));
    }

    /** Sets the function every request's Param passes through before it is sent (null: none). */
    public static void setOnParamAssembly(Function<? super Param, ? extends Param> function) {
        onParamAssembly = function;
    }

    /** Sets the base url that relative paths resolve against. */
    public static void setDomain(String url) {
        domain = url;
    }

    public static String getDomain() {
        return domain;
    }

    public RxHttp add(String key, Object value) {
        param.add(key, value);
        return this;
    }

    public RxHttp addAll(Map<String, ?> map) {
        param.addAll(map);
        return this;
    }

    public RxHttp addHeader(String key, String value) {
        param.addHeader(key, value);
        return this;
    }

    public Param getParam() {
        return param;
    }

    /** The request as it will be sent: base url resolved, assembly function applied. */
    public Request buildRequest() throws Exception {
        param.setUrl(withDomain(param.getSimpleUrl(), getDomain()));
        Param p = param;
        Function<? super Param, ? extends Param> assembly = onParamAssembly;
        if (assembly != null) {
            p = assembly.apply(p);
        }
        return p.buildRequest();
    }

    /** The data of the app's envelope, as type (through com.zalmedor.net.rxhttp.ResponseParser). */
    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(RxHttp.<T>responseParser(type));
    }

    /** The data of the app's envelope, as a list of type (through ResponseParser). */
    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        return asParser(RxHttp.<List<T>>responseParser(ParameterizedTypeImpl.get(List.class, type)));
    }

    /** The reply body as text. */
    public Observable<String> asString() {
        return asParser(response -> {
            ResponseBody body = response.body();
            return body == null ? "" : body.string();
        });
    }

    /** Saves the reply body to destPath (parent folders made as needed) and emits destPath. */
    public Observable<String> asDownload(String destPath) {
        return asParser(response -> {
            File file = new File(destPath);
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            ResponseBody body = response.body();
            try (InputStream in = body == null ? InputStream.nullInputStream() : body.byteStream();
                 OutputStream out = Files.newOutputStream(file.toPath())) {
                in.transferTo(out);
            }
            return destPath;
        });
    }

    private <T> Observable<T> asParser(Parser<T> parser) {
        return Observable.<T>create(emitter -> {
            Call call;
            try {
                call = HttpSender.getOkHttpClient().newCall(buildRequest());
            } catch (Throwable e) {
                emitter.tryOnError(e);
                return;
            }
            emitter.setCancellable(call::cancel);
            T result;
            try (Response response = call.execute()) {
                result = HttpSender.parse(response, parser);
            } catch (Throwable e) {
                // After a dispose the cancelled call's error has nowhere to go and is dropped.
                emitter.tryOnError(e);
                return;
            }
            emitter.onNext(result);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }

    @SuppressWarnings("unchecked")
    private static <T> Parser<T> responseParser(Type type) {
        try {
            Class<?> parserClass = Class.forName(RESPONSE_PARSER, true, RxHttp.class.getClassLoader());
            Constructor<?> constructor = parserClass.getConstructor(Type.class);
            return (Parser<T>) constructor.newInstance(type);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Cannot create " + RESPONSE_PARSER, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + RESPONSE_PARSER, e);
        }
    }

    private static String format(String url, Object... formatArgs) {
        return formatArgs == null || formatArgs.length == 0 ? url : String.format(url, formatArgs);
    }

    /** url itself if it has a scheme, otherwise domain and url joined by exactly one "/". */
    private static String withDomain(String url, String domain) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        boolean domainSlash = domain.endsWith("/");
        boolean urlSlash = url.startsWith("/");
        if (domainSlash && urlSlash) {
            return domain + url.substring(1);
        }
        if (domainSlash || urlSlash) {
            return domain + url;
        }
        return domain + "/" + url;
    }
}
