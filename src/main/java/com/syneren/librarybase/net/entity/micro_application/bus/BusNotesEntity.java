package com.syneren.librarybase.net.entity.micro_application.bus;

public class BusNotesEntity {
}
