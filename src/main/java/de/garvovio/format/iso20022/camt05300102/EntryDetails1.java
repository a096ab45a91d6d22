/*
 * Groups an optional batch block with any number of transaction details; the parser adds each
 * TxDtls occurrence to a list in document order, and printValue writes Btch first and then every
 * list entry.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class EntryDetails1 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	// Element Btch
	private BatchInformation2 btch;

	public BatchInformation2 getBtch () {
		return btch;
	}
	
	public void setBtch (BatchInformation2 value) {
		this.btch = value;
	}
	
	// Element TxDtls
	private List<EntryTransaction2> txDtlss = new ArrayList<EntryTransaction2>(0);

	public List<EntryTransaction2> getTxDtlss () {
		return txDtlss;
	}
	
	public EntryDetails1 () {
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Btch".equals(localName) && parser.allowChild(0))
				return btch = new BatchInformation2();
			// Every TxDtls element gets a fresh EntryTransaction2 appended before it is returned,
			// so repeated elements accumulate rather than overwrite one another.
			if("TxDtls".equals(localName) && parser.allowOrIsChild(-1,1)) {
				EntryTransaction2 toReturn = new EntryTransaction2();
				txDtlss.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Btch", btch);
		ps.printElements(null, "TxDtls", txDtlss);
	}


}
