/*
 * Pairs an originator party with a status reason. Parsing fills orgtr from Orgtr and rsn from Rsn,
 * printing writes them in that order, and the setters let code that builds a message fill them,
 * since no constructor takes values. There is no endElement override, so unlike the sibling
 * classes no checkLastMandatory call runs when this element closes.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class StatusReasonInformationSEPA extends EbicsElement {

	private PartyIdentificationSEPA6Choice orgtr;
	private StatusReasonSEPA rsn;

	private static final long serialVersionUID = 1L;

	public PartyIdentificationSEPA6Choice getOrgtr() { return orgtr; }
	public void setOrgtr(final PartyIdentificationSEPA6Choice orgtr) { this.orgtr = orgtr; }
	public StatusReasonSEPA getRsn() { return rsn; }
	public void setRsn(final StatusReasonSEPA rsn) { this.rsn = rsn; }

	/* Elements */

	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
	final String name) throws SAXException {
		if (!parser.isParentUri(uri)) return null;
		if ("Orgtr".equals(localName)) {
			if (!parser.allowChild(0)) return null;
			return (orgtr = new PartyIdentificationSEPA6Choice());
		}
		if ("Rsn".equals(localName)) {
			// Unlike Orgtr, Rsn is admitted with the two arguments -1 and 1 rather than a single
			// index.
			if (!parser.allowChild(-1, 1)) return null;
			return (rsn = new StatusReasonSEPA());
		}
		return null;
	}

	protected void printValue(final EbicsPrintStream ps) {
		
		ps.printElement(null, "Orgtr", orgtr);
		ps.printElement(null, "Rsn", rsn);
	}

}
