package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * &lt;xs:complexType name="StructuredRemittanceInformation6"&gt;
 *
 * Specifies the details on the referred document related to the transaction.
 * */
public class StructuredRemittanceInformation6 extends EbicsRootElement {

	private static final long serialVersionUID = 1L;

	public String name() {
		return "StructuredRemittanceInformation6";
	}

	/**
	 * No namespace declarations are written for this element.
	 */
	protected void addNamespaceDecls(EbicsPrintStream ps) {

	}

	/**
	 * &lt;xs:element name="RfrdDocInf" type="ReferredDocumentInformation1" minOccurs="0" /&gt;
	 *
	 * Specifies the type and number of the document to which the remittance information refers.
	 */
	private ReferredDocumentInformation1 rfrdDocInf;

	public ReferredDocumentInformation1 getRfrdDocInf() {
		return rfrdDocInf;
	}

	public void setRfrdDocInf(ReferredDocumentInformation1 rfrdDocInf) {
		this.rfrdDocInf = rfrdDocInf;
	}

	/**
	 * &lt;xs:element name="RfrdDocRltdDt" type="ISODate" minOccurs="0" /&gt;
	 * 
	 * Date associated with the document to which the remittance advice refers.
	 */
	private ISODate rfrdDocRltdDt;

	public ISODate getRfrdDocRltdDt() {
		return rfrdDocRltdDt;
	}

	public void setRfrdDocRltdDt(ISODate rfrdDocRltdDt) {
		this.rfrdDocRltdDt = rfrdDocRltdDt;
	}

	/**
	 * &lt;xs:element name="RfrdDocAmt" minOccurs="0" maxOccurs="unbounded"
	 * type="ReferredDocumentAmount1Choice" /&gt;
	 * 
	 * Amount of money to be paid or remitted as specified in the referred document.
	 */
	private List<ReferredDocumentAmount1Choice> rfrdDocAmts = new ArrayList<ReferredDocumentAmount1Choice>(0);

	/**
	 * The live list is returned and there is no setter, so callers add amounts through this list;
	 * it starts empty, never null.
	 */
	public List<ReferredDocumentAmount1Choice> getRfrdDocAmts() {
		return rfrdDocAmts;
	}

	/**
	 * &lt;xs:element name="CdtrRefInf" type="CreditorReferenceInformation1" minOccurs="0" /&gt;
	 * 
	 * Reference information provided by the creditor to allow the identification of the underlying documents.
	 */
	private CreditorReferenceInformation1 cdtrRefInf;

	public CreditorReferenceInformation1 getCdtrRefInf() {
		return cdtrRefInf;
	}

	public void setCdtrRefInf(CreditorReferenceInformation1 cdtrRefInf) {
		this.cdtrRefInf = cdtrRefInf;
	}

	/**
	 * &lt;xs:element name="Invcr" type="PartyIdentification8" minOccurs="0" /&gt;
	 * 
	 * Party that issues the invoice.
	 */
	private PartyIdentification8 invcr;

	public PartyIdentification8 getInvcr() {
		return invcr;
	}

	public void setInvcr(PartyIdentification8 invcr) {
		this.invcr = invcr;
	}

	/**
	 * &lt;xs:element name="Invcee" type="PartyIdentification8" minOccurs="0" /&gt;
	 * 
	 * Party that gets the invoice.
	 */
	private PartyIdentification8 invcee;

	public PartyIdentification8 getInvcee() {
		return invcee;
	}

	public void setInvcee(PartyIdentification8 invcee) {
		this.invcee = invcee;
	}

	/**
	 * &lt;xs:element name="AddtlRmtInf" type="Max140Text" minOccurs="0" /&gt;
	 * 
	 * Additional information to further qualify the referred documents.
	 */
	private Max140Text addtlRmtInf;

	public Max140Text getAddtlRmtInf() {
		return addtlRmtInf;
	}

	public void setAddtlRmtInf(Max140Text addtlRmtInf) {
		this.addtlRmtInf = addtlRmtInf;
	}

	protected EbicsElement createChild(
			ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// Children are accepted only from the parent's namespace; an element from any other
		// namespace falls through and yields null.
		if (parser.isParentUri(uri)) {
			// The first child in the sequence is checked against position 0 only.
			if ("RfrdDocInf".equals(localName) && parser.allowChild(0)) {
				return rfrdDocInf = new ReferredDocumentInformation1();
			}
			// Each check passes the previous position and this child's own position, so an element
			// showing up after a later sibling is refused and the declared order is kept.
			if ("RfrdDocRltdDt".equals(localName) && parser.allowChild(-1, 1)) {
				return rfrdDocRltdDt = new ISODate();
			}
			// RfrdDocAmt may repeat, so the check also lets it follow itself at position 2; every
			// occurrence is appended to the list, not overwritten.
			if ("RfrdDocAmt".equals(localName) && parser.allowOrIsChild(-1, 2)) {
				ReferredDocumentAmount1Choice toReturn = new ReferredDocumentAmount1Choice();
				rfrdDocAmts.add(toReturn);
				return toReturn;
			}
			if ("CdtrRefInf".equals(localName) && parser.allowChild(-1, 3)) {
				return cdtrRefInf = new CreditorReferenceInformation1();
			}
			if ("Invcr".equals(localName) && parser.allowChild(-1, 4)) {
				return invcr = new PartyIdentification8();
			}
			if ("Invcee".equals(localName) && parser.allowChild(-1, 5)) {
				return invcee = new PartyIdentification8();
			}
			if ("AddtlRmtInf".equals(localName) && parser.allowChild(-1, 6)) {
				return addtlRmtInf = new Max140Text();
			}
		}
		// Returning null tells the parser that this element does not expect the child.
		return null;
	}

	/**
	 * The output order must match the schema sequence that createChild enforces; unset optional
	 * elements and an empty list are expected to print nothing.
	 */
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "RfrdDocInf", rfrdDocInf);
		ps.printElement(null, "RfrdDocRltdDt", rfrdDocRltdDt);
		ps.printElements(null, "RfrdDocAmt", rfrdDocAmts);
		ps.printElement(null, "CdtrRefInf", cdtrRefInf);
		ps.printElement(null, "Invcr", invcr);
		ps.printElement(null, "Invcee", invcee);
		ps.printElement(null, "AddtlRmtInf", addtlRmtInf);
	}

}
