package stub;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/*
	Stand-in for the maker's native libraries flsx and wgssLicenceJNI: stubs/stub.c binds their native methods
	to call(), which runs the method of the same name and types in the stand-in class of the same name
	(stub.SigObj for com.elsania.signature.SigObj), on the state that the object's handle maps to.
*/
public class Dispatcher
{
	private static final String PACKAGE = "com.elsania.signature.";
	private static final Map<String, String[]> SERVED = Map.of(
		"wgssLicenceJNI", new String[] { "AppLicence", "CheckResult", "Licence", "CommandLine", "KeyStore", "MAPIMessage", "SystemInfo" },
		"flsx", new String[] { "FLSX", "Hash", "Key", "SigObj", "SigCtl", "DynamicCapture", "WizCtl", "WizCtl$ObjectOptions",
			"WizCtl$InputObj", "eSeal", "AdditionalImportIsoData", "ImportIsoRetVal" });
	private static final Map<Long, Native> states = new ConcurrentHashMap<>();
	private static final AtomicLong handles = new AtomicLong();

	/*
		The native methods of the classes that a library serves, as Method, class, name and JNI signature.
	*/
	public static Object[] natives(String library) throws ClassNotFoundException
	{
		List<Object> natives = new ArrayList<>();
		for (String name : SERVED.get(library))
		{
			for (Method m : Class.forName(PACKAGE + name, false, Dispatcher.class.getClassLoader()).getDeclaredMethods())
			{
				if (Modifier.isNative(m.getModifiers()))
				{
					StringBuilder signature = new StringBuilder("(");
					for (Class<?> type : m.getParameterTypes())
						signature.append(type.descriptorString());
					signature.append(')').append(m.getReturnType().descriptorString());
					natives.addAll(List.of(m, m.getDeclaringClass(), m.getName(), signature.toString()));
				}
			}
		}
		return natives.toArray();
	}

	/*
		Runs one native method: receiver is the object, or the class for a static method.
	*/
	public static Object call(Method method, Object receiver, Object[] args) throws Throwable
	{
		String name = method.getName();
		Class<?> type = Class.forName("stub." + method.getDeclaringClass().getName().substring(PACKAGE.length()));
		Native state = Modifier.isStatic(method.getModifiers()) ? null : state(receiver);
		switch (name)
		{
			case "ctor":
				register(receiver, (Native) type.getDeclaredConstructor().newInstance());
				return null;
			case "finalize":
				return null;
			case "close":
				states.remove(handle(receiver));
				handle(receiver, 0);
				return null;
			case "getProperty":
				return state.properties.get(args[0]);
			case "setProperty":
				state.properties.put((String) args[0], args[1]);
				return null;
		}
		if (state != null)
			state.self = receiver;
		try
		{
			return type.getMethod(name, method.getParameterTypes()).invoke(state, args);
		}
		catch (InvocationTargetException e)
		{
			throw e.getCause();
		}
	}

	/*
		Gives the object a new handle that maps to state.
	*/
	public static <T> T register(T object, Native state)
	{
		long handle = handles.incrementAndGet();
		states.put(handle, state);
		handle(object, handle);
		return object;
	}

	/*
		Makes an object of the project's classes through its constructor without arguments, with the given state.
	*/
	public static <T> T create(Class<T> type, Native state) throws ReflectiveOperationException
	{
		Constructor<T> constructor = type.getDeclaredConstructor();
		constructor.setAccessible(true);
		return register(constructor.newInstance(), state);
	}

	/*
		The stand-in state of an object of the project's classes, null when it has none.
	*/
	@SuppressWarnings("unchecked")
	public static <T extends Native> T state(Object object)
	{
		return object == null ? null : (T) states.get(handle(object));
	}

	public static long handle(Object object)
	{
		try
		{
			Field field = handleField(object);
			return field == null ? 0 : field.getLong(object);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public static void handle(Object object, long handle)
	{
		try
		{
			handleField(object).setLong(object, handle);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	// The handle field of the object's class or of the class of the project's that it extends; null without one
	private static Field handleField(Object object)
	{
		for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass())
		{
			for (Field field : type.getDeclaredFields())
			{
				if (field.getName().equals("handle"))
				{
					field.setAccessible(true);
					return field;
				}
			}
		}
		return null;
	}
}
