package de.garvovio.format.swift.mt101.csv;

import de.garvovio.format.csv.AbstractFormat;
import de.garvovio.format.csv.Column;
import de.garvovio.format.sepa.csv.FieldI;
import de.garvovio.validation.RegularExpressions;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.poi.ss.util.CellReference;

/**
 * Specifies the CSV fields and its respective columns used by MT101 messages.
 *
 */
public class Format extends AbstractFormat{
	
	/**
	 * Column separator for the definition string; writing to this public static field changes the
	 * behaviour of every Format instance.
	 */
	public static char MT101_SEPARATOR = '|';
	
	public static Format DEFAULT_FORMAT = new Format(
		Fields.ORIGINATOR1,
		Fields.ORIGINATOR2,
		Fields.ORIGINATOR3,
		Fields.ORIGINATOR4,
		Fields.ORIGINATOR_ACCOUNT_NUMBER,
		Fields.ORIGINATOR_BIC,
		Fields.SENDER_BIC,
		Fields.RECEIVER_BIC,
		Fields.RECIPIENT1,
		Fields.RECIPIENT2,
		Fields.RECIPIENT3,
		Fields.RECIPIENT4,
		Fields.RECIPIENT_ACCOUNT_NUMBER,
		Fields.RECIPIENT_BANK_CODE,
		Fields.INTERMEDIARY_BANK_CODE,	
		Fields.AMOUNT,			
		Fields.CURRENCY,			
		Fields.COUNTER_VALUE_CURRENCY,
		Fields.DATE,
		Fields.PURPOSE1,
		Fields.PURPOSE2,
		Fields.PURPOSE3,
		Fields.PURPOSE4,
		Fields.TRANSACTON_REFERENCE,
		Fields.FEE_TYPE
	);
	
	/**
	 * Enum of the fields defined by the format. Ordering is important for parsing a data container.
	 *
	 */
	public enum Fields implements FieldI, Serializable{
		ORIGINATOR1(35),
		ORIGINATOR2(35),
		ORIGINATOR3(35),
		ORIGINATOR4(35),
		ORIGINATOR_ACCOUNT_NUMBER(34),
		ORIGINATOR_BIC(RegularExpressions.BIC),
		SENDER_BIC(RegularExpressions.BIC),
		RECEIVER_BIC(RegularExpressions.BIC),
		RECIPIENT1(35),
		RECIPIENT2(35),
		RECIPIENT3(35),
		RECIPIENT4(35),
		RECIPIENT_ACCOUNT_NUMBER(34),
		RECIPIENT_BANK_CODE(34),
		INTERMEDIARY_BANK_CODE(34),	
		AMOUNT(-1),			
		CURRENCY(3),		
		COUNTER_VALUE_CURRENCY(3),		
		DATE(-1),
		PURPOSE1(35),
		PURPOSE2(35),
		PURPOSE3(35),
		PURPOSE4(35),
		TRANSACTON_REFERENCE(16),
		FEE_TYPE(3)
		;
		
		private int maxLength = -1;
		private RegularExpressions pattern;

		Fields(int maxLength) {
			this.maxLength =  maxLength;
		}
		
		Fields(RegularExpressions pattern) {
			this.pattern = pattern;
		}
		
		
	}
	
	private final Map<Fields,Column> mapping = new HashMap<>();
	private int minimum = -1;
	
