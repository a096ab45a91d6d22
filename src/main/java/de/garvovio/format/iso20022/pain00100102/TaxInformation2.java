/*
 * Holds seven single child values plus the repeatable TaxTpInf, each entry a TaxDetails, for
 * parsing and printing. createChild matches each tag in the parent's namespace and checks it with
 * the parser against its position 0 to 7. It then either stores a new value object in the field
 * or, for TaxTpInf, appends one to the list, and returns it to be filled by the parser. printValue
 * writes the children in that same position order. endElement is not overridden, so nothing is
 * checked when the element closes.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxInformation2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public de.garvovio.format.iso20022.pain00100102.Max35Text getCdtrTaxId() {
		return cdtrTaxId;
	}

	public void setCdtrTaxId(de.garvovio.format.iso20022.pain00100102.Max35Text cdtrTaxId) {
		this.cdtrTaxId = cdtrTaxId;
	}

	public de.garvovio.format.iso20022.pain00100102.Max35Text getCdtrTaxTp() {
		return cdtrTaxTp;
	}

	public void setCdtrTaxTp(de.garvovio.format.iso20022.pain00100102.Max35Text cdtrTaxTp) {
		this.cdtrTaxTp = cdtrTaxTp;
	}

	public de.garvovio.format.iso20022.pain00100102.Max35Text getDbtrTaxId() {
		return dbtrTaxId;
	}

	public void setDbtrTaxId(de.garvovio.format.iso20022.pain00100102.Max35Text dbtrTaxId) {
		this.dbtrTaxId = dbtrTaxId;
	}

	public de.garvovio.format.iso20022.pain00100102.Max140Text getTaxRefNb() {
		return taxRefNb;
	}

	public void setTaxRefNb(de.garvovio.format.iso20022.pain00100102.Max140Text taxRefNb) {
		this.taxRefNb = taxRefNb;
	}

	public de.garvovio.format.iso20022.pain00100102.CurrencyAndAmount getTtlTaxblBaseAmt() {
		return ttlTaxblBaseAmt;
	}

	public void setTtlTaxblBaseAmt(de.garvovio.format.iso20022.pain00100102.CurrencyAndAmount ttlTaxblBaseAmt) {
		this.ttlTaxblBaseAmt = ttlTaxblBaseAmt;
	}

	public de.garvovio.format.iso20022.pain00100102.CurrencyAndAmount getTtlTaxAmt() {
		return ttlTaxAmt;
	}

	public void setTtlTaxAmt(de.garvovio.format.iso20022.pain00100102.CurrencyAndAmount ttlTaxAmt) {
		this.ttlTaxAmt = ttlTaxAmt;
	}

	public de.garvovio.format.iso20022.pain00100102.ISODate getTaxDt() {
		return taxDt;
	}

	public void setTaxDt(de.garvovio.format.iso20022.pain00100102.ISODate taxDt) {
		this.taxDt = taxDt;
	}

	/**
	 * No setter: the getter hands out the field itself, so entries added to it are printed and
	 * entries appended during parsing appear in it.
	 */
	public java.util.List<de.garvovio.format.iso20022.pain00100102.TaxDetails> getTaxTpInfs() {
		return taxTpInfs;
	}

	private de.garvovio.format.iso20022.pain00100102.Max35Text cdtrTaxId;
	private de.garvovio.format.iso20022.pain00100102.Max35Text cdtrTaxTp;
	private de.garvovio.format.iso20022.pain00100102.Max35Text dbtrTaxId;
	private de.garvovio.format.iso20022.pain00100102.Max140Text taxRefNb;
	private de.garvovio.format.iso20022.pain00100102.CurrencyAndAmount ttlTaxblBaseAmt;
	private de.garvovio.format.iso20022.pain00100102.CurrencyAndAmount ttlTaxAmt;
	private de.garvovio.format.iso20022.pain00100102.ISODate taxDt;
	/**
	 * Starts as an empty list with capacity 0, so the getter never returns null and printing gets
	 * a list even when no TaxTpInf was parsed.
	 */
	private java.util.List<de.garvovio.format.iso20022.pain00100102.TaxDetails> taxTpInfs = new java.util.ArrayList<de.garvovio.format.iso20022.pain00100102.TaxDetails>(0);

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// CdtrTaxId, CdtrTaxTp and DbtrTaxId are all Max35Text and two later children share
			// CurrencyAndAmount; only the tag string and its position select the field, so a wrong
			// name string would send a value to another field without any type error.
			if ("CdtrTaxId".equals(localName) && parser.allowChild(0)) {
				return cdtrTaxId = new de.garvovio.format.iso20022.pain00100102.Max35Text();
			}
			if ("CdtrTaxTp".equals(localName) && parser.allowChild(-1, 1)) {
				return cdtrTaxTp = new de.garvovio.format.iso20022.pain00100102.Max35Text();
			}
			if ("DbtrTaxId".equals(localName) && parser.allowChild(-1, 2)) {
				return dbtrTaxId = new de.garvovio.format.iso20022.pain00100102.Max35Text();
			}
			if ("TaxRefNb".equals(localName) && parser.allowChild(-1, 3)) {
				return taxRefNb = new de.garvovio.format.iso20022.pain00100102.Max140Text();
			}
			if ("TtlTaxblBaseAmt".equals(localName) && parser.allowChild(-1, 4)) {
				return ttlTaxblBaseAmt = new de.garvovio.format.iso20022.pain00100102.CurrencyAndAmount();
			}
			if ("TtlTaxAmt".equals(localName) && parser.allowChild(-1, 5)) {
				return ttlTaxAmt = new de.garvovio.format.iso20022.pain00100102.CurrencyAndAmount();
			}
			if ("TaxDt".equals(localName) && parser.allowChild(-1, 6)) {
				return taxDt = new de.garvovio.format.iso20022.pain00100102.ISODate();
			}
			// The last position, 7, uses allowOrIsChild and appends instead of assigning; three
			// TaxTpInf tags yield three TaxDetails in document order.
			if ("TaxTpInf".equals(localName) && parser.allowOrIsChild(-1, 7)) {
				de.garvovio.format.iso20022.pain00100102.TaxDetails toReturn = new de.garvovio.format.iso20022.pain00100102.TaxDetails();
				taxTpInfs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Output order mirrors positions 0 to 7 in createChild; reordering these lines changes
		// what is written but not how input is parsed.
		ps.printElement(null, "CdtrTaxId", cdtrTaxId);
		ps.printElement(null, "CdtrTaxTp", cdtrTaxTp);
		ps.printElement(null, "DbtrTaxId", dbtrTaxId);
		ps.printElement(null, "TaxRefNb", taxRefNb);
		ps.printElement(null, "TtlTaxblBaseAmt", ttlTaxblBaseAmt);
		ps.printElement(null, "TtlTaxAmt", ttlTaxAmt);
		ps.printElement(null, "TaxDt", taxDt);
		ps.printElements(null, "TaxTpInf", taxTpInfs);
	}

}
