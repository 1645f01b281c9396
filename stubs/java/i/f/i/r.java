// Stand-in for RxHttp's generated request classes (i.f.i), over OkHttp, RxJava 3 and Gson.
package i.f.i;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/** Stand-in for RxHttp's RxHttpFormParam (rxhttp.wrapper.param): a POST with the params as a form body. */
public class r extends p {

    r(String url) {
        super(url);
    }

    @Override
    protected Request request() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        return new Request.Builder().url(url).post(form.build()).build();
    }
}
