package de.garvovio.format.dta;

/**
 * Additional implementation of {@link DTAUSExtractor.DTAUSListener} interface to handle
 * {@link BundesbankSwiftItem} when a TransactionWriter reads data files
 * 
 * 
 */
public interface BundesbankSwiftListener extends DTAUSExtractor.DTAUSListener {

    /**
     * Method to handle a {@link BundesbankSwiftItem}
     */
    void handleSwiftItem(BundesbankSwiftItem item);

}
