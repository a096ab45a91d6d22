package de.garvovio.format.swift.mt202;

import de.garvovio.format.swift.ParseException;

/**
 * The MT202MessageExtractor provides a convenient method to read
 * a MT202Message from a byte[].
 */
public class MT202MessageExtractor implements MT202Listener 
{
	/**
	 * Holds only the last message reported; earlier messages in the same input are overwritten.
	 */
	private MT202Message message;
	
	/**
	 * Returns null when no trailer was parsed, since handle is then never called.
	 */
	public MT202Message getMessage(byte[] b, int offset, int length) throws ParseException
	{
		message = null;
		MT202Parser parser = new MT202Parser(this);
		parser.handleBytes(b, offset, length);
		// Closing the parser finishes the parse before the stored message is returned.
		parser.close();
		return message;
	}
	
	@Override
	public void handle(MT202Message _message)
	{
		this.message = _message;
	}
}
