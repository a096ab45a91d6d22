/*
 * Holds a JSON object as a map from attribute name to a value of mixed type: strings, numbers,
 * booleans, nested objects, JSONizable values, arrays and Iterables are stored unconverted.
 * Setters store values, and the optional variants remove the key for absent input; getters cast
 * the stored value, so a wrong type throws ClassCastException, and arrays read back whether stored
 * as an array or a List. Output runs through JSONWriter: toString writes this object into a
 * StringWriter, and writeTo emits each entry with writeObject.
 */
package de.garvovio.util.json;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JSONObject represents an untyped JSON object.
 */
public class JSONObject
	implements Serializable, JSONizable
{
	private static final long serialVersionUID = 1L;

	/**
	 * HashMap order is unspecified, so attributes are written in no fixed order; a missing key and
	 * a key mapped to null both read back as null.
	 */
	final HashMap<String,Object> attrs = new HashMap<String,Object>();


	/**
	 * Turns a nested JSONObject into a typed value; getObject and getObjectArray call it once per
	 * object.
	 */
	public static interface JSONFactory <T> {
		public T fromJSON(JSONObject json);
	}


	public Object getAttr(String attr) { return attrs.get(attr); }


	@SuppressWarnings("unchecked")
	private <T> T[] getArray(String attr, Class <T>t) {
		// A stored array is returned as the same instance; a List is copied into a new array whose
		// component type is t.
		Object o = attrs.get(attr);
		if (o == null) {
			return null;
		} else if (o.getClass().isArray()) {
			return (T[])o; 
		} else {
			List<T> ts = (List<T>) o;
			T[] toReturn = (T[])java.lang.reflect.Array.newInstance(t, ts.size()); 
			return ts.toArray(toReturn);
		}
	} 


	public Number getNumber(String attr) { return (Number)attrs.get(attr); }


	public Boolean getBoolean(String attr) { return (Boolean)attrs.get(attr); }


	public String getString(String attr) { return (String)attrs.get(attr); }


	public String[] getStringArray(String attr) { 
		return getArray(attr, String.class); 
	} 


	@SuppressWarnings("unchecked")
	public java.util.Iterator <String>getStrings(String attr) { 
		// Works with any stored Iterable, such as one passed to setStrings; a missing attribute
		// returns null.
		Object o = attrs.get(attr);
		if (o == null) {
			return null;
		} else {
			return ((Iterable<String>)o).iterator();
		}
	}


	public JSONObject getObject(String attr) { 
		return (JSONObject)attrs.get(attr);
	}


	public <T> T getObject(String attr, JSONFactory <T>factory) { 
        JSONObject j = (JSONObject)attrs.get(attr);
		// A missing attribute gives null without calling the factory.
		return j == null ? null : factory.fromJSON(j); 
	}


	@SuppressWarnings("unchecked")
	public java.util.Iterator <JSONObject>getObjects(String attr) { 
        Object o = attrs.get(attr);
		if (o == null) {
			return null;
		} else {
			return ((Iterable<JSONObject>)o).iterator();
		}
	}


	@SuppressWarnings("unchecked")
	public <T> T [] getObjectArray(String attr, JSONFactory <T>factory) { 
        JSONObject [] js = getArray(attr, JSONObject.class);
		if (js == null) {
			return null;
		} else if (js.length == 0) {
			// With no element to inspect, the element type is read from the factory's
			// JSONFactory<T> type argument. Factories that do not implement it directly with a
			// concrete class, such as lambdas, get an Object array, as when every element is null.
			Class <?>c = factory.getClass();
			for (Type gt : c.getGenericInterfaces()) {
				if (gt instanceof ParameterizedType) {
					ParameterizedType pt = (ParameterizedType)gt;
					if (JSONFactory.class.equals(pt.getRawType())) {
                        Class <T>t = (Class <T>)pt.getActualTypeArguments()[0];
						return (T[])java.lang.reflect.Array.newInstance(t, 0); 
					}
				}
			}
			return (T[])new Object[0];
		} else {
			// Results are gathered in an Object array first because the element class is only
			// known after every factory call. E.g. results Integer, null, Long: c starts as
			// Integer, a Long is not an Integer so c climbs to Number, giving a Number[] with a
			// null in the middle.
			Object [] ts = new Object[js.length];
			Class <?>c = null;
			for (int i = 0; i<js.length; i++) {
				ts[i] = factory.fromJSON(js[i]);
				if (ts[i] != null) {
					// The array type is the nearest common superclass of the non-null results.
					if (c == null) {
						c = ts[i].getClass();
					}
					while (!c.isInstance(ts[i])) {
						c = c.getSuperclass();
					}
				}
			}
			T [] toReturn = (T[])java.lang.reflect.Array.newInstance(c == null ? Object.class : c, js.length);
			System.arraycopy(ts, 0, toReturn, 0, js.length);
			return toReturn;
		}
	}


	public void setAttr(String attr, String value) {
		attrs.put(attr, value);
	}


	public void setAttr(String attr, Boolean value) {
		attrs.put(attr, value);
	}


	public void setOptionalAttr(String attr, String value) {
		// Null and empty strings both remove the attribute, so setOptionalAttr with "" drops the
		// key instead of storing an empty string.
		if (value != null && value.length() > 0) {
			attrs.put(attr, value);
		} else {
			attrs.remove(attr);
		}
	}


	public void setOptionalAttr(String attr, JSONObject value) {
		if (value != null) {
			attrs.put(attr, value);
		} else {
			attrs.remove(attr);
		}
	}


	public void setAttr(String attr, Number value) {
		attrs.put(attr, value);
	}


	public void setAttr(String attr, JSONObject value) {
		attrs.put(attr, value);
	}


	public void setAttr(String attr, JSONObject [] value) {
		attrs.put(attr, value);
	}


	public void setOptionalAttr(String attr, JSONizable value) {
		if (value != null) {
			attrs.put(attr, value);
		} else {
			attrs.remove(attr);
		}
	}


	public void setOptionalAttr(String attr, JSONizable [] objects) {
		if (objects == null) {
			attrs.remove(attr);
		} else {
			attrs.put(attr, objects);
		}
	}


	public void setAttr(String attr, String [] value) {
		attrs.put(attr, value);
	}


	public void setOptionalAttr(String attr, String [] value) {
		if (value != null) {
			attrs.put(attr, value);
		} else {
			attrs.remove(attr);
		}
	}



	public void setObjects(String attr, Iterable <JSONObject>array) {
		// The Iterable itself is stored, so later changes to it appear when the object is written.
		attrs.put(attr, array);
	}


	public void setStrings(String attr, Iterable<String>array) {
		attrs.put(attr, array);
	}


	@Override
	public String toString() {
		java.io.StringWriter sw = new java.io.StringWriter();
		try {
			JSONWriter.writeTo(sw, this);
		} catch (java.io.IOException ioe) {
			// toString cannot declare IOException, so a failure from JSONWriter surfaces as an
			// unchecked RuntimeException.
			throw new RuntimeException(ioe);
		}
		return sw.toString();
	}


	@Override
	public void writeTo(JSONWriter w) throws java.io.IOException {
		// Every entry is passed on, including those whose value is null; how each value type is
		// rendered is decided by JSONWriter.writeObject.
		for (Map.Entry<String,Object>me : attrs.entrySet()) {
			w.writeObject(me.getKey(), me.getValue());
		}
	}
}
