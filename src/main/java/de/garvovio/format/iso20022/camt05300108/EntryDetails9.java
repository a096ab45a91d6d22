/*
 * Groups an optional batch summary with any number of transaction details. createChild assigns
 * "Btch" to a single field at slot 0 and appends each "TxDtls" to a list at slot 1, and printValue
 * writes them back in that same order. There is no endElement override, so no mandatory child is
 * checked when the element closes.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class EntryDetails9 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private BatchInformation2 btch;
	public BatchInformation2 getBtch() { return btch; }
	public void setBtch(BatchInformation2 btch) { this.btch = btch; }
	
	/**
	 * Starts empty and has no setter, so callers add entries through the list the getter returns.
	 */
	private List<EntryTransaction10> txDtlss = new ArrayList<EntryTransaction10>(0);
	public List<EntryTransaction10> getTxDtlss() { return txDtlss; }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Btch".equals(localName) && parser.allowChild(0)) { return btch = new BatchInformation2(); }
			else if ("TxDtls".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				EntryTransaction10 toReturn = new EntryTransaction10();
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
