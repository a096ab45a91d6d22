package de.garvovio.format.swift.mt942;

import de.garvovio.format.swift.Field13;
import de.garvovio.format.swift.Field20;
import de.garvovio.format.swift.Field21;
import de.garvovio.format.swift.Field25;
import de.garvovio.format.swift.Field28C;
import de.garvovio.format.swift.Field34F;
import de.garvovio.format.swift.SwiftElement;

import java.io.IOException;
import java.io.Writer;

/**
 * <p>Title:  MT942Header</p> 
 * <p>Description: Modell des MT942 Headers</p>
 */
public class MT942Header extends SwiftElement
{
    /**
	 * Die Serial Version ID für die Serialisierung
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Field21 and field34f_2 may be null; all other fields are expected to be set by the parser.
	 */
	private Field20 field20;
    private Field21 field21;
    private Field25 field25;
    private Field28C field28c;
    private Field34F field34f_1;
    private Field34F field34f_2;
    private Field13 field13;

    /**
     * Erzeugt einen neuen Header für den MT942
     * @param field20 Auftragsreferenznummer
     * @param field21 Bezugsreferenznummer (optional)
     * @param field25 Kontobezeichnung
     * @param field28c Auszugnummer
     * @param field34f_1 Kleinster Umsatz bzw. kleinster Sollumsatz
     * @param field34f_2 Kleinster Habenumsatz (optional)
     * @param field13 Aviserstellung
     */  
    public MT942Header(Field20 field20,
                       Field21 field21,
                       Field25 field25,
                       Field28C field28c,
                       Field34F field34f_1,
                       Field34F field34f_2,
                       Field13 field13) {
        this.field20 = field20;
        this.field21 = field21;
        this.field25 = field25;
        this.field28c = field28c;
        this.field34f_1 = field34f_1;
        this.field34f_2 = field34f_2;
        this.field13 = field13;
    }

    /**
     * Liefert Field20
     * @return Das Feld Referenz
     */
    public Field20 getField20() {
        return this.field20;
    }

    /**
     * Liefert Field21
     * Ist optional.
     * @return Das Feld Bezugsreferenz oder null
     */
    public Field21 getField21() {
        return this.field21;
    }

    /**
     * Liefert Field25
     * @return Das Feld Accountzuweisung
     */
    public Field25 getField25() {
        return this.field25;
    }

    /**
     * Liefert Field28c
     * @return Das Feld Auszugsnummer
     */
    public Field28C getField28C() {
        return this.field28c;
    }

    /**
     * Liefert Field 13
     * @return Das Feld Aviserstellung
     */
    public Field13 getField13() {
        return this.field13;
    }

    /**
     * Liefert den kleinsten Umsatz; ist Field34F_2 gesetzt, den kleinsten
     * Sollumsatz.
     * @return  Field34F_1
     */
    public Field34F getField34F_1() {
        return this.field34f_1;
    }

    /**
     * Liefert den kleinsten Habenumsatz.
     * @return Field34F_2 oder null
     */
    public Field34F getField34F_2() {
        return this.field34f_2;
    }

    /**
     * Struktur des Header umsetzen
     */
    @Override
    public void writeTo(Writer w) throws IOException
    {
        // Fields are written in message order 20, 21, 25, 28C, 34F, 34F, 13; optional fields are
        // left out when null.
        field20.writeTo(w);
        if (field21 != null) {
            field21.writeTo(w);
        }
        field25.writeTo(w);
        field28c.writeTo(w);
        // The first 34F field is always written and comes before the optional second one, matching
        // the order the parser reads them in.
        field34f_1.writeTo(w);

        if (field34f_2 != null) {
            field34f_2.writeTo(w);
        }
        // Field13 holds either a 13 or a 13D field, whichever the parser found.
        field13.writeTo(w);
    }
}
