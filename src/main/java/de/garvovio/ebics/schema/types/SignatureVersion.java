package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.LinkedHashMap;
import java.util.Map;

import org.xml.sax.SAXException;

/**
 * Version of the electronic signature (A004, A005, A006). One instance per version; parsing
 * returns the constant.
 */
public final class SignatureVersion extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Declared before the constants, which register themselves here.
     */
    private static final Map<String, SignatureVersion> VALUES = new LinkedHashMap<String, SignatureVersion>();

    public static final SignatureVersion A004 = new SignatureVersion("A004");
    public static final SignatureVersion A005 = new SignatureVersion("A005");
    public static final SignatureVersion A006 = new SignatureVersion("A006");

    private final String value;

    private SignatureVersion(String value) {
        this.value = value;
        // Every named constant registers itself here. Parsing, getInstance and readResolve all
        // look names up in this map, so a new version needs only another constant.
        VALUES.put(value, this);
    }

    /**
     * For list items only; the parser hands out the constants.
     */
    private SignatureVersion() {
        this.value = null;
    }

    public String getValue() {
        return value;
    }

    /**
     * The number of the version, e.g. 5 for A005.
     */
    public int getVersion() {
        // Drops the leading letter and parses the rest, so "A006" gives 6.
        return Integer.parseInt(value.substring(1));
    }

    /**
     * The version with the given name ("A005").
     */
    public static SignatureVersion getInstance(String name) {
        SignatureVersion toReturn = VALUES.get(name);
        if (toReturn == null) {
            throw new IllegalArgumentException("Unknown signature version " + name);
        }
        return toReturn;
    }

    @Override
    public ElementParser createParser() {
        return new Parser();
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.print(value);
    }

    @Override
    public String toString() {
        return value;
    }

    private Object readResolve() {
        // Deserialization hands back the registered constant, so comparing with A004, A005 or A006
        // by identity keeps working.
        return VALUES.get(value);
    }

    private static class Parser extends SimpleStringElement.Parser {

        @Override
        protected EbicsElement endElement() throws SAXException {
            // The condensed text must equal a registered name exactly. Any other value is rejected
            // rather than turned into a new instance.
            String s = getCondensed();
            SignatureVersion toReturn = VALUES.get(s);
            if (toReturn == null) {
                throw new SAXException("Value '" + s + "' not allowed for " + SignatureVersion.class.getName());
            }
            return toReturn;
        }
    }
}
