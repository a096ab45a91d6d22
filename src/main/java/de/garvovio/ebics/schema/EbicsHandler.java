/*
 * Turns a SAX event stream into a tree of EbicsElement objects by driving a stack of ElementParser
 * objects, starting from the root parser given to the constructor. Each start tag asks the current
 * parser for a child parser and pushes the current one; each end tag finishes the top parser, pops
 * its parent and hands it the finished element. Subsequence parsers sit on the stack without a tag
 * of their own and are entered and left implicitly. Content events are also forwarded to an
 * optional signature ContentHandler and reported to an optional listener, and .xsd entities are
 * served from classpath resources.
 */
package de.garvovio.ebics.schema;

import de.garvovio.util.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parsing with event based API (SAX)
 */
public class EbicsHandler extends DefaultHandler {
    /**
     * Boolean.getBoolean is true only when the system property holds "true", ignoring case; the
     * value is copied into each handler when it is created, so later changes affect only new
     * handlers.
     */
    public static boolean VALIDATE = Boolean.getBoolean("de.garvovio.ebics.schema.EbicsHandler.validate");
    
    private static final String CLASSNAME = EbicsHandler.class.getName();
    private static final Logger LOGGER = Logger.getLogger(CLASSNAME);

	/**
	 * Holds the ancestors of currentParser; the document element's parser is never pushed, so an
	 * empty stack in endElement means the document element is closing.
	 */
	private final LinkedList<ElementParser> stack = new LinkedList<ElementParser>();
	private ElementParser currentParser;
	/**
	 * One instance reused for every element and refilled in startElement before the chosen parser
	 * reads it.
	 */
	final EbicsAttributes myAttributes = new EbicsAttributes();
    private EbicsElement ebics;
    
	private final ElementParser rootParser;
    private ContentHandler signatureHandler = null;
    private boolean validate = VALIDATE;
    private EbicsElementListener listener;

	private Locator locator;
	private boolean allowExternalEntities = false;

	public boolean isValidate() {
		return validate;
	}

	public void setValidate(boolean validate) {
		this.validate = validate;
	}

	public void setSignatureHandler(ContentHandler signatureHandler) {
		this.signatureHandler = signatureHandler;
	}
	
	public void setListener(EbicsElementListener listener) {
		this.listener = listener;
	}

	public EbicsHandler(ElementParser rootParser) {
		super();
		this.rootParser = rootParser;
	}

	@Override
	public void setDocumentLocator(Locator locator) {
		this.locator = locator;
		myAttributes.setDocumentLocator(locator);
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (currentParser != null)
			currentParser.characters(ch, start, length);
		if (signatureHandler != null)
			signatureHandler.characters(ch, start, length);
	}

