/*
 * Collects any number of Ustrd texts (Max140Text) and Strd structures
 * (StructuredRemittanceInformation6) into two lists. createChild appends a fresh object to the
 * matching list for each occurrence, and printValue writes all Ustrd entries before all Strd
 * entries.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceInformation1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * The getter returns this same list object, so entries a caller adds appear in the output. The
	 * list starts empty rather than null, so printElements always receives a list.
	 */
	private List<Max140Text> ustrds = new ArrayList<Max140Text>(0);

	public List<Max140Text> getUstrds() {
		return ustrds;
	}

	private List<StructuredRemittanceInformation6> strds = new ArrayList<StructuredRemittanceInformation6>(0);

	public List<StructuredRemittanceInformation6> getStrds() {
		return strds;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// allowOrIsChild lets the same name be accepted again, so three Ustrd children yield
			// three entries in document order. Strd uses -1 and 1, placing it after the Ustrd
			// group.
			if ("Ustrd".equals(localName) && parser.allowOrIsChild(0)) {
				Max140Text toReturn = new Max140Text();
				ustrds.add(toReturn);
				return toReturn;
			}
			if ("Strd".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				StructuredRemittanceInformation6 toReturn = new StructuredRemittanceInformation6();
				strds.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElements(null, "Ustrd", ustrds);
		ps.printElements(null, "Strd", strds);
	}
}
