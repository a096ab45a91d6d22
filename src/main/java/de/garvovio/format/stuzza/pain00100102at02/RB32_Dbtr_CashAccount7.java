/*
 * Models a debtor cash account element: a mandatory identification and an optional currency, given
 * directly through the constructor or built while parsing. During parsing, createChild creates and
 * stores a child for each recognised element name, and endElement runs the mandatory check when
 * the element closes. printValue writes both children back in the same Id-then-Ccy order that
 * parsing uses.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RB32_Dbtr_CashAccount7 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public RB32_Dbtr_CashAccount7(RB32_AccountIdentification3Choice id) {
		this.id = id;
	}
	
	public RB32_Dbtr_CashAccount7() {
	}
	
	/**
	 * Set only by the one-argument constructor or by parsing; there is no setter for it.
	 */
	private RB32_AccountIdentification3Choice id;
	private CurrencyCode ccy;


	public RB32_AccountIdentification3Choice getId() {
		return id;
	}

	public CurrencyCode getCcy() {
		return ccy;
	}

	public void setCcy(final CurrencyCode ccy) {
		this.ccy = ccy;
	}

	@Override
	protected EbicsElement createChild(
		final ElementParser parser,
		final String uri,
		final String localName,
		final String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Id".equals(localName) && parser.allowChild(0)) {
				return id = new RB32_AccountIdentification3Choice();
			}
			if("Ccy".equals(localName) && parser.allowChild(1)) {
				return ccy = new CurrencyCode();
			}
		}
		// Returning null leaves an element with any other name, or from another namespace URI,
		// unhandled by this class.
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Ccy", ccy);
	}
}
