package de.garvovio.ebics.schema.request;

import de.garvovio.ebics.schema.Token;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * An EBICS order type (three characters, e.g. STA); from H005 on the administrative order type.
 * Equal by value.
 */
public class OrderType extends Token {

    private static final long serialVersionUID = 1L;

    /**
     * These constants are plain instances, not unique ones. Order types compare by value, so
     * contains on the sets below works with any instance of the same code, including parsed ones.
     * The sets are unmodifiable, so adding a type means editing the list.
     */
    public static final OrderType HPB = new OrderType("HPB");
    public static final OrderType HPD = new OrderType("HPD");
    public static final OrderType HIA = new OrderType("HIA");
    public static final OrderType INI = new OrderType("INI");
    public static final OrderType HSA = new OrderType("HSA");
    public static final OrderType BTU = new OrderType("BTU");
    public static final OrderType BTD = new OrderType("BTD");
    public static final OrderType HVU = new OrderType("HVU");
    public static final OrderType HVZ = new OrderType("HVZ");
    public static final OrderType HVD = new OrderType("HVD");
    public static final OrderType HVT = new OrderType("HVT");
    public static final OrderType HVE = new OrderType("HVE");
    public static final OrderType HVS = new OrderType("HVS");

    /**
     * Uploads that keep their own order type in EBICS 3.0 (all others travel as BTU).
     */
    public static final Set<OrderType> ADMIN30_SEND_ORDER_TYPES = Collections.unmodifiableSet(new HashSet<OrderType>(
            Arrays.asList(new OrderType("HCA"), new OrderType("HCS"), new OrderType("H3K"), HIA, INI, new OrderType("PUB"),
                    new OrderType("SPR"), HVE, HVS)));

    /**
     * Downloads that keep their own order type in EBICS 3.0 (all others travel as BTD).
     */
    public static final Set<OrderType> ADMIN30_FETCH_ORDER_TYPES = Collections.unmodifiableSet(new HashSet<OrderType>(
            Arrays.asList(new OrderType("HAA"), new OrderType("HAC"), new OrderType("HEV"), new OrderType("HKD"), HPB,
                    HPD, new OrderType("HTD"), HVD, HVT, HVU, HVZ, new OrderType("PTK"))));

    public OrderType() {
    }

    public OrderType(String value) {
        super(value);
    }
}