	/**
	 * Creates a new MT101 CSV format mapping. The mapping is based on the <code>definition</code> parameter, which has to follow the following rule:<br>
	 * Column definition items without <code>=</code> are considered as 0-based indices (pure definitions of default format) and will be auto-converted to 0-based indices.
	 * <ul>
	 * 	<li>Items with a <code>=</code> prefix will be used as named columns: 
	 * 		<ul><li><code>=&lt;Column name&gt;</code></li></ul> 
	 * 		for example: <ul><li><code>=Payee Name,=Amount,=Currency</code></li></ul>
	 *  </li>
	 * 	<li>Items without a <code>=</code> prefix will also be checked to allow Excel-like column notation:
	 * 		<ul><li><code>&lt;Excel column&gt;</code></li></ul> 
	 * 		for example: <code>B,H,F</code><br>
	 * 		will map columns 1, 7 and 5 (0-based)</li> 
	 * </ul>
	 * @param definition
	 * @param language
	 */
	public Format(String definition,String language){		
		if(language!=null){
			this.numberFormat = NumberFormat.getInstance(new Locale(language));
		}
		// The separator is regex-escaped because '|' is a regex metacharacter. If the definition
		// yields only one item, it is split on commas instead.
		String[] columns = definition.split("\\"+getSeparator());
		if(columns==null||columns.length<=1){
			columns = definition.split(",");
		}
		for(int i=0;i<columns.length;i++){
			// Empty items leave that field unmapped, so getColumn returns null for it.
			if(columns[i].length()>0){
				// The position in the definition selects the enum constant, so reordering Fields
				// changes every stored definition. More items than fields throw
				// ArrayIndexOutOfBoundsException.
				Fields field = Fields.values()[i];
				if(columns[i].startsWith("=")){
					mapping.put(field, new Column(columns[i].substring(1), field.name(), field.maxLength,field.pattern));
				}else{
					try{
						// Digits are used as a 0-based index as written; anything else is read as
						// an Excel column letter, so "B" becomes 1.
						mapping.put(field, new Column(Integer.parseInt(columns[i]), field.name(), field.maxLength,field.pattern));
					}catch (NumberFormatException e) {
						mapping.put(field, new Column(CellReference.convertColStringToIndex(columns[i]), field.name(), field.maxLength,field.pattern));
					}
				}
			}
		}
	}
	
	/**
	 * Maps each field to its position in the argument list; DEFAULT_FORMAT lists every field in
	 * enum order, which gives columns 0 to 24.
	 */
	private Format(Fields... fields){	
		for(int i=0;i<fields.length;i++){
			Fields field = fields[i];
			mapping.put(field, new Column(i, field.name(), field.maxLength,field.pattern));
		}
	}
	
	@Override
	public FieldI[] getFields(){
		return Fields.values();
	}

	@Override
	public char getSeparator(){
		return MT101_SEPARATOR;
	}
	
	@Override
	public Column getColumn(FieldI field){
		return mapping.get(field);
	}
	
	/**
	 * @see de.garvovio.format.csv.AbstractFormat
	 */
	@Override
	public int minimumColumns(){
		// Computed once and cached. This is the highest mapped index among the required fields,
		// not a count. Any of those fields being unmapped throws NullPointerException.
		if(minimum<0){
			minimum = Math.max(minimum, mapping.get(Fields.ORIGINATOR1).getColumnIndex());
			minimum = Math.max(minimum, mapping.get(Fields.ORIGINATOR_ACCOUNT_NUMBER).getColumnIndex());
			minimum = Math.max(minimum, mapping.get(Fields.ORIGINATOR_BIC).getColumnIndex());
			minimum = Math.max(minimum, mapping.get(Fields.SENDER_BIC).getColumnIndex());
			minimum = Math.max(minimum, mapping.get(Fields.RECEIVER_BIC).getColumnIndex());
			minimum = Math.max(minimum, mapping.get(Fields.RECIPIENT1).getColumnIndex());			
			minimum = Math.max(minimum, mapping.get(Fields.RECIPIENT_ACCOUNT_NUMBER).getColumnIndex());
			minimum = Math.max(minimum, mapping.get(Fields.RECIPIENT_BANK_CODE).getColumnIndex());
			minimum = Math.max(minimum, mapping.get(Fields.AMOUNT).getColumnIndex());
			minimum = Math.max(minimum, mapping.get(Fields.CURRENCY).getColumnIndex());
			minimum = Math.max(minimum, mapping.get(Fields.FEE_TYPE).getColumnIndex());			
		}
		return minimum;
	}
	

}
