package de.garvovio.util;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Reads bean properties by a dotted path ("account.bank.name"): map keys or public getters
 * (getX, isX).
 */
public class PropertyUtil {

	private PropertyUtil() {
	}

	/**
	 * @param lenient whether a missing or unreadable property gives def instead of an exception
	 * @return the value at the end of the path; null if a value on the way is null
	 * @throws IllegalArgumentException for a missing property unless lenient
	 */
	public static Object getProperty(Object bean, String path, boolean lenient, String def) {
		Object o = bean;
		for (String name : path.split("\\.")) {
			// A null value on the way ends the walk with null, even when lenient; def is returned
			// only for failures.
			if (o == null) return null;
			// A getter that throws counts as a missing property too.
			try {
				o = getSimpleProperty(o, name);
			} catch (ReflectiveOperationException | RuntimeException e) {
				if (lenient) return def;
				// o is still the object whose property failed.
				throw new IllegalArgumentException("No property " + name + " in " + o.getClass().getName(), e);
			}
		}
		return o;
	}

	private static Object getSimpleProperty(Object o, String name) throws ReflectiveOperationException {
		if (o instanceof Map) {
			Map<?, ?> map = (Map<?, ?>) o;
			// Checked with containsKey, so a key mapped to null gives null rather than a failure.
			if (!map.containsKey(name)) throw new NoSuchFieldException(name);
			return map.get(name);
		}
		String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		Method m;
		try {
			// Only public methods are found, inherited ones included; getX is tried before isX.
			m = o.getClass().getMethod("get" + suffix);
		} catch (NoSuchMethodException e) {
			m = o.getClass().getMethod("is" + suffix);
		}
		return m.invoke(o);
	}
}
