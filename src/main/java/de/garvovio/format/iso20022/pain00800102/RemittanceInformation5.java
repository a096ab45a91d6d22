package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Information supplied to enable the matching/reconciliation of an entry
 * with the items that the payment is intended to settle, such as commercial
 * invoices in an accounts' receivable system.
 */
public class RemittanceInformation5 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Information supplied to enable the matching/reconciliation of an entry
	 * with the items that the payment is intended to settle, such as commercial
	 * invoices in an accounts' receivable system, in an unstructured form.
	 */
	private List<Max140Text> ustrds = new ArrayList<Max140Text>(0);

	/**
	 * Information supplied to enable the matching/reconciliation of an entry
	 * with the items that the payment is intended to settle, such as commercial
	 * invoices in an accounts' receivable system, in an unstructured form.
	 */
	public List<Max140Text> getUstrds() {
		return ustrds;
	}

	/**
	 * Information supplied to enable the matching/reconciliation of an entry
	 * with the items that the payment is intended to settle, such as commercial
	 * invoices in an accounts' receivable system, in a structured form.
	 */
	private List<StructuredRemittanceInformation7> strds = new ArrayList<StructuredRemittanceInformation7>(0);

	/**
	 * Information supplied to enable the matching/reconciliation of an entry
	 * with the items that the payment is intended to settle, such as commercial
	 * invoices in an accounts' receivable system, in a structured form.
	 */
	public List<StructuredRemittanceInformation7> getStrds() {
		return strds;
	}

	/**
	 * Both children repeat; Ustrd entries must all come before any Strd entry, because Strd sits
	 * at position 1 and allowOrIsChild(0) only accepts position 0.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
		throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Ustrd".equals(localName) && parser.allowOrIsChild(0)) {
				Max140Text toReturn = new Max140Text();
				ustrds.add(toReturn);
				return toReturn;
			}
			if ("Strd".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				StructuredRemittanceInformation7 toReturn = new StructuredRemittanceInformation7();
				strds.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	protected void printValue(EbicsPrintStream ps) {
		// Printing all Ustrd entries first matches the order the parser demands, so the output can
		// be parsed again.
		ps.printElements(null, "Ustrd", ustrds);
		ps.printElements(null, "Strd", strds);
	}

}
