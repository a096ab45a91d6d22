/*
 * Models the root "Document" element of a grouped pain.001.001.02 credit transfer file, for both
 * writing and SAX-style parsing. Writing declares the default and xsi namespaces, then prints the
 * single wrapped pain.001.001.02 element. Parsing runs in two levels: Parser accepts one
 * "Document" element in the URI namespace and hands it to MyParser. MyParser builds the document,
 * reports start and end to an optional listener, and links the child payload as soon as that
 * child's parser is created.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import javax.xml.XMLConstants;

import org.xml.sax.SAXException;

public class Pain00100102GrpDocument extends EbicsRootElement {
	private static final long serialVersionUID = 1L;
	public final static String URI = "urn:sepade:xsd:pain.001.001.02.grp";

	public Pain00100102GrpDocument(Pain00100102Grp pain00100102) {
		super();
		this.pain00100102 = pain00100102;
	}

	private Pain00100102Grp pain00100102;

	private Pain00100102GrpDocument() {
	}

	@Override
	public void addNamespaceDecls(EbicsPrintStream ps) {
		ps.addNamespaceDecl("", URI);
		ps.addNamespaceDecl("xsi", XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI);
	}

	public Pain00100102Grp getPain00100102() {
		return pain00100102;
	}

	@Override
	public String name() {
		return "Document";
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		// The child element name is fixed here, so it must match the name MyParser expects when
		// reading.
		pain00100102.printOut("pain.001.001.02", ps);
	}

	/**
	 * Entry parser for the root "Document" element; the actual content is
	 * parsed by {@link MyParser}, which notifies the given listener.
	 */
	public static class Parser extends ElementParser {

		final Pain00100102GrpListener listener;

		public Parser(Pain00100102GrpListener listener) {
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

	public static class MyParser extends ElementParser {

		final Pain00100102GrpListener listener;
		/**
		 * Created up front so the listener receives this same instance in both startDocument and
		 * endDocument.
		 */
		final Pain00100102GrpDocument toReturn = new Pain00100102GrpDocument();

		MyParser(Pain00100102GrpListener listener) {
			super(0);
			this.listener = listener;
			if (listener != null)
				listener.startDocument(this.toReturn);
		}

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if (URI.equals(uri) && "pain.001.001.02".equals(localName) && allowChild(0)) {
				Pain00100102Grp.Parser p = new Pain00100102Grp.Parser(listener);
				// Linked before the child is parsed, so endChild has nothing left to do, and the
				// listener sees the partly filled document while the child is still being read.
				this.toReturn.pain00100102 = p.toReturn;
				return p;
			}
			return null;
		}

		@Override
		protected void endChild(EbicsElement element) {
			// the child is already linked in createChild
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			if (listener != null)
				listener.endDocument(this.toReturn);
			return this.toReturn;
		}

	}

}
