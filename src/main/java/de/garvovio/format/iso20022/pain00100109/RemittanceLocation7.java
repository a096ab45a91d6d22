/*
 * Represents the routing of remittance advice as an identifier plus a list of location details.
 * createChild fills the identifier or appends a new detail as matching child elements arrive, and
 * printValue writes RmtId before the RmtLctnDtls entries, in the same order as the allowChild
 * positions.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Information related to the routing of remittance advice.
 * 
 */
public class RemittanceLocation7 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Unique and unambiguous identifier for a remittance advice location, as assigned by
	 * the creditor.
	 */
	private Max35Text rmtId;

	public Max35Text getRmtId() {
		return rmtId;
	}

	public void setRmtId(Max35Text rmtId) {
		this.rmtId = rmtId;
	}

	/**
	 * Information related to the routing of remittance advice.
	 */
	private List<RemittanceLocationData1> rmtLctnDtlss;

	public RemittanceLocation7() {
		super();
		// Starting with an empty list lets createChild append without a null check; because no
		// setter exists, callers add details through getRmtLctnDtlss.
		rmtLctnDtlss = new ArrayList<RemittanceLocationData1>(0);
	}

	public List<RemittanceLocationData1> getRmtLctnDtlss() {
		return rmtLctnDtlss;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("RmtId".equals(localName) && parser.allowChild(0)) {
				return rmtId = new Max35Text();
			}
			// Each accepted RmtLctnDtls element becomes a new entry, so repeated elements are kept
			// in document order.
			if ("RmtLctnDtls".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				RemittanceLocationData1 toReturn = new RemittanceLocationData1();
				rmtLctnDtlss.add(toReturn);
				return toReturn;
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
