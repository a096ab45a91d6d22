/*
 * Holds remittance information as any number of unstructured text lines and structured blocks.
 * Parsing appends each accepted child to its list, and printing writes every Ustrd entry before
 * any Strd entry.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

public class RemittanceInformation11 extends EbicsElement {

	private static final long serialVersionUID =1L;

	/**
	 * Both lists are created empty and never replaced, so their getters never return null.
	 */
	private List<Max140Text> ustrds = new ArrayList<Max140Text>(0);

	public List<Max140Text> getUstrds () {return ustrds;}

	private List<StructuredRemittanceInformation13> strds = new ArrayList<StructuredRemittanceInformation13>(0);

	public List<StructuredRemittanceInformation13> getStrds () {return strds;}

	public RemittanceInformation11 () {
	}

	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
		if (parser.isParentUri(uri)) {
			// Each accepted child is appended before being returned, so list order follows
			// document order.
			if ("Ustrd".equals(localName) && parser.allowOrIsChild(0)) {
				Max140Text toReturn = new Max140Text();
				ustrds.add(toReturn);
				return toReturn;
			}
			if ("Strd".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				StructuredRemittanceInformation13 toReturn = new StructuredRemittanceInformation13();
				strds.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue (EbicsPrintStream ps) {
		ps.printElements(null, "Ustrd", ustrds);
		ps.printElements(null, "Strd", strds);
	}
}
