package de.garvovio.ebics.client;

import de.garvovio.ebics.schema.BTF;
import de.garvovio.ebics.schema.h005.ContainerFlagType;
import de.garvovio.ebics.schema.h005.ContainerStringType;
import de.garvovio.ebics.schema.h005.MessageType;
import de.garvovio.ebics.schema.h005.NumStringType;
import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.h005.ScopeStringType;
import de.garvovio.ebics.schema.h005.ServiceNameStringType;
import de.garvovio.ebics.schema.h005.ServiceOptionStringType;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.util.StringUtils;
import de.garvovio.validation.RegularExpressions;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * Keeps two pairs of maps, one for upload and one for download, each pair holding the same mapping
 * in both directions so lookups work either way.
 */
public abstract class BTFTranslatorBase {
	protected final Map<OrderType, RestrictedServiceType> sendOt2Btf = new HashMap<OrderType, RestrictedServiceType>();
	protected final Map<RestrictedServiceType, OrderType> sendBtf2Ot = new HashMap<RestrictedServiceType, OrderType>();

	protected final Map<OrderType, RestrictedServiceType> fetchOt2Btf = new HashMap<OrderType, RestrictedServiceType>();
	protected final Map<RestrictedServiceType, OrderType> fetchBtf2Ot = new HashMap<RestrictedServiceType, OrderType>();
	
	protected static final String SERVICE_PARTS_SEPERATOR = "_";
	protected static final String OPTIONAL_FIELDS_SEPERATOR = ":";
	
	/**
	 * These are not final, so reassigning them changes what add() treats as upload; add() compares
	 * against the literal 'U'.
	 */
	protected static char D = 'D', U = 'U';

	
	/**
	 * Converts E-BICS download order types to financial texts
	 * @param ot the order type as stored in the E-BICS request element
	 * @return RestrictedServiceType - returns the financial text (with its specific Enums) if the Type was found in the storage map.
	 */
	public RestrictedServiceType convertFetch(OrderType ot) {
		return fetchOt2Btf.get(ot);
	}
	
	/**
	 * Converts a financial text (EBICS specification standard BTF) to E-BICS download order types
	 * @param service the financial text (with its specific Enums) 
	 * @return the corresponding E-BICS order type
	 */
	public OrderType convertFetch(RestrictedServiceType service) {
		return fetchBtf2Ot.get(service);
	}
	
	/**
	 * Converts E-BICS upload order types to financial texts.
	 * @param ot the order type as stored in the E-BICS request element
	 * @return RestrictedServiceType - returns the financial text (with its specific Enums) if the Type was found in the storage map.
	 */
	public RestrictedServiceType convertSend(OrderType ot) {
		return sendOt2Btf.get(ot);
	}
	
	/**
	 * Converts a financial text (EBICS specification standard BTF) to E-BICS upload order types 
	 * @param service the financial text (with its specific Enums) 
	 * @return the corresponding E-BICS order type
	 */
	public OrderType convertSend(RestrictedServiceType service) {
		return sendBtf2Ot.get(service);
	}
	
	/**
	 * Sets a fetch entry.
	 * @param ot E-BICS fetch order type, maps to the object given as rst
	 * @param rst EBICS specification standard BTF mapped to the order type ot 
	 * @return the RestrictedServiceType previously mapped to ot, or null
	 * @throws IllegalStateException if rst is already mapped to a different order type
	 */
	public RestrictedServiceType addFetch(OrderType ot, RestrictedServiceType rst) {
		// The reverse map is written first so a clash can be detected; on a clash the old order
		// type is put back before throwing, leaving both maps as they were.
		OrderType removed = fetchBtf2Ot.put(rst, ot);
		
		if (removed != null && !removed.equals(ot)) {
			fetchBtf2Ot.put(rst, removed);
			throw new IllegalStateException("Mapping already exists to order type "+removed);
		}
		
		// If ot already had another BTF, that BTF's reverse entry is dropped so the two maps stay
		// one-to-one.
		RestrictedServiceType previousRst = fetchOt2Btf.put(ot, rst);
		
		if (previousRst != null && !previousRst.equals(rst)) {
			fetchBtf2Ot.remove(previousRst);
		}
		
		return previousRst;
	}
	
