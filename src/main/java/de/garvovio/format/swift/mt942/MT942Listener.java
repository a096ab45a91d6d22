package de.garvovio.format.swift.mt942;

import de.garvovio.format.swift.mt940.MT940BookingListener;

/**
 * <p>Title: MT942Listener</p> 
 * Listener-Interface für Parser.<br/>
 * Für die Verarbeitung kann das Listener-Pattern (vergleichbar mit SAX)
 * verwendet werden: Der Client meldet sich als Listener an, der Parser führt
 * bei jeder ermittelten Buchung einen Rückruf durch.<br/>
 * Hierbei wird zunächst die
 * <code>handle(MT942Header mt942Header)</code> Methode der Listener
 * durchlaufen, dann alle Buchungen mit
 * <code>handle(MT940Booking mt940Booking)</code> und letzlich der MT942Trailer mit
 * <code>handle(MT942Trailer mt942Trailer)</code>.
 */

public interface MT942Listener extends MT940BookingListener {
  
    /**
     * Methode wird nach Header durchlaufen
     * @param mt942Header           Der gefundene Header
     */
    void handle(MT942Header mt942Header);

    /**
     * Methode wird nach Trailer durchlaufen
     * @param mt942Trailer          Der gefundene Trailer
     */
    void handle(MT942Trailer mt942Trailer);
}
