/*
 * Base for parsers of one element each, holding the Locator, the parent's URI and the results of
 * the element's children. currentChild records the sequence position last accepted, starting at
 * -1; the allowChild variants advance it, endChild stores a finished child at that position, and
 * checkLastMandatory verifies that all required positions were reached before the subclass builds
 * its element in endElement. Text other than whitespace is rejected unless characters is
 * overridden.
 */
package de.garvovio.ebics.schema;

import java.util.regex.Pattern;

import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public abstract class ElementParser {
    protected Locator locator;
    protected int currentChild = -1;
    protected final EbicsElement[] children;
    String parentUri;

    protected ElementParser() {
        children = null;
    }

    protected ElementParser(int numberOfChildren) {
        // No array is created for zero or negative counts.
        children = numberOfChildren > 0 ? new EbicsElement[numberOfChildren] : null;
    }

    public int getCurrentChild() {
        return currentChild;
    }

    public boolean isParentUri(String uri) {
        return uri.equals(parentUri);
    }

    public String getParentUri() {
        return parentUri;
    }

    protected String getName() {
        return getClass().getName();
    }

    public Locator getLocator() {
        return locator;
    }

    public void setLocator(Locator locator) {
        this.locator = locator;
    }

    protected void characters(char ch[], int start, int length) throws SAXException {
        // Scans the range backwards; an empty range is accepted.
        for (int i = start + length; --i >= start;) {
            if (!Character.isWhitespace(ch[i])) {
                throw new SAXException("Parser '" + getClass().getName() + "' does not accept text content");
            }
        }
    }

    protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
        // return null for child not existing
        return null;
    }

    public boolean allowChild(int position) {
        // Only the next position in strict order is accepted, e.g. with currentChild 1,
        // allowChild(2) succeeds and sets 2, while allowChild(3) fails.
        if (currentChild != position - 1) {
            return false;
        }
        currentChild = position;
        return true;
    }

    public boolean allowOrIsChild(int position) {
        // Also accepts staying at the current position, for a repeated child.
        return currentChild == position || allowChild(position);
    }

    public void checkLastMandatory(int lastMandatoryChild) throws SAXParseException {
        // E.g. currentChild 1 with lastMandatoryChild 3 fails with "(1<3)" in the message.
        if (currentChild >= lastMandatoryChild) {
            return;
        }
        throw new SAXParseException("Mandatory element missing in " + getName() + ": (" + currentChild + "<"
                + lastMandatoryChild + ")", locator);
    }

    boolean isSubsequenceParser() {
        return false;
    }

    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
    }

    protected abstract EbicsElement endElement() throws SAXException;

    protected void endChild(EbicsElement element) {
        children[currentChild] = element;
    }

    public void checkPattern(String value, Pattern pattern) throws SAXException {
        if (!pattern.matcher(value).matches()) {
            throw new SAXException(getClass().getName() + ": Unmatched value '" + value + "' for " + pattern.pattern());
        }
    }

    public boolean allowChild(int lastMandatoryPosition, int position) {
        // Once the last mandatory position is reached, optional positions may be skipped:
        // currentChild 2, lastMandatoryPosition 2, position 5 jumps straight to 5.
        if (currentChild >= lastMandatoryPosition && currentChild < position) {
            currentChild = position;
            return true;
        }
        return false;
    }

    public boolean allowOrIsChild(int lastMandatoryPosition, int position) {
        if (currentChild >= lastMandatoryPosition && currentChild <= position) {
            currentChild = position;
            return true;
        }
        return false;
    }
}
