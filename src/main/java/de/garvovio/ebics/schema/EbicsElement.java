package de.garvovio.ebics.schema;

import java.io.Serializable;
import java.lang.reflect.Constructor;

import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Base class of all bound XML elements. A subclass describes its content through the hooks below;
 * every hook has a working default, so a subclass overrides only what its content needs.
 */
public abstract class EbicsElement implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The parser that fills this element; subclasses with text content return a string parser.
     */
    public ElementParser createParser() {
        // The default parser hands child tags to createChild and ends through endElement.
        return new Parser(this);
    }

    /**
     * Returns the (empty) child for the given start tag, or null if the tag is not allowed here.
     * Positions are claimed through parser.allowChild.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        // Null rejects every child tag, so a subclass without this override accepts no children.
        return null;
    }

    /**
     * Called when the end tag is reached; checks such as checkLastMandatory go here.
     */
    protected void endElement(ElementParser parser) throws SAXException {
    }

    /**
     * Called after a child has been parsed completely.
     */
    protected void endChild(ElementParser parser, EbicsElement child) {
    }

    /**
     * Reads the attributes; every attribute not read here makes the parse fail.
     */
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
    }

    protected void addAttributes(EbicsPrintStream ps) {
    }

    /**
     * Prints the content (children or text) without the element's own tags.
     */
    protected void printValue(EbicsPrintStream ps) {
    }

    /**
     * Prints this element as elementName; the name may carry a prefix ("prefix:local").
     */
    public void printOut(String elementName, EbicsPrintStream ps) {
        ps.openElement(elementName);
        // Attributes must be written between openElement and closeTag, while the start tag is
        // still open.
        addAttributes(ps);
        ps.closeTag();
        // The content follows closeTag and precedes closeElement.
        printValue(ps);
        ps.closeElement();
    }

    /**
     * True for groups without tags of their own (choices, sequences): their children are children
     * of the enclosing element.
     */
    protected boolean isSubSequence() {
        return false;
    }

    public String name() {
        return null;
    }

    public String namespace() {
        return null;
    }

    /**
     * A new instance made through the no-argument constructor, which may be private.
     */
    static <T> T newInstance(Class<T> clazz) throws SAXException {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            // setAccessible lets private constructors be used. An abstract class, a missing
            // constructor or a constructor that throws ends in SAXException.
            constructor.setAccessible(true);
            return constructor.newInstance();
        }
        catch (ReflectiveOperationException e) {
            throw new SAXException("Cannot create " + clazz.getName(), e);
        }
    }

    /**
     * Gives a SAXException the position of the parser, unless it has one already.
     */
    static SAXParseException located(SAXException e, Locator locator) {
        // An existing position is kept. Only plain SAXExceptions are wrapped, with the original as
        // cause.
        if (e instanceof SAXParseException) {
            return (SAXParseException) e;
        }
        return new SAXParseException(e.getMessage(), locator, e);
    }

    /**
     * Parser that hands every event to the element it fills.
     */
    public static class Parser extends ElementParser {
        protected final EbicsElement toReturn;

        public Parser(EbicsElement toReturn) {
            super();
            this.toReturn = toReturn;
        }

        @Override
        protected void characters(char[] ch, int start, int length) throws SAXException {
            try {
                super.characters(ch, start, length);
            }
            catch (SAXException e) {
                // Errors from the text get the current position.
                throw located(e, locator);
            }
        }

        @Override
        protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
            EbicsElement child = toReturn.createChild(this, uri, localName, qName);
            return child == null ? null : child.createParser();
        }

        @Override
        protected void endChild(EbicsElement element) {
            toReturn.endChild(this, element);
        }

        @Override
        protected EbicsElement endElement() throws SAXException {
            try {
                toReturn.endElement(this);
            }
            catch (SAXException e) {
                throw located(e, locator);
            }
            // Returns the filled element itself. Other parsers may return a different instance,
            // which is why endChild hooks compare instances.
            return toReturn;
        }

        @Override
        protected void setAttributes(EbicsAttributes attributes) throws SAXException {
            toReturn.setAttributes(attributes);
        }

        @Override
        boolean isSubsequenceParser() {
            // Subsequence elements have no tags of their own, so their children belong to the
            // enclosing element.
            return toReturn.isSubSequence();
        }

        @Override
        protected String getName() {
            return toReturn.getClass().getName();
        }
    }
}
