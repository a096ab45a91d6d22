package de.garvovio.format.swift.mt940;

/**
 * Callback to handle a booking
 */
public interface MT940BookingListener {

    /**
     * called for each booking that was found
     */
    public void handle(final MT940Booking mt940Booking);

}
