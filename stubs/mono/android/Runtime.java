// Stand-in for Xamarin.Android's mono.android.Runtime: registers a Java peer's native callbacks
// (bound by the JNI library built from stubs/monodroid.c) and sends each call to its managed twin.
package mono.android;

import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Runtime
{
    private static final Map<Class<?>, String> managedTypes = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Map<String, String>> handlers = new ConcurrentHashMap<>();
    private static final StackWalker walker =
        StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    static
    {
        // System.load takes a path for one class loader only, so each loader gets its own copy.
        try (InputStream in = Runtime.class.getResourceAsStream("/libmonodroid.so"))
        {
            Path copy = Files.createTempFile("monodroid", ".so");
            copy.toFile().deleteOnExit();
            Files.copy(in, copy, StandardCopyOption.REPLACE_EXISTING);
            System.load(copy.toString());
        }
        catch (IOException e)
        {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Binds each "n_name:signature:handler[:invoker]" entry of methods to the managed twin. */
    public static void register(String managedType, Class<?> type, String methods)
    {
        Map<String, String> byName = new HashMap<>();
        for (String entry : methods.split("\n"))
        {
            if (entry.isEmpty())
            {
                continue;
            }
            String[] parts = entry.split(":");
            byName.put(parts[0], parts[2]);
            // The trampoline is picked by the signature's shape, e.g. "(LLL)L".
            bind(type, parts[0], parts[1], parts[1].replaceAll("L[^;]*;", "L"));
        }
        handlers.put(type, byName);
        managedTypes.put(type, managedType);
    }

    /** The managed type that a peer class registered; null if it never did. */
    public static String getManagedType(Class<?> type)
    {
        return managedTypes.get(type);
    }

    /**
     * Called by every trampoline: the native method on the stack names the handler, whose managed
     * method (GetOnDrawHandler: OnDraw) runs on the twin; a twin without it gets the Java base
     * method, as a binding does for a member that the managed type does not override.
     */
    static Object dispatch(Object peer, Object[] args) throws Throwable
    {
        StackWalker.StackFrame frame =
            walker.walk(frames -> frames.filter(StackWalker.StackFrame::isNativeMethod)
                .findFirst()).orElseThrow();
        String handler = handlers.get(frame.getDeclaringClass()).get(frame.getMethodName());
        String name = handler.substring(3).replaceFirst("(_.*)?Handler$", "");
        Object twin = TypeManager.GetObject(peer);
        for (Method method : twin.getClass().getMethods())
        {
            if (method.getName().equals(name))
            {
                return MethodHandles.publicLookup().unreflect(method).bindTo(twin)
                    .invokeWithArguments(args);
            }
        }
        return callBase(frame.getDeclaringClass(), peer, frame.getMethodName().substring(2),
            frame.getMethodType(), args);
    }

    /** Calls type's superclass method on peer non-virtually, as base.Name() does in C#. */
    public static Object callBase(Class<?> type, Object peer, String name, MethodType methodType,
                                  Object... args) throws Throwable
    {
        return MethodHandles.privateLookupIn(type, MethodHandles.lookup())
            .findSpecial(type.getSuperclass(), name, methodType, type)
            .bindTo(peer).invokeWithArguments(args);
    }

    private static native void bind(Class<?> type, String name, String signature, String shape);
}
