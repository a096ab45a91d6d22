package de.garvovio.format.iso20022;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Wildcard content (xs:any, any namespace) kept as read: the element's namespace and name, its
 * text and its child elements in document order, so that a supplementary data envelope or
 * proprietary data block prints back as it came. Attributes of the kept elements are accepted and
 * dropped.
 */
public class AnyContent extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private final String uri;
	private final String localName;
	/** Text parts (String) and child elements (AnyContent) in document order. */
	private final List<Serializable> content = new ArrayList<Serializable>(1);

	public AnyContent(String uri, String localName) {
		this.uri = uri;
		this.localName = localName;
	}

	public String getUri() {
		return uri;
	}

	public String getLocalName() {
		return localName;
	}

	@Override
	public ElementParser createParser() {
		return new ElementParser() {
			@Override
			protected ElementParser createChild(String childUri, String childLocalName, String qName) {
				AnyContent child = new AnyContent(childUri, childLocalName);
				content.add(child);
				return child.createParser();
			}

			@Override
			protected void characters(char[] ch, int start, int length) {
				// One text may arrive in several calls; each part is kept on its own and printed
				// back to back, which gives the same text.
				content.add(new String(ch, start, length));
			}

			@Override
			protected void setAttributes(EbicsAttributes attributes) {
				// Attributes are accepted so parsing goes on, but they are not kept and are not
				// printed.
				attributes.ignoreAll();
			}

			@Override
			protected void endChild(EbicsElement element) {
			}

			@Override
			protected EbicsElement endElement() {
				// Between child elements only layout whitespace can stand; it is dropped, as the
				// print stream lays the children out itself.
				if (content.stream().anyMatch(AnyContent.class::isInstance)) {
					content.removeIf(part -> part instanceof String && ((String) part).isBlank());
				}
				return AnyContent.this;
			}
		};
	}

	/**
	 * Prints this element under its own namespace and name.
	 */
	public void print(EbicsPrintStream ps) {
		// The element's own namespace is used, as wildcard content may come from any namespace.
		ps.printElement(uri, localName, this);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		for (Serializable part : content) {
			if (part instanceof AnyContent) {
				((AnyContent) part).print(ps);
			} else {
				ps.print((String) part);
			}
		}
	}
}
