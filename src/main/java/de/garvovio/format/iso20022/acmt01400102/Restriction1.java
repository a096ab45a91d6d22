/*
 * Holds a restriction with a type, a start date-time and an optional end date-time, converts them
 * to and from XML at positions 0 to 2, and prints them in that order. The type and start date-time
 * come from the two-argument constructor or from parsing and have no setters; only the end
 * date-time can be changed through a setter.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Restriction1 extends EbicsElement{
    
	private static final long serialVersionUID = 1L;
	
	private CodeOrProprietary1Choice rstrctnTp;
	public CodeOrProprietary1Choice getRstrctnTp(){
		return rstrctnTp;
	}
	
	private ISODateTime vldFr;
	public ISODateTime getVldFr(){
		return vldFr;
	}
	
	private ISODateTime vldUntil;
	public ISODateTime getVldUntil(){
		return vldUntil;
	}
	public void setVldUntil(ISODateTime vldUntil) {
		this.vldUntil = vldUntil;
	}
	
	
	public Restriction1(CodeOrProprietary1Choice rstrctnTp, ISODateTime vldFr){
		this.rstrctnTp = rstrctnTp;
		this.vldFr = vldFr;
	}
    	 
	public Restriction1(){}
    	 
	
       @Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
	    if (parser.isParentUri(uri)){
	   	    if ("RstrctnTp".equals(localName) && parser.allowChild(0)){
    	    	    return rstrctnTp =new CodeOrProprietary1Choice();
    	        }
                if ("VldFr".equals(localName) && parser.allowChild(1)){
            	    return vldFr =new ISODateTime();
                }
                // VldUntil, directly after the last mandatory child, is checked with the
                // single-argument allowChild(2).
                if ("VldUntil".equals(localName) && parser.allowChild(2)){
            	    return vldUntil = new ISODateTime();
                }
            }
          	return null;
	}
    	   
    	   
       @Override
	protected void endElement(ElementParser parser) throws SAXException{
	    // Index 1 is VldFr, the last mandatory child; VldUntil at position 2 may be absent.
	    parser.checkLastMandatory(1);
    	}
    	  
       @Override
	protected void printValue(EbicsPrintStream ps) {
	            ps.printElement(null,"RstrctnTp",rstrctnTp);
                ps.printElement(null,"VldFr",vldFr);
                ps.printElement(null,"VldUntil",vldUntil);
	}
}
