/*
 * Contact entry made of a channel type of at most 4 characters, which the constructor takes, and a
 * Max128Text identifier that is set separately. Parsing fills chanlTp and id from the ChanlTp and
 * Id children, endElement runs the mandatory check with index 0, which is ChanlTp's index, and
 * printValue writes ChanlTp and then Id.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OtherContact1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max4Text chanlTp;
	public Max4Text getChanlTp() {
		return chanlTp;
	}

	
	private Max128Text id;

	public Max128Text getId() {
		return id;
	}

	public void setId(Max128Text id) {
		this.id = id;
	}

	/**
	 * Only the channel type is taken here; id is added through setId.
	 */
	public OtherContact1(Max4Text chanlTp) {
		super();
		this.chanlTp = chanlTp;
	}

	public OtherContact1() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("ChanlTp".equals(localName) && parser.allowChild(0)) {
				return chanlTp = new Max4Text();
			}
			if("Id".equals(localName) && parser.allowChild(1)) {
				return id = new Max128Text();
			}
		}
		return null;
	}
	

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "ChanlTp", chanlTp);
		ps.printElement(null, "Id", id);
	}
}
