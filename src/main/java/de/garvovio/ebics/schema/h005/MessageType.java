/*
 * Extends a message-name string element with three optional attributes, format, variant and
 * version, which are read from and written to the element's attributes. The nested MessageType_L1
 * limits the format code to four characters and checks this when its element ends. Equality and
 * hashing add the three attributes to the superclass's own.
 */
package de.garvovio.ebics.schema.h005;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.util.Objects;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class MessageType extends MessageNameStringType {

	private static final long serialVersionUID = 1L;

	/**
	 * Code string used for the format attribute, limited to four characters.
	 */
	public static class MessageType_L1 extends CodeStringType {

		private static final long serialVersionUID = 1L;
		
		public MessageType_L1(String value) {
			super(value);
	
		}
		@Deprecated
		public MessageType_L1() { }

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			super.endElement(parser);
			if (value.length() > 4) {
				throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
			}
		}
	}

	private MessageType_L1 format;
	private NumStringType variant;
	private NumStringType version;
	public MessageType_L1 getFormat() {
		return format;
	}
	public void setFormat(MessageType_L1 format) {
		this.format = format;
	}
	public NumStringType getVariant() {
		return variant;
	}
	public void setVariant(NumStringType variant) {
		this.variant = variant;
	}
	public NumStringType getVersion() {
		return version;
	}
	public void setVersion(NumStringType version) {
		this.version = version;
	}
	
	public MessageType(String value) {
		super(value);
	}
	
	@Deprecated
	public MessageType() {
		super();
	}
	
	@Override
	protected void addAttributes(EbicsPrintStream ps) {
		super.addAttributes(ps);
		ps.addAttribute("format", format);
		ps.addAttribute("variant", variant);
		ps.addAttribute("version", version);
	}

	@Override
	protected void setAttributes(EbicsAttributes attributes) throws SAXException {
		// Each call overwrites all three fields with whatever attributes.setValue returns for that
		// name and type.
		super.setAttributes(attributes);
		format = attributes.setValue("format", MessageType_L1.class);
		variant = attributes.setValue("variant", NumStringType.class);
		version = attributes.setValue("version", NumStringType.class);
	}

	@Override
	public int hashCode() {		
		// Starts from the superclass hash so the inherited value counts, then folds in the three
		// attributes, counting null as 0.
		int toReturn = super.hashCode();
		toReturn = 31 * toReturn + ((format != null) ? format.hashCode() : 0);
		toReturn = 31 * toReturn + ((variant != null) ? variant.hashCode() : 0);
		toReturn = 31 * toReturn + ((version != null) ? version.hashCode() : 0);
		return toReturn;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof MessageType))
			return false;
		MessageType othr = (MessageType) obj;
		
		// Requires superclass equality plus null-aware equality of all three attributes.
		return super.equals(obj) &&
				Objects.equals(format, othr.format) && Objects.equals(variant, othr.variant) && Objects.equals(version, othr.version);
	}
}
