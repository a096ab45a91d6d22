package de.garvovio.ebics.schema;

import java.util.Iterator;
import java.util.Map;

import org.xml.sax.SAXException;

/**
 * A base class for all enumerations of the protocol
 * 
 * 
 */
public abstract class XMLEnumeration<T extends XMLEnumeration<T>> extends EbicsElement {

	private static final long serialVersionUID = 1L;

	protected String value;

	/**
	 * Each constant registers itself under its value, so the map holds every instance once
	 * subclass constants are created; a duplicate value replaces the earlier one.
	 */
	public XMLEnumeration(String value) {
		this.value = value;
		getValues().put(value, (T) this);
	}

	public String getValue() {
		return value;
	}

	@Override
	public final void printValue(EbicsPrintStream ps) {
		ps.print(value);
	}

	@Override
	public String toString() {
		return value;
	}

	/**
	 * Deserialization returns the registered instance for the value, keeping one instance per
	 * value; unknown values keep the read copy.
	 */
	protected Object readResolve() {
		Object toReturn = getValues().get(getValue());
		return toReturn != null ? toReturn : this;
	}

	@Override
	public Parser<T> createParser() {
		return new Parser<>(getValues());
	}

	/**
	 * Retrieves the instance with a certain value from the internal list
	 * 
	 * @param value the value to look up
	 * @return the object (never <code>null</code>)
	 * @throws SAXException if the value is not allowed
	 */
	public T getInstance(String value) throws SAXException {
		Map<String, T> values = getValues();
		T toReturn = values.get(value);
		if (toReturn == null) {
			// The first map entry only supplies the class name for the message.
			Iterator<T> i = values.values().iterator();
			throw new SAXException("Value '" + value + "' not allowed for " + i.next().getClass().getName());
		}
		return toReturn;
	}

	/**
	 * Return the map that has to contain all possible values. The objects will be created by the subclass's
	 * constructors
	 * 
	 * @return the internal map
	 */
	protected abstract Map<String, T> getValues();

	protected static class Parser<T extends XMLEnumeration<T>> extends SimpleStringElement.Parser {

		private final Map<String, T> values;

		protected Parser(Map<String, T> values) {
			this.values = values;
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			// check the value
			String value = getCondensed();
			T toReturn = values.get(value);
			if (toReturn == null) {
				Iterator<T> i = values.values().iterator();
				throw new SAXException("Value '" + value + "' not allowed for " + i.next().getClass().getName());
			}
			return toReturn;
		}
	}
}
