/*
 * Adds a mandatory AuthenticationVersion at slot 2 to the key children PubKeyInfo handles.
 * createChild lets the superclass claim its own children first. endChild then stores the version
 * constant the enumeration parser produced, replacing the placeholder set when the element opened.
 * Printing writes the inherited children, then the version.
 */
package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Public authentication key (certificate and/or exponent and modulus) with its AuthenticationVersion.
 */
public class AuthenticationPubKeyInfo extends PubKeyInfo {

    private static final long serialVersionUID = 1L;

    private AuthenticationVersion authenticationVersion;

    public AuthenticationPubKeyInfo() {
    }

    public AuthenticationPubKeyInfo(AuthenticationVersion authenticationVersion) {
        this.authenticationVersion = authenticationVersion;
    }

    public AuthenticationVersion getAuthenticationVersion() {
        return authenticationVersion;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        EbicsElement toReturn = super.createChild(parser, uri, localName, name);
        if (toReturn != null) {
            return toReturn;
        }
        // follows PubKeyValue where the namespace has one (index 1), else X509Data (index 0)
        int last = parser.getParentUri().endsWith("H005") ? 0 : 1;
        // Slot last is the predecessor of the version at slot 2; for example, a parent namespace
        // ending in H005 gives last 0 (X509Data), while one ending in H004 gives 1 (PubKeyValue).
        if (parser.isParentUri(uri) && "AuthenticationVersion".equals(localName) && parser.allowChild(last, 2)) {
            // X002 is only a placeholder handed to the parser as the child element; endChild
            // replaces it with the constant actually read.
            return authenticationVersion = AuthenticationVersion.X002;
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The version at slot 2 is the last mandatory child.
        parser.checkLastMandatory(2);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        super.printValue(ps);
        // The version must be set before printing, through the constructor or by parsing.
        authenticationVersion.printOut("AuthenticationVersion", ps);
    }

    @Override
    protected void endChild(ElementParser parser, EbicsElement child) {
        // the enumeration parser returns the constant read
        if (child instanceof AuthenticationVersion) {
            authenticationVersion = (AuthenticationVersion) child;
        }
    }
}
