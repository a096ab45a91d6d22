package de.garvovio.ebics.client;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.EbicsRootParser;
import de.garvovio.ebics.schema.h003.FileFormat;
import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.h005.ServiceType;
import de.garvovio.ebics.schema.orders.HVDOrderParams;
import de.garvovio.ebics.schema.orders.HVDResponseOrderData;
import de.garvovio.ebics.schema.orders.HVEOrderParams;
import de.garvovio.ebics.schema.orders.HVSOrderParams;
import de.garvovio.ebics.schema.orders.HVTOrderFlags;
import de.garvovio.ebics.schema.orders.HVTOrderParams;
import de.garvovio.ebics.schema.orders.HVTResponseOrderData;
import de.garvovio.ebics.schema.orders.HVUOrderParams;
import de.garvovio.ebics.schema.orders.HVUOriginatorInfo;
import de.garvovio.ebics.schema.orders.HVUResponseOrderData;
import de.garvovio.ebics.schema.orders.HVZOrderDetails;
import de.garvovio.ebics.schema.orders.HVZOrderParams;
import de.garvovio.ebics.schema.orders.HVZResponseOrderData;
import de.garvovio.ebics.schema.orders.OrderDetails;
import de.garvovio.ebics.schema.orders.StandardOrderParams;
import de.garvovio.ebics.schema.orders.UserSignatureData;
import de.garvovio.ebics.schema.request.Body;
import de.garvovio.ebics.schema.request.DataTransfer;
import de.garvovio.ebics.schema.request.EbicsRequest;
import de.garvovio.ebics.schema.request.Header;
import de.garvovio.ebics.schema.request.Mutable;
import de.garvovio.ebics.schema.request.OrderAttribute;
import de.garvovio.ebics.schema.request.OrderID;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.ebics.schema.request.Static;
import de.garvovio.ebics.schema.response.BankPubKeyUpdateRequiredException;
import de.garvovio.ebics.schema.response.EbicsException;
import de.garvovio.ebics.schema.response.EbicsResponse;
import de.garvovio.ebics.schema.response.NoDownloadDataAvailableException;
import de.garvovio.ebics.schema.types.DataDigest;
import de.garvovio.ebics.schema.types.NumSegments;
import de.garvovio.ebics.schema.types.OrderTListType;
import de.garvovio.ebics.schema.types.PartnerID;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.TransactionPhase;
import de.garvovio.util.xml.OutputSAXParserStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import org.xml.sax.SAXException;

public class DistributedSignature extends FileTransfer {
	private static final Logger LOGGER = Logger.getLogger(DistributedSignature.class.getName());
	
	public DistributedSignature(final EbicsSession session) {
		super(session);
	}

	/**
	 * HVU - Bestellarten auf Bankseite, die dem Kunden zur Verteilenden Elektronischen Unterschrift (VEU) eingereicht wurden,
	 * werden in einer konsolidierten Form angezeigt. 
	 * 
	 * @param btfs
	 *        List of {@link RestrictedServiceType} can be null
	 */
	public HVUResponseOrderData getOverviewBTF(
			final List<RestrictedServiceType> btfs) throws IOException, EbicsException {
		// Service filters exist only from H005 on; a null list is accepted for every version and
		// means no filter.
		if (btfs != null && session.getProtocolVersion().compareTo(
				ProtocolVersion.H005) < 0) {
			throw new UnsupportedOperationException(
					"RestrictedServiceType are only available for EBICS 3.0 and newer");
		}
		final HVUOrderParams params = new HVUOrderParams();
		if (btfs != null) {
			params.getServiceFilters().addAll(btfs);
		}
		return getHvuResponseOrderData(params);		
	}
	
	public HVZResponseOrderData getDetailedOverviewBTF(
			final List<RestrictedServiceType> btfs) throws IOException, EbicsException {
		if (btfs != null && session.getProtocolVersion().compareTo(ProtocolVersion.H005) < 0) {
			throw new UnsupportedOperationException("RestrictedServiceType are only available for EBICS 3.0 and newer");
		}
		final HVZOrderParams params = new HVZOrderParams();
		if (btfs != null) {
			params.getServiceFilters().addAll(btfs);
		}
		return getHvzResponseOrderData(params);
	}

