/*
 * Holds the single RsltnOfInvstgtn child element of a document. While parsing, createChild builds
 * that child when its start tag appears, and endElement runs the mandatory check when the document
 * closes. printValue writes the child back out under the same element name.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentType extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private ResolutionOfInvestigationV06 rsltnOfInvstgtn;
	public ResolutionOfInvestigationV06 getRsltnOfInvstgtn() { return rsltnOfInvstgtn; }

	public DocumentType(ResolutionOfInvestigationV06 rsltnOfInvstgtn) {
		this.rsltnOfInvstgtn = rsltnOfInvstgtn;
	}
	
	public DocumentType() {
	}
	
	/**
	 * A new object is built only for a RsltnOfInvstgtn element in the parent's namespace that
	 * allowChild admits at slot 0. It is stored in the field and returned so the parser fills it;
	 * any other element gets null.
	 */
	@Override protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("RsltnOfInvstgtn".equals(localName) && parser.allowChild(0)) {
				return rsltnOfInvstgtn = new ResolutionOfInvestigationV06();
			}
		}
		return null;
	}
	
	/**
	 * Slot 0 is the only child slot, so 0 is also the last index handed to checkLastMandatory.
	 */
	@Override protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	/**
	 * The element name matches the one createChild looks for, so printed output reads back into
	 * the same field.
	 */
	@Override protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "RsltnOfInvstgtn", rsltnOfInvstgtn);
	}

}
