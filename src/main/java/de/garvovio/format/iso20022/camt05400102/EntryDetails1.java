/*
 * Represents one entry's details, which are an optional batch block followed by any number of
 * transaction blocks. While the XML is parsed, the parser calls createChild for each nested
 * element, and this class builds the matching child object. printValue later writes the children
 * back out in the same order.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class EntryDetails1 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private BatchInformation2 btch;
	
	public BatchInformation2 getBtch() {
		return btch;
	}
	
	public void setBtch(BatchInformation2 btch) {
		this.btch = btch;
	}
	private List<EntryTransaction2> txDtlss=new ArrayList<>(0);
	
	public List<EntryTransaction2> getTxDtlss() {
		return txDtlss;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Only the parent's namespace is matched. Btch takes position 0, and each TxDtls is
		// appended to the list in document order. Anything else returns null.
		if(parser.isParentUri(uri)) {
			if("Btch".equals(localName) && parser.allowChild(0))
				return btch=new BatchInformation2();
			if("TxDtls".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				EntryTransaction2 toReturn=new EntryTransaction2();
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
