/*
 * Holds three optional contract children: a target go-live date, a target closing date and an
 * urgency flag. Each has its own setter, and none is a constructor argument. The parser maps them
 * to positions 0, 1 and 2, and printValue writes them in that order. There is no endElement
 * override, so unlike its siblings no position is passed to checkLastMandatory on close.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountContract2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ISODate trgtGoLiveDt;
	public ISODate getTrgtGoLiveDt() {
		return this.trgtGoLiveDt;
	}
	public void setTrgtGoLiveDt(ISODate trgtGoLiveDt) {
		this.trgtGoLiveDt = trgtGoLiveDt;
	}
	
	private ISODate trgtClsgDt;
	public ISODate getTrgtClsgDt() {
		return this.trgtClsgDt;
	}
	public void setTrgtClsgDt(ISODate trgtClsgDt) {
		this.trgtClsgDt = trgtClsgDt;
	}
	
	private YesNoIndicator urgcyFlg;
	public YesNoIndicator getUrgcyFlg() {
		return this.urgcyFlg;
	}
	public void setUrgcyFlg(YesNoIndicator urgcyFlg) {
		this.urgcyFlg = urgcyFlg;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("TrgtGoLiveDt".equals(localName) && parser.allowChild(0)) {
				return this.trgtGoLiveDt = new ISODate();
			} else if ("TrgtClsgDt".equals(localName) && parser.allowChild(-1, 1)) {
				return this.trgtClsgDt = new ISODate();
			} else if ("UrgcyFlg".equals(localName) && parser.allowChild(-1, 2)) {
				return this.urgcyFlg = new YesNoIndicator();
			}
		}
		return null;
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "TrgtGoLiveDt", this.trgtGoLiveDt);
		ps.printElement(null, "TrgtClsgDt", this.trgtClsgDt);
		ps.printElement(null, "UrgcyFlg", this.urgcyFlg);
	}
}
