/*
 * Holds the group header of a direct debit message: message id, creation time, transaction count,
 * an optional control sum and the initiating party. In parsing, createChild routes each child
 * element into its field by name and schema position, and endElement checks that the mandatory run
 * was complete. printValue writes all five children back in schema order. Four of the children
 * have no setters, so they come only from the four-argument constructor or from parsing.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for GroupHeaderSDD element.</p>
 *
 * @see EbicsElement
 * 
 * <pre>
 * <?xml version="1.0" encoding="UTF-8"?><xs:schema xmlns:xs="http://www.w3.org/2001/XMLSchema" elementFormDefault="qualified">
 **  <xs:complexType name="GroupHeaderSDD">
 **    <xs:sequence>
 **      <xs:element name="MsgId" type="RestrictedIdentificationSEPA1"/>
 **      <xs:element name="CreDtTm" type="ISODateTime"/>
 **      <xs:element name="NbOfTxs" type="Max15NumericText"/>
 **      <xs:element name="CtrlSum" type="DecimalNumber" minOccurs="0"/>
 **      <xs:element name="InitgPty" type="PartyIdentificationSEPA1"/>
 **    </xs:sequence>
 **  </xs:complexType></xs:schema></pre>
 */
public class GroupHeaderSDD extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * msgId, creDtTm, nbOfTxs and initgPty are the mandatory children. ctrlSum is the only
	 * optional one and the only one with a setter.
	 */
	private RestrictedIdentificationSEPA1 msgId;
	private ISODateTime creDtTm;
	private Max15NumericText nbOfTxs;
	private DecimalNumber ctrlSum;
	private PartyIdentificationSEPA1 initgPty;

	public RestrictedIdentificationSEPA1 getMsgId() {
		return msgId;
	}

	public ISODateTime getCreDtTm() {
		return creDtTm;
	}

	public Max15NumericText getNbOfTxs() {
		return nbOfTxs;
	}

	public DecimalNumber getCtrlSum() {
		return this.ctrlSum;
	}

	public void setCtrlSum(DecimalNumber ctrlSum) {
		this.ctrlSum = ctrlSum;
	}

	public PartyIdentificationSEPA1 getInitgPty() {
		return initgPty;
	}

	public GroupHeaderSDD(RestrictedIdentificationSEPA1 msgId, ISODateTime creDtTm, Max15NumericText nbOfTxs, PartyIdentificationSEPA1 initgPty) {
		this.msgId = msgId;
		this.creDtTm = creDtTm;
		this.nbOfTxs = nbOfTxs;
		this.initgPty = initgPty;
	}

	public GroupHeaderSDD() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Positions passed to allowChild follow the schema: MsgId 0, CreDtTm 1, NbOfTxs 2,
			// CtrlSum 3, InitgPty 4.
			if ("MsgId".equals(localName) && parser.allowChild(0))
				return msgId = new RestrictedIdentificationSEPA1();
			if ("CreDtTm".equals(localName) && parser.allowChild(1))
				return creDtTm = new ISODateTime();
			if ("NbOfTxs".equals(localName) && parser.allowChild(2))
				return nbOfTxs = new Max15NumericText();
			if ("CtrlSum".equals(localName) && parser.allowChild(3))
				return ctrlSum = new DecimalNumber();
			// InitgPty passes 2, the position of NbOfTxs, as well as its own 4. This is because
			// the optional CtrlSum at 3 may be missing, and InitgPty can then directly follow
			// NbOfTxs.
			if ("InitgPty".equals(localName) && parser.allowChild(2, 4))
				return initgPty = new PartyIdentificationSEPA1();
		}
		// Reached for a foreign namespace, an unknown name, or a child that allowChild refuses.
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 4 is InitgPty, the last mandatory element of the sequence.
		parser.checkLastMandatory(4);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The order must match the schema sequence. ctrlSum may be null when it was never set or
		// parsed.
		ps.printElement(null, "MsgId", msgId);
		ps.printElement(null, "CreDtTm", creDtTm);
		ps.printElement(null, "NbOfTxs", nbOfTxs);
		ps.printElement(null, "CtrlSum", ctrlSum);
		ps.printElement(null, "InitgPty", initgPty);
	}
}
