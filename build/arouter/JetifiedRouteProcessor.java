import com.alibaba.android.arouter.compiler.processor.RouteProcessor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.util.Elements;

/**
 * Build tool: ARouter's route processor as Jetifier hands it to an AndroidX build. The processor
 * looks up the support library's Fragment; this one answers with AndroidX's, the mapping that
 * Jetifier writes into the processor's jar in an Android build.
 */
public class JetifiedRouteProcessor extends RouteProcessor {

    @Override
    public synchronized void init(ProcessingEnvironment env) {
        Elements elements = env.getElementUtils();
        Elements jetified = (Elements) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Elements.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getTypeElement") && args.length == 1
                            && "android.support.v4.app.Fragment".contentEquals((CharSequence) args[0])) {
                        args = new Object[]{"androidx.fragment.app.Fragment"};
                    }
                    return invoke(method, elements, args);
                });
        super.init((ProcessingEnvironment) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ProcessingEnvironment.class},
                (proxy, method, args) -> method.getName().equals("getElementUtils") ? jetified : invoke(method, env, args)));
    }

    /** The annotations RouteProcessor declares, which a subclass does not inherit. */
    @Override
    public Set<String> getSupportedAnnotationTypes() {
        return new HashSet<>(Arrays.asList(RouteProcessor.class.getAnnotation(SupportedAnnotationTypes.class).value()));
    }

    private static Object invoke(java.lang.reflect.Method method, Object target, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
