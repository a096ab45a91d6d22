/*
 * Root of a pain.008 document. It wraps one Pain00800101 body, declares URI as the default
 * namespace together with xsi, and prints the body under "pain.008.001.01". Parsing uses two
 * layers. Parser matches the outer "Document" element, and its own endElement returns null.
 * Pain00800201DocumentContentParser creates the document, links the body parser's object into it,
 * and passes the document to the listener at start and at end. The listener may be null at every
 * level.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Pain00800201Document extends EbicsRootElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Namespace compared in createChild here and in Pain00800101, and handed down to the child
	 * parsers as their parent URI.
	 */
	public static final String URI = "urn:swift:xsd:$pain.008.002.01"; 
	public static final String NAME = "Document"; 
	
	private Pain00800101 pain00800101;

	@SuppressWarnings("unused")
	private Pain00800201Document() {
	    // nur für Parsen
	}

	public Pain00800201Document(Pain00800101 pain00800101) {
		super();
		this.pain00800101 = pain00800101;
	}

	@Override
	public void addNamespaceDecls(EbicsPrintStream ps) {
		ps.addNamespaceDecl("", URI);
		ps.addNamespaceDecl("xsi", "http://www.w3.org/2001/XMLSchema-instance");
	}

	public Pain00800101 getPain00800101() {
		return pain00800101;
	}

	@Override
	public String name() {
		return NAME;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		// This element name must match the one expected in
		// Pain00800201DocumentContentParser.createChild.
		pain00800101.printOut("pain.008.001.01", ps);
	}
	
	
	public static class Parser extends ElementParser {
	    final Pain00800201Listener listener;
        
        public Parser(Pain00800201Listener listener) {
            super(0);
            this.listener = listener;
        }

        @Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if (URI.equals(uri) && NAME.equals(localName) && allowChild( 0)) 
				return new Pain00800201DocumentContentParser(listener);
			
			return null;
		}
		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory( 0);
			// The document built by the content parser is not returned here; it reaches the
			// outside through the listener callbacks.
			return null;
		}
	}
	
	protected static class Pain00800201DocumentContentParser extends ElementParser {
	    final Pain00800201Listener listener;
        final Pain00800201Document toReturn;
        
        Pain00800201DocumentContentParser(Pain00800201Listener listener) {
            super(0);
            this.listener = listener;
            // startDocument fires when the Document element opens, while pain00800101 is still
            // null.
            toReturn = new Pain00800201Document();
            if (listener != null)
                listener.startDocument(toReturn);
        }

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if (Pain00800201Document.URI.equals(uri) && "pain.008.001.01".equals(localName) && allowChild(0)) {
				Pain00800101.Parser p = new Pain00800101.Parser(listener);
				// Same link-before-fill pattern as in Pain00800101: the body is attached and then
				// filled by its parser.
				toReturn.pain00800101 = p.toReturn;
				return p;
			}

			return null;
		}
		@Override
		protected void endChild(EbicsElement element) {
		    
		}
		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory( 0);
			// endDocument fires only after the whole body has been read, including every PmtInf
			// start and end callback.
			if (listener != null)
			    listener.endDocument(toReturn);
			return toReturn;
		}
	}


}
