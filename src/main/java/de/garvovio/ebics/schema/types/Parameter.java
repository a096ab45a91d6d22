/*
 * Models a named parameter: a Token name and a string Value that carries a Type attribute. Output
 * writes Name and then Value. Parsing accepts the two children only from the parent's namespace,
 * in slots 0 and 1, and each one is stored as it is created. endElement then checks through slot
 * 1, so the Value has to be present. Two Parameters are equal when both name and value match.
 */
package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.Token;
import de.garvovio.util.Objects;

import org.xml.sax.SAXException;

public class Parameter extends EbicsElement {
	
	private static final long serialVersionUID = 1L;

	private Token name;
	private Value value;
	
	public Parameter () {
	}
	
	public Parameter (Token name, Value value) {
		this.name = name;
		this.value = value;
	}
	
	public Token getName () {
		return name;
	}
	
	public Value getValue () {
		return value;
	}
	
	@Override
	public void printValue (EbicsPrintStream ps) {
		// Both fields are dereferenced here, so a Parameter built with the no-argument constructor
		// must be filled by parsing before it is printed.
		name.printOut("Name", ps);
		value.printOut("Value", ps);
	}
	
	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Assigning the new child to its field before returning it lets the parser fill that
			// same object, so the field holds the parsed content once the element ends.
			if (localName.equals("Name") && parser.allowChild(0))
				return name = new Token ();
			if (localName.equals("Value") && parser.allowChild(1))
				return value = new Value ();
		}
		return null;
	}
	
	@Override
	protected void endElement (ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}
	
	public static class Value extends SimpleStringElement {
		
		/**
		 * Shared instance, so it must not be changed through setType or by parsing into it.
		 */
		public static final Value EMPTY = new Value ("");
		
		private static final long serialVersionUID = 1L;

		private String type = "string";
		
		public Value () {
		}
		
		public Value (String value) {
			super (value);
		}
		
		public String getType () {
			return type;
		}
		
		public void setType (String type) {
			this.type = type;
		}
		
		@Override
		protected void addAttributes (EbicsPrintStream ps) {
			// The third argument is true only when the type is the default "string".
			ps.addAttribute ("Type", type, "string".equals(type));
		}
		
		@Override
		protected void setAttributes (EbicsAttributes attributes) throws SAXException {
			// Type is reset on each parse, so an absent attribute always gives "string" and never
			// keeps an older value.
			type = attributes.getValueWithDefault ("Type", "string");
		}
		
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Null fields add 0, so a Parameter with no name and no value hashes to 31*(31*1+0)+0 =
		// 961.
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((value == null) ? 0 : value.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Parameter)) {
			return false;
		}
		Parameter other = (Parameter) obj;
		// Null-tolerant comparison, matching hashCode, which also treats nulls as 0.
		return Objects.equals(name, other.name) && Objects.equals(value, other.value);
	}
	
}
