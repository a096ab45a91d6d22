/*
 * Holds the HVZ order data as a root element whose namespace comes from the protocol version given
 * at construction, and whose only stored children are the waiting orders. During parsing,
 * createChild appends a fresh HVZOrderDetails for each OrderDetails element and hands it back for
 * the parser to fill. printValue later writes the same list back out in that order.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.ProtocolVersion;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Order data of HVZ: the orders waiting in the distributed signature, with additional information.
 */
public class HVZResponseOrderData extends EbicsRootElement {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "HVZResponseOrderData";

    private final ProtocolVersion version;
    /**
     * Filled in document order by createChild; getOrders returns this live list, so callers
     * building a response add to it directly.
     */
    private final List<HVZOrderDetails> orders = new ArrayList<HVZOrderDetails>();

    public HVZResponseOrderData(ProtocolVersion version) {
        this.version = version;
    }

    public List<HVZOrderDetails> getOrders() {
        return orders;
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
        if (parser.isParentUri(uri)) {
            if ("OrderDetails".equals(localName) && parser.allowOrIsChild(0)) {
                HVZOrderDetails toReturn = new HVZOrderDetails();
                orders.add(toReturn);
                return toReturn;
            }
            return null;
        }
        // Elements of other namespaces are read over through the shared AnyElement placeholder and
        // are not kept, so printValue does not write them back.
        return parser.allowOrIsChild(0, 1) ? AnyElement.INSTANCE : null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printOut("OrderDetails", orders);
    }
}
