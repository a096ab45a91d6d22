/*
 * Holds the closing part of one MT940 statement message: the :62: closing balance, plus any :64:,
 * :65: and :86: fields. writeTo prints these fields in that order and ends the message with a "-"
 * line.
 */
package de.garvovio.format.swift.mt940;

import de.garvovio.format.swift.Field62F;
import de.garvovio.format.swift.Field64;
import de.garvovio.format.swift.Field65;
import de.garvovio.format.swift.Field86;
import de.garvovio.format.swift.SwiftElement;

import java.io.IOException;
import java.io.Writer;

public class MT940Trailer extends SwiftElement
{
	private static final long serialVersionUID = 1L;

	private final Field62F field62f;
	private final Field64 field64;
	private final Field65[] fields65;
	private final Field86 field86;
	
	/**
	 * A shared empty array used when null is passed, so getFields65 never returns null.
	 */
	private static final Field65[] EMPTY_FUTURE_VALUTA = new Field65[0];

	/**
	 * field62f is not checked here; a null value makes writeTo throw NullPointerException.
	 */
	public MT940Trailer(Field62F field62f, Field64 field64, Field65[] fields65, Field86 field86)
	{
		this.field62f = field62f;
		this.field64 = field64;
		this.fields65 = (fields65 != null) ? fields65 : EMPTY_FUTURE_VALUTA;
		this.field86 = field86;
	}

	public Field62F getField62F()
	{
		return field62f;
	}

	public Field64 getField64()
	{
		return field64;
	}

	public Field86 getField86()
	{
		return field86;
	}

	public Field65[] getFields65()
	{
		// Returns the stored array itself, so changes made by a caller are visible to this
		// trailer.
		return fields65;
	}

	@Override
	public void writeTo(Writer w) throws IOException
	{
		field62f.writeTo(w);
		if (field64 != null)
		{
			field64.writeTo(w);
		}
		if (fields65 != null)
		{
			for (int i = 0; i < fields65.length; ++i)
			{
				fields65[i].writeTo(w);
			}
		}
		if (field86 != null)
		{
			field86.writeTo(w);
		}
		w.write("-\r\n");
	}

}
