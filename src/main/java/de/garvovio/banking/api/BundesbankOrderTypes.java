/*
 * Static membership tests that classify an order type string against fixed code lists, each method
 * delegating to StringUtils.isContainedInArray over one array.
 */
package de.garvovio.banking.api;

import de.garvovio.util.StringUtils;

public class BundesbankOrderTypes {

	/**
	 * Private constructor: the class only holds static lists and checks.
	 */
	private BundesbankOrderTypes() {}

    private final static String[] ORDER_TYPES = new String[]{"YG1", "YGB", "YLB", "YGD", "QG3", "QE2", "QE4", "QE6"};
    private final static String[] COMPRESSED_ORDER_TYPES = new String[] { "YCG", "YCL", "YCD", "QE1", "QE3", "QE5" };
    private final static String[] DOMESTIC_ORDER_TYPES = new String[]{ "YG2", "QG4"};
    private final static String[] FOREIGN_ORDER_TYPES = new String[]{ "YWA", "QWA" };
    private final static String[] STEP2_ORDER_TYPES = new String[]{ "YGS", "QEB", "YCS", "QE7"};
    /**
     * Holds exactly the union of the domestic, foreign and STEP2 lists, and is what
     * isValidSwiftOrderType checks against.
     */
    private final static String[] ALL_ORDER_TYPES = new String[]{"YG2", "QG4", "YWA", "QWA", "YGS", "QEB", "YCS", "QE7"};

    /**
     * CmDeleter uses this to recognise a file extension that has a companion '.CONVERTED' file.
     */
    public final static boolean isValidDtaOrderType(String orderType) {
        return StringUtils.isContainedInArray(orderType, ORDER_TYPES);
    }

    /**
     * The compressed codes form a separate list, so a code here fails isValidDtaOrderType.
     */
    public static boolean isValidDtaCompressedOrderType(String orderType) {
        return StringUtils.isContainedInArray(orderType, COMPRESSED_ORDER_TYPES);
    }

    public final static boolean isValidDomesticOrderType(String orderType) {
        return StringUtils.isContainedInArray(orderType, DOMESTIC_ORDER_TYPES);
    }

    public final static boolean isValidForeignOrderType(String orderType) {
        return StringUtils.isContainedInArray(orderType, FOREIGN_ORDER_TYPES);
    }

    public final static boolean isValidStep2OrderType(String orderType) {
        return StringUtils.isContainedInArray(orderType, STEP2_ORDER_TYPES);
    }

    public final static boolean isValidSwiftOrderType(String orderType) {
        return StringUtils.isContainedInArray(orderType, ALL_ORDER_TYPES);
    }
}
