/*
 * Parses a one-line ':90D:' field into a Field90D using the ':90C:' layout: count digits after the
 * tag, a three-letter currency, then the amount.
 */
package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.List;

public class Field90DHandler extends SwiftHandler {

	protected Field90D field90D;

	public Field90DHandler() {
	}

	@Override
	public int getMaxBlockLength() {
		return 1;
	}

	@Override
	public void handle(List<String> block) throws ParseException {
		String s = block.get(0);
		int j = skipInteger( s, 5 );
		int n = parseInteger( s.substring( 5, j ) );
		Currency c = parseCurrency( s.substring( j, j+3 ) );
		BigDecimal a = parseDecimal( s.substring( j+3 ) );
		field90D = new Field90D( n, c, a );
	}

	@Override
	public String willHandle(String firstLine) {
		return firstLine.startsWith( ":90D:" ) ? firstLine : null; //$NON-NLS-1$
	}

}
