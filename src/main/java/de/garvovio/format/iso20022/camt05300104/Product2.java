/*
 * Maps an XML element with seven child elements onto fields, creating each child object as its tag
 * is met and writing the children back in the same order. Only the product code goes through the
 * constructor, and only it is named in the end-of-element check. The other six children have
 * setters and may stay null. Parsing fills the fields through createChild, and printValue
 * serializes them.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Product2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max70Text pdctCd;
	private UnitOfMeasure1Code unitOfMeasr;
	private DecimalNumber pdctQty;
	private ImpliedCurrencyAndAmount unitPric;
	private ImpliedCurrencyAndAmount pdctAmt;
	private Max35Text taxTp;
	private Max35Text addtlPdctInf;
	public Max70Text getPdctCd() {
		return pdctCd;
	}
	public UnitOfMeasure1Code getUnitOfMeasr() {
		return unitOfMeasr;
	}
	public void setUnitOfMeasr(UnitOfMeasure1Code unitOfMeasr) {
		this.unitOfMeasr = unitOfMeasr;
	}
	public DecimalNumber getPdctQty() {
		return pdctQty;
	}
	public void setPdctQty(DecimalNumber pdctQty) {
		this.pdctQty = pdctQty;
	}
	public ImpliedCurrencyAndAmount getUnitPric() {
		return unitPric;
	}
	public void setUnitPric(ImpliedCurrencyAndAmount unitPric) {
		this.unitPric = unitPric;
	}
	public ImpliedCurrencyAndAmount getPdctAmt() {
		return pdctAmt;
	}
	public void setPdctAmt(ImpliedCurrencyAndAmount pdctAmt) {
		this.pdctAmt = pdctAmt;
	}
	public Max35Text getTaxTp() {
		return taxTp;
	}
	public void setTaxTp(Max35Text taxTp) {
		this.taxTp = taxTp;
	}
	public Max35Text getAddtlPdctInf() {
		return addtlPdctInf;
	}
	public void setAddtlPdctInf(Max35Text addtlPdctInf) {
		this.addtlPdctInf = addtlPdctInf;
	}
	/**
	 * Takes only the product code; the other six children are set through their setters.
	 */
	public Product2(Max70Text pdctCd) {
		this.pdctCd = pdctCd;
	}
	public Product2() {
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// PdctCd and UnitOfMeasr pass a single index, while the later five pass 0 plus their
			// own index. Indices 0 to 6 follow the field order, and printValue writes the children
			// in that same sequence.
			if ("PdctCd".equals(localName) && parser.allowChild(0)) {
				return this.pdctCd = new Max70Text();
			}
			if ("UnitOfMeasr".equals(localName) && parser.allowChild(1)) {
				return this.unitOfMeasr = new UnitOfMeasure1Code();
			}
			if ("PdctQty".equals(localName) && parser.allowChild(0, 2)) {
				return this.pdctQty = new DecimalNumber();
			}
			if ("UnitPric".equals(localName) && parser.allowChild(0, 3)) {
				return this.unitPric = new ImpliedCurrencyAndAmount();
			}
			if ("PdctAmt".equals(localName) && parser.allowChild(0, 4)) {
				return this.pdctAmt = new ImpliedCurrencyAndAmount();
			}
			if ("TaxTp".equals(localName) && parser.allowChild(0, 5)) {
				return this.taxTp = new Max35Text();
			}
			if ("AddtlPdctInf".equals(localName) && parser.allowChild(0, 6)) {
				return this.addtlPdctInf = new Max35Text();
			}
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 0, the position of PdctCd, which is the one field the constructor takes.
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Fields are written in the order of the indices used in createChild, from PdctCd first to
		// AddtlPdctInf last.
		ps.printElement(null, "PdctCd", this.pdctCd);
		ps.printElement(null, "UnitOfMeasr", this.unitOfMeasr);
		ps.printElement(null, "PdctQty", this.pdctQty);
		ps.printElement(null, "UnitPric", this.unitPric);
		ps.printElement(null, "PdctAmt", this.pdctAmt);
		ps.printElement(null, "TaxTp", this.taxTp);
		ps.printElement(null, "AddtlPdctInf", this.addtlPdctInf);
	}
}
