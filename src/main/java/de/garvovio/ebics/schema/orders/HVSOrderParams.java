/*
 * Order parameters for cancelling a distributed-signature order. Only name() is overridden, so
 * fields, constructors and parsing are inherited from HVDOrderParams, and only the element name
 * written differs.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.request.OrderID;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.ebics.schema.types.PartnerID;

/**
 * Order parameters of HVS (cancelling an order of the distributed signature): the
 * same structure as HVDOrderParams.
 */
public class HVSOrderParams extends HVDOrderParams {

    private static final long serialVersionUID = 1L;

    @Deprecated
    public HVSOrderParams() {}

    /**
     * The order is identified either by an order type here or by a restricted service in the next
     * constructor, always together with partner and order ID.
     */
    public HVSOrderParams(final PartnerID partnerID, final OrderType orderType, final OrderID orderID) {
        super(partnerID, orderType, orderID);
    }

    public HVSOrderParams(final PartnerID partnerID, final RestrictedServiceType service, final OrderID orderID) {
        super(partnerID, service, orderID);
    }

    @Override
    public String name() {
        return "HVSOrderParams";
    }
}
