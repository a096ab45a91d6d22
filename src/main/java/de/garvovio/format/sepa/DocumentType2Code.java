/*
 * Declares a fixed set of document type codes as shared constants of an XML enumeration, exposing
 * the common lookup map through getValues.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.XMLEnumeration;

import java.util.HashMap;
import java.util.Map;

public class DocumentType2Code extends XMLEnumeration<DocumentType2Code> {

	private static final long serialVersionUID = 1L;

	/**
	 * Declared before the constants so that it is already non-null while they are built, because
	 * static fields initialise in textual order. The 10 is only an initial capacity, and HashMap
	 * grows past it for the eleven constants below.
	 */
	private static final Map<String, DocumentType2Code> VALUES = new HashMap<String, DocumentType2Code>(10);
	
	public static final DocumentType2Code MSIN = new DocumentType2Code("MSIN");
	public static final DocumentType2Code CNFA = new DocumentType2Code("CNFA");
	public static final DocumentType2Code DNFA = new DocumentType2Code("DNFA");
	public static final DocumentType2Code CINV = new DocumentType2Code("CINV");
	public static final DocumentType2Code CREN = new DocumentType2Code("CREN");
	public static final DocumentType2Code DEBN = new DocumentType2Code("DEBN");
	public static final DocumentType2Code HIRI = new DocumentType2Code("HIRI");
	public static final DocumentType2Code SBIN = new DocumentType2Code("SBIN");
	public static final DocumentType2Code CMCN = new DocumentType2Code("CMCN");
	public static final DocumentType2Code SOAC = new DocumentType2Code("SOAC");
	public static final DocumentType2Code DISP = new DocumentType2Code("DISP");
	
	/**
	 * Private, so the constants below are the only instances.
	 */
	private DocumentType2Code(String val) { 
		super(val);
	}
	
	@Override
	protected Map<String, DocumentType2Code> getValues() {
		return VALUES;
	}
}
