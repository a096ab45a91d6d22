/*
 * Holds the signatures of an order as a root element whose namespace is fixed at construction from
 * the protocol version. createChild creates an OrderSignature or an OrderSignatureDataType for
 * each matching child and appends it to one mixed list. printValue recovers each element's name
 * from its runtime type.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.s001.OrderSignatureDataType;
import de.garvovio.ebics.schema.types.ProtocolVersion;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * The signatures of an order (signature data): OrderSignature (A004) and OrderSignatureData
 * elements in the namespace S001, from H005 on OrderSignatureData in S002.
 */
public class UserSignatureData extends EbicsRootElement {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "UserSignatureData";

    public static final String S001 = "http://www.ebics.org/S001";

    public static final String S002 = "http://www.ebics.org/S002";

    private final String namespace;
    private final List<EbicsElement> signatures = new ArrayList<EbicsElement>(1);

    public UserSignatureData(ProtocolVersion pv) {
        // Example: H005 or any later version gives S002, and earlier versions give S001.
        this.namespace = pv.compareTo(ProtocolVersion.H005) >= 0 ? S002 : S001;
    }

    /**
     * OrderSignature and OrderSignatureDataType elements.
     */
    public List<EbicsElement> getSignatures() {
        return signatures;
    }

    @Override
    public String name() {
        return NAME;
    }

    @Override
    public String namespace() {
        return namespace;
    }

    @Override
    protected void addNamespaceDecls(EbicsPrintStream ps) {
        ps.addNamespaceDecl("", namespace);
        // Also binds the ds prefix to the W3C XML Signature namespace used inside the signature
        // data.
        ps.addNamespaceDecl("ds", "http://www.w3.org/2000/09/xmldsig#");
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        EbicsElement toReturn = null;
        if (parser.isParentUri(uri) && parser.allowOrIsChild(0)) {
            // OrderSignature is taken only when the namespace is S001; under S002 toReturn stays
            // null, so nothing is added and null is returned.
            if ("OrderSignature".equals(localName) && S001.equals(uri)) {
                toReturn = new OrderSignature();
            }
            else if ("OrderSignatureData".equals(localName)) {
                toReturn = new OrderSignatureDataType();
            }
            if (toReturn != null) {
                signatures.add(toReturn);
            }
        }
        else if (!parser.isParentUri(uri) && parser.allowOrIsChild(0, 1)) {
            // Only foreign-namespace elements reach this placeholder; an element of the own
            // namespace that the parser refuses falls through with null.
            toReturn = AnyElement.INSTANCE;
        }
        return toReturn;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // 0 marks the signature position as the last mandatory one.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        for (EbicsElement signature : signatures) {
            // Any element that is not an OrderSignature is written as OrderSignatureData.
            signature.printOut(signature instanceof OrderSignature ? "OrderSignature" : "OrderSignatureData", ps);
        }
    }
}