	@Override
	public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
		if (signatureHandler != null)
			signatureHandler.ignorableWhitespace(ch, start, length);
	}

	@Override
	public InputSource resolveEntity(String publicId, String systemId) throws SAXException {
	    LOGGER.finer(publicId+","+systemId);
	    
		// i points at the slash before the file name, and substring(i) keeps that slash, so the
		// resource path becomes the base folder, an optional version folder, then "/name.xsd".
		int i = systemId.lastIndexOf('/');
		InputStream is = null;
		if (i >= 0 && systemId.endsWith(".xsd")) {
		    String s = "/de/garvovio/ebics/schema";
            char ch;
		    // Matches a version folder of the form /hNNN or /sNNN right before the file name, e.g.
		    // .../H005/x.xsd maps to /de/garvovio/ebics/schema/h005/x.xsd.
		    if (i >= 5 && systemId.charAt(i-5)=='/' && ( ((ch = Character.toLowerCase(systemId.charAt(i-4)))=='h') || ch=='s') && Character.isDigit( systemId.charAt(i-3) ) && Character.isDigit( systemId.charAt(i-2) )&&  Character.isDigit( systemId.charAt(i-1) ) ) {
		        String q = systemId.substring(i-5, i).toLowerCase();
		        // "h002" schemas lie directly in the base resource folder, therefore this special case:
		        if (! "/h002".equals(q))
		            s += q;
		    }
		    s += systemId.substring(i);
		    is = getClass().getResourceAsStream(s);
		}
		// Returning null lets the SAX parser resolve the entity itself, which happens only when
		// external entities are allowed; otherwise a non-.xsd system id, or an .xsd with no
		// bundled resource, stops the parse.
		if (is == null) {
		    if (allowExternalEntities)
		        return null;
		    throw new SAXParseException("No external entites expected", locator);
		}
		InputSource toReturn = new InputSource ( is );
		toReturn.setSystemId(systemId);
		toReturn.setPublicId(publicId);
		return toReturn;
	}

	@Override
	public void startDocument() throws SAXException {
		// Resetting here lets one handler parse several documents and drops parsers left over from
		// a parse that failed midway.
		stack.clear();
		currentParser = null;
		if (signatureHandler != null)
		    signatureHandler.startDocument();
	}

    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        if (LOGGER.isLoggable(Level.FINEST))
            LOGGER.finest("startPrefixMapping "+(prefix.length()>0 ? "xmlns:"+prefix : "xmlns")+"=\""+uri+"\"");
        if (signatureHandler != null)
            signatureHandler.startPrefixMapping(prefix, uri);
    }
	
	@Override public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

		if (LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.finest("startElement(uri=\""+uri+"\",localName=\""+localName+"\",qName=\""+qName+"\")");
	        
	        for ( int i=0; i<attributes.getLength(); i++ )
	            LOGGER.finest("Attribute(qName="+attributes.getQName(i)+",localName="+attributes.getLocalName(i)+",URI="+attributes.getURI(i)+")=("+attributes.getType(i)+") "+ attributes.getValue(i));
        }
		
		// currentParser is null only before the document element or after it has closed, so this
		// branch asks the root parser for the top-level parser without pushing anything.
		if (currentParser == null) {
			currentParser = rootParser.createChild( uri, localName, qName );
			if (currentParser == null)
				throw new SAXParseException("Unexpected root element '"+uri+" "+localName+"'", locator);
            currentParser.parentUri = uri;
			currentParser.setLocator(locator);
		}
		else {
			do {
                ElementParser newParser = currentParser.createChild( uri, localName, qName );
				// A subsequence parser with no child for this element has ended: it is finished,
				// popped and handed to its parent, and the parent is asked again, climbing until
				// some parser accepts the element or a non-subsequence parser refuses it.
				while (newParser == null && currentParser.isSubsequenceParser()){
					EbicsElement element = currentParser.endElement();
					currentParser = stack.removeLast();
					currentParser.endChild(element);	
					if (listener != null)
						listener.endElement(element);
					
					newParser = currentParser.createChild( uri, localName, qName );    	
				}

				if (newParser == null)
					throw new SAXParseException("Unexpected child element '"+qName+"' of parser '"+currentParser.getName()+"'", locator);
				newParser.setLocator(locator);
                newParser.parentUri = uri;
                // The do-while repeats while the new parser is itself a subsequence parser,
                // passing the same element down through nested groups until the parser for the
                // element itself is current.
                stack.add(currentParser);
				currentParser = newParser;
			}
			while (currentParser.isSubsequenceParser());
		}
		
		if (listener != null && (currentParser instanceof EbicsElement.Parser))
			listener.startElement(uri, localName, ((EbicsElement.Parser)currentParser).toReturn );

		// Attributes go to the parser only after it is chosen; any attribute left unevaluated
		// aborts the parse, and only after that check is the event passed to the signature
		// handler.
		myAttributes.setAttributes( uri, attributes );
		currentParser.setAttributes(myAttributes);
		String s = myAttributes.unusedAttributes();
		if (s != null) 
		    throw new SAXParseException(currentParser.getName()+" did not evaluate the following attributes: "+s, locator);
        if (signatureHandler != null)
            signatureHandler.startElement(uri, localName, qName, myAttributes.attributes);
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		// Subsequence parsers above the element's own parser have no end tag of their own, so they
		// are closed first.
		while  (currentParser.isSubsequenceParser()){
			EbicsElement element = currentParser.endElement();
			currentParser = stack.removeLast();
			currentParser.endChild(element);	
			if (listener != null)
				listener.endElement(element);
		}
		
		if (!stack.isEmpty()){
			EbicsElement element = currentParser.endElement();
			currentParser = stack.removeLast();
			currentParser.endChild(element);	
			if (listener != null)
				listener.endElement(element);
		}
		else {
		    // Closing the document element: its element becomes the result of getRoot,
		    // currentParser is cleared for a possible next document, and rootParser.endElement()
		    // is called with its return value ignored.
		    ebics = currentParser.endElement();
			if (listener != null)
				listener.endElement(ebics);
			currentParser = null;
			rootParser.endElement();
		}		
        if (signatureHandler != null)
            signatureHandler.endElement(uri, localName, qName);
	}

	@Override
	public void endDocument() throws SAXException {
        if (signatureHandler != null)
            signatureHandler.endDocument();
	}

    @Override
    public void endPrefixMapping(String prefix) throws SAXException {
        if (signatureHandler != null)
            signatureHandler.endPrefixMapping(prefix);
    }
	
	public EbicsElement getRoot()
	{
		return this.ebics;
	}

	@Override
	public void error(SAXParseException e) throws SAXException {
	    LOGGER.fine("SAXParseException at "+e.getSystemId()+":"+e.getLineNumber()+":"+e.getColumnNumber()+": "+e);
	    // Rethrowing makes every recoverable error fatal; warning delegates here, so warnings
	    // abort the parse as well.
	    throw e;
	}


	@Override
	public void warning(SAXParseException e) throws SAXException {
	    error(e);
	}

	/**
	 * @deprecated no schema location is given
	 */
	@Deprecated
	public EbicsElement parse(InputStream is) throws SAXException, IOException {
		return parse( is, (String) null );
	}
	
	public EbicsElement parse( InputStream is, String namespaceSchemaLocation ) throws SAXException, IOException {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Validation needs a schema location, so without one the parser does not validate even
        // when validate is set.
        factory.setValidating( validate && namespaceSchemaLocation!=null );
        factory.setNamespaceAware( true );
        try {
            // A parser implementation that does not know this feature only causes a log entry, and
            // parsing continues without that restriction.
            factory.setFeature( "http://apache.org/xml/features/disallow-doctype-decl", true );
        }
        catch(Exception e) {
            // not fatal - only logged
            LogUtils.logp( LOGGER, Level.FINE, LOGGER.getName(), "parse", "Failed to disallow DOCTYPE declaration!", e);
        }
        SAXParser parser;
		try {
		    parser = factory.newSAXParser();
	        if (factory.isValidating()) {
                XMLReader xmlReader = parser.getXMLReader();
                xmlReader.setFeature("http://xml.org/sax/features/validation", true);
                xmlReader.setFeature("http://apache.org/xml/features/validation/schema", true);
                xmlReader.setProperty("http://apache.org/xml/properties/schema/external-schemaLocation", namespaceSchemaLocation );
            }
		} catch (Exception e) {
			throw new RuntimeException("No parser available", e);
		}
		InputSource source = new InputSource(is);
		// This handler also acts as entity resolver and error handler, so resolveEntity and error
		// apply to this parse; the returned root is what endElement stored when the document
		// element closed.
		parser.parse(source, this);
		return getRoot();		
	}
	
	/**
	 * @deprecated no schema location is given
	 */
	@Deprecated
	public static EbicsElement parse(InputStream is, ElementParser elementParser) throws SAXException, IOException {
		return parse( is, elementParser, null);
	}
	
	
	public static EbicsElement parse( InputStream is, ElementParser elementParser, String namespaceSchemaLocation ) throws SAXException, IOException {
		// A fresh handler per call, so validation follows VALIDATE and there is no signature
		// handler or listener.
		EbicsHandler handler = new EbicsHandler(elementParser);
		return handler.parse( is, namespaceSchemaLocation );
	}

	public void setAllowExternalEntities(boolean b) {
		allowExternalEntities = b;
	}

    public List<String> getRootNamespaces() {
        // Only a RootChoiceParser root reports namespaces; any other root parser gives null.
        if (rootParser instanceof RootChoiceParser) 
            return ((RootChoiceParser)rootParser).getRootNamespaces();
        return null;
    }
	
}
