// Stand-in for DSBridge's DWebView (wendu.dsbridge), written for this project from its callers: a real
// two-way bridge on android.webkit.WebView, with its own small protocol.
//
// JavaScript to Java: window._dsbridge.call("namespace.method", JSON.stringify({data: arg, callback: "fn"}))
// calls the @JavascriptInterface method of the object registered under that namespace (none: "") on
// the bridge thread. A method taking (Object, CompletionHandler) is chosen when a callback is given
// (when the object has it), and complete(v) then calls the global function fn(v) in the page. The call
// returns JSON {"code":0,"data":result}, or {"code":-1} when there is no such method.
// Java to JavaScript: callHandler runs the page's function of that (dotted) name with the arguments.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A WebView with the JavaScript bridge installed.
 */
public class DWebView extends WebView {

    private static final String BRIDGE_NAME = "_dsbridge";
    private final Map<String, Object> objects = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** Exposes the object's @JavascriptInterface methods to the page under the namespace. */
    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    /** Calls the page's function and hands its return value (parsed from JSON) to the handler. */
    public <T> void callHandler(String method, Object[] args, final OnReturnValue<T> handler) {
        JSONArray array = new JSONArray();
        if (args != null) {
            for (Object arg : args) {
                Object wrapped = JSONObject.wrap(arg);
                array.put(wrapped == null ? JSONObject.NULL : wrapped);
            }
        }
        final String script = "(function(){var p=" + JSONObject.quote(method) + ".split('.'),o=window;"
                + "for(var i=0;i<p.length-1&&o;i++){o=o[p[i]];}var f=o&&o[p[p.length-1]];"
                + "if(typeof f!=='function'){return null;}return f.apply(o," + array + ");})()";
        main.post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                evaluateJavascript(script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (handler != null) {
                            handler.onValue((T) parse(value));
                        }
                    }
                });
            }
        });
    }

    private static Object parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            Object value = new JSONTokener(json).nextValue();
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {
            return json;
        }
    }

    private static String toJs(Object value) {
        if (value == null) {
            return "null";
        }
        Object wrapped = JSONObject.wrap(value);
        if (wrapped == null) {
            wrapped = String.valueOf(value);
        }
        return wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped);
    }

    /** The object the page reaches as window._dsbridge (public, as the WebView calls it by reflection). */
    public final class Bridge {

        @JavascriptInterface
        public String call(String method, String argJson) {
            try {
                int dot = method.lastIndexOf('.');
                Object target = objects.get(dot < 0 ? "" : method.substring(0, dot));
                String name = method.substring(dot + 1);
                JSONObject arg = argJson == null || argJson.isEmpty() ? new JSONObject() : new JSONObject(argJson);
                Object data = arg.opt("data");
                if (data == JSONObject.NULL) {
                    data = null;
                }
                String callback = arg.optString("callback", "");
                if (!callback.matches("[A-Za-z_$][\\w$.]*")) {
                    callback = null;
                }
                Method sync = target == null ? null : find(target, name, 1);
                Method async = target == null ? null : find(target, name, 2);
                Method chosen = callback != null && async != null || sync == null ? async : sync;
                if (chosen == null) {
                    return "{\"code\":-1}";
                }
                Object result = chosen == sync ? sync.invoke(target, data)
                        : async.invoke(target, data, new JsCompletion(callback));
                JSONObject answer = new JSONObject();
                answer.put("code", 0);
                Object wrapped = JSONObject.wrap(result);
                answer.put("data", result == null ? JSONObject.NULL : wrapped == null ? String.valueOf(result) : wrapped);
                return answer.toString();
            } catch (Exception e) {
                return "{\"code\":-1}";
            }
        }

        private Method find(Object target, String name, int paramCount) {
            for (Method m : target.getClass().getMethods()) {
                if (m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class)
                        && m.getParameterTypes().length == paramCount
                        && (paramCount == 1 || m.getParameterTypes()[1] == CompletionHandler.class)) {
                    return m;
                }
            }
            return null;
        }
    }

    /** Sends complete(v) to the page's callback function; without one the value is dropped. */
    private class JsCompletion implements CompletionHandler<Object> {

        private final String callback;

        JsCompletion(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object retValue) {
            if (callback == null) {
                return;
            }
            final String script = callback + "(" + toJs(retValue) + ")";
            main.post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }
}
