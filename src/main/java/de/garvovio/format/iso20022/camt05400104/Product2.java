/*
 * Holds one product line of seven child elements and converts it between XML and objects. While
 * parsing, createChild builds the child named by each incoming tag and keeps it in the matching
 * field. endElement then asks the parser to check the mandatory children, and printValue writes
 * the fields back in the same fixed order. Only pdctCd is set by the constructor and has no
 * setter; the other six can be set afterwards.
 */
package de.garvovio.format.iso20022.camt05400104;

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

	public Max70Text getPdctCd() { return pdctCd; }

	public UnitOfMeasure1Code getUnitOfMeasr() { return unitOfMeasr; }
	public void setUnitOfMeasr(UnitOfMeasure1Code unitOfMeasr) { this.unitOfMeasr = unitOfMeasr; }

	public DecimalNumber getPdctQty() { return pdctQty; }
	public void setPdctQty(DecimalNumber pdctQty) { this.pdctQty = pdctQty; }

	public ImpliedCurrencyAndAmount getUnitPric() { return unitPric; }
	public void setUnitPric(ImpliedCurrencyAndAmount unitPric) { this.unitPric = unitPric; }

	public ImpliedCurrencyAndAmount getPdctAmt() { return pdctAmt; }
	public void setPdctAmt(ImpliedCurrencyAndAmount pdctAmt) { this.pdctAmt = pdctAmt; }

	public Max35Text getTaxTp() { return taxTp; }
	public void setTaxTp(Max35Text taxTp) { this.taxTp = taxTp; }

	public Max35Text getAddtlPdctInf() { return addtlPdctInf; }
	public void setAddtlPdctInf(Max35Text addtlPdctInf) { this.addtlPdctInf = addtlPdctInf; }

	public Product2(Max70Text pdctCd) {
		this.pdctCd = pdctCd;
	}
	public Product2() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only tags in the parent's namespace are considered, and anything else, or a tag the
		// parser refuses, falls through to null. PdctCd and UnitOfMeasr pass a single slot to
		// allowChild, while the later five pass 0 together with their own slot, so acceptance of
		// those tags depends on how ElementParser judges both positions.
		if(parser.isParentUri(uri)) {
			if("PdctCd".equals(localName) && parser.allowChild(0))
				return pdctCd = new Max70Text();
			else if("UnitOfMeasr".equals(localName) && parser.allowChild(1))
				return unitOfMeasr = new UnitOfMeasure1Code();
			else if("PdctQty".equals(localName) && parser.allowChild(0, 2))
				return pdctQty = new DecimalNumber();
			else if("UnitPric".equals(localName) && parser.allowChild(0, 3))
				return unitPric = new ImpliedCurrencyAndAmount();
			else if("PdctAmt".equals(localName) && parser.allowChild(0, 4))
				return pdctAmt = new ImpliedCurrencyAndAmount();
			else if("TaxTp".equals(localName) && parser.allowChild(0, 5))
				return taxTp = new Max35Text();
			else if("AddtlPdctInf".equals(localName) && parser.allowChild(0, 6))
				return addtlPdctInf = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 0, the slot createChild gives PdctCd, to the parser's mandatory check.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The call order follows slots 0 to 6 in createChild, so elements are written in the same
		// order they are parsed.
		ps.printElement(null, "PdctCd", pdctCd);
		ps.printElement(null, "UnitOfMeasr", unitOfMeasr);
		ps.printElement(null, "PdctQty", pdctQty);
		ps.printElement(null, "UnitPric", unitPric);
		ps.printElement(null, "PdctAmt", pdctAmt);
		ps.printElement(null, "TaxTp", taxTp);
		ps.printElement(null, "AddtlPdctInf", addtlPdctInf);
	}
}
