/*
 * Holds the Titl and Nm children of one XML element. createChild creates the field object when the
 * parser meets a matching child in the parent's namespace and returns it for the parser to fill.
 * printValue writes the two fields back in the same order.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Provides details on the party that authorised the payment.
 * 
 */
public class TaxAuthorisation1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Title of the party authorising the payment.
	 * 
	 */
	private Max35Text titl;
	public Max35Text getTitl() { return titl; }
	public void setTitl(Max35Text value) { this.titl = value; }
	/**
	 * Name of the party authorising the payment.
	 * 
	 */
	private Max140Text nm;
	public Max140Text getNm() { return nm; }
	public void setNm(Max140Text value) { this.nm = value; }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName,
			String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Titl".equals(localName) && parser.allowChild(0)) {
				titl = new Max35Text();
				return titl;
			} else if ("Nm".equals(localName) && parser.allowChild(-1, 1)) {
				nm = new Max140Text();
				return nm;
			}
		}
		// A child outside the parent's namespace, with another name, or refused by the parser
		// check yields null and leaves both fields untouched.
		return null;
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Titl", titl);
		ps.printElement(null, "Nm", nm);
	}
}
