/*
 * Turns a single ':90C:' line into a Field90C stored in field90C. A maximum block length of 1
 * makes the parser reject any unhandled line that follows.
 */
package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.List;

public class Field90CHandler extends SwiftHandler {

	protected Field90C field90C;

	public Field90CHandler() {
	}

	@Override
	public int getMaxBlockLength() {
		return 1;
	}

	@Override
	public void handle(List<String> block) throws ParseException {
		String s = block.get(0);
		// For ':90C:12EUR...' the count is s.substring(5, j), so j must point at the first
		// currency letter.
		int j = skipInteger( s, 5 );
		int n = parseInteger( s.substring( 5, j ) );
		Currency c = parseCurrency( s.substring( j, j+3 ) );
		BigDecimal a = parseDecimal( s.substring( j+3 ) );
		field90C = new Field90C( n, c, a );
	}

	@Override
	public String willHandle(String firstLine) {
		return firstLine.startsWith( ":90C:" ) ? firstLine : null; //$NON-NLS-1$
	}

}
