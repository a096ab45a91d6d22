/*
 * Classifies EBICS order type codes and builds the order type lists and labels for the send and
 * fetch dialogs. A static map from code to the OrderTypes enum is filled on first use by the
 * methods that check its size. The private displayInTransferDialog reads that map to decide which
 * order types a dialog shows, with different rules before H005 and from H005 on. The description
 * methods build dialog labels, and getTransferTypeFromDescription extracts the order type back out
 * of such a label.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.OrderType;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.UserPermission;
import de.garvovio.ebics.client.BTFTranslator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderTypeUtil {
	
    public static final String BTD = "BTD";

	public static final String BTU = "BTU";

	/**
	 * Keyed by the three-letter code of each OrderTypes constant. It stays empty until
	 * initializeMap runs, so every reader first checks for size zero, except
	 * displayInTransferDialog, which is only reached after its callers have done so.
	 */
	private static final Map<String, OrderTypes> map = new HashMap<>();
	
	/**
	 * Known order types with their direction. The optional third argument, false when omitted,
	 * marks the types shown in the transfer dialogs.
	 */
	private enum OrderTypes {
		
		BTD("BTD", OrderType.TransferType.FETCH),
		BTU("BTU", OrderType.TransferType.SEND),
		HAA("HAA", OrderType.TransferType.FETCH, true),
		HAC("HAC", OrderType.TransferType.FETCH, true),
	  HCA("HCA", OrderType.TransferType.SEND),
		HCS("HCS", OrderType.TransferType.SEND),
		HEV("HEV", OrderType.TransferType.FETCH),
		HIA("HIA", OrderType.TransferType.SEND),
		HKD("HKD", OrderType.TransferType.FETCH, true),
		HPB("HPB", OrderType.TransferType.FETCH),
		HPD("HPD", OrderType.TransferType.FETCH, true),
		HTD("HTD", OrderType.TransferType.FETCH, true),
		HVD("HVD", OrderType.TransferType.FETCH),
	  HVE("HVE", OrderType.TransferType.SEND),
		HVS("HVS", OrderType.TransferType.SEND),
		HVT("HVT", OrderType.TransferType.FETCH),
		HVU("HVU", OrderType.TransferType.FETCH),
		HVZ("HVZ", OrderType.TransferType.FETCH),
		H3K("H3K", OrderType.TransferType.SEND),
		INI("INI", OrderType.TransferType.SEND),
		PTK("PTK", OrderType.TransferType.FETCH, true),
		PUB("PUB", OrderType.TransferType.SEND),
		SPR("SPR", OrderType.TransferType.SEND),
		FDL("FDL", OrderType.TransferType.FETCH),
		FUL("FUL", OrderType.TransferType.SEND),
		HSA("HSA", OrderType.TransferType.SEND);
		
		private final String orderType;
		private final OrderType.TransferType transferType;
		private final boolean displayInTransferDialog;
		
		private OrderTypes(final String orderType, final OrderType.TransferType transferType) {
			this(orderType, transferType, false);
		}
		
		private OrderTypes(final String orderType, final OrderType.TransferType transferType, final boolean displayInTransferDialog) {
			this.orderType = orderType;
			this.transferType = transferType;
			this.displayInTransferDialog = displayInTransferDialog;
		}
		
		private String getOrderType() {
			return orderType;
		}
		
		private OrderType.TransferType getTransferType() {
			return transferType;
		}
		
		private boolean displayInTransferDialog() {
			return displayInTransferDialog;
		}
	
	}
	
	/**
	 * Returns null for any code that is not one of the enum constants.
	 */
	public static OrderType.TransferType getTransferType(String orderType) {
		if (map.size() == 0) initializeMap();
		final OrderTypes ot = map.get(orderType);
		if (ot != null) return ot.getTransferType();
		else return null;
	}
		
	/**
	 * Finds the order types the bank user has send permissions for and that are
	 * to be displayed in the send dialog
	 * 
	 * @param bankUser a bank user
	 * @return all allowed order types for uploading a file
	 */
	public static List<OrderType> findOrderTypesForSendDialog(final BankUser bankUser) {
		if (map.size() == 0) initializeMap();
		// Only the user's send permissions are read. Each permitted order type is kept, in the
		// order of the permission list, when displayInTransferDialog accepts it.
		final boolean isProtocolH005OrNewer = BankUtils.isProtocolH005OrNewer(bankUser.getBank().getProtocolVersion());
		final List<OrderType> orderTypes = new ArrayList<>();
		// get all order types having send permission
		final List<UserPermission> permissions =  UserPermission.findSendPermissionsForBankUser(bankUser).findList();
		for (UserPermission permission : permissions) {
			final OrderType orderType = permission.getOrderType();
			if (displayInTransferDialog(isProtocolH005OrNewer, orderType)) {
				orderTypes.add(orderType);
			}
		}
		return orderTypes;
	}
	
	/**
	 * Finds all allowed order types for a bank by using
	 * findFetchOrderTypesForBank
	 * 
	 * @param bank a bank
	 * @return list of allowed order types
	 */
	public static List<OrderType> findOrderTypesForFetchDialog(final BankSettings bank) {
		// The bank's fetch order types are filtered by the same display rules as the send dialog.
		final List<OrderType> allowedOrderTypes = OrderType.findFetchOrderTypesForBank(bank);
		return getOrderTypesForDialog(bank, allowedOrderTypes);
	}
	
	/**
	 * Filters the given list of allowed order types so that just those order types
	 * of allowed order types should be returned that should be displayed and put
	 * them into a new list
	 * 
	 * @param bank          a bank
	 * @param allOrderTypes a list of allowed order types
	 */
	private static List<OrderType> getOrderTypesForDialog(final BankSettings bank, List<OrderType> allOrderTypes) {
		if (map.size() == 0) initializeMap();
		final boolean isProtocolH005OrNewer = BankUtils.isProtocolH005OrNewer(bank.getProtocolVersion());
		final List<OrderType> orderTypes = new ArrayList<>();
		for (OrderType vo : allOrderTypes) if (displayInTransferDialog(isProtocolH005OrNewer, vo)) orderTypes.add(vo);
		return orderTypes;
	}
	
	/**
	 * From H005 on, only known types are shown, and only if flagged or BTU/BTD. Before H005,
	 * unknown types are shown and known types only when flagged. Example: HTD is shown in both
	 * cases, HPB in neither, and an unknown code only before H005. A null order type is never
	 * shown.
	 */
	private static boolean displayInTransferDialog(boolean isProtocolH005OrNewer, OrderType vo) {
		if (vo != null) {
			final String orderType = vo.getOrderType();
			final OrderTypes ot = map.get(orderType);
			if (isProtocolH005OrNewer) {
				return ot != null && (ot.displayInTransferDialog() || BTU.equals(orderType) || BTD.equals(orderType));
			} else {
				return ot == null || ot.displayInTransferDialog();
			}
		} else
			return false;
	}
	
	private static void initializeMap() {
		for (OrderTypes ot : OrderTypes.values()) map.put(ot.getOrderType(), ot);
	}
	
	public static String getSendOrderTypeDescription(final OrderType vo, final boolean isProtocolH005OrNewer) {
		// Delegates with useNewWording set to false.
		return getSendOrderTypeDescription(vo, isProtocolH005OrNewer, false);
	}
	
	public static String getSendOrderTypeDescription(final OrderType vo, final boolean isProtocolH005OrNewer,
			final boolean useNewWording) {
		// From H005 on, the label is built around the generalized order type. It uses the payment
		// type name if one is found for the bank, otherwise the description, each followed by the
		// type in parentheses, and otherwise the type alone. Earlier versions use "code -
		// description", or just the code.
		if (isProtocolH005OrNewer) {
			final String transferType = vo.getGeneralizedOrderType();
			String pmtTypeName = null;
			final PaymentTransferType.PmtType pmtType = SendParameters.getPmtType(vo.getBank(), transferType);
			if (pmtType != null) pmtTypeName = PaymentTypeUtil.getUniquePaymentName(Locale.getDefault(), pmtType,
					useNewWording);
			if (pmtTypeName != null) {
				return pmtTypeName + " (" + transferType + ")";
			} else if (vo.getDescription() != null) {
				return vo.getDescription() + " (" + transferType + ")";
			} else {
				return transferType;
			}
		} else {
			if (vo.getDescription() != null) {
				return vo.getOrderType() + " - " + vo.getDescription();
			} else {
				return vo.getOrderType();
			}
		}
	}
	
	/**
	 * Like the send label but without the payment type lookup: "description (generalized type)"
	 * from H005 on, and "code - description" before.
	 */
	public static String getFetchOrderTypeDescription(final OrderType vo, final boolean isProtocolH005OrNewer) {
		if (isProtocolH005OrNewer) {
			if (vo.getDescription() != null) {
				return vo.getDescription() + " (" + vo.getGeneralizedOrderType() + ")";
			} else {
				return vo.getGeneralizedOrderType();
			}
		} else {
			if (vo.getDescription() != null) {
				return vo.getOrderType() + " - " + vo.getDescription();
			} else {
				return vo.getOrderType();
			}
		}
	}
	
	/**
	 * Reverses the labels built above. From H005 on, the text between the last '(' and the last
	 * ')' is returned if it is an order type or BTF string, so "Name (XYZ)" gives XYZ when XYZ
	 * passes those checks. Without a '(' pos1 is 0, and the full description is returned, as it is
	 * for "()" or a ')' before the '('. Before H005, the first three characters, the code in "code
	 * - description", are returned.
	 */
	public static String getTransferTypeFromDescription(final String description, final boolean isProtocolH005OrNewer) {
		if (isProtocolH005OrNewer) {
			int pos1 = description.lastIndexOf("(") + 1;
			int pos2 = description.lastIndexOf(")");
			if (pos2 > pos1 && pos1 >= 1) {
				String s = description.substring(pos1, pos2);
				if (Util.isOrderType(s) || BTFTranslator.isBTFString(s)) return s;
				else return description;
			} else {
				return description;
			}
		} else {
			if (description.length() > 3) return description.substring(0, 3);
			else return description;
		}
	}
	
	/**
	 * Returns true for any code present in the map, meaning any OrderTypes constant including BTU
	 * and BTD, and false for null or unknown codes.
	 */
	public static boolean isAdminOrderType(final String orderType) {
		if (orderType != null) {
			final boolean adminOrderType;
			if (map.size() == 0) initializeMap();
			if (map.containsKey(orderType)) adminOrderType = true;
			else adminOrderType = false;
			return adminOrderType;
		} else {
			return false;
		}
	}
}
