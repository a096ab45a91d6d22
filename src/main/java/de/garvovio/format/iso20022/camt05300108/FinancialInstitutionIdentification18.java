/*
 * Collects six identifiers of a financial institution, each a separate child element with its own
 * getter and setter. createChild builds the child matching the incoming name and stores it in the
 * field of that name, and printValue writes all six fields back in the order they are accepted.
 * The class does not override endElement, so it adds no checkLastMandatory call of its own.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification18 extends EbicsElement {
	private static final long serialVersionUID = 1;

	private BICFIDec2014Identifier bICFI;

	private ClearingSystemMemberIdentification2 clrSysMmbId;

	private LEIIdentifier lEI;

	private Max140Text nm;

	private PostalAddress24 pstlAdr;

	private GenericFinancialIdentification1 othr;

	public BICFIDec2014Identifier getBICFI() {
		return this.bICFI;
	}

	public void setBICFI(final BICFIDec2014Identifier bICFI) {
		this.bICFI = bICFI;
	}

	public ClearingSystemMemberIdentification2 getClrSysMmbId() {
		return this.clrSysMmbId;
	}

	public void setClrSysMmbId(final ClearingSystemMemberIdentification2 clrSysMmbId) {
		this.clrSysMmbId = clrSysMmbId;
	}

	public LEIIdentifier getLEI() {
		return this.lEI;
	}

	public void setLEI(final LEIIdentifier lEI) {
		this.lEI = lEI;
	}

	public Max140Text getNm() {
		return this.nm;
	}

	public void setNm(final Max140Text nm) {
		this.nm = nm;
	}

	public PostalAddress24 getPstlAdr() {
		return this.pstlAdr;
	}

	public void setPstlAdr(final PostalAddress24 pstlAdr) {
		this.pstlAdr = pstlAdr;
	}

	public GenericFinancialIdentification1 getOthr() {
		return this.othr;
	}

	public void setOthr(final GenericFinancialIdentification1 othr) {
		this.othr = othr;
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// BICFI uses the one-argument allowChild(0), while every later child uses
			// allowChild(-1, n) with n rising from 1 to 5 in document order. Keep the indices
			// matching this order when adding or moving a child.
			if ("BICFI".equals(localName) && parser.allowChild(0))
				return this.bICFI = new BICFIDec2014Identifier();
			if ("ClrSysMmbId".equals(localName) && parser.allowChild(-1, 1))
				return this.clrSysMmbId = new ClearingSystemMemberIdentification2();
			if ("LEI".equals(localName) && parser.allowChild(-1, 2))
				return this.lEI = new LEIIdentifier();
			if ("Nm".equals(localName) && parser.allowChild(-1, 3))
				return this.nm = new Max140Text();
			if ("PstlAdr".equals(localName) && parser.allowChild(-1, 4))
				return this.pstlAdr = new PostalAddress24();
			if ("Othr".equals(localName) && parser.allowChild(-1, 5))
				return this.othr = new GenericFinancialIdentification1();
		}
		// Names outside the parent's namespace, unknown names and children refused by allowChild
		// all end here with null.
		return null;
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// Printing follows the same order as the indices in createChild, so the output element
		// order matches the order the parser accepts.
		ps.printElement(null, "BICFI", this.bICFI);
		ps.printElement(null, "ClrSysMmbId", this.clrSysMmbId);
		ps.printElement(null, "LEI", this.lEI);
		ps.printElement(null, "Nm", this.nm);
		ps.printElement(null, "PstlAdr", this.pstlAdr);
		ps.printElement(null, "Othr", this.othr);
	}
}
