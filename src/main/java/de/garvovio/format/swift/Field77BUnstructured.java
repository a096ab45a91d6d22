/*
 * Holds unstructured :77B: lines. Each line is written after the tag, followed by CRLF.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field77BUnstructured extends SwiftElement {
    
    private static final long serialVersionUID = 1L;
    String[] information;
    
    public Field77BUnstructured(String[] information) {
        this.information = information;
    }
    
    /**
     * A non-null flag adds "/ORDERRES/" or "/BENEFRES/" to the first element. This writes into the
     * caller's array, which is also kept as the field; null adds nothing.
     */
    public Field77BUnstructured(String[] information, Boolean orderRes) {
        this.information = information;
        if(orderRes != null)
            information[0] = (orderRes.booleanValue() ? "/ORDERRES/":"/BENEFRES/") + information[0]; 
    }
    
    public String[] getInformation() {
        return information;
    }

    @Override
    public void writeTo(Writer w) throws IOException {
        w.write(":77B:");
        for(int i=0; i<information.length; i++) {
            w.write(information[i]);
            w.write("\r\n");
        }
    }

}
