/*
 * Tells a parser where a field's value comes from: either a zero-based spreadsheet column index or
 * a fixed value, together with the message key, a length limit and an optional pattern. The two
 * constructors exclude each other: the index form leaves value null, and the value form keeps the
 * index at -1, which readers treat as no cell.
 */
package de.garvovio.format.csv;

import de.garvovio.validation.RegularExpressions;

public class Column {
	
	private int columnIndex = -1;
	private String value;
	private String fieldKey;
	/**
	 * When positive, this limit replaces the pattern check in BaseXLSFormatParser.getString.
	 */
	private int maxFieldLength;
	private RegularExpressions pattern;
	
	
	public Column(int columnIndex, String fieldKey, int maxFieldLength, RegularExpressions pattern) {
		super();
		this.columnIndex = columnIndex;
		this.fieldKey = fieldKey;
		this.maxFieldLength = maxFieldLength;
		this.pattern = pattern;
	}

	public Column(String value, String fieldKey, int maxFieldLength, RegularExpressions pattern) {
		super();
		this.value = value;
		this.fieldKey = fieldKey;
		this.maxFieldLength = maxFieldLength;
		this.pattern = pattern;
	}

	public int getColumnIndex() {
		return columnIndex;
	}

	public String getValue() {
		return value;
	}

	public String getFieldKey() {
		return fieldKey;
	}

	public int getMaxFieldLength() {
		return maxFieldLength;
	}
	
	public RegularExpressions getPattern() {
		return pattern;
	}

}
