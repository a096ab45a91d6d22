/*
 * Describes where remittance details are sent: one optional identifier and a list of location
 * entries. Parsing sets rmtId or appends to rmtLctnDtlss as elements arrive, and printValue writes
 * them back in that same order.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceLocation7 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max35Text rmtId;
	public Max35Text getRmtId() { return rmtId; }
	public void setRmtId(Max35Text rmtId) { this.rmtId = rmtId; }
	private List<RemittanceLocationData1> rmtLctnDtlss /* = 0..* */ = new ArrayList<RemittanceLocationData1>(0);
	public List<RemittanceLocationData1> getRmtLctnDtlss() { return rmtLctnDtlss; }

	@Override protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		EbicsElement retval;
		if ( parser.isParentUri(uri) ) {
			// A second RmtId element replaces the earlier object instead of being kept alongside
			// it.
			if ( "RmtId".equals(localName) && parser.allowChild(0) ) {
				rmtId = new Max35Text();
				retval = rmtId;
			}
			else if ( "RmtLctnDtls".equals(localName) && parser.allowOrIsChild(-1, 1) ) {
				// Each RmtLctnDtls element becomes a new entry made with the no-argument
				// constructor. Its method code is filled in afterwards, while that entry's own
				// children are parsed.
				RemittanceLocationData1 toReturn = new RemittanceLocationData1();
				rmtLctnDtlss.add(toReturn);
				retval = toReturn;
			}
			else
				retval = null;
		}
		else {
			retval = null;
		}
		return retval;
	}
	@Override protected void printValue(EbicsPrintStream ps) {
		{ ps.printElement(null, "RmtId", rmtId); }
		{ ps.printElements(null, "RmtLctnDtls", rmtLctnDtlss); }
	}
}
