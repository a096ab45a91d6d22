/*
 * Groups batch information with a list of transaction details. Each TxDtls element adds a new
 * EntryTransaction10 to txDtlss, so entries stay in document order, while Btch is a single field.
 * There is no endElement override, so no last-mandatory check runs here. printValue writes Btch
 * first, then every list entry under the name TxDtls.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class EntryDetails9 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private BatchInformation2 btch;

	/**
	 * @return the btch
	 */
	public BatchInformation2 getBtch() {
		return btch;
	}

	/**
	 * @param btch the btch to set
	 */
	public void setBtch(BatchInformation2 btch) {
		this.btch = btch;
	}

	/**
	 * Starts empty; getTxDtlss returns this list itself, so entries added by callers are printed
	 * too.
	 */
	private List<EntryTransaction10> txDtlss = new ArrayList<EntryTransaction10>(0);

	/**
	 * @return the txDtlss
	 */
	public List<EntryTransaction10> getTxDtlss() {
		return txDtlss;
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {

			if ("Btch".equals(localName) && parser.allowChild(0)) {
				btch = new BatchInformation2();
				return btch;
			}

			if ("TxDtls".equals(localName) && parser.allowOrIsChild(-1, 1)) {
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
