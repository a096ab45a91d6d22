/*
 * Wraps a single OrgId child of organisation identification, set by the constructor or by
 * createChild on an OrgId tag under the parent namespace. It is checked as the mandatory index-0
 * child when the element closes and written back by printValue.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartySEPA1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private OrganisationIdentificationSEPA orgId;

	public OrganisationIdentificationSEPA getOrgId() {
		return orgId;
	}

	public PartySEPA1(OrganisationIdentificationSEPA orgId) {
		super();
		this.orgId = orgId;
	}

	public PartySEPA1() {
		super();
	}

	/**
	 * Any tag other than OrgId in the parent namespace, or any tag in another namespace, yields
	 * null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("OrgId".equals(localName)) {
				if (parser.allowChild(0)) {
					return orgId = new OrganisationIdentificationSEPA();
				}
			}
		}
		return null;
	}

	protected void endElement(de.garvovio.ebics.schema.ElementParser parser)
			throws SAXException {
		parser.checkLastMandatory(0);
	};

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "OrgId", orgId);
	}

}
