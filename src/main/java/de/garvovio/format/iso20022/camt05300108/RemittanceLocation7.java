/*
 * Models a remittance location as an optional RmtId text followed by any number of RmtLctnDtls
 * entries. createChild fills them while parsing and printValue writes them in that order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceLocation7 extends EbicsElement {
	private static final long serialVersionUID = 1;

	private Max35Text rmtId;
	public Max35Text getRmtId() { return rmtId; }
	public void setRmtId(Max35Text rmtId) { this.rmtId = rmtId; }

	/**
	 * Each accepted RmtLctnDtls element appends a new RemittanceLocationData1 here, so document
	 * order is kept.
	 */
	private List<RemittanceLocationData1> rmtLctnDtlss = new ArrayList<RemittanceLocationData1>(0);
	public List<RemittanceLocationData1> getRmtLctnDtlss() { return rmtLctnDtlss; }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("RmtId".equals(localName) && parser.allowChild(0)) {
				// The field is overwritten on each accepted RmtId, unlike RmtLctnDtls, which adds
				// a list entry each time.
				return rmtId = new Max35Text();
			} else if ("RmtLctnDtls".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				RemittanceLocationData1 toReturn = new RemittanceLocationData1();
				rmtLctnDtlss.add(toReturn);
				return toReturn;
			}
		}
		// Other namespaces, unknown names or children the parser refuses here all produce null.
		return null;
	}

    @Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "RmtId", rmtId);
    	ps.printElements(null, "RmtLctnDtls", rmtLctnDtlss);
    }
}
