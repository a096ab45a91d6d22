/*
 * Root element that wraps one Pain00100102 and writes it as the child pain.001.001.02 inside
 * Document, under the pain.001.001.02 namespace. Parser is the entry point for a standalone file:
 * it accepts the Document root and delegates to MyParser. MyParser builds the document and reports
 * its start and end to an optional listener. It is public and also used directly where Document is
 * a nested element, as inside a container Msg.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Pain00100102Document extends EbicsRootElement {

	private static final long serialVersionUID = 1L;
	public static final String URI = "urn:sepade:xsd:pain.001.001.02";
	private Pain00100102 pain00100102;

	private Pain00100102Document() {
	}

	public Pain00100102Document(Pain00100102 pain00100102) {
		this.pain00100102 = pain00100102;
	}

	@Override
	public void addNamespaceDecls(EbicsPrintStream ps) {
		ps.addNamespaceDecl("", URI);
		ps.addNamespaceDecl("xsi", "http://www.w3.org/2001/XMLSchema-instance");
	}

	public Pain00100102 getPain00100102() {
		return pain00100102;
	}

	@Override
	public String name() {
		return "Document";
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		this.pain00100102.printOut("pain.001.001.02", ps);
	}

	public static class Parser extends ElementParser {

		final Pain00100102Listener listener;

		public Parser(Pain00100102Listener listener) {
			super(0);
			this.listener = listener;
		}

		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if (URI.equals(uri)) {
				if ("Document".equals(localName) && allowChild(0)) {
					return new MyParser(listener);
				}
			}
			return null;
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			return null; // the document itself is returned by MyParser
		}

	}

	public static class MyParser extends ElementParser {

		final Pain00100102Listener listener;

		final Pain00100102Document toReturn = new Pain00100102Document();

		MyParser(Pain00100102Listener listener) {
			super(0);
			this.listener = listener;
			// The listener gets the document before any child is attached, so pain00100102 is
			// still null at this call.
			if (listener != null) {
				listener.startDocument(toReturn);
			}
		}

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if (URI.equals(uri)) {
				if ("pain.001.001.02".equals(localName) && allowChild(0)) {
					Pain00100102.Parser p = new Pain00100102.Parser(listener);
					// Attaching the child parser's object now makes the document refer to it while
					// it is being filled, so endChild has nothing left to store.
					toReturn.pain00100102 = p.toReturn;
					return p;
				}
			}

			return null;
		}

		@Override
		protected void endChild(EbicsElement element) {
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			// Runs after checkLastMandatory, so endDocument is skipped if that check throws.
			if (listener != null) {
				listener.endDocument(toReturn);
			}
			return toReturn;
		}

	}
}
