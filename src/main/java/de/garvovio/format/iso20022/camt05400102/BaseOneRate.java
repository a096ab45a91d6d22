/*
 * Decimal element whose end-of-element handling runs the checks inherited from DecimalElement and
 * then adds fraction-digit and total-digit checks with limits 10 and 11.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class BaseOneRate extends DecimalElement {
    private static final long serialVersionUID = 1L;
    
    /**
     * Constructs an instance with a given value.
     */
    public BaseOneRate( BigDecimal value ) {
    	super(value);
    }
    
    /**
     * Constructs an instance with no value.
     */
    public BaseOneRate() {
    }
    
    /**
     * The parser is cast to DecimalElement.Parser, so it must be of that type. With 10 fraction
     * digits allowed out of 11 in total, a value that uses all 10 fraction digits keeps one digit
     * before the point, as in 1.2345678901.
     */
    protected void endElement( ElementParser parser ) throws SAXException {
    	super.endElement( parser );
    	
    	((DecimalElement.Parser) parser).checkFractionDigits( 10  );
    	((DecimalElement.Parser) parser).checkTotalDigits( 11 );
    }
    
    
}
