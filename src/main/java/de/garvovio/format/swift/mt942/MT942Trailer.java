package de.garvovio.format.swift.mt942;

import de.garvovio.format.swift.Field90C;
import de.garvovio.format.swift.Field90D;
import de.garvovio.format.swift.SwiftElement;

import java.io.IOException;
import java.io.Writer;

/**
 * <p>Title: MT942Trailer</p> 
 * <p>Description: Modell des MT942 Trailers</p>
 */
public class MT942Trailer extends SwiftElement
{
    /**
	 * Die Serial Version ID für die Serialisierung
	 */
	private static final long serialVersionUID = 1L;
	private final Field90C field90c;
    private final Field90D field90d;
    
    /**
     * Aufbau des Trailers
     * @param field90c Haben-Summen
     * @param field90d Soll-Summen
     */
    public MT942Trailer(Field90C field90c,
                        Field90D field90d)
    {
        this.field90c = field90c;
        this.field90d = field90d;
    }

    /**
     * Struktur des Trailers umsetzen
     */
    @Override
    public void writeTo(Writer w) throws IOException
    {
        if (field90d != null) {
            field90d.writeTo(w);
        }
        if (field90c != null) {
            field90c.writeTo(w);
        }
        // Every message ends with a "-" line terminated by CRLF, even when neither sum field is
        // present.
        w.write("-\r\n");
    }

    /**
     * Liefert Field90c
     * @return Das Feld Summe der Habenbuchungen oder null
     */
    public Field90C getField90C() {
        return this.field90c;
    }

    /**
     * Liefert Field90d
     * @return Das Feld Summe der Sollbuchungen oder null
     */
    public Field90D getField90D() {
        return this.field90d;
    }
}
