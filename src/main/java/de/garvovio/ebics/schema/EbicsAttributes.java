package de.garvovio.ebics.schema;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * The attributes of the current start tag. Every attribute an element reads is marked as used;
 * EbicsHandler rejects the tag if any other attribute is left. Attributes of the xsi and xmlns
 * namespaces (xsi:schemaLocation, ...) need no reading.
 */
public class EbicsAttributes {
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    private static final String XMLNS = "http://www.w3.org/2000/xmlns/";

    Attributes attributes;
    private String elementUri;
    /**
     * The array only grows and is reused for every tag; entries past the current attribute count
     * are stale and never read.
     */
    private boolean[] used = new boolean[0];
    private Locator locator;

    EbicsAttributes() {
    }

    void setDocumentLocator(Locator locator) {
        this.locator = locator;
    }

    void setAttributes(String elementUri, Attributes attributes) {
        this.elementUri = elementUri;
        this.attributes = attributes;
        int length = attributes.getLength();
        if (used.length < length) {
            used = new boolean[length];
        }
        for (int i = 0; i < length; i++) {
            String uri = attributes.getURI(i);
            // xsi and xmlns attributes start as used. The qName test also covers namespace
            // declarations that SAX reports without the xmlns namespace URI.
            used[i] = XSI.equals(uri) || XMLNS.equals(uri) || attributes.getQName(i).startsWith("xmlns");
        }
    }

    /**
     * The qualified names of the attributes nobody read, null if all were read.
     */
    String unusedAttributes() {
        // Precondition: setAttributes has been called for the current tag.
        StringBuilder toReturn = null;
        for (int i = 0; i < attributes.getLength(); i++) {
            if (!used[i]) {
                if (toReturn == null) {
                    toReturn = new StringBuilder();
                }
                else {
                    toReturn.append(", ");
                }
                toReturn.append(attributes.getQName(i));
            }
        }
        return toReturn == null ? null : toReturn.toString();
    }

    /**
     * Index of an attribute: a name without prefix matches unqualified attributes (and those in the
     * element's namespace) by local name, otherwise the qualified name must match.
     */
    private int indexOf(String name) {
        // The order is unqualified first, then the element's namespace, then the qualified name,
        // so both "Version" and "xml:lang" resolve.
        int i = attributes.getIndex("", name);
        if (i < 0 && elementUri != null && elementUri.length() > 0) {
            i = attributes.getIndex(elementUri, name);
        }
        if (i < 0) {
            i = attributes.getIndex(name);
        }
        return i;
    }

    /**
     * The value, or null if the attribute is absent.
     */
    public String getValue(String name) {
        int i = indexOf(name);
        if (i < 0) {
            return null;
        }
        // Only a present attribute is marked used; asking for an absent one changes nothing.
        used[i] = true;
        return attributes.getValue(i);
    }

    public String getValueWithDefault(String name, String defaultValue) {
        String value = getValue(name);
        return value == null ? defaultValue : value;
    }

    public String getMandatoryValue(String name) throws SAXParseException {
        String value = getValue(name);
        // A present but empty value counts as present and is returned, not rejected.
        if (value == null) {
            throw new SAXParseException("Mandatory attribute '" + name + "' missing", locator);
        }
        return value;
    }

    /**
     * An attribute with a fixed value: it may be absent, but if present it must have that value.
     */
    public void checkFixed(String name, String fixedValue) throws SAXParseException {
        String value = getValue(name);
        // The value is compared exactly, without trimming.
        if (value != null && !value.equals(fixedValue)) {
            throw new SAXParseException("Attribute '" + name + "' must be '" + fixedValue + "', not '" + value + "'",
                    locator);
        }
    }

    public boolean getBoolean(String name, boolean defaultValue) throws SAXParseException {
        String value = getValue(name);
        if (value == null) {
            return defaultValue;
        }
        // Unlike getValue, whitespace around the value is ignored here; "TRUE" is still rejected.
        value = value.trim();
        if ("true".equals(value) || "1".equals(value)) {
            return true;
        }
        if ("false".equals(value) || "0".equals(value)) {
            return false;
        }
        throw new SAXParseException("Attribute '" + name + "' is no boolean: '" + value + "'", locator);
    }

    public int getInt(String name, int defaultValue) throws SAXParseException {
        String value = getValue(name);
        if (value == null) {
            return defaultValue;
        }
        try {
            // Values beyond the int range also fail here, since parseInt throws for them.
            return Integer.parseInt(value.trim());
        }
        catch (NumberFormatException nfe) {
            throw new SAXParseException("Attribute '" + name + "' is no integer: '" + value + "'", locator, nfe);
        }
    }

    /**
     * Reads a mandatory attribute into the given element, as if it were the element's text.
     */
    public void setMandatoryValue(String name, EbicsElement element) throws SAXException {
        parse(getMandatoryValue(name), element);
    }

    /**
     * Reads an attribute into a new element of the given class; null if the attribute is absent.
     */
    @SuppressWarnings("unchecked")
    public <T extends EbicsElement> T setValue(String name, Class<T> clazz) throws SAXException {
        String value = getValue(name);
        if (value == null) {
            return null;
        }
        return (T) parse(value, EbicsElement.newInstance(clazz));
    }

    private EbicsElement parse(String value, EbicsElement element) throws SAXException {
        ElementParser parser = element.createParser();
        // Errors carry the document position of the current tag.
        parser.setLocator(locator);
        // The attribute value is fed as the element's whole text, in one call.
        parser.characters(value.toCharArray(), 0, value.length());
        try {
            // The returned element may be another instance than the one passed in; setValue
            // returns that one.
            return parser.endElement();
        }
        catch (SAXException e) {
            throw EbicsElement.located(e, locator);
        }
    }

    /**
     * Marks all attributes as read.
     */
    public void ignoreAll() {
        // This marks only the current tag's attributes; the next setAttributes resets the marks.
        for (int i = 0; i < attributes.getLength(); i++) {
            used[i] = true;
        }
    }
}
