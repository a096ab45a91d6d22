/*
 * A string element limited to a two-letter country code, checked against PATTERN in endElement
 * after the superclass's end handling.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * <ul>
 * <li>SEPA XSD source: {@code pain.002.001.03.xsd}</li>
 * </ul>
 */
public class CountryCode extends SimpleStringElement {

    private static final long serialVersionUID = 1;








    /**
     * @param value {@link #getValue}
     */
    public CountryCode(String value) {
        super(value);
    }





    /**
     * Leerer Constructor für den Parser
     */
    public CountryCode() {
        super();
    }


    /**
     * Describes exactly two characters from A to Z, so "DE" fits while "de" and "D" do not.
     */
    private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
    }


}
