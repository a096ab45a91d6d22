/*
 * Holds one organisation identification with nine identifier slots, filled either through setters
 * or by parsing. During parsing, the parser calls createChild once per child tag. The matching
 * branch creates the child object, stores it in its field and returns it so the parser can fill
 * it. printValue writes the fields in the same order as the position numbers used in createChild,
 * so reading and writing follow one sequence.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentification2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private BICIdentifier bIC;
	public BICIdentifier getBIC() {
		return bIC;
	}
	public void setBIC(BICIdentifier bIC) {
		this.bIC = bIC;
	}

	private IBEIIdentifier iBEI;
	public IBEIIdentifier getIBEI() {
		return iBEI;
	}
	public void setIBEI(IBEIIdentifier iBEI) {
		this.iBEI = iBEI;
	}

	private BEIIdentifier bEI;
	public BEIIdentifier getBEI() {
		return bEI;
	}
	public void setBEI(BEIIdentifier bEI) {
		this.bEI = bEI;
	}

	private EANGLNIdentifier eANGLN;
	public EANGLNIdentifier getEANGLN() {
		return eANGLN;
	}
	public void setEANGLN(EANGLNIdentifier eANGLN) {
		this.eANGLN = eANGLN;
	}

	private CHIPSUniversalIdentifier uSCHU;
	public CHIPSUniversalIdentifier getUSCHU() {
		return uSCHU;
	}
	public void setUSCHU(CHIPSUniversalIdentifier uSCHU) {
		this.uSCHU = uSCHU;
	}

	private DunsIdentifier dUNS;
	public DunsIdentifier getDUNS() {
		return dUNS;
	}
	public void setDUNS(DunsIdentifier dUNS) {
		this.dUNS = dUNS;
	}

	private Max35Text bkPtyId;
	public Max35Text getBkPtyId() {
		return bkPtyId;
	}
	public void setBkPtyId(Max35Text bkPtyId) {
		this.bkPtyId = bkPtyId;
	}

	private Max35Text taxIdNb;
	public Max35Text getTaxIdNb() {
		return taxIdNb;
	}
	public void setTaxIdNb(Max35Text taxIdNb) {
		this.taxIdNb = taxIdNb;
	}

	private GenericIdentification3 prtryId;
	public GenericIdentification3 getPrtryId() {
		return prtryId;
	}
	public void setPrtryId(GenericIdentification3 prtryId) {
		this.prtryId = prtryId;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// Only tags in the parent's namespace are recognised; a tag in any other namespace falls
		// through to the null return.
		if (parser.isParentUri(uri)) {
			// The position numbers passed to the parser run from 0 to 8 in print order. BIC uses
			// the single-argument form and every later child uses the (-1, n) form. Adding or
			// reordering a child means renumbering these calls and the print order together.
			if ("BIC".equals(localName) && parser.allowChild(0)) {
				// Assigning and returning in one expression makes the stored field and the object
				// the parser fills the same instance.
				return bIC = new BICIdentifier();
			} else if ("IBEI".equals(localName) &&  parser.allowChild(-1, 1)) {
				return iBEI = new IBEIIdentifier();
			} else if ("BEI".equals(localName) &&  parser.allowChild(-1, 2)) {
				return bEI = new BEIIdentifier();
			} else if ("EANGLN".equals(localName) &&  parser.allowChild(-1, 3)) {
				return eANGLN = new EANGLNIdentifier();
			} else if ("USCHU".equals(localName) &&  parser.allowChild(-1, 4)) {
				return uSCHU = new CHIPSUniversalIdentifier();
			} else if ("DUNS".equals(localName) &&  parser.allowChild(-1, 5)) {
				return dUNS = new DunsIdentifier();
			} else if ("BkPtyId".equals(localName) &&  parser.allowChild(-1, 6)) {
				return bkPtyId = new Max35Text();
			} else if ("TaxIdNb".equals(localName) &&  parser.allowChild(-1, 7)) {
				return taxIdNb = new Max35Text();
			} else if ("PrtryId".equals(localName) &&  parser.allowChild(-1, 8)) {
				return prtryId = new GenericIdentification3();
			}
		}
		// Null is returned when the tag name is not one of the nine, or when the parser's position
		// check returned false for it.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Each field is passed with a null first argument and its tag name, in the order BIC to
		// PrtryId that matches positions 0 to 8 above.
		ps.printElement(null, "BIC", bIC);
		ps.printElement(null, "IBEI", iBEI);
		ps.printElement(null, "BEI", bEI);
		ps.printElement(null, "EANGLN", eANGLN);
		ps.printElement(null, "USCHU", uSCHU);
		ps.printElement(null, "DUNS", dUNS);
		ps.printElement(null, "BkPtyId", bkPtyId);
		ps.printElement(null, "TaxIdNb", taxIdNb);
		ps.printElement(null, "PrtryId", prtryId);
	}

}
