package de.garvovio.util.xml;

import java.io.InputStream;
import java.io.Reader;

import org.w3c.dom.ls.LSInput;

/**
 * A schema or other resource read from the class path, as returned by an LSResourceResolver.
 */
public class ClassPathLSInput implements LSInput {

	private final String resource;
	private String publicId;
	private String systemId;
	private String baseURI;

	/**
	 * @param resource absolute class path of the resource ("/de/garvovio/.../x.xsd")
	 */
	public ClassPathLSInput(String resource, String publicId, String systemId, String baseURI) {
		this.resource = resource;
		this.publicId = publicId;
		this.systemId = systemId;
		this.baseURI = baseURI;
	}

	/**
	 * A new stream on the resource; null if it is not on the class path.
	 */
	@Override
	public InputStream getByteStream() {
		// Each call opens a new stream, which the caller closes. The path must be absolute, since
		// Class.getResourceAsStream resolves relative names against this class's package.
		return ClassPathLSInput.class.getResourceAsStream(resource);
	}

	@Override
	public void setByteStream(InputStream byteStream) {
		// Content comes only from the class path, so the data setters refuse; the id setters work.
		throw new UnsupportedOperationException();
	}

	@Override
	public Reader getCharacterStream() {
		return null;
	}

	@Override
	public void setCharacterStream(Reader characterStream) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getStringData() {
		return null;
	}

	@Override
	public void setStringData(String stringData) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getEncoding() {
		// A null encoding leaves encoding detection to the parser.
		return null;
	}

	@Override
	public void setEncoding(String encoding) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getPublicId() {
		return publicId;
	}

	@Override
	public void setPublicId(String publicId) {
		this.publicId = publicId;
	}

	@Override
	public String getSystemId() {
		return systemId;
	}

	@Override
	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	@Override
	public String getBaseURI() {
		return baseURI;
	}

	@Override
	public void setBaseURI(String baseURI) {
		this.baseURI = baseURI;
	}

	@Override
	public boolean getCertifiedText() {
		return false;
	}

	@Override
	public void setCertifiedText(boolean certifiedText) {
		throw new UnsupportedOperationException();
	}
}