	/**
	 * Removes the fetch mapping of the given order type in both directions.
	 * @param ot E-BICS fetch order type
	 * @return If a mapping existed based on ot, then the RestrictedServiceType which was stored there
	 */
	public RestrictedServiceType removeFetch(OrderType ot) {
		// Removing by order type also removes the reverse entry, keeping both maps in step.
		RestrictedServiceType removed = fetchOt2Btf.remove(ot);
		
		if (removed != null) 
			fetchBtf2Ot.remove(removed);
		
		return removed;
	}
	
	/**
	 * Sets an upload entry.
	 * @param ot E-BICS upload order type, maps to the object given as rst
	 * @param rst EBICS specification standard BTF mapped to the order type ot 
	 * @return the RestrictedServiceType previously mapped to ot, or null
	 * @throws IllegalStateException if rst is already mapped to a different order type
	 */
	public RestrictedServiceType addSend(OrderType ot, RestrictedServiceType rst) {
		// Same clash handling as for fetch: restore the old reverse entry, then throw.
		OrderType removed = sendBtf2Ot.put(rst, ot);
		
		if (removed != null &&!removed.equals(ot)) {
			sendBtf2Ot.put(rst, removed);
			throw new IllegalStateException("Mapping already exists to order type "+removed);
		}
		
		// Drops the reverse entry of a BTF that ot pointed to before, keeping the maps one-to-one.
		RestrictedServiceType previousRst = sendOt2Btf.put(ot, rst);
		
		if (previousRst != null && !previousRst.equals(rst)) {
			sendBtf2Ot.remove(previousRst);
		}
		
		return previousRst;
	}
	
	/**
	 * Removes the upload mapping of the given order type in both directions.
	 * @param ot EBICS upload order type
	 * @return If a mapping existed based on ot, then the RestrictedServiceType which was stored there
	 */
    public RestrictedServiceType removeSend(OrderType ot) {
		// Removes the upload mapping in both directions; returns null if ot was not mapped.
		RestrictedServiceType removed = sendOt2Btf.remove(ot);
		
		if (removed != null) 
			sendBtf2Ot.remove(removed);
		
		return removed;
	}

    public abstract String getBTFFromSendOrderType2(String orderType);
	
	/**
	* For assistance in setting mappings to and from ordertypes, and even just for general documentation,
	* every "subclass constructor" shall use this helper function to add all its entries.
	* @see AustrianBTFTranslator as a helpful example 
	*/
	protected void add(String serviceName, String serviceScope, String serviceOption, String message,
			String containerType, char uploadDownload, String orderType) {
		// Null scope, option and container are left unset rather than set to empty values.
		RestrictedServiceType rst = new RestrictedServiceType(
				new ServiceNameStringType(serviceName), new MessageType(message));
		
		if (serviceScope != null)
			rst.setScope(new ScopeStringType(serviceScope));
		
		if (serviceOption != null)
			rst.setServiceOption(new ServiceOptionStringType(serviceOption));
		
		if (containerType != null)
			rst.setContainer(new ContainerFlagType(new ContainerStringType(containerType)));
			
		OrderType ot = new OrderType(orderType);

		// Any value other than 'U' is treated as download.
		if (uploadDownload == 'U') {
			this.addSend(ot, rst);
		}
		else {
			this.addFetch(ot, rst);
		}
		
	}
	
	/**
	* For assistance in setting mappings to and from ordertypes, and even just for general documentation,
	* every "subclass constructor" shall use this helper function to add all its entries.
	* Additionally accepts the message variant and version.
	* @see AustrianBTFTranslator as a helpful example 
	*/
	protected void add(String serviceName, String serviceScope, String serviceOption, String message, String variant, String version,
			String containerType, char uploadDownload, String orderType) {
		// Variant and version are set only when non-null; an empty string is still set.
		MessageType msgType = new MessageType(message);	
		if (variant != null) 
			msgType.setVariant(new NumStringType(variant));
		
		if (version != null) 
			msgType.setVersion(new NumStringType(version));
		
		RestrictedServiceType rst = new RestrictedServiceType(
				new ServiceNameStringType(serviceName), msgType);
		
		if (serviceScope != null)
			rst.setScope(new ScopeStringType(serviceScope));
		
		if (serviceOption != null)
			rst.setServiceOption(new ServiceOptionStringType(serviceOption));
		
		if (containerType != null)
			rst.setContainer(new ContainerFlagType(new ContainerStringType(containerType)));
			
		OrderType ot = new OrderType(orderType);

		// Any value other than 'U' is treated as download.
		if (uploadDownload == 'U') {
			this.addSend(ot, rst);
		}
		else {
			this.addFetch(ot, rst);
		}
		
	}
	
