package de.garvovio.ebics.client;

import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.List;
import java.util.Map;

/**
 * Callback for server push events; the two lists in downloadable are passed side by side, one
 * entry per order type or business transaction format.
 */
public interface WSSListener {
    /**
     * Info message sent by the server.
     */
    public void info(TimeStamp systemTime, Map<String,String> headers);
    
    /**
     * Set by server when a new file is available for download.
     */
    public void downloadable(TimeStamp historyTime, List<OrderType> orderTypes, List<RestrictedServiceType> btFormats);
 
    /**
     * Websocket has been closed.
     * @param reasonCode
     * @param reasonText
     */
    public void closed(int reasonCode, String reasonText);
}
