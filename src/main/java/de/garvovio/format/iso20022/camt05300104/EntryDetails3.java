/*
 * Groups an optional batch summary with any number of transaction details. Parsing stores a Btch
 * child in its field and appends each TxDtls child, in arrival order, to a list that starts empty.
 * printValue writes the batch first and then every list entry under the name TxDtls.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class EntryDetails3 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private BatchInformation2 btch;

	public BatchInformation2 getBtch() {
		return btch;
	}

	public void setBtch(BatchInformation2 btch) {
		this.btch = btch;
	}

	/**
	 * The getter returns this list itself, so callers add transactions by modifying the returned
	 * list.
	 */
	private List<EntryTransaction4> txDtlss = new ArrayList<>(0);

	public List<EntryTransaction4> getTxDtlss() {
		return txDtlss;
	}

	public EntryDetails3() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Btch".equals(localName) && parser.allowChild(0)) 
				return btch = new BatchInformation2();
			else if ("TxDtls".equals(localName) && parser.allowOrIsChild(-1, 1)) {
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
