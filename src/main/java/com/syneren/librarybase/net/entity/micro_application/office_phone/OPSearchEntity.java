package com.syneren.librarybase.net.entity.micro_application.office_phone;

public class OPSearchEntity {
}
