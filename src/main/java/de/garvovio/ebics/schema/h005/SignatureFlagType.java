/*
 * Models an element whose only content is the optional requestEDS boolean attribute, which is read
 * while parsing and written when printing. Equality and hashing depend on that attribute alone.
 */
package de.garvovio.ebics.schema.h005;

import de.garvovio.ebics.schema.BooleanElement;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.util.Objects;

import org.xml.sax.SAXException;

public class SignatureFlagType extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set through the setter or read by setAttributes.
	 */
	private BooleanElement requestEDS;

	public BooleanElement getRequestEDS() {
		return requestEDS;
	}

	public void setRequestEDS(BooleanElement requestEDS) {
		this.requestEDS = requestEDS;
	}

	@Override
	protected void addAttributes(EbicsPrintStream ps) {
		// Superclass attributes are written first, then requestEDS.
		super.addAttributes(ps);
		ps.addAttribute("requestEDS", requestEDS);
	}

	@Override
	protected void setAttributes(EbicsAttributes attributes)
			throws SAXException {
		// Superclass attributes are handled first; requestEDS is then replaced on every call with
		// the value attributes.setValue returns.
		super.setAttributes(attributes);
		requestEDS = attributes.setValue("requestEDS", BooleanElement.class);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Gives 31*1 + the attribute hash, so a null requestEDS hashes to 31.
		result = prime * result + ((requestEDS == null) ? 0 : requestEDS.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof SignatureFlagType))
			return false;
		SignatureFlagType other = (SignatureFlagType) obj;
		// Null-aware comparison of requestEDS only, matching hashCode.
		return Objects.equals(requestEDS, other.requestEDS);
	}

}
