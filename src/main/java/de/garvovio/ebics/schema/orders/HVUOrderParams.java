/*
 * Carries an order-type filter in one of two shapes held in a single Object field: an
 * OrderTListType for protocol versions up to 4, or a list of ServiceType filters for later
 * versions. createChild picks the shape from the version of the child's namespace, and
 * getServiceFilters creates the list on first use. printValue, hashCode and equals branch on
 * whichever shape is present. Only one shape is held at a time, so each getter suits one range of
 * versions.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.h005.ServiceType;
import de.garvovio.ebics.schema.types.OrderTListType;
import de.garvovio.ebics.schema.types.ProtocolVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xml.sax.SAXException;

public class HVUOrderParams extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Either an OrderTListType or a List of ServiceType, or null while nothing has been set or
     * parsed.
     */
    private Object orderTypes;

    public HVUOrderParams() {}

    public HVUOrderParams(final OrderTListType orderTypes) {
        this.orderTypes = orderTypes;
    }

    public OrderTListType getOrderTypes() {
        return (OrderTListType) this.orderTypes;
    }

    @SuppressWarnings("unchecked")
    public List<ServiceType> getServiceFilters() {
        // Creating the list on demand lets parsing append filters one at a time. Calling this on a
        // fresh object therefore switches it to the list shape.
        if (this.orderTypes == null) {
            this.orderTypes = new ArrayList<ServiceType>();
        }
        return (List<ServiceType>) this.orderTypes;
    }

    @Override
    public void printValue(final EbicsPrintStream ps) {
        // The OrderTListType check runs first, because only a non-null value that is not an
        // OrderTListType is the list; null prints nothing.
        if (this.orderTypes instanceof OrderTListType) {
            ((OrderTListType) this.orderTypes).printOut("OrderTypes", ps);
        } else if (this.orderTypes != null) {
            ps.printElements(null, "ServiceFilter", this.getServiceFilters());
        }
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri,
            final String localName, final String qName) throws SAXException {
        if (!parser.isParentUri(uri)) { return null; }
        final int pv = ProtocolVersion.fromNameSpace(uri).getVersion();
        // Example: a version-4 namespace accepts only OrderTypes at position 0, while a version-5
        // namespace accepts only ServiceFilter, repeated through allowOrIsChild.
        if (pv <= 4) {
            if (localName.equals("OrderTypes") && parser.allowChild(0)) {
                final OrderTListType toReturn = new OrderTListType();
                this.orderTypes = toReturn;
                return toReturn;
            }
        } else if (localName.equals("ServiceFilter") && parser.allowOrIsChild(0)) {
            final ServiceType toReturn = new ServiceType();
            this.getServiceFilters().add(toReturn);
            return toReturn;
        }
        return null;
    }

    @Override
    public String name() {
        return "HVUOrderParams";
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes whichever shape is held, and 0 when nothing is set; equals likewise relies on the
        // held object's own equals.
        result = prime
                * result
                + (this.orderTypes == null ? 0
                        : (this.orderTypes instanceof OrderTListType) ? this
                                .getOrderTypes().hashCode() : this.getServiceFilters()
                                .hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof HVUOrderParams)) { return false; }
        final HVUOrderParams other = (HVUOrderParams) obj;
        return (Objects.equals(this.orderTypes, other.orderTypes));
    }
}
