/*
 * Holds one product entry of up to seven child elements. PdctCd can be set only through the
 * one-argument constructor or by parsing, while the other six have setters. Parsing builds each
 * child from its local name in createChild, and endElement hands the parser PdctCd's index for its
 * mandatory check. printValue writes the children back in one fixed order, the same order in which
 * createChild tests them.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Product2 extends EbicsElement{
	private static final long serialVersionUID = 1L;
	private Max70Text pdctCd;
	private UnitOfMeasure1Code unitOfMeasr;
	private DecimalNumber pdctQty;
	private ImpliedCurrencyAndAmount unitPric;
	private ImpliedCurrencyAndAmount pdctAmt;
	private Max35Text taxTp;
	private Max35Text addtlPdctInf;

	public Max70Text getPdctCd(){
		return pdctCd;
	}
	
	public UnitOfMeasure1Code getUnitOfMeasr(){
		return unitOfMeasr;
	}
	public void setUnitOfMeasr(UnitOfMeasure1Code element){
		this.unitOfMeasr = element;
	}
	
	public DecimalNumber getPdctQty(){
		return pdctQty;
	}
	public void setPdctQty(DecimalNumber element){
		this.pdctQty = element;
	}
	
	public ImpliedCurrencyAndAmount getUnitPric(){
		return unitPric;
	}
	public void setUnitPric(ImpliedCurrencyAndAmount element){
		this.unitPric = element;
	}
	
	public ImpliedCurrencyAndAmount getPdctAmt(){
		return pdctAmt;
	}
	public void setPdctAmt(ImpliedCurrencyAndAmount element){
		this.pdctAmt = element;
	}
	
	public Max35Text getTaxTp(){
		return taxTp;
	}
	public void setTaxTp(Max35Text element){
		this.taxTp = element;
	}
	
	public Max35Text getAddtlPdctInf(){
		return addtlPdctInf;
	}
	public void setAddtlPdctInf(Max35Text element){
		this.addtlPdctInf = element;
	}
	
	public Product2(Max70Text pdctCd){
		this.pdctCd = pdctCd;
	}
	public Product2(){
	}

	@SuppressWarnings("unused")
	protected EbicsElement createChild(ElementParser parser,String uri,String localName,String attributes) throws SAXException{
		if(parser.isParentUri(uri)){
			if("PdctCd".equals(localName)&&parser.allowChild(0)){
				pdctCd = new Max70Text();
				return pdctCd;
			}
			if("UnitOfMeasr".equals(localName)&&parser.allowChild(1)){
				unitOfMeasr = new UnitOfMeasure1Code();
				return unitOfMeasr;
			}
			if("PdctQty".equals(localName)&&parser.allowChild(0,2)){
				pdctQty = new DecimalNumber();
				return pdctQty;
			}
			if("UnitPric".equals(localName)&&parser.allowChild(0,3)){
				unitPric = new ImpliedCurrencyAndAmount();
				return unitPric;
			}
			if("PdctAmt".equals(localName)&&parser.allowChild(0,4)){
				pdctAmt = new ImpliedCurrencyAndAmount();
				return pdctAmt;
			}
			if("TaxTp".equals(localName)&&parser.allowChild(0,5)){
				taxTp = new Max35Text();
				return taxTp;
			}
			if("AddtlPdctInf".equals(localName)&&parser.allowChild(0,6)){
				addtlPdctInf = new Max35Text();
				return addtlPdctInf;
			}
		}
		return null;
	}
	
	protected void endElement(ElementParser parser) throws SAXException{
		// Index 0 is the one PdctCd passes to allowChild, and PdctCd is the only child the
		// one-argument constructor takes.
		parser.checkLastMandatory(0);
	}
	protected void printValue(EbicsPrintStream ps){
		// The order here follows the tag order in createChild, indices 0 through 6; reordering
		// these calls would change the order of the written elements.
		ps.printElement(null,"PdctCd",pdctCd);
		ps.printElement(null,"UnitOfMeasr",unitOfMeasr);
		ps.printElement(null,"PdctQty",pdctQty);
		ps.printElement(null,"UnitPric",unitPric);
		ps.printElement(null,"PdctAmt",pdctAmt);
		ps.printElement(null,"TaxTp",taxTp);
		ps.printElement(null,"AddtlPdctInf",addtlPdctInf);
	}

}
