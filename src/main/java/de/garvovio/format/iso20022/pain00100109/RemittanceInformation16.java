package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Remittance information.
 * 
 */
public class RemittanceInformation16 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Free format text that can be used to clarify the remittance information, which has
	 * been provided in a structured form.
	 */
	private List<Max140Text> ustrds = new ArrayList<Max140Text>(0);

	public List<Max140Text> getUstrds() {
		return ustrds;
	}

	/**
	 * Remittance information about a payment that is provided in a structured way.
	 */
	private List<StructuredRemittanceInformation16> strds = new ArrayList<StructuredRemittanceInformation16>(0);

	public List<StructuredRemittanceInformation16> getStrds() {
		return strds;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Ustrd and Strd both use allowOrIsChild, so each may repeat; every Ustrd is read
			// before any Strd, matching positions 0 and 1.
			if ("Ustrd".equals(localName) && parser.allowOrIsChild(0)) {
				Max140Text toReturn = new Max140Text();
				ustrds.add(toReturn);
				return toReturn;
			}
			if ("Strd".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				StructuredRemittanceInformation16 toReturn = new StructuredRemittanceInformation16();
				strds.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	/**
	 * Both lists may be empty, and the Ustrd entries are always written before the Strd entries.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElements(null, "Ustrd", ustrds);
		ps.printElements(null, "Strd", strds);
	}
}
