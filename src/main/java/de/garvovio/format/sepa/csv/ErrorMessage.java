/*
 * Serializable pair of a row number and the format error text reported for that row, with
 * read-only access to both.
 */
package de.garvovio.format.sepa.csv;

import java.io.Serializable;

public class ErrorMessage implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String message;
	private int rowNumber;
	
	public ErrorMessage(int rowNumber, String formatError)
	{
		this.rowNumber = rowNumber;
		this.message = formatError;
	}
	
	public int getRowNumber()
	{
		return this.rowNumber;
	}
	
	public String getMessage()
	{
		return this.message;
	}
}
