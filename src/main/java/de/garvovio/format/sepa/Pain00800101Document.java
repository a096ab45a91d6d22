/*
 * Models the root "Document" element of a pain.008.001.01 direct debit file and reads it with a
 * SAX-style parser pair. Writing declares the default and xsi namespaces and prints the wrapped
 * pain.008.001.01 element under that fixed name. Parser accepts a "Document" root and hands it to
 * MyParser. MyParser reports start and end to an optional listener and passes the listener down to
 * the message parser.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import javax.xml.XMLConstants;

import org.xml.sax.SAXException;

public class Pain00800101Document extends EbicsRootElement {
	private static final long serialVersionUID = 1L;
	public final static String URI = "urn:sepade:xsd:pain.008.001.01";

	public Pain00800101Document(Pain00800101 pain00800101) {
		super();
		this.pain00800101 = pain00800101;
	}

	private Pain00800101 pain00800101;

	private Pain00800101Document() {
	}

	@Override
	public void addNamespaceDecls(EbicsPrintStream ps) {
		ps.addNamespaceDecl("", URI);
		ps.addNamespaceDecl("xsi", XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI);
	}

	public Pain00800101 getPain00800101() {
		return pain00800101;
	}

	@Override
	public String name() {
		return "Document";
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		pain00800101.printOut("pain.008.001.01", ps);
	}

	public static class Parser extends ElementParser {
		final Pain00800101Listener listener;

		public Parser(Pain00800101Listener listener) {
			super(0);
			this.listener = listener;
		}

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if (URI.equals(uri) && "Document".equals(localName) && allowChild(0))
				return new MyParser(listener); // creates an real Parser for
													// this
			return null; // there is no allowed child
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			return null;
		}

	}

	static class MyParser extends ElementParser {

		final Pain00800101Listener listener;
		/**
		 * Created up front so the listener gets the same instance in both startDocument and
		 * endDocument.
		 */
		final Pain00800101Document toReturn = new Pain00800101Document();

		MyParser(Pain00800101Listener listener) {
			super(0);
			this.listener = listener;
			if (listener != null)
				listener.startDocument(this.toReturn);
		}

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if (URI.equals(uri) && "pain.008.001.01".equals(localName) && allowChild(0)) {
				Pain00800101.Parser p = new Pain00800101.Parser(listener);
				// Linked at creation so the listener can see the payload object while it is being
				// filled; endChild then stores the finished object again, which is the same
				// instance the child parser returns.
				this.toReturn.pain00800101 = p.toReturn;
				return p;
			}
			return null;
		}

		@Override
		protected void endChild(EbicsElement element) {
			toReturn.pain00800101 = (Pain00800101) element;
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			// endDocument fires only after the payload child has finished and the mandatory check
			// has passed.
			if (listener != null)
				listener.endDocument(this.toReturn);
			return this.toReturn;
		}

	}
}
