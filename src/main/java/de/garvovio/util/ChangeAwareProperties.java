/*
 * Properties whose put and remove set a flag once a mapping really changes; nothing shown resets
 * it, so isChanged reports any change since creation.
 */
package de.garvovio.util;

import java.util.Properties;

/**
 * Properties that note whether they were changed since they were created.
 */
public class ChangeAwareProperties extends Properties {

	private static final long serialVersionUID = 1L;

	private boolean changed;

	@Override
	public synchronized Object put(Object key, Object value) {
		Object old = super.put(key, value);
		// Putting an equal value again does not count; repeating put("a","1") flags only the first
		// call.
		if (!Objects.equals(old, value)) changed = true;
		return old;
	}

	@Override
	public synchronized Object remove(Object key) {
		Object old = super.remove(key);
		if (old != null) changed = true;
		return old;
	}

	public boolean isChanged() {
		return changed;
	}
}
