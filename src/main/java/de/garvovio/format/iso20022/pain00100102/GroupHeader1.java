/*
 * Builds and prints a sequence of nine header children. Five are required and are passed to the
 * full constructor; the rest are set afterwards through setters or the authstns list. Parsing goes
 * through createChild, which matches each local name to its sequence index, creates an empty typed
 * child, stores it and returns it for the parser to fill. endElement then checks the required
 * part, and printValue writes every child back in the schema's order.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * <p>XSD element declaration</p>
 * <pre>
 * 	&lt;xs:element name="GroupHeader"> 
 * 		&lt;xs:complexType name="GroupHeader1"> 
 * 			&lt;xs:sequence> 
 * 				&lt;xs:element name="MsgId" type="Max35Text"/> 
 *				&lt;xs:element name="CreDtTm" type="ISODateTime"/> 
 *				&lt;xs:element name="Authstn" type="Max128Text" minOccurs="0" maxOccurs="2"/> 
 *				&lt;xs:element name="BtchBookg" type="BatchBookingIndicator" minOccurs="0"/> 
 *				&lt;xs:element name="NbOfTxs" type="Max15NumericText"/> 
 *				&lt;xs:element name="CtrlSum" type="DecimalNumber" minOccurs="0"/> 
 *				&lt;xs:element name="Grpg" type="Grouping1Code"/> 
 *				&lt;xs:element name="InitgPty" type="PartyIdentification8"/> 
 *				&lt;xs:element name="FwdgAgt" type="BranchAndFinancialInstitutionIdentification3" minOccurs="0"/>
 *			&lt;/xs:sequence> 
 *		&lt;/xs:complexType> 
 *	&lt;/xs:element> 
 * </pre>
 */
public class GroupHeader1 extends EbicsElement {

	private static final long serialVersionUID = 1;

	private Max35Text msgId;
	public Max35Text getMsgId() { return this.msgId; }
	private ISODateTime creDtTm;
	public ISODateTime getCreDtTm() { return this.creDtTm; }
	/**
	 * Starts as an empty list, never null. There is no setter, so callers add Authstn values to
	 * the list returned by getAuthstns, which is this field itself.
	 */
	private List<Max128Text> authstns = new ArrayList<Max128Text>(0);
	public List<Max128Text> getAuthstns() {
		return this.authstns;
	}
	private BatchBookingIndicator btchBookg;
	public BatchBookingIndicator getBtchBookg() { return this.btchBookg; }
	public void setBtchBookg(BatchBookingIndicator btchBookg) {
		this.btchBookg = btchBookg;
	}

	private Max15NumericText nbOfTxs;
	public Max15NumericText getNbOfTxs() { return this.nbOfTxs; }
	private DecimalNumber ctrlSum;
	public DecimalNumber getCtrlSum() { return this.ctrlSum; }
	public void setCtrlSum(DecimalNumber ctrlSum) {
		this.ctrlSum = ctrlSum;
	}

	private Grouping1Code grpg;
	public Grouping1Code getGrpg() { return this.grpg; }
	private PartyIdentification8 initgPty;
	public PartyIdentification8 getInitgPty() { return this.initgPty; }
	private BranchAndFinancialInstitutionIdentification3 fwdgAgt;
	public BranchAndFinancialInstitutionIdentification3 getFwdgAgt() { return this.fwdgAgt; }
	public void setFwdgAgt(BranchAndFinancialInstitutionIdentification3 fwdgAgt) {
		this.fwdgAgt = fwdgAgt;
	}

