/*
 * Holds up to six optional contract dates and flags of an account and maps them both ways between
 * XML and fields. While parsing, createChild matches each incoming child name in the parent
 * namespace, creates a fresh value object, stores it in the matching field and returns it, so the
 * parser fills that same instance. printValue writes the fields back in one fixed order. No
 * endElement check is made here, so this class requires none of the six children.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Provides the dates of contract (Go Live,CLsg,...).
 */
public class AccountContract3 extends EbicsElement {

	private static final long serialVersionUID = 1L;
    
    private ISODate trgtGoLiveDt;
    
	public ISODate getTrgtGoLiveDt() {return trgtGoLiveDt;}
	
	public void setTrgtGoLiveDt(ISODate trgtGoLiveDt) {this.trgtGoLiveDt = trgtGoLiveDt;}
	
    private ISODate trgtClsgDt;
    
	public ISODate getTrgtClsgDt() {return trgtClsgDt;}
	
	public void setTrgtClsgDt(ISODate trgtClsgDt) {this.trgtClsgDt = trgtClsgDt;}
	
    private ISODate goLiveDt;
    
	public ISODate getGoLiveDt() {return goLiveDt;}
	
	public void setGoLiveDt(ISODate goLiveDt) {this.goLiveDt = goLiveDt;}
	
    private ISODate clsgDt;
    
	public ISODate getClsgDt() {return clsgDt;}
	
	public void setClsgDt(ISODate clsgDt) {this.clsgDt = clsgDt;}
	
    private YesNoIndicator urgcyFlg;
    
	public YesNoIndicator getUrgcyFlg() {return urgcyFlg;}
	
	public void setUrgcyFlg(YesNoIndicator urgcyFlg) {this.urgcyFlg = urgcyFlg;}
	
    private YesNoIndicator rmvlInd;
    
	public YesNoIndicator getRmvlInd() {return rmvlInd;}
	
	public void setRmvlInd(YesNoIndicator rmvlInd) {this.rmvlInd = rmvlInd;}
	

	@Override
	protected EbicsElement createChild(
			ElementParser parser, String uri, String localName, String name) throws SAXException {
		
		// Children from another namespace fall through to null, and so do unknown names.
		if (parser.isParentUri(uri)) {
			
			if ("TrgtGoLiveDt".equals(localName) && parser.allowChild(0)) {
				return trgtGoLiveDt = new ISODate();
			}
			
			// The second argument equals the child's position in the print order (TrgtClsgDt is
			// 1). The first argument is -1 here and in every later branch, which matches that none
			// of these children is mandatory.
			if ("TrgtClsgDt".equals(localName) && parser.allowChild(-1, 1)) {
				return trgtClsgDt = new ISODate();
			}
			
			if ("GoLiveDt".equals(localName) && parser.allowChild(-1, 2)) {
				return goLiveDt = new ISODate();
			}
			
			if ("ClsgDt".equals(localName) && parser.allowChild(-1, 3)) {
				return clsgDt = new ISODate();
			}
			
			if ("UrgcyFlg".equals(localName) && parser.allowChild(-1, 4)) {
				return urgcyFlg = new YesNoIndicator();
			}
			
			if ("RmvlInd".equals(localName) && parser.allowChild(-1, 5)) {
				return rmvlInd = new YesNoIndicator();
			}
			
		}
		

		
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "TrgtGoLiveDt", trgtGoLiveDt);
		ps.printElement(null, "TrgtClsgDt", trgtClsgDt);
		ps.printElement(null, "GoLiveDt", goLiveDt);
		ps.printElement(null, "ClsgDt", clsgDt);
		ps.printElement(null, "UrgcyFlg", urgcyFlg);
		ps.printElement(null, "RmvlInd", rmvlInd);
	}

}
