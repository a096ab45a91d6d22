/*
 * Same count, currency and sum as its parent, written under the ':90D:' tag through the shared
 * writeAttributes.
 */
package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;

public class Field90D extends Field90C {

	private static final long serialVersionUID = 1L;

	public Field90D(int numberOfPayments, Currency currency, BigDecimal sumOfAmounts) {
		super(numberOfPayments, currency, sumOfAmounts);
	}

	@Override
	public void writeTo(Writer w) throws IOException {
		w.write(":90D:"); //$NON-NLS-1$
		writeAttributes(w);
	}

}