	/**
	 * Null is rejected before the pattern, which would fail on it.
	 */
	public static boolean isBTFString(String in) {
		if (in == null) return false;
		return RegularExpressions.BTF_SERVICE_PATTERN.matches(in);
	}
	
	/**
	 * this function imports a BL-style format for storing a RestrictedServiceType in a more readable way
	 * and tries to match it against a pattern provided in the Class RegularExpressions
	 * @param in the BL-style BTF string
	 * @return the parsed RestrictedServiceType
	 * @throws IllegalArgumentException if the input does not match the pattern
	 * @see RegularExpressions#BTF_SERVICE_PATTERN
	 */
	public static RestrictedServiceType convertFrom(String in) throws IllegalArgumentException {
		// Passing null fails inside the matcher, not with IllegalArgumentException.
		Matcher m = RegularExpressions.BTF_SERVICE_PATTERN.getPattern().matcher(in);
		if (m.matches()) {
			// Service, scope, option, format and container are uppercased and the message name
			// lowercased, so input case does not affect the result.
			RestrictedServiceType service = new RestrictedServiceType(
					new ServiceNameStringType(m.group("serviceName").toUpperCase()), 
					new MessageType(m.group("msgName").toLowerCase()));
			// The optional groups are left unset when empty, so "SCT_pain.001" and
			// "SCT::_pain.001" give equal objects.
			if (!StringUtils.isEmpty(m.group("scope"))) {
				service.setScope(new ScopeStringType(m.group("scope").toUpperCase()));
			}
			
			if (!StringUtils.isEmpty(m.group("option"))) {
				service.setServiceOption(new ServiceOptionStringType(m.group("option").toUpperCase()));
			}
			
			if (!StringUtils.isEmpty(m.group("variant"))) {
				service.getMsgName().setVariant(new NumStringType(m.group("variant")));
			}
			
			if (!StringUtils.isEmpty(m.group("version"))) {
				service.getMsgName().setVersion(new NumStringType(m.group("version")));
			}
			
			if (!StringUtils.isEmpty(m.group("format"))) {
				service.getMsgName().setFormat(new MessageType.MessageType_L1(m.group("format").toUpperCase()));
			}
			
			if (!StringUtils.isEmpty(m.group("container"))) {
				service.setContainer(new ContainerFlagType(
						new ContainerStringType(m.group("container").toUpperCase())));
			}
			
			return service;
		}
		else {
			throw new IllegalArgumentException("The given input \""
					+in+"\" does not match the BL-Syntax for formatting to BTF.");
		}
	}
	
	/**
	 * Wraps the parsed service in a new BTF; throws IllegalArgumentException like convertFrom.
	 */
	public static BTF convertFromStringToBTF(String in) {
		BTF btf = new BTF();
		btf.setService(convertFrom(in));
		return btf;
	}
	
