/*
 * Models an RSA public key element: a ds:RSAKeyValue holding modulus and exponent, an optional
 * TimeStamp, and skipped foreign-namespace extensions. The key constructor turns the RSAPublicKey
 * numbers into byte arrays. RSAKeyValue.getPublicKey rebuilds a key from those bytes through
 * Provider.
 */
package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.Base64Element;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.security.jce.Provider;
import de.garvovio.util.HexTool;

import java.security.GeneralSecurityException;
import java.security.interfaces.RSAPublicKey;

import org.xml.sax.SAXException;

/**
 * A public RSA key as exponent and modulus (ds:RSAKeyValue), with an optional creation time.
 */
public class PubKeyValue extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * RSAKeyValue and its children are matched against this namespace, not against the parent's.
     */
    static final String DS = "http://www.w3.org/2000/09/xmldsig#";

    private RSAKeyValue rsaKeyValue;
    /**
     * Optional; the key constructor leaves it null, and only parsing sets it.
     */
    private TimeStamp timeStamp;

    public PubKeyValue() {
    }

    public PubKeyValue(RSAPublicKey key) {
        this.rsaKeyValue = new RSAKeyValue(key);
    }

    public RSAKeyValue getRSAKeyValue() {
        return rsaKeyValue;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        // RSAKeyValue goes in slot 0 in the ds namespace; TimeStamp goes in slot 1 in the parent's
        // namespace.
        if (DS.equals(uri) && "RSAKeyValue".equals(localName) && parser.allowChild(0)) {
            return rsaKeyValue = new RSAKeyValue();
        }
        if (parser.isParentUri(uri) && "TimeStamp".equals(localName) && parser.allowChild(1)) {
            return timeStamp = new TimeStamp();
        }
        if (!parser.isParentUri(uri) && !DS.equals(uri) && parser.allowOrIsChild(0, 2)) {
            // Elements from any third namespace get the shared AnyElement, so they are skipped and
            // not kept for printing.
            return AnyElement.INSTANCE;
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Only RSAKeyValue at slot 0 is mandatory, so TimeStamp may be absent.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Skipped extensions are not stored, so only the key and the timestamp are written.
        rsaKeyValue.printOut("ds:RSAKeyValue", ps);
        ps.printOut("TimeStamp", timeStamp);
    }

    /**
     * ds:RSAKeyValue: modulus and exponent as unsigned big-endian numbers.
     */
    public static class RSAKeyValue extends EbicsElement {

        private static final long serialVersionUID = 1L;

        private Base64Element modulus;
        private Base64Element exponent;

        public RSAKeyValue() {
        }

        public RSAKeyValue(RSAPublicKey key) {
            // BigInteger.toByteArray uses two's complement and adds a leading zero byte when the
            // top bit is set, for example 257 bytes for a 2048-bit modulus; the bytes pass through
            // HexTool.stripZeros before Base64 wrapping.
            modulus = new Base64Element(HexTool.stripZeros(key.getModulus().toByteArray()));
            exponent = new Base64Element(HexTool.stripZeros(key.getPublicExponent().toByteArray()));
        }

        /**
         * @throws IllegalArgumentException if modulus and exponent give no RSA key
         */
        public RSAPublicKey getPublicKey() {
            try {
                // Needs both children set, by parsing or the key constructor, before it is called.
                return Provider.buildKey(modulus.getValue(), exponent.getValue());
            }
            catch (GeneralSecurityException gse) {
                throw new IllegalArgumentException("Invalid RSA key", gse);
            }
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            if (DS.equals(uri)) {
                // Modulus goes in slot 0 before Exponent in slot 1, both in ds; nothing from other
                // namespaces is accepted.
                if ("Modulus".equals(localName) && parser.allowChild(0)) {
                    return modulus = new Base64Element();
                }
                if ("Exponent".equals(localName) && parser.allowChild(1)) {
                    return exponent = new Base64Element();
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Slot 1 as the last mandatory slot makes both Modulus and Exponent required.
            parser.checkLastMandatory(1);
        }

        @Override
        protected void printValue(EbicsPrintStream ps) {
            // no prefix: the children take the ds prefix of RSAKeyValue
            modulus.printOut("Modulus", ps);
            exponent.printOut("Exponent", ps);
        }
    }
}
