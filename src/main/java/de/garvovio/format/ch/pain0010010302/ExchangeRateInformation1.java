/*
 * Holds an exchange rate, a rate type and a contract identifier; each has a setter, and none is
 * taken by a constructor. createChild matches XchgRate, RateTp and CtrctId at indices 0, 1 and 2,
 * the last two with -1 as an extra first index, and printValue writes them in that order. Unlike
 * the other element types here, it overrides no endElement, so it makes no checkLastMandatory call
 * of its own.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ExchangeRateInformation1 extends EbicsElement{

	private static final long serialVersionUID=1L;

	private BaseOneRate xchgRate;
	public BaseOneRate getXchgRate(){ return xchgRate; }
	public void setXchgRate(BaseOneRate xchgRate){ this.xchgRate=xchgRate; }

	private ExchangeRateType1Code rateTp;
	public ExchangeRateType1Code getRateTp(){ return rateTp; }
	public void setRateTp(ExchangeRateType1Code rateTp){ this.rateTp=rateTp; }

	private Max35Text ctrctId;
	public Max35Text getCtrctId(){ return ctrctId; }
	public void setCtrctId(Max35Text ctrctId){ this.ctrctId=ctrctId; }

	@Override
	protected EbicsElement createChild(ElementParser parser,String uri,String localName,String name) throws SAXException{
		if(parser.isParentUri(uri)){
			if("XchgRate".equals(localName) && parser.allowChild(0))
				return xchgRate=new BaseOneRate();
			if("RateTp".equals(localName) && parser.allowChild(-1,1))
				return rateTp=new ExchangeRateType1Code();
			if("CtrctId".equals(localName) && parser.allowChild(-1,2))
				return ctrctId=new Max35Text();
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null,"XchgRate",xchgRate);
		ps.printElement(null,"RateTp",rateTp);
		ps.printElement(null,"CtrctId",ctrctId);
	}
}
