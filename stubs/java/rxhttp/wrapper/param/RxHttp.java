// Stand-in for RxHttp's generated request classes (rxhttp.wrapper.param), over OkHttp, RxJava 3 and Gson.
package rxhttp.wrapper.param;

import com.elnodor.image.nten.App;
import com.google.gson.Gson;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * RxHttp: get(url) or postForm(url) (see RxHttpFormParam), add, asClass and asDownload. A url without a
 * scheme is relative to App.getServerUrl(). Requests run on Schedulers.io(); an HTTP error status
 * ends in onError.
 */
public class RxHttp {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    protected final String url;
    protected final Map<String, Object> params = new LinkedHashMap<>();

    RxHttp(String url) {
        this.url = url.startsWith("http://") || url.startsWith("https://") ? url : App.getServerUrl() + url;
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    public static RxHttp get(String url) {
        return new RxHttp(url);
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** A GET with the params in the query. */
    protected Request request() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        return new Request.Builder().url(builder.build()).build();
    }

    private Response execute() throws IOException {
        Response response = CLIENT.newCall(request()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " from " + url);
        }
        return response;
    }

    /** The body parsed by Gson into the given class. */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            try (Response response = execute()) {
                return new Gson().fromJson(response.body().charStream(), type);
            }
        }).subscribeOn(Schedulers.io());
    }

    /** Downloads the body to destPath and emits that path. */
    public Observable<String> asDownload(String destPath) {
        return asDownload(destPath, null, null);
    }

    /**
     * As asDownload(destPath), telling progress on the scheduler whenever the percent changes, and
     * 100 at the end.
     */
    public Observable<String> asDownload(String destPath, Scheduler scheduler, Consumer<Progress> progress) {
        return Observable.fromCallable(() -> {
            try (Response response = execute(); InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(destPath)) {
                long total = response.body().contentLength();
                long done = 0;
                int reported = -1;
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != null && percent != reported) {
                        reported = percent;
                        report(scheduler, progress, percent);
                    }
                }
                if (progress != null && reported != 100) {
                    report(scheduler, progress, 100);
                }
            }
            return destPath;
        }).subscribeOn(Schedulers.io());
    }

    private static void report(Scheduler scheduler, Consumer<Progress> progress, int percent) {
        scheduler.scheduleDirect(() -> {
            try {
                progress.accept(new Progress(percent));
            } catch (Throwable e) {
                RxJavaPlugins.onError(e);
            }
        });
    }

    /** Stand-in for RxHttp's Progress: getProgress() is the percent done. */
    public static final class Progress {
        private final int percent;

        Progress(int percent) {
            this.percent = percent;
        }

        public int getProgress() {
            return percent;
        }
    }
}