	/**
	 * HVU - Bestellarten auf Bankseite, die dem Kunden zur Verteilenden Elektronischen Unterschrift (VEU) eingereicht wurden,
	 * werden in einer konsolidierten Form angezeigt. 
	 * 
	 * @param orderTypes im OZ-Standard.
	 *        Kann <tt>null</tt> sein.
	 *        Beispiel für swiss flavor <tt>new String[] {"CCT", "CDD", "CDB", "VMK"};</tt>
     *        Beispiel fuer public flavor <tt>new String {"035", "095", "045", "010"}<tt>
	 */
	public HVUResponseOrderData getOverview(
			final String[] orderTypes) throws EbicsException, IOException {
		// Defaults to "DE", which selects the shared translator in convertAndAdd.
		return getOverview(orderTypes, "DE");
	}
	
	public HVUResponseOrderData getOverview(final String[] orderTypes, final String countryCode)
																						throws EbicsException, IOException {
		final HVUOrderParams params;
		// A null list, or any version above H004, uses service filters; only H004 and below with
		// explicit order types use the legacy order type list.
		if (orderTypes == null || session.getProtocolVersion().compareTo(
				ProtocolVersion.H004) > 0) {
			params = new HVUOrderParams();
			convertAndAdd(orderTypes, params.getServiceFilters(), countryCode);
		} else {
			params = new HVUOrderParams(new OrderTListType(convertToOrderType(orderTypes)));
		}
		return getHvuResponseOrderData(params);			
	}
	
	
	private void convertAndAdd(final String[] orderTypes, final List<ServiceType> serviceFilters, final String countryCode) {
		if (orderTypes != null) {
			// Iterates from last to first, so the filters end up in reverse order of the input
			// array.
			int i = orderTypes.length;
			while (--i >= 0) {
				// Strings already in BTF notation are converted directly; others are treated as
				// order types and mapped by the country-specific translator.
				if (BTFTranslator.isBTFString(orderTypes[i])) {
					serviceFilters.add(BTFTranslator.convertFrom(orderTypes[i]));
				} else {
					final OrderType orderType = new OrderType(orderTypes[i]);
					RestrictedServiceType rst = null;
					// "CH" and "AT" select the Swiss and Austrian fetch mappings; every other
					// country code, including "DE", uses the shared translator's send mapping.
					if (countryCode.equalsIgnoreCase("CH")) {
						SwissBTFTranslator translator = new SwissBTFTranslator();
						rst = translator.convertFetch(orderType);
					} else if (countryCode.equalsIgnoreCase("AT")) {
						AustrianBTFTranslator translator = new AustrianBTFTranslator();
						rst = translator.convertFetch(orderType);
					} else {
						rst = btfTranslator.convertSend(orderType);
					}
					// An order type with no mapping aborts the whole call rather than being
					// skipped, so no partial filter list is sent.
					if (rst == null) {
						throw new IllegalArgumentException("Unknown mapping for order type " + orderTypes[i]);
					}
					serviceFilters.add(rst);
				}
			}
		}
	}

