/*
 * Models ds:X509Data as an ordered list of Choice entries, each wrapping one child element.
 * Building from certificates fills the list with DER-encoded X509Certificate entries. Parsing
 * creates a Choice for each known ds child and for any foreign element, and the Choice picks the
 * concrete element type by name. getMainKey scans the list for the first certificate and decodes
 * it through Provider, while printing walks the list in order and leaves out foreign entries.
 */
package de.garvovio.ebics.schema.signature;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.Base64Element;
import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.security.jce.Provider;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * ds:X509Data: a sequence of certificates and data identifying them (issuer and serial, subject
 * key identifier, subject name, CRLs).
 */
public class X509Data extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Keeps document order when parsed and certificate order when built; getChoices returns this
     * list itself.
     */
    private final List<Choice> choices = new ArrayList<Choice>(2);

    public X509Data() {
    }

    /**
     * One ds:X509Certificate per certificate, the main (end entity) certificate first.
     *
     * @throws IllegalArgumentException if a certificate cannot be encoded
     */
    public X509Data(List<X509Certificate> certificates) {
        // The given order is kept, so the first certificate in the list is the one getMainKey
        // returns; an empty list gives an X509Data with no entries.
        for (X509Certificate certificate : certificates) {
            try {
                choices.add(new Choice("X509Certificate", new Base64Element(certificate.getEncoded())));
            }
            catch (CertificateEncodingException cee) {
                // The checked encoding exception becomes an unchecked one, so the constructor
                // needs no throws clause and the partly filled object is never returned.
                throw new IllegalArgumentException("Cannot encode certificate", cee);
            }
        }
    }

    public List<Choice> getChoices() {
        return choices;
    }

    /**
     * The first certificate as {X509Certificate, DER encoding}.
     *
     * @throws IllegalArgumentException if there is no readable certificate
     */
    public Object[] getMainKey() {
        // Entries without a certificate give null from getX509Certificate and are passed over, so
        // the first certificate wins even if issuer, SKI or name entries come before it.
        for (Choice choice : choices) {
            Base64Element der = choice.getX509Certificate();
            if (der != null) {
                // Element 0 is the certificate decoded from the DER bytes, using only the first
                // certificate Provider returns from them; element 1 is the same bytes as stored.
                return new Object[] { Provider.convertX509Data(der.getValue()).get(0), der.getValue() };
            }
        }
        // Reached when the list is empty or holds no X509Certificate entry.
        throw new IllegalArgumentException("No certificate in X509Data");
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        // Every element outside the parent's namespace gets a Choice, which later stores it as
        // AnyElement; in the parent's namespace only the five names accepted by matches get one,
        // and others are rejected with null.
        if (!parser.isParentUri(uri) || Choice.matches(localName)) {
            Choice toReturn = new Choice();
            choices.add(toReturn);
            // The answer of allowOrIsChild is not checked here: the Choice is created and returned
            // whatever the parser replies for slot 0.
            parser.allowOrIsChild(0);
            return toReturn;
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Slot 0, the one slot used for all entries, is passed as the last mandatory one.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Each Choice prints its own wrapped element and leaves out foreign ones, so an X509Data
        // parsed with only foreign entries prints no children.
        for (Choice choice : choices) {
            choice.printValue(ps);
        }
    }

    /**
     * One entry of the sequence; elements of other namespaces are skipped when parsing.
     */
    public static class Choice extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        /**
         * Empty entry for parsing; createChild fills it with the first child it is offered.
         */
        Choice() {
        }

        /**
         * Used by the certificate constructor with an element that is already filled.
         */
        Choice(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /**
         * The five ds child names of X509Data; X509Data uses this to decide which children in its
         * own namespace get an entry, and createChild uses it as the fallback for Base64 content.
         */
        static boolean matches(String localName) {
            return "X509IssuerSerial".equals(localName) || "X509SKI".equals(localName)
                    || "X509SubjectName".equals(localName) || "X509Certificate".equals(localName)
                    || "X509CRL".equals(localName);
        }

        public Base64Element getX509Certificate() {
            return get(Base64Element.class, "X509Certificate");
        }

        public X509IssuerSerial getX509IssuerSerial() {
            return get(X509IssuerSerial.class, "X509IssuerSerial");
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            // An entry holds one element only, so once one is set every further child is refused
            // with null.
            if (getElement() != null) {
                return null;
            }
            if (!Signature.DS.equals(uri)) {
                // Foreign elements are stored as the shared AnyElement marker, which printValue
                // recognises by identity to leave them out.
                return setElement(localName, AnyElement.INSTANCE);
            }
            if ("X509IssuerSerial".equals(localName)) {
                return setElement(localName, new X509IssuerSerial());
            }
            if ("X509SubjectName".equals(localName)) {
                return setElement(localName, new SimpleStringElement());
            }
            // By this point the two structured names have been handled, so matches only admits
            // X509SKI, X509Certificate and X509CRL, all read as Base64.
            if (matches(localName)) {
                return setElement(localName, new Base64Element());
            }
            // A ds element with any other name gets no entry content.
            return null;
        }

        @Override
        public void printValue(EbicsPrintStream ps) {
            // skipped foreign elements cannot be printed
            if (getElement() != AnyElement.INSTANCE) {
                super.printValue(ps);
            }
        }
    }

    /**
     * ds:X509IssuerSerial: issuer name and serial number of a certificate.
     */
    public static class X509IssuerSerial extends EbicsElement {

        private static final long serialVersionUID = 1L;

        private SimpleStringElement issuerName;
        private SimpleStringElement serialNumber;

        public SimpleStringElement getX509IssuerName() {
            return issuerName;
        }

        public SimpleStringElement getX509SerialNumber() {
            return serialNumber;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            if (parser.isParentUri(uri)) {
                // The issuer name goes in slot 0 and the serial number in slot 1, in that order;
                // names from any other namespace get null.
                if ("X509IssuerName".equals(localName) && parser.allowChild(0)) {
                    return issuerName = new SimpleStringElement();
                }
                if ("X509SerialNumber".equals(localName) && parser.allowChild(1)) {
                    return serialNumber = new SimpleStringElement();
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Both children are mandatory, with the serial number at slot 1 being the last.
            parser.checkLastMandatory(1);
        }

        @Override
        protected void printValue(EbicsPrintStream ps) {
            // Both fields must be set before printing, by parsing or by the caller.
            issuerName.printOut("X509IssuerName", ps);
            serialNumber.printOut("X509SerialNumber", ps);
        }
    }
}
