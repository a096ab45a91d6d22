/*
 * Models a remittance location: a single "RmtId" text followed by any number of "RmtLctnDtls"
 * blocks. createChild assigns RmtId at slot 0 and appends one new RemittanceLocationData1 per
 * RmtLctnDtls at slot 1. printValue writes the identifier and then each detail block in list
 * order.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceLocation7 extends EbicsElement {
	private static final long serialVersionUID = 1L;
		
	
	private Max35Text rmtId;

	public Max35Text getRmtId() {
		return rmtId;
	}

	public void setRmtId(Max35Text rmtId) {
		this.rmtId = rmtId;
	}
	/**
	 * Empty at first; the getter returns this list itself, so callers add location details to it
	 * for output.
	 */
	private List<RemittanceLocationData1> rmtLctnDtlss=new ArrayList<RemittanceLocationData1>(0);

	
	public List<RemittanceLocationData1> getRmtLctnDtlss() {
		return rmtLctnDtlss;
	}
	
	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {	
			if ("RmtId".equals(localName) && parser.allowChild(0)) {
					return (rmtId = new Max35Text());
			}
			

			// Repeats are allowed, and each occurrence adds one entry, so entries keep the order
			// of the input.
			if ("RmtLctnDtls".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				RemittanceLocationData1 toReturn = new RemittanceLocationData1();
				rmtLctnDtlss.add(toReturn);
				return (toReturn);
									
			}
			
		}
		return null;
	}
	


	@Override
	protected void printValue(EbicsPrintStream ps) {
				
			ps.printElement(null, "RmtId", rmtId);
						
			ps.printElements(null, "RmtLctnDtls", rmtLctnDtlss);

		
	}	

}
