/*
 * Checked IOException carrying the zero-based line and column of a conversion failure, each -1
 * when unknown, plus an optional override text that getMessage and getLocalizedMessage return in
 * place of the constructor message whenever it is non-null.
 */
package de.garvovio.format.csv;

import java.io.IOException;

public class CSVConverterException extends IOException {
	
	private static final long serialVersionUID = 1L;
	private String localizedMessage;
	
	
	/**
	 * -1 marks an unknown position; constructors that omit line or column leave it at -1.
	 */
	private int line = -1;
	private int column = -1;
	
	
	public CSVConverterException(String message) {
		super(message);
	}
	
	public CSVConverterException(String message, int line) {
		super(message);
		this.line = line;
	}
	
	public CSVConverterException(String message, int line, int column) {
		super(message);
		this.line = line;
		this.column = column;
	}
	
	@Override
	public String getLocalizedMessage() {
		if (localizedMessage != null) {
			return localizedMessage;
		}
		else {
			return super.getLocalizedMessage();
		}
	}
	
	@Override
	public String getMessage() {
		if (localizedMessage != null) {
			return localizedMessage;
		}
		else {
			return super.getMessage();
		}
	}
	
	public int getLine() {
		return line;
	}
	
	public int getColumn() {
		return column;
	}
	
}
