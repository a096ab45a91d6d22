/*
 * Holds the opening fields of one MT940 statement: reference, optional related reference, account,
 * statement/sheet number and opening balance. They are set once by the constructor and read
 * through getters, e.g. by MT940Demo. writeTo writes them back in that fixed order.
 */
package de.garvovio.format.swift.mt940;

import de.garvovio.format.swift.Field20;
import de.garvovio.format.swift.Field21;
import de.garvovio.format.swift.Field25;
import de.garvovio.format.swift.Field28C;
import de.garvovio.format.swift.Field60F;
import de.garvovio.format.swift.SwiftElement;

import java.io.IOException;
import java.io.Writer;

public class MT940Header
		extends
			SwiftElement {

	private static final long serialVersionUID = 1
	;

	private Field20 field20
	;
	/**
	 * The one field that may be null; writeTo and callers check it before use.
	 */
	private Field21 field21
	;
	private Field25 field25
	;
	private Field28C field28c
	;
	private Field60F field60f
	;


	public MT940Header(final Field20 field20, final Field21 field21, final Field25 field25, final Field28C field28c,
					   final Field60F field60f) {
		this.field20 = field20
		;
		this.field21 = field21
		;
		this.field25 = field25
		;
		this.field28c = field28c
		;
		this.field60f = field60f
		;
	}

	public Field20 getField20() {
		return field20
		;
	}

	public Field21 getField21() {
		return field21
		;
	}

	public Field25 getField25() {
		return field25
		;
	}

	public Field28C getField28C() {
		return field28c
		;
	}

	public Field60F getField60F() {
		return field60f
		;
	}

	@Override
	public void writeTo(final Writer w)
			throws IOException {
		// Fields are written in statement order, and field21 is omitted when null.
		field20.writeTo(w)
		;
		if(field21 != null) {
			field21.writeTo(w)
			;
		}
		field25.writeTo(w)
		;
		field28c.writeTo(w)
		;
		field60f.writeTo(w)
		;
	}

}
