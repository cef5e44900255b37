/*
 * Holds one notes String that can be read but not set, since no setter is declared.
 */
package com.syneren.librarybase.net.entity.micro_application.bus;

public class BusNotesEntity {

    private String notes;

    public String getNotes() {
        return notes;
    }
}
