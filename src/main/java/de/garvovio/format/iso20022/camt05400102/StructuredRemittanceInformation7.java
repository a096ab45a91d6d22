package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Remittance information structured in a coded form as defined in a ReMT standard or in a fixed or proprietary format agreed
 * between creditor and debtor.
 * 
 */
public class StructuredRemittanceInformation7 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Set of elements used to provide information on the referred document.
	 * 
	 */
	private java.util.List<ReferredDocumentInformation3> rfrdDocInfs = new java.util.ArrayList<ReferredDocumentInformation3>(0);
	/**
	 * Returns the live list, so callers add referred documents through it; there is no setter, and
	 * the list is never null.
	 */
	public java.util.List<ReferredDocumentInformation3> getRfrdDocInfs() { return rfrdDocInfs; }
	/**
	 * Amount of money remitted to the creditor as specified by the debtor.
	 * 
	 */
	private RemittanceAmount1 rfrdDocAmt;
	public RemittanceAmount1 getRfrdDocAmt() { return rfrdDocAmt; }
	public void setRfrdDocAmt(RemittanceAmount1 value) { this.rfrdDocAmt = value; }
	/**
	 * Reference information provided by the creditor to allow the identification of the underlying documents.
	 * 
	 */
	private CreditorReferenceInformation2 cdtrRefInf;
	public CreditorReferenceInformation2 getCdtrRefInf() { return cdtrRefInf; }
	public void setCdtrRefInf(CreditorReferenceInformation2 value) { this.cdtrRefInf = value; }
	/**
	 * Party that issues the documents.
	 * 
	 */
	private PartyIdentification32 invcr;
	public PartyIdentification32 getInvcr() { return invcr; }
	public void setInvcr(PartyIdentification32 value) { this.invcr = value; }
	/**
	 * Party to whom the invoice is issued.
	 * 
	 */
	private PartyIdentification32 invcee;
	public PartyIdentification32 getInvcee() { return invcee; }
	public void setInvcee(PartyIdentification32 value) { this.invcee = value; }
	/**
	 * Additional information that can be used to locate and match the remittance information.
	 * 
	 */
	private java.util.List<Max140Text> addtlRmtInfs = new java.util.ArrayList<Max140Text>(0);
	/**
	 * Returns the live list; additional remittance lines are appended here, and it starts empty
	 * rather than null.
	 */
	public java.util.List<Max140Text> getAddtlRmtInfs() { return addtlRmtInfs; }
	
	/**
	 * Maps a child tag to a new object and stores it before returning it, so the parser fills the
	 * instance this element already holds. The numbers passed to the parser follow the printValue
	 * order, 0 to 5.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName,
			String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Each repeat of this tag appends a new entry instead of replacing one, so the list
			// keeps document order.
			if ("RfrdDocInf".equals(localName) && parser.allowOrIsChild(0)) {
				ReferredDocumentInformation3 toReturn = new ReferredDocumentInformation3();
				rfrdDocInfs.add(toReturn);
				return toReturn;
			} else if ("RfrdDocAmt".equals(localName) && parser.allowChild(-1, 1)) {
				// A second RfrdDocAmt that the parser accepts replaces the earlier object rather
				// than adding to it.
				rfrdDocAmt = new RemittanceAmount1();
				return rfrdDocAmt;
			} else if ("CdtrRefInf".equals(localName) && parser.allowChild(-1, 2)) {
				cdtrRefInf = new CreditorReferenceInformation2();
				return cdtrRefInf;
			} else if ("Invcr".equals(localName) && parser.allowChild(-1, 3)) {
				invcr = new PartyIdentification32();
				return invcr;
			} else if ("Invcee".equals(localName) && parser.allowChild(-1, 4)) {
				invcee = new PartyIdentification32();
				return invcee;
			} else if ("AddtlRmtInf".equals(localName) && parser.allowOrIsChild(-1, 5)) {
				Max140Text toReturn = new Max140Text();
				addtlRmtInfs.add(toReturn);
				return toReturn;
			}
		}
		// Null means the tag is not handled here, either because the namespace differs or because
		// the name or position did not match.
		return null;
	}
	
	/**
	 * Writes the children in the same order as the parser positions. Both lists are passed whole,
	 * so their entries come out in insertion order.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElements(null, "RfrdDocInf", rfrdDocInfs);
		ps.printElement(null, "RfrdDocAmt", rfrdDocAmt);
		ps.printElement(null, "CdtrRefInf", cdtrRefInf);
		ps.printElement(null, "Invcr", invcr);
		ps.printElement(null, "Invcee", invcee);
		ps.printElements(null, "AddtlRmtInf", addtlRmtInfs);
	}
}
