/*
 * Holds remittance information as two ordered lists: unstructured Max140Text lines and structured
 * StructuredRemittanceInformation16 blocks. For each accepted Ustrd or Strd child, createChild
 * appends a fresh element to the matching list and returns it. printValue writes both lists back
 * out.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceInformation16 extends EbicsElement {
	private static final long serialVersionUID = 1;

	/**
	 * Both lists start empty and the getters return them directly, so callers fill them by adding
	 * to the returned list.
	 */
	private List<Max140Text> ustrds = new ArrayList<Max140Text>(0);
	public List<Max140Text> getUstrds() { return ustrds; }

	private List<StructuredRemittanceInformation16> strds = new ArrayList<StructuredRemittanceInformation16>(0);
	public List<StructuredRemittanceInformation16> getStrds() { return strds; }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Ustrd".equals(localName) && parser.allowOrIsChild(0)) {
				Max140Text toReturn = new Max140Text();
				ustrds.add(toReturn);
				return toReturn;
			} else if ("Strd".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				StructuredRemittanceInformation16 toReturn = new StructuredRemittanceInformation16();
				strds.add(toReturn);
				return toReturn;
			}
		}
		// Children from another namespace, with unknown names, or refused by the parser at this
		// point all produce null.
		return null;
	}

    @Override
	protected void printValue(EbicsPrintStream ps) {
    	// Every Ustrd is written before every Strd, whatever order the two lists were filled in.
    	ps.printElements(null, "Ustrd", ustrds);
    	ps.printElements(null, "Strd", strds);
    }
}
