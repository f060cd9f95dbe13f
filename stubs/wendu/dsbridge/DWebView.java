/** Stand-in for DSBridge (wendu.dsbridge, X5 flavour; not served on Maven Central): a web view whose page calls the methods of the objects added with addJavascriptObject
 * (those marked @JavascriptInterface), by "namespace.method" through window._dsbridge.call(method, args-json);
 * a method taking a CompletionHandler answers later through the page's callback stub. */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the library, there is no callHandler, so native code cannot call page functions through
 * this stub.
 */
public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Unlike the library, no internal _dsb namespace is added, so page calls such as _dsb.dsinit
     * find no target and get code -1.
     */
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) namespace = "";
        if (object != null) javaScriptNamespaceInterfaces.put(namespace, object);
    }

    private class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", -1);
                int dot = methodName.lastIndexOf('.');
                String namespace = dot < 0 ? "" : methodName.substring(0, dot);
                String name = methodName.substring(dot + 1);
                Object target = javaScriptNamespaceInterfaces.get(namespace);
                if (target == null) return ret.toString();
                JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
                Object data = args.opt("data");
                final String callback = args.optString("_dscbstub", "");
                // Takes the first annotated method of that name whose parameter count fits, not
                // only an exact Object signature as the library does; a mismatched argument makes
                // invoke throw, giving code -1 with the exception text.
                for (Method m : target.getClass().getMethods()) {
                    if (!m.getName().equals(name) || m.getAnnotation(JavascriptInterface.class) == null) continue;
                    Class<?>[] types = m.getParameterTypes();
                    if (types.length == 2 && types[1] == CompletionHandler.class) {
                        m.invoke(target, data == null ? JSONObject.NULL : data, new CompletionHandler<Object>() {
                            @Override
                            public void complete(Object retValue) {
                                answer(callback, retValue, true);
                            }

                            @Override
                            public void complete() {
                                answer(callback, null, true);
                            }

                            @Override
                            public void setProgressData(Object value) {
                                answer(callback, value, false);
                            }
                        });
                        ret.put("code", 0);
                        return ret.toString();
                    }
                    if (types.length == 1) {
                        Object result = m.invoke(target, data == null ? JSONObject.NULL : data);
                        ret.put("code", 0);
                        ret.put("data", result);
                        return ret.toString();
                    }
                }
            } catch (Exception e) {
                try {
                    ret.put("data", String.valueOf(e));
                } catch (JSONException ignored) {
                }
            }
            return ret.toString();
        }
    }

    private void answer(String callback, Object value, boolean complete) {
        if (callback.isEmpty()) return;
        JSONObject json = new JSONObject();
        try {
            json.put("code", 0);
            json.put("data", value);
        } catch (JSONException ignored) {
        }
        String script = "try{window." + callback + "(" + json + ".data);" + (complete ? "delete window." + callback + ";" : "")
                + "}catch(e){}";
        mainHandler.post(() -> loadUrl("javascript:" + script));
    }
}
