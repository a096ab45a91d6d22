/*
 * Abstract base for a public key element that carries either a ds:X509Data certificate block or a
 * PubKeyValue. getPublicKey prefers PubKeyValue and otherwise builds a key from the certificate's
 * main key. Parsing accepts X509Data in slot 0 and PubKeyValue in slot 1, but only in the
 * namespaces that allowPubKeyValue names. Elements from any other namespace are skipped as
 * AnyElement once the parser reaches the last known slot. The same namespace test decides how many
 * slots endElement checks as mandatory.
 */
package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.client.CertificateAsKey;
import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.response.InvalidOrderDataFormatException;
import de.garvovio.ebics.schema.signature.X509Data;

import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public abstract class PubKeyInfo extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Elements from these namespaces are never swallowed as AnyElement, so an unexpected child in
	 * them makes createChild return null instead of being ignored.
	 */
	private static final List<String> NAMESPACES_DONT_IGNORE = new ArrayList<String>(5);
	
	private PubKeyValue pubKeyValue;
	private X509Data x509Data;
	
	static {
		NAMESPACES_DONT_IGNORE.add("http://www.ebics.org/S001");
		NAMESPACES_DONT_IGNORE.add("http://www.ebics.org/S002");
		NAMESPACES_DONT_IGNORE.add(ProtocolVersion.H002.getNamespace());
		NAMESPACES_DONT_IGNORE.add(ProtocolVersion.H003.getNamespace());
		NAMESPACES_DONT_IGNORE.add(ProtocolVersion.H004.getNamespace());
		NAMESPACES_DONT_IGNORE.add(ProtocolVersion.H005.getNamespace());
	}
	
	@Deprecated
	public PubKeyValue getPubKeyValue () {
		return pubKeyValue;
	}
	
	public void setPubKeyValue (PubKeyValue pubKeyValue) {
		this.pubKeyValue = pubKeyValue;
	}

	public X509Data getX509Data() {
		return x509Data;
	}

	public void setX509Data(X509Data data) {
		x509Data = data;
	}
	
	public RSAPublicKey getPublicKey () throws InvalidOrderDataFormatException {
		try {
			if (pubKeyValue!=null)
				return pubKeyValue.getRSAKeyValue().getPublicKey();
			// Index 1 of the main key array has to be the encoded certificate bytes; the cast
			// fails with ClassCastException otherwise, which is not wrapped below.
			return new CertificateAsKey ((byte[]) getX509Data().getMainKey()[1]);
		}
		catch (IllegalArgumentException iae) {
			// Only IllegalArgumentException becomes the EBICS-specific error, with the original
			// kept as its cause.
			throw (InvalidOrderDataFormatException) new InvalidOrderDataFormatException().initCause(iae);
		}
	}
	
	@Override
	protected void printValue (EbicsPrintStream ps) {
		ps.printOut("ds:X509Data", x509Data);
		ps.printOut("PubKeyValue", pubKeyValue);
	}
	
	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (uri.equals("http://www.w3.org/2000/09/xmldsig#") && "X509Data".equals(localName) && parser.allowChild(0))
				return x509Data = new X509Data ();
			// The -1 lets PubKeyValue come either right after X509Data or without it.
			if (parser.isParentUri(uri) && allowPubKeyValue(uri) && "PubKeyValue".equals(localName) && parser.allowChild(-1, 1))
				return pubKeyValue =  new PubKeyValue ();
			// Extension elements are accepted only at the last known slot: 1 when PubKeyValue is
			// allowed, else 0.
			if (!NAMESPACES_DONT_IGNORE.contains(uri) && parser.getCurrentChild()==(allowPubKeyValue(parser.getParentUri()) ? 1: 0))
				return AnyElement.INSTANCE;
			return null;
	}
	
	@Override
	protected void endElement (ElementParser parser) throws SAXException {
		parser.checkLastMandatory(allowPubKeyValue(parser.getParentUri()) ? 1 : 0);
	}
	
	private static boolean allowPubKeyValue (String uri) {
		// The check is a suffix match, so H005 and S002 namespaces never get a PubKeyValue and
		// only X509Data can carry the key.
		return uri.endsWith("H002") || uri.endsWith("H003") || uri.endsWith("H004") || uri.endsWith("S001");
	}

}
