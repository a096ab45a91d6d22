package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Holds arbitrary content from any namespace, which is accepted but discarded into a shared
 * placeholder, so nothing is stored and nothing is printed.
 */
public class ProprietaryData3 extends EbicsElement{
    
	private static final long serialVersionUID = 1L;
	
       @Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
	    if ("##any".equals(uri) && parser.allowChild(0)){
      	    return AnyElement.INSTANCE;
        }
      	return null;
   }
	   
	   
      @Override
	protected void endElement(ElementParser parser) throws SAXException{
        // At least one child element is required, even though its content is not kept.
        parser.checkLastMandatory(0);
    }
   	  
      @Override
	protected void printValue(EbicsPrintStream ps) {
   }
}
