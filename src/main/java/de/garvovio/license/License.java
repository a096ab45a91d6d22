package de.garvovio.license;

import java.io.InputStream;
import java.util.HashMap;

/**
 * License read from a ".license" resource located in the package of a class.
 * Loaded licenses are cached per class.
 */
public class License extends UnsignedJarLicense {
	/**
	 * Cache keyed by class. The null key holds the default license, shared by getLicense() and
	 * getLicense(InputStream).
	 */
	private static final HashMap<Class<?>, License> licenses = new HashMap<>();

	private License(Class<?> c, InputStream is) {  // NOPMD UnusedFormalParameter
		super(is);
	}

	/**
	 * get the License of the license file (in class package)
	 * 
	 * @return the license
	 */
	public static License getLicense() {
		// Loads the license of License.class once and caches it under the null key as well.
		License toReturn = licenses.get(null);
		if (toReturn == null) {
			toReturn = getLicense(License.class);
			licenses.put(null, toReturn);
		}
		return toReturn;
	}

	/**
	 * get the License from the specified input stream
	 * 
	 * @param is stream with license data
	 * @return the license
	 */
	public static License getLicense(InputStream is) {
		// When a default license is already cached, the given stream is not read and the cached
		// license is returned.
		License toReturn = licenses.get(null);
		if (toReturn == null) {
			toReturn = new License(License.class, is);
			licenses.put(null, toReturn);
		}
		return toReturn;
	}

	/**
	 * Get the license of the license file in the package of the class
	 * 
	 * @param c class whose package is used to locate the license
	 * @return the license
	 */
	public static License getLicense(Class<?> c) {
		License toReturn = licenses.get(c);
		if (toReturn == null) {
			// Resource path from the class name. Example: a.b.C gives "/a/b/C.license".
			String s = "/" + c.getName().replace('.', '/') + ".license";
			toReturn = new License(c, c.getResourceAsStream(s));
			licenses.put(c, toReturn);
		}
		return toReturn;
	}
}