	/**
	 * Builds the BTF string "service:scope:option_message:variant:version:format_container".
	 * Fields are positional, so a missing field before a present one still gets its colon: service
	 * SCT, option URG, message pain.001 with no scope gives "SCT::URG_pain.001".
	 */
	public static String convert(String serviceName, String scope, String serviceOption, String message,
			String variant, String version, String format, String containerType) {
		StringBuilder btf = new StringBuilder(serviceName);
		
		if (scope != null && !scope.isEmpty()) {
			btf.append(OPTIONAL_FIELDS_SEPERATOR);
			btf.append(scope);
		}
		
		if (serviceOption != null && !serviceOption.isEmpty()) {
			// Empty placeholder for the missing scope, so the option stays in the second optional
			// slot.
			if (scope == null || scope.isEmpty()) {
				btf.append(OPTIONAL_FIELDS_SEPERATOR);
			}
			btf.append(OPTIONAL_FIELDS_SEPERATOR);
			btf.append(serviceOption);
		}
		
		btf.append(SERVICE_PARTS_SEPERATOR);
		btf.append(message);
		
		if (variant != null && !variant.isEmpty()) {
			btf.append(OPTIONAL_FIELDS_SEPERATOR);
			btf.append(variant);
		}
		
		if (version != null && !version.isEmpty()) {
			// Keeps the version in the second slot after the message when no variant is present.
			if (variant == null || variant.isEmpty()) {
				btf.append(OPTIONAL_FIELDS_SEPERATOR);
			}
			btf.append(OPTIONAL_FIELDS_SEPERATOR);
			btf.append(version);
		}
		
		if (format != null && !format.isEmpty()) {
			// Format takes the third slot; without a version one extra colon is added, and without
			// a variant another, e.g. "SCT_pain.001:::XML".
			if (version == null || version.isEmpty()) {
				btf.append(OPTIONAL_FIELDS_SEPERATOR);
				if (variant == null || variant.isEmpty()) {
					btf.append(OPTIONAL_FIELDS_SEPERATOR);
				}
			}
			btf.append(OPTIONAL_FIELDS_SEPERATOR);
			btf.append(format);
		}
		
		if (containerType != null && !containerType.isEmpty()) {
			btf.append(SERVICE_PARTS_SEPERATOR);
			btf.append(containerType);
		}
		
		// Only checked when assertions are enabled; otherwise a malformed result is returned
		// unchecked.
		assert( BTFTranslatorBase.isBTFString(btf.toString()) );
		
		return btf.toString();
	}
	
	/**
	 * Same positional layout as convert, but read from the object; a field counts as absent when
	 * it or its value is null. Example: REP, scope AT, option SCT, pain.002, ZIP gives
	 * "REP:AT:SCT_pain.002_ZIP".
	 */
	public static String convertToString(RestrictedServiceType in) {
		StringBuilder btf = new StringBuilder(in.getServiceName().getValue());
		
		ScopeStringType scope = in.getScope();
		ServiceOptionStringType serviceOption = in.getServiceOption();
		MessageType msg = in.getMsgName();
		NumStringType variant = msg.getVariant();
		NumStringType version = msg.getVersion();
		MessageType.MessageType_L1 format = msg.getFormat();
		
		if (scope != null && scope.getValue() != null) {
			btf.append(OPTIONAL_FIELDS_SEPERATOR); 
			btf.append(scope.getValue());
		}
		
		if (serviceOption != null && serviceOption.getValue()!= null) {
			if (scope == null || scope.getValue() == null)
				btf.append(OPTIONAL_FIELDS_SEPERATOR);
			btf.append(OPTIONAL_FIELDS_SEPERATOR); 
			btf.append(serviceOption.getValue());
		}
		
		btf.append(SERVICE_PARTS_SEPERATOR);
		
		btf.append(msg.getValue());
		
		if (variant != null && variant.getValue() != null) {
			btf.append(OPTIONAL_FIELDS_SEPERATOR); 
			btf.append(variant.getValue());
		}
		
		if (version != null && version.getValue() != null) {
			if (variant == null || variant.getValue() == null)
				btf.append(OPTIONAL_FIELDS_SEPERATOR);
			btf.append(OPTIONAL_FIELDS_SEPERATOR); 
			btf.append(version.getValue());
		}
		
		if (format != null && format.getValue() != null) {
			if (version == null || version.getValue() == null) {
				btf.append(OPTIONAL_FIELDS_SEPERATOR);
				if (variant == null || variant.getValue() == null) 
					btf.append(OPTIONAL_FIELDS_SEPERATOR);
			}
			btf.append(OPTIONAL_FIELDS_SEPERATOR); 
			btf.append(format.getValue());
		}
		
		// The container is appended only when the flag, its type and its value are all present.
		if (in.getContainer() != null && in.getContainer().getContainerType() != null && 
				in.getContainer().getContainerType().getValue() != null) {
			btf.append( SERVICE_PARTS_SEPERATOR);
			btf.append(in.getContainer().getContainerType().getValue());			
		}
		
		// Only checked when assertions are enabled.
		assert( BTFTranslatorBase.isBTFString(btf.toString()) );
		
		return btf.toString();
	}
}
