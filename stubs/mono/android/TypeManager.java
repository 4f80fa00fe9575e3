// Stand-in for Xamarin.Android's mono.android.TypeManager: creates the managed twin of a Java peer.
package mono.android;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class TypeManager
{
    private static final Map<Object, Object> twins =
        Collections.synchronizedMap(new IdentityHashMap<>());

    /**
     * Creates the managed type "Ns.Type+Nested, Assembly" as the class Ns.Type$Nested, from the
     * peer's class loader, with the peer followed by the arguments.
     */
    public static void Activate(String typeName, String sig, Object instance,
                                Object[] parameterList)
    {
        String name = typeName.substring(0, typeName.indexOf(',')).replace('+', '$');
        Object[] args = new Object[parameterList.length + 1];
        args[0] = instance;
        System.arraycopy(parameterList, 0, args, 1, parameterList.length);
        try
        {
            Class<?> type = Class.forName(name, true, instance.getClass().getClassLoader());
            for (Constructor<?> constructor : type.getConstructors())
            {
                if (constructor.getParameterCount() == args.length)
                {
                    twins.put(instance, constructor.newInstance(args));
                    return;
                }
            }
            throw new NoSuchMethodException(name + " has no constructor for (" + sig + ")");
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("cannot activate " + typeName, e);
        }
    }

    /** The managed twin of a peer, as Java.Lang.Object.GetObject finds it; null if none. */
    public static Object GetObject(Object instance)
    {
        return twins.get(instance);
    }
}
