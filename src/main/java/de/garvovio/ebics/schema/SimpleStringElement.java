package de.garvovio.ebics.schema;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Element with text content, kept as it was read (empty text gives "").
 */
public class SimpleStringElement extends EbicsElement {

    private static final long serialVersionUID = 1L;

    protected String value;

    public SimpleStringElement() {
    }

    public SimpleStringElement(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The value of a possibly null element, null if there is none.
     */
    public static String getValue(SimpleStringElement element) {
        // Same as getValue(), but a null element is tolerated.
        return element == null ? null : element.value;
    }

    /**
     * The value of a possibly null element, "" if there is none.
     */
    public static String getNonNullValue(SimpleStringElement element) {
        // Also gives "" when the element exists but its value was never set.
        return element == null || element.value == null ? "" : element.value;
    }

    @Override
    public ElementParser createParser() {
        return new StringParser(this);
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Keeps the text exactly as collected, whitespace included; subclasses override this to
        // condense, replace or check the text first.
        value = ((Parser) parser).sb.toString();
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // A null value prints no text, so the element comes out empty.
        if (value != null) {
            ps.print(value);
        }
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        // Requires the exact same class, so a Token never equals a plain SimpleStringElement or
        // another subclass holding the same text.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        String other = ((SimpleStringElement) obj).value;
        return value == null ? other == null : value.equals(other);
    }

    @Override
    public int hashCode() {
        // The class hash is mixed in to stay consistent with equals, which compares classes.
        return getClass().hashCode() * 31 + (value == null ? 0 : value.hashCode());
    }

    /**
     * Collects the text of an element; what becomes of it is up to endElement.
     */
    public static abstract class Parser extends ElementParser {
        protected final StringBuilder sb = new StringBuilder();

        protected Parser() {
            super();
        }

        @Override
        protected void characters(char[] ch, int start, int length) throws SAXException {
            // SAX may deliver the text of one element in several chunks; appending keeps them all,
            // in order.
            sb.append(ch, start, length);
        }

        /**
         * The text with whitespace collapsed (xs:token): no leading or trailing blanks, inner runs
         * of whitespace as one blank.
         */
        public String getCondensed() {
            StringBuilder toReturn = new StringBuilder(sb.length());
            boolean blank = false;
            for (int i = 0; i < sb.length(); i++) {
                char c = sb.charAt(i);
                // Only these four characters count as whitespace here.
                if (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
                    // A blank is only pending once something has been appended. This drops leading
                    // whitespace, and trailing whitespace is never written because no character
                    // follows it. Example: "  a \t b  " gives "a b".
                    blank = toReturn.length() > 0;
                }
                else {
                    if (blank) {
                        toReturn.append(' ');
                        blank = false;
                    }
                    toReturn.append(c);
                }
            }
            return toReturn.toString();
        }

        /**
         * The text with tab, line feed and carriage return replaced by blanks
         * (xs:normalizedString).
         */
        public String getReplaced() {
            // Each character is replaced one for one, so the length stays the same.
            return sb.toString().replace('\t', ' ').replace('\n', ' ').replace('\r', ' ');
        }

        /**
         * Checks the text as read against the pattern.
         */
        public void checkPattern(Pattern pattern) throws SAXException {
            // matches() needs the whole text to match, not just a part of it.
            if (!pattern.matcher(sb).matches()) {
                throw new SAXParseException(getName() + ": Unmatched value '" + sb + "' for " + pattern.pattern(),
                        locator);
            }
        }

        public void checkLength(int min, int max) throws SAXParseException {
            // The raw text is counted in UTF-16 chars, before any condensing or replacing.
            int length = sb.length();
            if (length < min) {
                throw new SAXParseException(getName() + ": Min length of " + min + " undershoot: '" + sb + "'", locator);
            }
            if (length > max) {
                throw new SAXParseException(getName() + ": Max length of " + max + " exceeded: '" + sb + "'", locator);
            }
        }
    }

    /**
     * String parser that fills a given element through its endElement and setAttributes.
     */
    public static class StringParser extends Parser {
        protected final EbicsElement toReturn;

        public StringParser(EbicsElement toReturn) {
            this.toReturn = toReturn;
        }

        @Override
        protected EbicsElement endElement() throws SAXException {
            try {
                toReturn.endElement(this);
            }
            catch (SAXException e) {
                // Exceptions from the element are rethrown with this parser's locator, so the
                // error carries the position in the document.
                throw located(e, locator);
            }
            return toReturn;
        }

        @Override
        protected void setAttributes(EbicsAttributes attributes) throws SAXException {
            toReturn.setAttributes(attributes);
        }

        @Override
        protected String getName() {
            // Error messages name the element by the class of the element being filled.
            return toReturn.getClass().getName();
        }
    }
}
