/*
 * Models a user permission element that is parsed from XML and printed back to it, in one of two
 * shapes that share the same fields. Up to protocol version 4 it holds an order-type list and a
 * file format. From version 5 on it holds an admin order type and a restricted service, stored in
 * the same two fields. createChild picks the shape from the namespace's protocol version, while
 * printValue picks it from the runtime class of orderTypes. The getters cast the shared fields, so
 * callers must use the getters that match the shape the instance holds.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.ListElement;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.Token;
import de.garvovio.ebics.schema.h003.FileFormat;
import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.ebics.schema.types.OrderTListType;
import de.garvovio.ebics.schema.types.ProtocolVersion;

import org.xml.sax.SAXException;

/**
 * <table><tr><td valign=top><b>Description:</b></td><td>
 * 							represents an UserPermission
 * 							
 * 							
 * </td></tr></table>
 */
public class UserPermission extends EbicsElement {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Holds either a ListElement of order types or a single OrderType; printValue and the getters
	 * tell them apart by runtime type.
	 */
	private EbicsElement orderTypes;
	/**
	 * Holds a FileFormat in the list shape or a RestrictedServiceType in the admin shape; both
	 * setters write here, so setting one replaces the other.
	 */
	private EbicsElement fileFormat;
	private Token account;
	private Amount maxAmount;
	/**
	 * Printed as the AuthorisationLevel attribute; when null the attribute is left out.
	 */
	private String authorisationLevel;
	
	/**
	 * Leaves all fields null; cloneFor uses it and then assigns each field directly.
	 */
	@Deprecated
	public UserPermission() {}
	
	/**
	 * List shape; fileFormat stays null until setFileFormat is called.
	 */
	public UserPermission(ListElement<? extends SimpleStringElement> orderTypes, Token account, Amount maxAmount, String authorisationLevel) {
		 this.orderTypes = orderTypes;
		 this.account = account;
		 this.maxAmount = maxAmount;
		 this.authorisationLevel = authorisationLevel;
	}
	
	/**
	 * Admin shape; the service stays null until setService is called.
	 */
	public UserPermission(OrderType adminOrderType, Token account, Amount maxAmount, String authorisationLevel) {
		this.orderTypes = adminOrderType;
		this.account = account;
		this.maxAmount = maxAmount;
		this.authorisationLevel = authorisationLevel;
	}
	
	/**
	 * @return account
	 */
	public Token getAccount() {
		return account;
	}
	/**
	 * @return authorisationLevel
	 */
	public String getAuthorisationLevel() {
		return authorisationLevel;
	}
	/**
	 * @return maxAmount
	 */
	public Amount getMaxAmount() {
		return maxAmount;
	}
	
	public ListElement<? extends SimpleStringElement> getOrderTypes() {
		// The cast succeeds only when the field holds a ListElement, as set by the list
		// constructor or by parsing OrderTypes.
		return (ListElement)orderTypes;
	}
	
	/**
	 * @return orderType
	 */
	public OrderType getAdminOrderType() {
		// Valid only in the admin shape, after the OrderType constructor or after parsing
		// AdminOrderType.
		return (OrderType)orderTypes;
	}
	
	/**
	 * @return fileFormat
	 */
	public FileFormat getFileFormat() {
		return (FileFormat)fileFormat;
	}
	
	/**
	 * @param fileFormat the new FileFormat
	 */
	public void setFileFormat(FileFormat fileFormat) {
		this.fileFormat = fileFormat;
	}
	
	/**
	 * @return service
	 */
	public RestrictedServiceType getService() {
		// Reads the same field as getFileFormat, so it is valid only when a RestrictedServiceType
		// was stored there.
		return (RestrictedServiceType)fileFormat;
	}
	
	/**
	 * @param service the new Service
	 */
	public void setService(RestrictedServiceType service) {
		fileFormat = service;
	}
	
	/*-- overriden --*/
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#addAttributes(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void addAttributes(EbicsPrintStream ps) {
		if (authorisationLevel != null) {
			ps.addAttribute("AuthorisationLevel", authorisationLevel);
		}
	}
	
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	public void printValue(EbicsPrintStream ps) {
		// An instance built with the OrderType constructor prints AdminOrderType and Service; any
		// other content prints OrderTypes and FileFormat.
		if(orderTypes instanceof OrderType) {
			orderTypes.printOut("AdminOrderType", ps);
			ps.printOut("Service", fileFormat);
		} else {
			orderTypes.printOut("OrderTypes", ps);
			ps.printOut("FileFormat", fileFormat);
		}
		// Account and maximum amount are optional and follow the type and format children in both
		// shapes.
		if (account != null) account.printOut("AccountID", ps);
		if (maxAmount != null) maxAmount.printOut("MaxAmount", ps);
	}
	
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		// Only children in the parent's namespace are handled; any other child makes the method
		// return null.
		if (parser.isParentUri(uri)) {
			int pv = ProtocolVersion.fromNameSpace(uri).getVersion();
			// For example, version 3 accepts OrderTypes but not FileFormat, because the FileFormat
			// branch below also requires pv >= 4.
			if (pv <= 4) { // protocol versions up to 4
				if (localName.equals("OrderTypes") && parser.allowChild(0)) 
					return orderTypes = new OrderTListType();
				if (localName.equals("FileFormat") && pv >= 4 && parser.allowChild(1)) 
					return fileFormat = new FileFormat();
			} else { // protocol versions from 5 on
				// From version 5 on, the same two fields take the admin order type and the
				// restricted service.
				if (localName.equals("AdminOrderType") && parser.allowChild(0)) 
					return orderTypes = new OrderType();
				if (localName.equals("Service") && parser.allowChild(1)) 
					return fileFormat = new RestrictedServiceType();
			}
			// AccountID and MaxAmount are accepted in both shapes and fill the same fields.
			if (localName.equals("AccountID") && parser.allowChild(0, 2)) return account = new Token();
			if (localName.equals("MaxAmount") && parser.allowChild(0, 3)) return maxAmount = new Amount();
		} 
		return null;
	}
	
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.ElementParser.ElementParseState#endElement(de.garvovio.ebics.schema.ElementParser)
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#setAttributes(de.garvovio.ebics.schema.EbicsAttributes)
	 */
	@Override
	protected void setAttributes(EbicsAttributes attributes)
			throws SAXException {
		// Read before delegating to super; getValue's result is stored as is, and printing skips
		// the attribute when it is null.
		authorisationLevel = attributes.getValue("AuthorisationLevel");
		super.setAttributes(attributes);
	}
	
	/**
	 * @param accountID account of the copy
	 * @return a copy of this permission for the given account
	 */
	public UserPermission cloneFor(Token accountID) {
		// The copy points to the same order-type, format and amount objects as this instance; only
		// the account differs.
		UserPermission toReturn = new UserPermission();
		toReturn.account = accountID;
		toReturn.authorisationLevel = authorisationLevel;
		toReturn.fileFormat = fileFormat;
		toReturn.maxAmount = maxAmount;
		toReturn.orderTypes = orderTypes;
		return toReturn;
	}
	
}
