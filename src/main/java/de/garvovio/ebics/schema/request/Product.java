/*
 * Represents a product name held as a string element, with a mandatory Language attribute and an
 * optional InstituteID attribute. It is either built from a Locale or filled by the parser. On
 * parsing, endElement checks the text length and stores the replaced text as the value.
 */
package de.garvovio.ebics.schema.request;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.Locale;

import org.xml.sax.SAXParseException;

/**
 * <table><tr><td valign=top><b>Description:</b></td><td>
 * 							represents a Product element
 * 							
 * 							
 * </td></tr></table>
 */
public class Product extends SimpleStringElement {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Holds a language code, for example "de" when built from Locale.GERMAN; a parsed value is
	 * stored exactly as read.
	 */
	private String language;
	private String instituteID;
	
	/**
	 * @param name
	 * @param language
	 * @param instituteID
	 */
	public Product(String name, Locale language, String instituteID) {
		super(name);
		// A null locale falls back to the language of the JVM default locale.
		if (language == null) this.language = Locale.getDefault().getLanguage();
		else this.language = language.getLanguage();
		this.instituteID = instituteID;
	}
	
	/**
	 * constructor used for parsing
	 */
	public Product() {}
	
	/**
	 * @return locale
	 */
	@SuppressWarnings("deprecation")
	public Locale getLocale() {
		// Lower-cases the code first, so a parsed "DE" gives a locale with language "de"; language
		// must already be set, either by the first constructor or by setAttributes.
		return new Locale(language.toLowerCase());
	}
	
	/**
	 * @return instituteID
	 */
	public String getInstituteID() {
		return instituteID;
	}
	
	/*-- overriden --*/
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#setAttributes(de.garvovio.ebics.schema.EbicsAttributes)
	 */
	@Override
	public void setAttributes(EbicsAttributes attributes) throws SAXParseException {
		language = attributes.getMandatoryValue("Language");
		instituteID = attributes.getValue("InstituteID");
	}
	
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#addAttributes(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void addAttributes(EbicsPrintStream ps) {
		if (instituteID != null) ps.addAttribute("InstituteID", instituteID);
		// Language is always written, while InstituteID is written only when it is non-null.
		ps.addAttribute("Language", language);
	}
	
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.SimpleStringElement#endElement(de.garvovio.ebics.schema.ElementParser)
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXParseException {
		// The cast requires this element to be parsed by a StringParser; the text must pass a
		// length check of 0 to 64 before its replaced form becomes the value.
		StringParser sp = (StringParser)parser;
		sp.checkLength(0, 64);
		value = sp.getReplaced();
	}
	
}
