/*
 * Holder for a repeatable Inf text child. Each Inf element met during parsing is appended to infs
 * in document order, and printing writes them back in that same order.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AdditionalInformation5 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * The list starts empty, and getInfs returns this live list, so callers add entries to it
	 * directly when building output.
	 */
	private List<de.garvovio.format.iso20022.acmt01700102.Max256Text> infs = new ArrayList<Max256Text>(1);

	public List<Max256Text> getInfs() {
		return infs;
	}

	public AdditionalInformation5() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			// Slot 0 is checked with allowOrIsChild, matching the list field that takes each
			// repeat.
			if ("Inf".equals(localName) && parser.allowOrIsChild(0)) {
				Max256Text toReturn = new Max256Text();
				infs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is the Inf slot, passed to the parser's last-mandatory check when the element
		// closes.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElements(null, "Inf", infs);
	}

}
