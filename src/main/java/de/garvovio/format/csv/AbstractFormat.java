/*
 * Base for CSV layout descriptions. Subclasses supply the field list and the separator, and this
 * class renders the column mapping as text and normalises amount strings. It also sets default
 * capability flags that subclasses can override.
 */
package de.garvovio.format.csv;

import de.garvovio.format.sepa.csv.FieldI;

import java.text.NumberFormat;
import java.text.ParseException;

public abstract class AbstractFormat implements FormatI {

	/**
	 * When set, amounts are parsed with it; when null, getAmountString only swaps commas for dots.
	 */
	protected NumberFormat numberFormat = null; 
	
	@Override
	public String toString() {
		
		StringBuilder b = new StringBuilder();
		
		// Example: with separator ';', field A on column 2, field B unmapped and field C fixed to
		// "EUR", the result is "2;;=EUR". The unmapped field adds one separator, and C adds
		// another before its token.
		for (FieldI f: this.getFields()) {
			
			Column c = getColumn(f);
			
			if (c != null) {
				
				if (b.length() > 0) {
					b.append(getSeparator());
				}
				
				if (c.getValue() != null) {
					b.append("=");
					b.append(c.getValue());
				}
				else {
					
					b.append(c.getColumnIndex());
					
				}
				
			}
			else {
				b.append(getSeparator());
			}
			
		}
		
		return b.toString();
		
	}
	
	public abstract FieldI[] getFields();
	
	public abstract char getSeparator();
	
	public String getAmountString(String s) {
				
		if (s == null) return "";
		
		if (this.numberFormat != null) {
			
			try {
				// Number.toString gives a locale-free form; e.g. a German-style format turns
				// "1.234,50" into "1234.5".
				Number n = this.numberFormat.parse(s);
				return n.toString();
			}
			catch (ParseException pe) {				
				// Unparseable text becomes empty, which checkAmount then reports as a missing
				// amount.
				return "";
			}
						
		}
		
		// Example: "12,50" becomes "12.50" so that Double.parseDouble accepts it.
		if (s.contains(",")) {
			s = s.replace( ',', '.');
		}
			
		return s;		
	}
		
	public boolean isBicMandatory() {
		return false;
	}
		
	public boolean isCreditFormat() {
		return true;
	}
	
	public boolean isDifferingCurrencyAllowed() {
		return true;
	}
	
	public boolean isSCTInstAllowed() {
		return false;
	}


}
