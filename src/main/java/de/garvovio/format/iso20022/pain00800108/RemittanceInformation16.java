/*
 * Models remittance text made of any number of unstructured "Ustrd" lines and any number of
 * structured "Strd" blocks, each kept in its own list. createChild appends a new entry for each
 * occurrence, using slot 0 for Ustrd and slot 1 for Strd. printValue writes all Ustrd entries
 * first and then all Strd entries.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceInformation16 extends EbicsElement {
	private static final long serialVersionUID = 1L;
		
	
	/**
	 * Empty at first; the getter returns the live list, so callers add lines by adding to it.
	 */
	private List<Max140Text> ustrds=new ArrayList<Max140Text>(0);

	
	public List<Max140Text> getUstrds() {
		return ustrds;
	}
	private List<StructuredRemittanceInformation16> strds=new ArrayList<StructuredRemittanceInformation16>(0);

	
	public List<StructuredRemittanceInformation16> getStrds() {
		return strds;
	}
	
	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {	
			// Ustrd passes only slot 0 to allowOrIsChild, unlike Strd, which passes -1 and 1; each
			// accepted occurrence adds one new text entry.
			if ("Ustrd".equals(localName) && parser.allowOrIsChild(0)) {
					Max140Text toReturn = new Max140Text();
					ustrds.add(toReturn);
					return (toReturn);
				
			}
			

			if ("Strd".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				StructuredRemittanceInformation16 toReturn = new StructuredRemittanceInformation16();
				strds.add(toReturn);
				return (toReturn);
									
			}
			
		}
		return null;
	}
	


	/**
	 * Because all Ustrd entries are written before any Strd entry, the output always groups them
	 * by kind in this order.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
				
			ps.printElements(null, "Ustrd", ustrds);
						

			ps.printElements(null, "Strd", strds);
						

		
	}	

}
