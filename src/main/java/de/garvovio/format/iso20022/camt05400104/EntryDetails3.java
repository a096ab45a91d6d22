/*
 * Models entry details: a batch block followed by any number of transaction details. Each accepted
 * TxDtls tag appends a new EntryTransaction4 to the list, so the list keeps arrival order.
 * printValue writes Btch, then every list entry under the TxDtls tag.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class EntryDetails3 extends EbicsElement {

	private static final long serialVersionUID = 0x1L;

	private BatchInformation2 btch;

	public BatchInformation2 getBtch() {
		return btch;
	}

	public void setBtch(BatchInformation2 btch) {
		this.btch = btch;
	}

	/**
	 * Starts empty and has no setter; the getter returns this same list object, so callers add
	 * entries directly to it.
	 */
	private List<EntryTransaction4> txDtlss = new ArrayList<EntryTransaction4>(0);

	public List<EntryTransaction4> getTxDtlss() {
		return txDtlss;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Btch".equals(localName) && parser.allowChild(0)) {
				return btch = new BatchInformation2();
			} else if ("TxDtls".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				EntryTransaction4 toReturn = new EntryTransaction4();
				txDtlss.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Btch", btch);
		ps.printElements(null, "TxDtls", txDtlss);
	}
}
