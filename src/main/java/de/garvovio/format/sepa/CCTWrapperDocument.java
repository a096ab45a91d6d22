/*
 * Wraps a pain.001 credit-transfer payload as the XML root element "Document" and parses such
 * documents, choosing between two namespaces. On output, addNamespaceDecls uses the pain00100102
 * flag to declare the default namespace and the xsi prefix. printValue then writes the wrapped
 * payload under a "pain.001.001.02" element. On input, Parser picks a child parser by the Document
 * element's namespace URI and hands it the listener.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.format.sepa.pain00100202.Document;

import org.xml.sax.SAXException;

public class CCTWrapperDocument extends EbicsRootElement {

	private static final long serialVersionUID = 1L;
	public static final String URI = "urn:sepade:xsd:pain.001.001.02.grp";
	public static final String URI_PAIN00100202 = "urn:swift:xsd:$pain.001.002.02";
	private Pain00100x02I pain00100x02;
	/**
	 * True selects URI as the default namespace and false selects URI_PAIN00100202; the flag is
	 * read only in addNamespaceDecls.
	 */
	boolean pain00100102=false;

	public CCTWrapperDocument(boolean pain00100102) {
		this.pain00100102=pain00100102;
	}

	public CCTWrapperDocument(Pain00100x02I pain00100x02,
			boolean pain00100102) {
		this.pain00100102=pain00100102;
		this.pain00100x02 = pain00100x02;
	}

	@Override
	public void addNamespaceDecls(EbicsPrintStream ps) {
		if (pain00100102) {
		ps.addNamespaceDecl("", URI);
		ps.addNamespaceDecl("xsi", "http://www.w3.org/2001/XMLSchema-instance");
		} else {
			ps.addNamespaceDecl("", URI_PAIN00100202);
			ps.addNamespaceDecl("xsi", "http://www.w3.org/2001/XMLSchema-instance");
		}
	}

	public Pain00100x02I getPain00100102() {
		return pain00100x02;
	}

	@Override
	public String name() {
		return "Document";
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		// The element name stays the same whichever namespace the flag selected.
		pain00100x02.printOut("pain.001.001.02", ps);
	}

	public static class Parser extends ElementParser {

		final CCTListener listener;

		public Parser(CCTListener listener) {
			super(0);
			this.listener = listener;
		}

		@Override
		protected ElementParser createChild(String uri, String localName,
				String qName) throws SAXException {
			// Both branches use child slot 0, so only the namespace URI decides which parser is
			// created; any other element gets null.
			if (URI.equals(uri) && "Document".equals(localName)
					&& allowChild(0)) {
				return new Pain00100102GrpDocument.MyParser(listener);
			} else if (URI_PAIN00100202.equals(uri) && "Document".equals(localName)
					&& allowChild(0)) {
				return new Document.MyParser(listener);
			}
			return null;
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			// Slot 0 is the last mandatory child, so a Document child is required; null is
			// returned because the content goes to the child parsers, which were given the
			// listener.
			checkLastMandatory(0);
			return null;
		}

	}

}
