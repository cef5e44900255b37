/*
 * Has no fields, so a reply mapped onto it carries nothing that can be read.
 */
package com.syneren.librarybase.net.entity;

public class DeleteAliasEntity {
}
