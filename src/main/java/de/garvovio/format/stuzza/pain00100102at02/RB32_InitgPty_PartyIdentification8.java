/*
 * Holds the initiating party as a name and an identification, each set by a setter or created when
 * its child element is parsed. printValue writes them back as Nm then Id. The parsing rules are
 * the same as in the ultimate-debtor class: Nm is checked at index 0, Id with the index pair -1
 * and 1, and there is no endElement override.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RB32_InitgPty_PartyIdentification8 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max70Text nm;
	private Party2Choice id;

	public Max70Text getNm() {
		return nm;
	}

	public void setNm(final Max70Text nm) {
		this.nm = nm;
	}

	public Party2Choice getId() {
		return id;
	}

	public void setId(final Party2Choice id) {
		this.id = id;
	}

	@Override
	protected EbicsElement createChild(
		final ElementParser parser,
		final String uri,
		final String localName,
		final String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Nm".equals(localName) && parser.allowChild(0)) {
				return nm = new Max70Text();
			}
			if("Id".equals(localName) && parser.allowChild(-1, 1)) {
				return id = new Party2Choice();
			}
		}
		return null;
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "Id", id);
	}
}
