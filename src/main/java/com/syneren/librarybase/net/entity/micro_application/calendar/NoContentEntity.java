/*
 * Adds no members, so it carries only what BaseEntity declares.
 */
package com.syneren.librarybase.net.entity.micro_application.calendar;

import com.syneren.librarybase.net.entity.BaseEntity;

public class NoContentEntity extends BaseEntity {
}
