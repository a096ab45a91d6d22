/*
 * Models the order data of an HAA response as a root element whose namespace follows the protocol
 * version given at construction. It has one child, OrderTypes, which createChild parses and
 * printValue writes. Elements of foreign namespaces after it are accepted as AnyElement.INSTANCE
 * and not stored.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.OrderTListType;
import de.garvovio.ebics.schema.types.ProtocolVersion;

import org.xml.sax.SAXException;

/**
 * Order data of HAA up to H004: the order types for which the bank holds data (from H005 on see
 * h005.HAAResponseOrderData).
 */
public class HAAResponseOrderData extends EbicsRootElement {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "HAAResponseOrderData";

    private final ProtocolVersion version;
    /**
     * Starts as an empty list, so printValue has an object to call even if parsing never sets it.
     * A parsed OrderTypes replaces it.
     */
    private OrderTListType orderTypes = new OrderTListType();

    public HAAResponseOrderData(ProtocolVersion version) {
        this.version = version;
    }

    public OrderTListType getOrderTypes() {
        return orderTypes;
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
        // The version's namespace becomes the default one, so child names are written without a
        // prefix.
        ps.addNamespaceDecl("", version.getNamespace());
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            // OrderTypes is position 0; any other name in the parent namespace gives null.
            return "OrderTypes".equals(localName) && parser.allowChild(0) ? orderTypes = new OrderTListType() : null;
        }
        return parser.allowOrIsChild(0, 1) ? AnyElement.INSTANCE : null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Passes 0, the OrderTypes position, as the last mandatory index to check when the element
        // closes.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        orderTypes.printOut("OrderTypes", ps);
    }
}
