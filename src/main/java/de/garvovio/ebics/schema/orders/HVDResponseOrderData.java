/*
 * Holds the HVD response order data for one distributed-signature order: digest, display file,
 * availability flags, data size and the list of signers. createChild maps each known child name to
 * a position index, creates the matching element, keeps it in a field or the signer list, and
 * returns it to the parser for filling. endElement hands the index of the last mandatory child to
 * the parser. printValue writes the fields in the same order as those indices, so a change to the
 * sequence must touch createChild, endElement and printValue together.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.Base64Element;
import de.garvovio.ebics.schema.BooleanElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.IntegerElement;
import de.garvovio.ebics.schema.types.DataDigest;
import de.garvovio.ebics.schema.types.ProtocolVersion;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Order data of HVD: the state of an order of the distributed signature - digest, display file,
 * what can be fetched and who signed.
 */
public class HVDResponseOrderData extends EbicsRootElement {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "HVDResponseOrderData";

    private final ProtocolVersion version;
    private DataDigest dataDigest;
    private Base64Element displayFile;
    private BooleanElement orderDataAvailable;
    private IntegerElement orderDataSize;
    private BooleanElement orderDetailsAvailable;
    /**
     * Starts with room for one signer. Each SignerInfo element adds a new entry in document order
     * instead of replacing an earlier one.
     */
    private final List<SignerInfo> signers = new ArrayList<SignerInfo>(1);

    public HVDResponseOrderData(ProtocolVersion version) {
        this.version = version;
    }

    public DataDigest getDataDigest() {
        return dataDigest;
    }

    public Base64Element getDisplayFile() {
        return displayFile;
    }

    public BooleanElement getOrderDataAvailable() {
        return orderDataAvailable;
    }

    public IntegerElement getOrderDataSize() {
        return orderDataSize;
    }

    public BooleanElement getOrderDetailsAvailable() {
        return orderDetailsAvailable;
    }

    public List<SignerInfo> getSigners() {
        return signers;
    }

    @Override
    public String name() {
        return NAME;
    }

    @Override
    public String namespace() {
        return version.getNamespace();
    }

    @Override
    protected void addNamespaceDecls(EbicsPrintStream ps) {
        ps.addNamespaceDecl("", version.getNamespace());
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        // Positions run DataDigest 0, DisplayFile 1, OrderDataAvailable 2, OrderDataSize 3,
        // OrderDetailsAvailable 4. Each ternary assigns the field and returns that same new
        // object, so the parser fills the stored instance. A refused or unknown name yields null.
        if (parser.isParentUri(uri)) {
            switch (localName) {
            case "DataDigest":
                return parser.allowChild(0) ? dataDigest = new DataDigest() : null;
            case "DisplayFile":
                return parser.allowChild(1) ? displayFile = new Base64Element() : null;
            case "OrderDataAvailable":
                return parser.allowChild(2) ? orderDataAvailable = new BooleanElement() : null;
            case "OrderDataSize":
                return parser.allowChild(3) ? orderDataSize = new IntegerElement() : null;
            case "OrderDetailsAvailable":
                return parser.allowChild(4) ? orderDetailsAvailable = new BooleanElement() : null;
            case "SignerInfo":
                // Position 5 is passed through allowOrIsChild, the same call used for every
                // list-valued child in these files, while the single children above go through
                // allowChild.
                if (parser.allowOrIsChild(4, 5)) {
                    SignerInfo toReturn = new SignerInfo();
                    signers.add(toReturn);
                    return toReturn;
                }
                return null;
            default:
                return null;
            }
        }
        // Foreign-namespace elements get the shared AnyElement.INSTANCE at position 6, after the
        // signers, and nothing about them is kept.
        return parser.allowOrIsChild(4, 6) ? AnyElement.INSTANCE : null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Position 4 is OrderDetailsAvailable, the last single child that printValue dereferences
        // directly.
        parser.checkLastMandatory(4);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // These five fields are called directly, so each must be set; the signer list is passed
        // whole to the print stream under the name SignerInfo.
        dataDigest.printOut("DataDigest", ps);
        displayFile.printOut("DisplayFile", ps);
        orderDataAvailable.printOut("OrderDataAvailable", ps);
        orderDataSize.printOut("OrderDataSize", ps);
        orderDetailsAvailable.printOut("OrderDetailsAvailable", ps);
        ps.printOut("SignerInfo", signers);
    }
}
