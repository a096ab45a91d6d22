/*
 * Root of a pain.001.002.02 message, used both as an element that prints itself with its namespace
 * and schemaLocation and as the entry point for streaming parsing. Parser accepts only a Document
 * tag in URI and hands it to MyParser. MyParser creates the Document up front and announces it to
 * the listener. It links the child parser's object into that Document and announces the end once
 * the root closes. Because the child object is linked when its parser is created, the listener
 * sees the same objects that are still being filled.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Document extends EbicsRootElement {

	private static final long serialVersionUID = 1L;
	public static final String URI = "urn:swift:xsd:$pain.001.002.02";
	public static final String NAME = "Document";
	/**
	 * The schemaLocation value is the namespace, a space, then the schema file name.
	 */
	public static final String SCHEMA_LOCATION = URI+" pain.001.002.02.xsd";
	private Pain_001_001_02 pain_001_001_02;

	public Pain_001_001_02 getPain_001_001_02() {
		return pain_001_001_02;
	}

	public Document() {}	// allow construction
	public Document(Pain_001_001_02 pain_001_001_02) {
		this.pain_001_001_02 = pain_001_001_02;
	}

	@Override
	public void addNamespaceDecls(EbicsPrintStream ps) {
		// The empty prefix makes URI the default namespace, so children print without a prefix.
		ps.addNamespaceDecl("", URI);
		ps.addNamespaceDecl("xsi", "http://www.w3.org/2001/XMLSchema-instance");
	}
	
	@Override
	protected void addAttributes(EbicsPrintStream ps) {
		ps.addAttribute("xsi:schemaLocation", SCHEMA_LOCATION);
	}
	
	@Override
	public String name() {
		return NAME;
	}



	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri) ) {
			// Element-path counterpart of MyParser.createChild; the child tag name is
			// pain.001.001.02, which differs from the 002.02 in the namespace.
			if("pain.001.001.02".equals(localName) && parser.allowChild(0 /* pain_001_001_02 */)) {
				return pain_001_001_02 = new Pain_001_001_02();
			}
		} 
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "pain.001.001.02", pain_001_001_02);
	}
	
	
	/**
	 * Top-level parser that accepts a single Document element in URI and returns null for any
	 * other tag.
	 */
	public static class Parser extends ElementParser {

		final Pain00100202Listener listener;

		public Parser(Pain00100202Listener listener) {
			super(0);
			this.listener = listener;
		}

		@Override
		protected ElementParser createChild(String uri, String localName,
				String qName) throws SAXException {
			if (URI.equals(uri) && NAME.equals(localName) && allowChild(0 /* document */)) {
				return new MyParser(listener);
			}
			return null;
		}
		
		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			return null;
		}
	}
	
	public static class MyParser extends ElementParser {

		final Pain00100202Listener listener;
		/**
		 * Created together with the parser, so startDocument receives an empty Document before any
		 * child is read.
		 */
		final Document toReturn = new Document();

		public MyParser(Pain00100202Listener listener) {
			super(0);
			this.listener = listener;
			if (listener != null) {
				listener.startDocument(toReturn);
			}
		}

		@Override
		protected ElementParser createChild(String uri, String localName,
				String qName) throws SAXException {
			if (URI.equals(uri) && "pain.001.001.02".equals(localName)
					&& allowChild(0 /* pain_001_001_02 */)) {
				Pain_001_001_02.MyParser p = new  Pain_001_001_02.MyParser(listener);
				// Links the child's object before it is parsed, so the Document holds it while it
				// is still being filled.
				toReturn.pain_001_001_02 = p.toReturn;
				return p;
			}
			return null;
		}
		
		/**
		 * Left empty because the child was already linked in createChild.
		 */
		@Override
		protected void endChild(EbicsElement element) {
			
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			if (listener != null) {
				// Runs only after checkLastMandatory returns, so the listener sees the finished
				// document; a null listener is skipped at both start and end.
				listener.endDocument(toReturn);
			}
			
			return toReturn;
		}

	}
}
