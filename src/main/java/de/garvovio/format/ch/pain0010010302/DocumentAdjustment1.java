/*
 * Represents an adjustment made of an amount plus a credit/debit indicator, a reason and
 * additional text. Only the amount is set by the constructor; the other three come from setters or
 * parsing. createChild maps Amt, CdtDbtInd, Rsn and AddtlInf to indices 0 to 3, and printValue
 * writes them in that order.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentAdjustment1 extends EbicsElement{

	private static final long serialVersionUID=1L;

	private ActiveOrHistoricCurrencyAndAmount amt;
	public ActiveOrHistoricCurrencyAndAmount getAmt(){ return amt; }

	private CreditDebitCode cdtDbtInd;
	public CreditDebitCode getCdtDbtInd(){ return cdtDbtInd; }
	public void setCdtDbtInd(CreditDebitCode cdtDbtInd){ this.cdtDbtInd=cdtDbtInd; }

	private Max4Text rsn;
	public Max4Text getRsn(){ return rsn; }
	public void setRsn(Max4Text rsn){ this.rsn=rsn; }

	private Max140Text addtlInf;
	public Max140Text getAddtlInf(){ return addtlInf; }
	public void setAddtlInf(Max140Text addtlInf){ this.addtlInf=addtlInf; }

	public DocumentAdjustment1(ActiveOrHistoricCurrencyAndAmount amt){
		this.amt=amt;
	}

	public DocumentAdjustment1(){	}

	@Override
	protected EbicsElement createChild(ElementParser parser,String uri,String localName,String name) throws SAXException{
		if(parser.isParentUri(uri)){
			if("Amt".equals(localName) && parser.allowChild(0))
				return amt=new ActiveOrHistoricCurrencyAndAmount();
			if("CdtDbtInd".equals(localName) && parser.allowChild(1))
				return cdtDbtInd=new CreditDebitCode();
			// Rsn and AddtlInf pass 0 as an extra first index, as CityOfBirth does in
			// DateAndPlaceOfBirth.
			if("Rsn".equals(localName) && parser.allowChild(0,2))
				return rsn=new Max4Text();
			if("AddtlInf".equals(localName) && parser.allowChild(0,3))
				return addtlInf=new Max140Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException{
		// The mandatory check receives 0, the Amt index, not 3, the index of the last child.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null,"Amt",amt);
		ps.printElement(null,"CdtDbtInd",cdtDbtInd);
		ps.printElement(null,"Rsn",rsn);
		ps.printElement(null,"AddtlInf",addtlInf);
	}
}
