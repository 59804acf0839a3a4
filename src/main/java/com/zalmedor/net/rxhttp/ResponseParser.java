/*
 * Parses each response as an envelope with a numeric code, a message and a data string, and
 * unwraps data into the type the caller asked for. Code 0 means success. Any other code, or an
 * empty result, becomes a ParseException that carries the code, which ErrorInfo reads back.
 */
package com.zalmedor.net.rxhttp;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * @package com.zalmedor.net.rxhttp
 * <p>
 * 自定义解析器, 返回的是您期望的实体数据
 */
public class ResponseParser<T> extends AbstractParser<T> {
    protected ResponseParser() {
        super();
    }

    public ResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(Response response) throws IOException {
        // The envelope is always read with a String data field, so the second parse below can
        // target any mType.
        final Type type = ParameterizedTypeImpl.get(com.zalmedor.entity.Response.class, String.class);//获取泛型类型
        com.zalmedor.entity.Response<String> data = convert(response, type);
        T t = null;
        if (data.getCode() == 0) {
            // For String requests the raw data is returned as is; with code 0 and null data the
            // result is "".
            if (mType == String.class) {
                return data.getData() == null ? (T) "" : (T) data.getData();
            }
            t = GsonUtil.getObject(data.getData(), mType); //获取data字段
        }

        if (t == null) {
            //期望类型为字符串时, 空数据返回空字符串
            if (mType == String.class) {
                t = (T) "";
            }
        }

        // For example, code 0 with data that parses to null for a non-String type still throws,
        // with code "0".
        if (data.getCode() != 0 || t == null) {
            throw new ParseException(String.valueOf(data.getCode()), data.getMessage(), response);
        }
        return t;
    }
}
