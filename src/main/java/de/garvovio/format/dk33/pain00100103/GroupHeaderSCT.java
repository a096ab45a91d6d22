package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Group header of the transfer message; all five children are mandatory and must appear in the
 * fixed order MsgId, CreDtTm, NbOfTxs, CtrlSum, InitgPty.
 */
public class GroupHeaderSCT extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 *        Point to point reference assigned by the instructing party and sent to the next party in the chain to unambiguously identify the message.
	 *        Usage:
	 *       The instructing party has to ensure uniqueness of the reference. This elements shall only contain numeric and alphabetic characters e.g. ABCDE002345
	 * 
	 */
	private RestrictedIdentificationSEPA1 msgId;
	/**
	 *        Date and time at which the message was created.
	 *        Usage:
	 *       This element must be in line with the ISO 8601 standard. An example would be as follows for December 15th 2011 - 01:25 am.
	 *       2011-12-15T01:25:00
	 * 
	 */
	private ISODateTime creDtTm;
	/**
	 *        Number of individual transactions contained in the message.
	 *        Usage:
	 *       Numeric characters only.
	 * 
	 */
	private Max15NumericText nbOfTxs;
	/**
	 *        Total of all individual amounts included in the message, irrespective of currencies.
	 *        Usage:
	 *       Decimal characters only.
	 * 
	 */
	private DecimalNumber ctrlSum;
	/**
	 *        Party that initiates the payment.
	 * 
	 */
	private PartyIdentificationSEPA1 initgPty;

	/**
	 *        Point to point reference assigned by the instructing party and sent to the next party in the chain to unambiguously identify the message.
	 *        Usage:
	 *       The instructing party has to ensure uniqueness of the reference. This elements shall only contain numeric and alphabetic characters e.g. ABCDE002345
	 * 
	 */
	public RestrictedIdentificationSEPA1 getMsgId() {
		return this.msgId;
	}
	/**
	 *        Date and time at which the message was created.
	 *        Usage:
	 *       This element must be in line with the ISO 8601 standard. An example would be as follows for December 15th 2011 - 01:25 am.
	 *       2011-12-15T01:25:00
	 * 
	 */
	public ISODateTime getCreDtTm() {
		return this.creDtTm;
	}
	/**
	 *        Number of individual transactions contained in the message.
	 *        Usage:
	 *       Numeric characters only.
	 * 
	 */
	public Max15NumericText getNbOfTxs() {
		return this.nbOfTxs;
	}
	/**
	 *        Total of all individual amounts included in the message, irrespective of currencies.
	 *        Usage:
	 *       Decimal characters only.
	 * 
	 */
	public DecimalNumber getCtrlSum() {
		return this.ctrlSum;
	}
	/**
	 *        Party that initiates the payment.
	 * 
	 */
	public PartyIdentificationSEPA1 getInitgPty() {
		return this.initgPty;
	}

	/**
	 *
	 * @param msgId
	 *              Point to point reference assigned by the instructing party and sent to the next party in the chain to unambiguously identify the message.
	 *        Usage:
	 *       The instructing party has to ensure uniqueness of the reference. This elements shall only contain numeric and alphabetic characters e.g. ABCDE002345
	 * 
	 * @param creDtTm
	 *              Date and time at which the message was created.
	 *        Usage:
	 *       This element must be in line with the ISO 8601 standard. An example would be as follows for December 15th 2011 - 01:25 am.
	 *       2011-12-15T01:25:00
	 * 
	 * @param nbOfTxs
	 *              Number of individual transactions contained in the message.
	 *        Usage:
	 *       Numeric characters only.
	 * 
	 * @param ctrlSum
	 *              Total of all individual amounts included in the message, irrespective of currencies.
	 *        Usage:
	 *       Decimal characters only.
	 * 
	 * @param initgPty
	 *              Party that initiates the payment.
	 * 
	 */
	public GroupHeaderSCT(RestrictedIdentificationSEPA1 msgId, ISODateTime creDtTm, Max15NumericText nbOfTxs, DecimalNumber ctrlSum, PartyIdentificationSEPA1 initgPty) {
		this.msgId = msgId;
		this.creDtTm = creDtTm;
		this.nbOfTxs = nbOfTxs;
		this.ctrlSum = ctrlSum;
		this.initgPty = initgPty;
	}

	/**
	 *      * Use for parsing an xml file <br/>
	 *      * or for creating a new <code>GroupHeaderSCT</code> element.
	 * 
	 */
	public GroupHeaderSCT() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
		// Elements from another namespace are not recognised and return null.
		if (parser.isParentUri(namespaceUri)) {
			// Each child has its own slot from 0 to 4; allowChild refuses any element that arrives
			// out of this order.
			if ("MsgId".equals(localName) && parser.allowChild(0)) {
				this.msgId = new RestrictedIdentificationSEPA1();
				return msgId;
			}
			if ("CreDtTm".equals(localName) && parser.allowChild(1)) {
				this.creDtTm = new ISODateTime();
				return creDtTm;
			}
			if ("NbOfTxs".equals(localName) && parser.allowChild(2)) {
				this.nbOfTxs = new Max15NumericText();
				return nbOfTxs;
			}
			// CtrlSum is a DecimalNumber in slot 3 and must come after NbOfTxs.
			if ("CtrlSum".equals(localName) && parser.allowChild(3)) {
				this.ctrlSum = new DecimalNumber();
				return ctrlSum;
			}
			// InitgPty is the last slot, 4.
			if ("InitgPty".equals(localName) && parser.allowChild(4)) {
				this.initgPty = new PartyIdentificationSEPA1();
				return initgPty;
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The mandatory check runs up to slot 4, so a header that ends before InitgPty is refused.
		parser.checkLastMandatory(4);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Printing order matches slots 0 to 4; changing it would give XML that this parser
		// refuses.
		ps.printElement(null, "MsgId", this.msgId);
		ps.printElement(null, "CreDtTm", this.creDtTm);
		ps.printElement(null, "NbOfTxs", this.nbOfTxs);
		ps.printElement(null, "CtrlSum", this.ctrlSum);
		ps.printElement(null, "InitgPty", this.initgPty);
	}

}
