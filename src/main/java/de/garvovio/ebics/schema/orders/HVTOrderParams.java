/*
 * Extends the base order identification with an OrderFlags element and a repeatable list of
 * Parameter children. It continues the parent's child numbering with position 4 for OrderFlags and
 * 5 for Parameter. Parsing asks the parent first and only then checks the two extra names.
 * Printing writes the parent's children, then the flags, then the parameters, and equality and
 * hashing combine the parent's fields with these two.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.request.OrderID;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.ebics.schema.types.Parameter;
import de.garvovio.ebics.schema.types.PartnerID;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.xml.sax.SAXException;

public class HVTOrderParams extends HVDOrderParams {

    private static final long serialVersionUID = 1L;

    private HVTOrderFlags orderFlags;
    private List<Parameter> parameters;

    @Deprecated
    public HVTOrderParams() {
        // Starts with an ArrayList because createChild appends each parsed Parameter to it.
        this.parameters = new ArrayList<Parameter>();
    }

    public HVTOrderParams(final PartnerID partnerID, final OrderType orderType,
            final OrderID orderID, final HVTOrderFlags orderFlags) {
        super(partnerID, orderType, orderID);
        this.orderFlags = orderFlags;
        // Collections.emptyList is immutable, so parameters for objects built this way are
        // supplied through setParameters.
        this.parameters = Collections.emptyList();
    }

    public HVTOrderParams(final PartnerID partnerID, final RestrictedServiceType service,
            final OrderID orderID, final HVTOrderFlags orderFlags) {
        super(partnerID, service, orderID);
        this.orderFlags = orderFlags;
        this.parameters = Collections.emptyList();
    }

    public HVTOrderFlags getOrderFlags() {
        return this.orderFlags;
    }

    public List<Parameter> getParameters() {
        return this.parameters;
    }

    public void setParameters(final List<Parameter> parameters) {
        this.parameters = parameters;
    }

    @Override
    public void printValue(final EbicsPrintStream ps) {
        super.printValue(ps);
        // orderFlags must be set by now: the constructors receive it, and parsing creates it at
        // position 4.
        this.orderFlags.printOut("OrderFlags", ps);
        ps.printOut("Parameter", this.parameters);
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri,
            final String localName, final String qName) throws SAXException {
        // The parent's children are tried first, so a name the parent knows is never handled here.
        final EbicsElement toReturn = super.createChild(parser, uri, localName, qName);
        if (toReturn != null) { return toReturn; }
        if (parser.isParentUri(uri)) {
            if (localName.equals("OrderFlags") && parser.allowChild(4)) {
                return this.orderFlags = new HVTOrderFlags();
            } else if (localName.equals("Parameter") && parser.allowOrIsChild(5)) {
                final Parameter p = new Parameter();
                this.parameters.add(p);
                return p;
            }
        }
        return null;
    }

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        // Replaces the parent's check at 3 with position 4, the OrderFlags slot.
        parser.checkLastMandatory(4);
    }

    @Override
    public String name() {
        return "HVTOrderParams";
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starting from super.hashCode folds in the five parent fields before the flags and the
        // parameters.
        int result = super.hashCode();
        result = prime * result
                + (this.orderFlags == null ? 0 : this.orderFlags.hashCode());
        result = prime * result
                + (this.parameters == null ? 0 : this.parameters.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!super.equals(obj)) { return false; }
        if (!(obj instanceof HVTOrderParams)) { return false; }
        final HVTOrderParams other = (HVTOrderParams) obj;
        return (super.equals(obj) && Objects.equals(this.orderFlags, other.orderFlags)
                && Objects.equals(this.parameters, other.parameters));
    }

}
