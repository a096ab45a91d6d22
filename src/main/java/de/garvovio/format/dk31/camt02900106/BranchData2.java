/*
 * Describes a branch by an identifier, a name and a postal address, each kept in its own field
 * with a getter and setter. createChild creates the matching object when the parser reaches Id, Nm
 * or PstlAdr and returns it for filling, and printValue writes the three back in that same order.
 * There is no endElement override and no constructor with arguments, so nothing here checks that
 * any child is present.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchData2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text id;
	public Max35Text getId() {
		return id;
	}
	
	public void setId(Max35Text id) {
		this.id = id;
	}

	private Max140Text nm;
	public Max140Text getNm() {
		return nm;
	}
	
	public void setNm(Max140Text nm) {
		this.nm = nm;
	}

	private PostalAddress6 pstlAdr;
	public PostalAddress6 getPstlAdr() {
		return pstlAdr;
	}
	
	public void setPstlAdr(PostalAddress6 pstlAdr) {
		this.pstlAdr = pstlAdr;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				id = new Max35Text();
				return id;
			}
			
			// Nm and PstlAdr use the two-argument allowChild with -1 first, unlike Id's single
			// index; the second argument still follows the print order, 1 and then 2.
			if ("Nm".equals(localName) && parser.allowChild(-1, 1)) {
				nm = new Max140Text();
				return nm;
			}
			
			if ("PstlAdr".equals(localName) && parser.allowChild(-1, 2)) {
				pstlAdr = new PostalAddress6();
				return pstlAdr;
			}
		}
		return null;
	}		
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
	}	

}