	private HVUResponseOrderData getHvuResponseOrderData(
			final HVUOrderParams params) throws IOException,
			EbicsException {
		final ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			final TransferState ts = fetchFileIntern(OrderType.HVU, params, bos);
			while (nextChunk(ts));
		} catch (NoDownloadDataAvailableException ndae) {
			return new HVUResponseOrderData(session.getProtocolVersion());
		}
		final ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray()); 
		try {
			final ProtocolVersion pv = session.getProtocolVersion();
			final HVUResponseOrderData hvu = new HVUResponseOrderData(pv);
			final EbicsRootParser p = new EbicsRootParser(pv.getNamespace(), hvu);
			EbicsHandler.parse(bis, p, pv.getNamespaceSchemaLocation());
			return hvu;
		} catch (SAXException se) {
			// Parse errors are surfaced as IOException so callers handle malformed server data
			// like a transport failure.
			throw new IOException("Invalid server XML", se);
		}
	}

	/**
	 * HVZ - After transmitting orders that are ready for signing to the bank for signing via distributed electronic 
	 *       signature, the customer can use HVZ to request additional information about the orders.
	 * @param orderTypes 
	 *        Kann <tt>null</tt> sein,
	 *        Beispiel für swiss flavor <tt>new String[] {"CCT", "CDD", "CDB", "VMK"};    
	 */
	public HVZResponseOrderData getDetailedOverview(final String[] orderTypes) throws EbicsException, IOException {
		// Defaults to "DE", which selects the shared translator in convertAndAdd.
		return getDetailedOverview(orderTypes, "DE");
	}
	
	
	public HVZResponseOrderData getDetailedOverview(final String[] orderTypes, final String countryCode)
																			throws EbicsException, IOException {
		final HVZOrderParams params;
		if (orderTypes == null || session.getProtocolVersion().compareTo(
				ProtocolVersion.H004) > 0) {
			params = new HVZOrderParams();
			convertAndAdd(orderTypes, params.getServiceFilters(), countryCode);
		} else {
			params = new HVZOrderParams(new OrderTListType(convertToOrderType(orderTypes)));
		}
		return getHvzResponseOrderData(params);			
	}
	
	private List<OrderType> convertToOrderType(final String[] orderTypes) {
		// Converts order type strings to OrderType objects.
		final List<OrderType> otList = new ArrayList<OrderType>(orderTypes.length);
		int i = orderTypes.length;
		// Iterates from last to first, so the list is in reverse order of the input array.
		while (--i >= 0) {
			// Legacy order types must be exactly three characters; anything else is rejected
			// before a request is built.
			if (orderTypes[i].length() != 3) {
				throw new IllegalArgumentException("Unknown order type " + orderTypes[i]);
			}
			otList.add(new OrderType(orderTypes[i]));
		}
		return otList;
	}

	private HVZResponseOrderData getHvzResponseOrderData(
			final HVZOrderParams params)
			throws IOException, EbicsException {
		final ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			final TransferState ts = fetchFileIntern(OrderType.HVZ, params, bos);
			while (nextChunk(ts));
		} catch (NoDownloadDataAvailableException ndae) {
			return new HVZResponseOrderData(session.getProtocolVersion());
		}
		final ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray()); 
		try {
			final ProtocolVersion pv = session.getProtocolVersion();
			final HVZResponseOrderData hvz = new HVZResponseOrderData(pv);
			final EbicsRootParser p = new EbicsRootParser(pv.getNamespace(), hvz);
			EbicsHandler.parse(bis, p, pv.getNamespaceSchemaLocation());
			return hvz;
		} catch (SAXException se) {
			throw new IOException("Invalid server XML", se);
		}
	}

	/**
	 * HVT - After transmitting orders that are ready for signing to the bank for signing via distributed electronic 
	 *       signature, the customer can use HVT to request additional information about the orders:
	 * @param details
	 *        the order details delivered from the getDetailedOverview().
	 * @param os
	 *        the output stream for the response data.
	 */
	public void fetchOrderFile(OrderDetails details, final OutputStream os) throws EbicsException, IOException {
		// Orders from H004 and below are addressed by order type; newer ones by their service
		// (BTF) description.
		final EbicsElement transferType = details.isH004AndBelow() ? details.getOrderType() : details.getService();
		fetchOrderFileInternal(details.getOriginatorInfo().getPartnerID(), transferType, details.getOrderID(), os, details.getFileFormat());
	}
	
	/**
	 * HVT - After transmitting orders that are ready for signing to the bank for signing via distributed electronic 
	 *       signature, the customer can use HVT to request additional information about the orders:
	 * @param orderType
	 *        the order type in OZ standard.            
	 * @param partnerID
	 *        the parter ID for the response data.
	 * @param orderID
	 *        the order ID for the response data.
	 * @param os
	 *        the output stream for the response data.
	 */
	public void fetchOrderFile(PartnerID partnerID, OrderType orderType, OrderID orderID, OutputStream os, FileFormat fileFormat)
																						throws EbicsException, IOException {
		fetchOrderFileInternal(partnerID, orderType, orderID, os, fileFormat);
	}
	
	/**
	 * HVT - After transmitting orders that are ready for signing to the bank for signing via distributed electronic 
	 *       signature, the customer can use HVT to request additional information about the orders:
	 * @param restrictedServiceType
	 *        the restricted service type object.            
	 * @param partnerID
	 *        the parter ID for the response data.
	 * @param orderID
	 *        the order ID for the response data.
	 * @param os
	 *        the output stream for the response data.
	 */
	public void fetchOrderFile(PartnerID partnerID, RestrictedServiceType restrictedServiceType, OrderID orderID, OutputStream os)
																	throws EbicsException, IOException {
		fetchOrderFileInternal(partnerID, restrictedServiceType, orderID, os, null);
	}
	
	private void fetchOrderFileInternal(PartnerID partnerID, EbicsElement transferType, OrderID orderID,
			OutputStream os, FileFormat fileFormat)	throws EbicsException, IOException {
		final HVTOrderFlags flags = new HVTOrderFlags();
		// Requests the complete order data rather than an offset/limit page of order details, so
		// the raw order file is written to os.
		flags.setCompleteOrderData(true);
		final HVTOrderParams params = buildHVTOrderParams(partnerID, transferType, orderID, flags, fileFormat);
		final TransferState ts = fetchFileIntern(OrderType.HVT, params, os);
		while (nextChunk(ts));
	}

	/**
	 * HVT - After transmitting orders that are ready for signing to the bank for signing via distributed electronic 
	 *       signature, the customer can use HVT to request additional information about the orders:
	 * @param details
	 *        the order details delivered from the getDetailedOverview().
	 * @param fetchOffset
	 *        the offset for the orders to be received, numbering begins with zero.
	 * @param fetchLimit
	 *        the limit of the maximum number of the orders to be received.
	 */
	public HVTResponseOrderData fetchOrderDetails(OrderDetails details, int fetchOffset, int fetchLimit) throws IOException, EbicsException {
		final EbicsElement transferType = details.isH004AndBelow() ? details.getOrderType() : details.getService();
		return fetchOrderDetailsInternal(details.getOriginatorInfo().getPartnerID(), transferType, details.getOrderID(), fetchOffset, fetchLimit, details.getFileFormat());
	}
	
	/**
	 * HVT - After transmitting orders that are ready for signing to the bank for signing via distributed electronic 
	 *       signature, the customer can use HVT to request additional information about the orders:
	 * @param restrictedServiceType
	 *        the restricted service type object.            
	 * @param partnerID
	 *        the parter ID for the response data.
	 * @param orderID
	 *        the order ID for the response data.
	 * @param fetchOffset
	 *        the offset for the orders to be received, numbering begins with zero.
	 * @param fetchLimit
	 *        the limit of the maximum number of the orders to be received.
	 */
	public HVTResponseOrderData fetchOrderDetails(PartnerID partnerID, RestrictedServiceType restrictedServiceType, OrderID orderID,
																int fetchOffset, int fetchLimit) throws IOException, EbicsException {
		return fetchOrderDetailsInternal(partnerID, restrictedServiceType, orderID, fetchOffset, fetchLimit, null);
	}
	
	/**
	 * HVT - After transmitting orders that are ready for signing to the bank for signing via distributed electronic 
	 *       signature, the customer can use HVT to request additional information about the orders:
	 * @param orderType
	 *        the order type in OZ standard.            
	 * @param partnerID
	 *        the parter ID for the response data.
	 * @param orderID
	 *        the order ID for the response data.
	 * @param fetchOffset
	 *        the offset for the orders to be received, numbering begins with zero.
	 * @param fetchLimit
	 *        the limit of the maximum number of the orders to be received.
	 */
	public HVTResponseOrderData fetchOrderDetails(PartnerID partnerID, OrderType orderType, OrderID orderID,
										int fetchOffset, int fetchLimit, FileFormat fileFormat) throws IOException, EbicsException {
		return fetchOrderDetailsInternal(partnerID, orderType, orderID, fetchOffset, fetchLimit, fileFormat);
	}

	private HVTResponseOrderData fetchOrderDetailsInternal(PartnerID partnerID, EbicsElement transferType, OrderID orderID,
						int fetchOffset, int fetchLimit, FileFormat fileFormat) throws IOException, EbicsException {
		final HVTOrderFlags flags = new HVTOrderFlags();
		flags.setFetchOffset(fetchOffset);
		flags.setFetchLimit(fetchLimit);
		final HVTOrderParams params = buildHVTOrderParams(partnerID, transferType, orderID, flags, fileFormat);
		final HVTResponseOrderData hvt = new HVTResponseOrderData(session.getProtocolVersion());
		final EbicsRootParser p = new EbicsRootParser(session.getProtocolVersion().getNamespace(), hvt);
		final EbicsHandler eh = new EbicsHandler(p);
		// The response is parsed while it streams in rather than buffered first;
		// try-with-resources closes the parser stream after the last chunk so parsing can complete
		// before hvt is returned.
		try (final OutputSAXParserStream ops = new OutputSAXParserStream(eh)) {
			final TransferState ts = fetchFileIntern(OrderType.HVT, params, ops);
			while (nextChunk(ts));
		}
		return hvt;
	}

	private HVTOrderParams buildHVTOrderParams(PartnerID partnerID, EbicsElement transferType, OrderID orderID,
			HVTOrderFlags flags, FileFormat fileFormat) {
		final HVTOrderParams params;
		short protocolVersion = session.getProtocolVersion().getVersion(); 
		// From protocol version 5 the transfer type must be a RestrictedServiceType, below it an
		// OrderType; a mismatched element passed by a caller fails here with a ClassCastException.
		if (protocolVersion >= 5) {
			params = new HVTOrderParams(partnerID, (RestrictedServiceType)transferType, orderID, flags);
		} else {
			params = new HVTOrderParams(partnerID, (OrderType)transferType, orderID, flags);
			// The file format is set only for version 4; version 5 params carry no file format,
			// and below 4 it is never sent.
			if (protocolVersion >= 4) {
				params.setFileFormat(fileFormat);
			}
		}
		return params;
	}

	/**
	 * HVT - After transmitting orders that are ready for signing to the bank for signing via distributed electronic 
	 *       signature, the customer can use HVT to request additional information about the orders:
	 * @param details
	 *        the order details delivered from the getDetailedOverview().
	 * @param out
	 *        the output stream for the response data.
	 * @param fetchOffset
	 *        the offset for the orders to be received, numbering begins with zero.
	 * @param fetchLimit
	 *        the limit of the maximum number of the orders to be received.
	 */		
	public void fetchOrderDetails(final OrderDetails details,
			final OutputStream out, final int fetchOffset, final int fetchLimit) throws IOException,
			EbicsException {
		final EbicsElement transferType = details.isH004AndBelow() ? details.getOrderType() : details.getService();
		fetchOrderDetailsInternal(details.getOriginatorInfo().getPartnerID(), transferType, details.getOrderID(), out, fetchOffset, fetchLimit, details.getFileFormat());
	}
	
	/**
	 * HVT - After transmitting orders that are ready for signing to the bank for signing via distributed electronic 
	 *       signature, the customer can use HVT to request additional information about the orders:
	 * @param orderType
	 *        the order type in OZ standard.            
	 * @param partnerID
	 *        the parter ID for the response data.
	 * @param orderID
	 *        the order ID for the response data.
	 * @param out
	 *        the output stream for the response data.
	 * @param fetchOffset
	 *        the offset for the orders to be received, numbering begins with zero.
	 * @param fetchLimit
	 *        the limit of the maximum number of the orders to be received.
	 */	
	public void fetchOrderDetails(final PartnerID partnerID,
			final OrderType orderType, final OrderID orderID, final OutputStream out, 
					final int fetchOffset, final int fetchLimit, FileFormat fileFormat) throws IOException, EbicsException {
		fetchOrderDetailsInternal(partnerID, orderType, orderID, out, fetchOffset, fetchLimit, fileFormat);
	}

	
	/**
	 * HVT - After transmitting orders that are ready for signing to the bank for signing via distributed electronic 
	 *       signature, the customer can use HVT to request additional information about the orders:
	 * @param restrictedServiceType
	 *        the restricted service type object.            
	 * @param partnerID
	 *        the parter ID for the response data.
	 * @param orderID
	 *        the order ID for the response data.
	 * @param out
	 *        the output stream for the response data.
	 * @param fetchOffset
	 *        the offset for the orders to be received, numbering begins with zero.
	 * @param fetchLimit
	 *        the limit of the maximum number of the orders to be received.
	 */	
	public void fetchOrderDetails(final PartnerID partnerID,
			final RestrictedServiceType restrictedServiceType, final OrderID orderID, final OutputStream out, 
			final int fetchOffset, final int fetchLimit) throws IOException, EbicsException {
		fetchOrderDetailsInternal(partnerID, restrictedServiceType, orderID, out, fetchOffset, fetchLimit, null);
	}
	
	private void fetchOrderDetailsInternal(PartnerID partnerID, EbicsElement transferType, OrderID orderID,
			OutputStream out, int fetchOffset, int fetchLimit, FileFormat fileFormat) throws IOException,
			EbicsException {
		final HVTOrderFlags flags = new HVTOrderFlags();
		flags.setFetchOffset(fetchOffset);
		flags.setFetchLimit(fetchLimit);
		final HVTOrderParams params = buildHVTOrderParams(partnerID, transferType, orderID, flags, fileFormat);
		final TransferState ts = fetchFileIntern(OrderType.HVT, params, out);
		while (nextChunk(ts));
	}

	/**
	 * HVD - After transmitting orders that are ready for signing to the bank for signing via distributed electronic 
	 * signature, the customer can use HVD to request
	 * additional information about the orders:<br />
	 * HVD</br>
	 * The screen transaction HVD(“Orderdata for VEU signaturees”) enables the
	 * customer to download a list of all signatures that lie between the upload of an order to the bank and a signature that was previously granted
	 * by means of VEU.
	 * @param details
	 *        the order details delivered from the getOverview().
	 */
	public HVDResponseOrderData getDetails(final OrderDetails details) throws EbicsException, IOException {
		final HVDOrderParams params;
		if (details.isH004AndBelow()) {
			params =  new HVDOrderParams(details.getOriginatorInfo().getPartnerID(),
				details.getOrderType(), details.getOrderID());
			// The file format is added only for protocol version 4 and above; earlier versions do
			// not send it.
			if (session.getProtocolVersion().getVersion() >= 4) {
				params.setFileFormat(details.getFileFormat());
			}
		} else {
			params =  new HVDOrderParams(details.getOriginatorInfo().getPartnerID(),
					details.getService(), details.getOrderID());
		}
		final ByteArrayOutputStream bos = new ByteArrayOutputStream();
		final TransferState ts = fetchFileIntern(OrderType.HVD, params, bos);
		while (nextChunk(ts));
		final ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray()); 
		try {
			final ProtocolVersion pv = session.getProtocolVersion();
			final HVDResponseOrderData hvd = new HVDResponseOrderData(pv);
			final EbicsRootParser p = new EbicsRootParser(pv.getNamespace(), hvd);
			EbicsHandler.parse(bis, p, pv.getNamespaceSchemaLocation());
			return hvd;
		} catch (SAXException se) {
			throw new IOException("Invalid server XML", se);
		}
	}

	/**
	 * HVD - After transmitting orders that are ready for signing to the bank for signing via distributed electronic 
	 * signature, the customer can use HVD to request
	 * additional information about the orders.<br />
	 * HVD</br>
	 * The screen transaction HVD(“Orderdata for VEU signaturees”) enables the
	 * customer to download a list of all signatures that lie between the upload of an order to the bank and a signature that was previously granted
	 * by means of VEU.
	 */
	public HVDResponseOrderData getDetails(final PartnerID partnerId,
			final OrderType orderType, final OrderID orderId) throws EbicsException, IOException {
		// Only the partner ID is known here; the other originator fields stay null, as HVD needs
		// just the partner, order type and order ID.
		final HVUOriginatorInfo originatorInfo = new HVUOriginatorInfo(partnerId, null, null, null);
		OrderDetails details = new OrderDetails(orderType, orderId, null, null, originatorInfo);
		return getDetails(details);
	}
	
	public HVDResponseOrderData getDetails(final PartnerID partnerId,
			final RestrictedServiceType restrictedServiceType, final OrderID orderId) throws EbicsException, IOException {
		
		final HVUOriginatorInfo originatorInfo = new HVUOriginatorInfo(partnerId, null, null, null);
		OrderDetails details = new OrderDetails(restrictedServiceType, orderId, null, null, originatorInfo);
		return getDetails(details);
	}

	/**
	 * HVE - Order data from a customer, which lie in bankside verteilende elektronische Unterschrift (VEU), may be signed with the 
	 *       screen transaction HVE. Only those orders may be signed that the end customer still has the right to place orders for.<br />
	 * @param details
	 *        the order details delivered from the getOverview().
	 * @param digest
	 *        the hash value as <tt>byte</tt> array of the file.
	 */
	public OrderID sign(final OrderDetails details,	final byte[] digest) throws EbicsException, IOException {
		final HVEOrderParams params;
		if (details.isH004AndBelow()) {
			params =  new HVEOrderParams(details.getOriginatorInfo().getPartnerID(),
				details.getOrderType(), details.getOrderID());
			if (session.getProtocolVersion().getVersion() >= 4) {
				params.setFileFormat(details.getFileFormat());
			}
		} else {
			params =  new HVEOrderParams(details.getOriginatorInfo().getPartnerID(),
					details.getService(), details.getOrderID());
		}
		return signOrCancel(OrderType.HVE, params, digest);
	}

	/**
	 * HVE - Order data from a customer, which lie in bankside verteilende elektronische Unterschrift (VEU), may be signed only by UZHNN.
	 * @param orderType
	 *        the order type in OZ standard.            
	 * @param orderID
	 *        order ID that should be signed.
	 * @param digest
	 *        the hash value as <tt>byte</tt> array of the file.
	 */
	public void signWithUzhnn(final OrderType orderType, final OrderID orderID,
			final byte[] digest) throws EbicsException, IOException {
		// Signs the order directly with the UZHNN attribute instead of through HVE; no order ID is
		// derived from the response, and nothing is returned.
		final Static sh = session.createStaticHeader(orderType, orderID, OrderAttribute.UZHNN, null,
				new StandardOrderParams(null));
		final Header header = new Header(sh, new Mutable(TransactionPhase.INITIALIZATION, null));
		final Date now = new Date();
		final UserSignatureData usd = new UserSignatureData(session.getProtocolVersion());
		session.addSignatureData(usd, getSigner(), digest, "VEU", now, orderType.getValue());
		final DataTransfer dataTransfer = new DataTransfer();
		dataTransfer.setSignatureData(usd);
		// Zero segments: only the signature data is transferred.
		sh.getInitialisation().setNumSegments(new NumSegments(0));
		dataTransfer.encrypt(session.getEncryptionHandler(), session.getBankEncrKey(), 
				session.bankEncrDigest, null);
		final Body body = new Body(new Body.InitialisationBody(null, dataTransfer));
		final EbicsRequest ebics = new EbicsRequest(session.getProtocolVersion(), header, body);
		session.sendSignedRequest(ebics);
	}
	
	/**
	 * @deprecated Use {@link #sign(OrderDetails, byte[])} instead
	 */
	@Deprecated
	public OrderID sign(HVZOrderDetails hvz) throws EbicsException, IOException {
		// Signs with the digest the bank delivered in the HVZ details.
		return sign(hvz, hvz.getDataDigest().getValue());
	}

	/**
	 * HVE - Order data from a customer, which lie in bankside verteilende elektronische Unterschrift (VEU), may be signed with the 
	 *       screen transaction HVE. Only those orders may be signed that the end customer still has the right to place orders for.<br />
	 * @param partnerID
	 *        the parter ID that should be signed.
	 * @param orderType
	 *        the order type in OZ standard.            
	 * @param orderID
	 *        order ID that should be signed.
	 * @param digest
	 *        the hash value as <tt>byte</tt> array of the file.
	 */
	public OrderID sign(PartnerID partnerID, OrderType orderType, OrderID orderID, byte[] digest) 
																			throws EbicsException, IOException {
		HVEOrderParams params = new HVEOrderParams(partnerID, orderType, orderID);
		return signOrCancel(OrderType.HVE, params, digest);
	}
	
	/**
	 * HVE - Order data from a customer, which lie in bankside verteilende elektronische Unterschrift (VEU), may be signed with the 
	 *       screen transaction HVE. Only those orders may be signed that the end customer still has the right to place orders for.<br />
	 * @param partnerID
	 *        the parter ID that should be signed.
	 * @param restrictedServiceType
	 *        the restricted service type object.
	 * @param orderID
	 *        order ID that should be signed.
	 * @param digest
	 *        the hash value as <tt>byte</tt> array of the file.
	 */
	public OrderID sign(PartnerID partnerID, RestrictedServiceType restrictedServiceType, OrderID orderID, byte[] digest) 
																			throws EbicsException, IOException {
		HVEOrderParams params = new HVEOrderParams(partnerID, restrictedServiceType, orderID);
		return signOrCancel(OrderType.HVE, params, digest);
	}
	
	
	/**
	 * HVS - Order data from a customer that were sent to the bank for distributed electronic signature, 
	 *       which is under bank control <tt>(in_process, pending)</tt>, can be deleted with the screen transaction HVS. 
	 *       <P>
	 *       The customer will only be allowed to delete orders
	 *       he has permission to place.  
	 * @param details
	 *        the order details delivered from the getOverview().
	 * @param digest
	 *        the hash value as <tt>byte</tt> array of the file.
	 */
	public OrderID cancel(final OrderDetails details, final byte[] digest) throws EbicsException, IOException {
		final HVSOrderParams params;
		if (details.isH004AndBelow()) {
			params =  new HVSOrderParams(details.getOriginatorInfo().getPartnerID(),
				details.getOrderType(), details.getOrderID());
			if (session.getProtocolVersion().getVersion() >= 4) {
				params.setFileFormat(details.getFileFormat());
			}
		} else {
			params =  new HVSOrderParams(details.getOriginatorInfo().getPartnerID(),
					details.getService(), details.getOrderID());
		}
		return signOrCancel(OrderType.HVS, params, digest);
	}

	/**
	 * HVS - Order data from a customer that were sent to the bank for distributed electronic signature, 
	 *       which is under bank control <tt>(in_process, pending)</tt>, can be deleted with the screen transaction HVS. 
	 *       <P>
	 *       The customer will only be allowed to delete orders
	 *       he has permission to place.  
	 * @param partnerID
	 *        the parter ID that should be canceled.
	 * @param orderType
	 *        the order type in OZ standard.            
	 * @param orderID
	 *        order ID that should be canceled.
	 * @param digest
	 *        the hash value as <tt>byte</tt> array of the file.
	 */
	public OrderID cancel(final PartnerID partnerID, final OrderType orderType, 
			final OrderID orderID, final byte[] digest, final FileFormat fileFormat) throws EbicsException, IOException {
		HVSOrderParams params =  new HVSOrderParams(partnerID, orderType, orderID);
		// The file format is sent only from protocol version 4 on.
		if (session.getProtocolVersion().getVersion() >= 4) {
			params.setFileFormat(fileFormat);
		}
		return signOrCancel(OrderType.HVS, params, digest);
	}

	/**
	 * HVS - Order data from a customer that were sent to the bank for distributed electronic signature, 
	 *       which is under bank control <tt>(in_process, pending)</tt>, can be deleted with the screen transaction HVS. 
	 *       <P>
	 *       The customer will only be allowed to delete orders
	 *       he has permission to place.  
	 * @param partnerID
	 *        the parter ID that should be canceled.
	 * @param restrictedServiceType
	 *        the restricted service type object.
	 * @param orderID
	 *        order ID that should be canceled.
	 * @param digest
	 *        the hash value as <tt>byte</tt> array of the file.
	 */
	public OrderID cancel(final PartnerID partnerID, final RestrictedServiceType restrictedServiceType, 
			final OrderID orderID, final byte[] digest) throws EbicsException, IOException {
		HVSOrderParams params =  new HVSOrderParams(partnerID, restrictedServiceType, orderID);
		return signOrCancel(OrderType.HVS, params, digest);
	}

	/**
	 * Shared by HVE (sign) and HVS (cancel): it signs the given digest as a VEU signature and
	 * sends it in a single initialisation request with the params in the static header. Returns
	 * the order ID of this request.
	 */
	private OrderID signOrCancel(final OrderType veuOrder,
			final HVDOrderParams params, final byte[] digest) throws EbicsException,
			IOException {
		final UserSignatureData usd = new UserSignatureData(session.getProtocolVersion());
		// When the params carry no order type (the service-based form), "BTU" is used as the order
		// type recorded in the signature data.
		final String orderType = params.getOrderType() != null ? params.getOrderType().getValue() : "BTU"; 
		final EbicsBusinessUser signer = getSigner();
		Date now = new Date();
		// The signature is created once, before the loop, so a resend after a key refresh carries
		// the same signature and timestamp.
		session.addSignatureData(usd, signer, digest, "VEU", now, orderType);				
		OrderID orderID = session.nextOrderID(veuOrder, null);
		final Static sh = session.createStaticHeader(veuOrder, orderID, OrderAttribute.UZHNN, null, params);
		boolean retry = false;
		// Each pass rebuilds the header, data transfer and body because encryption runs against
		// the current bank encryption key, which may change once the bank keys are refreshed
		// below.
		while (true) {
			final Header header = new Header(sh, new Mutable(TransactionPhase.INITIALIZATION, null));
			final DataTransfer dataTransfer = new DataTransfer();
			dataTransfer.setSignatureData(usd);
			// From H005 on, an empty data digest is attached, tagged with the signer's signature
			// version; older protocol versions send the signature data without it.
			if (session.getProtocolVersion().compareTo(ProtocolVersion.H005) >= 0) {
				dataTransfer.setDataDigest(new DataDigest(new byte[0], signer.getSignatureVersion()));
			}
			// Zero segments: the request carries only the signature data, no order payload, so the
			// transaction ends with the initialisation phase.
			sh.getInitialisation().setNumSegments(new NumSegments(0));
			dataTransfer.encrypt(session.getEncryptionHandler(), session.getBankEncrKey(), 
					session.bankEncrDigest, null);
			final Body body = new Body(new Body.InitialisationBody(null, dataTransfer));
			final EbicsRequest ebics = new EbicsRequest(session.getProtocolVersion(), header, body);
			EbicsResponse rebics;
			try {
				rebics = session.sendSignedRequest(ebics);
			} catch (BankPubKeyUpdateRequiredException bpue) {
				// Refresh the bank keys once and resend the request.
				if (retry) {
					throw bpue;
				}
				retry = true;
				LOGGER.info("Got BankPubKeyUpdateRequiredException");
				// After refreshing the bank keys the loop resends the same static header, order ID
				// and user signature data; only the encryption is redone with the new key.
				session.getBankKeys(false);
				continue;
			}
			// The order ID comes from the session's nextOrderID; when that yields null, the ID the
			// bank assigned in the response's mutable header is returned instead.
			if (orderID == null) {
				orderID = rebics.getHeader().getMutable().getOrderID();
			}
			return orderID;
		}
	}
	
	/**
	 * Protected so subclasses can choose another business user as signer; by default this is the
	 * session's business user.
	 */
	protected EbicsBusinessUser getSigner() {
		return session.businessUser;
	}
}
