// Part of the DSBridge-Android stand-in (see DWebView): the bridge itself, shared by every WebView that carries it
// (DWebView here, the app's X5WebView on the TBS WebView). JavaScript calls "namespace.method" through the "_dsbridge"
// interface and reaches the @JavascriptInterface methods of the objects added with addJavascriptObject (synchronously,
// or asynchronously through a CompletionHandler); callHandler runs a JavaScript handler and hands its return value to
// an OnReturnValue.
package wendu.dsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class JsBridge {
    /** Runs a script in the page of the WebView that carries the bridge. */
    public interface Evaluator {
        void evaluateJavascript(String script);
    }

    public static final String BRIDGE_NAME = "_dsbridge";
    private static final String INTERNAL_NAMESPACE = "_dsb";

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Map<Integer, OnReturnValue<?>> handlerMap = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Evaluator evaluator;
    private int callID;

    public JsBridge(Evaluator evaluator) {
        this.evaluator = evaluator;
        addJavascriptObject(new InternalApi(), INTERNAL_NAMESPACE);
    }

    /** The object to add to the WebView under {@link #BRIDGE_NAME}. */
    public Object javascriptInterface() {
        return new Bridge();
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        int id = ++callID;
        if (handler != null) {
            handlerMap.put(id, handler);
        }
        JSONArray data = new JSONArray();
        if (args != null) {
            for (Object arg : args) {
                data.put(JSONObject.wrap(arg));
            }
        }
        JSONObject message = new JSONObject();
        try {
            message.put("method", method);
            message.put("callbackId", id);
            message.put("data", data.toString());
        } catch (JSONException ignored) {
            // keys are plain strings
        }
        evaluate("window._handleMessageFromNative(" + message + ")");
    }

    private void evaluate(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluator.evaluateJavascript(script);
        } else {
            mainHandler.post(() -> evaluator.evaluateJavascript(script));
        }
    }

    /** Runs one call from JavaScript: {@code methodName} is "namespace.method", {@code argStr} holds data and the callback stub. */
    public String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String name = dot < 0 ? methodName : methodName.substring(dot + 1);
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            if (target == null) {
                return ret.toString();
            }
            JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
            Object data = args.opt("data");
            final String callback = args.optString("_dscbstub", null);
            Method asyncMethod = find(target.getClass(), name, true);
            if (asyncMethod != null) {
                asyncMethod.setAccessible(true);
                asyncMethod.invoke(target, data, new Completion(callback));
                ret.put("code", 0);
                return ret.toString();
            }
            Method syncMethod = find(target.getClass(), name, false);
            if (syncMethod == null) {
                return ret.toString();
            }
            syncMethod.setAccessible(true);
            Object value = syncMethod.getParameterTypes().length == 0 ? syncMethod.invoke(target) : syncMethod.invoke(target, data);
            ret.put("code", 0);
            ret.put("data", JSONObject.wrap(value));
        } catch (Exception e) {
            try {
                ret.put("data", String.valueOf(e.getCause() != null ? e.getCause() : e));
            } catch (JSONException ignored) {
                // keep the code
            }
        }
        return ret.toString();
    }

    private static Method find(Class<?> type, String name, boolean async) {
        for (Method m : type.getMethods()) {
            if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            Class<?>[] p = m.getParameterTypes();
            if (async && p.length == 2 && p[1] == CompletionHandler.class) {
                return m;
            }
            if (!async && p.length <= 1) {
                return m;
            }
        }
        return null;
    }

    private final class Completion implements CompletionHandler<Object> {
        private final String callback;

        Completion(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object retValue) {
            send(retValue, true);
        }

        @Override
        public void complete() {
            send(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            send(value, false);
        }

        private void send(Object value, boolean complete) {
            if (callback == null) {
                return;
            }
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", 0);
                ret.put("data", JSONObject.wrap(value));
            } catch (JSONException ignored) {
                // plain keys
            }
            String script = callback + "(" + ret + ".data);";
            if (complete) {
                script += "delete window." + callback;
            }
            evaluate(script);
        }
    }

    private final class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            return JsBridge.this.call(methodName, argStr);
        }
    }

    /** Built-in calls from the page: the value a JavaScript handler returned for callHandler. */
    private final class InternalApi {
        @SuppressWarnings("unchecked")
        @JavascriptInterface
        public void returnValue(Object obj) {
            if (!(obj instanceof JSONObject)) {
                return;
            }
            JSONObject jsonObject = (JSONObject) obj;
            int id = jsonObject.optInt("id");
            boolean complete = jsonObject.optBoolean("complete", true);
            OnReturnValue<Object> handler = (OnReturnValue<Object>) (complete ? handlerMap.remove(id) : handlerMap.get(id));
            if (handler != null) {
                handler.onValue(jsonObject.opt("data"));
            }
        }
    }
}