	/**
	 * <p>XSD element declaration</p>
	 * <pre>
	 *			&lt;xs:element name="MsgId" type="Max35Text"/>
	 *			&lt;xs:element name="CreDtTm" type="ISODateTime"/>
	 *			&lt;xs:element name="NbOfTxs" type="Max15NumericText"/>
	 *			&lt;xs:element name="Grpg" type="Grouping1Code"/>
	 *			&lt;xs:element name="InitgPty" type="PartyIdentification8"/>
	 * </pre>
	 */
	public GroupHeader1(Max35Text msgId, ISODateTime creDtTm, Max15NumericText nbOfTxs, Grouping1Code grpg, PartyIdentification8 initgPty) {
		// Only the five required children are taken here. BtchBookg, CtrlSum and FwdgAgt go
		// through their setters, and Authstn values go into getAuthstns().
		this.msgId = msgId;
		this.creDtTm = creDtTm;
		this.nbOfTxs = nbOfTxs;
		this.grpg = grpg;
		this.initgPty = initgPty;
	}

	public GroupHeader1() {}

	/**
	 * Each branch passes the child's sequence index to the parser, from MsgId at 0 through FwdgAgt
	 * at 8. A name that matches no branch, or one that sits in another namespace, returns null.
	 */
	protected EbicsElement createChild(ElementParser p, String namespaceURI, String localName, String qName) throws SAXException {
		if (p.isParentUri(namespaceURI)) {
			if ("MsgId".equals(localName) && p.allowChild(0)) {
				return (this.msgId = new Max35Text());
			}
			if ("CreDtTm".equals(localName) && p.allowChild(1)) {
				return (this.creDtTm = new ISODateTime());
			}
			// Authstn may occur more than once, so it uses allowOrIsChild and appends a new
			// Max128Text to authstns on each match instead of overwriting a field. For example,
			// two Authstn tags leave two entries, in document order.
			if ("Authstn".equals(localName) && p.allowOrIsChild(2)) {
				Max128Text toReturn = new Max128Text();
				this.authstns.add(toReturn);
				return toReturn;
			}
			// In the two-argument calls, the first number is the index of the nearest earlier
			// required element. CreDtTm (1) comes before BtchBookg at 3 and NbOfTxs at 4, because
			// Authstn and BtchBookg are optional. NbOfTxs (4) comes before Grpg at 6, because
			// CtrlSum is optional.
			if ("BtchBookg".equals(localName) && p.allowChild(1, 3)) {
				return (this.btchBookg = new BatchBookingIndicator());
			}
			if ("NbOfTxs".equals(localName) && p.allowChild(1, 4 )) {
				return (this.nbOfTxs = new Max15NumericText());
			}
			if ("CtrlSum".equals(localName) && p.allowChild(5)) {
				return (this.ctrlSum = new DecimalNumber());
			}
			if ("Grpg".equals(localName) && p.allowChild(4, 6)) {
				return (this.grpg = new Grouping1Code());
			}
			if ("InitgPty".equals(localName) && p.allowChild(7)) {
				return (this.initgPty = new PartyIdentification8());
			}
			if ("FwdgAgt".equals(localName) && p.allowChild(8)) {
				return (this.fwdgAgt = new BranchAndFinancialInstitutionIdentification3());
			}
		}
		return null;
	}

	protected void endElement(ElementParser p) throws SAXException {
		// 7 is InitgPty, the last required child; FwdgAgt at 8 is optional and lies beyond it.
		p.checkLastMandatory(7);
	}

	/**
	 * The order of these calls follows the sequence indices 0 to 8 used in createChild; reordering
	 * them would write elements out of schema order.
	 */
	protected void printValue(EbicsPrintStream pw) {
		pw.printElement(null, "MsgId", this.msgId);
		pw.printElement(null, "CreDtTm", this.creDtTm);
		// The whole list goes through printElements, placed between CreDtTm and BtchBookg as the
		// sequence requires.
		pw.printElements(null, "Authstn", this.authstns);
		pw.printElement(null, "BtchBookg", this.btchBookg);
		pw.printElement(null, "NbOfTxs", this.nbOfTxs);
		pw.printElement(null, "CtrlSum", this.ctrlSum);
		pw.printElement(null, "Grpg", this.grpg);
		pw.printElement(null, "InitgPty", this.initgPty);
		pw.printElement(null, "FwdgAgt", this.fwdgAgt);
	}
}
