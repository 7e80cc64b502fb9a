package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Makes proxies of boundary interfaces.
 */
public final class BoundaryProxies {
    /** A proxy of the interface whose calls go to the handler. */
    public static Object createProxy(Class type, InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, handler);
    }
}
