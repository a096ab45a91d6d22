/*
 * Holds a batch element and a list of transaction details, fills them as child elements arrive
 * during parsing, and prints them in the same order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class EntryDetails9 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private BatchInformation2 btch;

	public BatchInformation2 getBtch() {
		return btch;
	}

	public void setBtch(BatchInformation2 btch) {
		this.btch = btch;
	}

	/**
	 * Starts empty, and the getter returns this list itself rather than a copy, so entries added
	 * through it are written by printValue.
	 */
	private List<EntryTransaction10> txDtlss = new ArrayList<EntryTransaction10>(0);

	public List<EntryTransaction10> getTxDtlss() {
		return txDtlss;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Btch".equals(localName) && parser.allowChild(0)) {
				return btch = new BatchInformation2();
			} else if ("TxDtls".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				EntryTransaction10 toReturn = new EntryTransaction10();
				txDtlss.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Btch is written before all TxDtls entries.
		ps.printElement(null, "Btch", btch);
		ps.printElements(null, "TxDtls", txDtlss);
	}
}
