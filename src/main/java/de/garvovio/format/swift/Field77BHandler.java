/*
 * Collects up to three ":77B:" lines into a Field77BUnstructured. The five-character tag is
 * stripped from the first line, and later lines are kept unchanged.
 */
package de.garvovio.format.swift;

import java.util.ArrayList;
import java.util.List;

public abstract class Field77BHandler extends SwiftHandler {
    protected Field77BUnstructured field77B;
    
    @Override
    public int getMaxBlockLength() {
        return 3;
    }
    
    @Override
    public void handle(List<String> block) throws ParseException {
        List<String> information = new ArrayList<String>(3);
        information.add(block.get(0).substring(5));
        for(int i=1; i<block.size(); i++) {
            information.add(block.get(i));
        }
        field77B = new Field77BUnstructured(information.toArray(new String[information.size()]));
    }
    
    @Override
    public String willHandle(String firstLine) {
        return firstLine.startsWith(":77B:") ? firstLine : null;
    }
}
