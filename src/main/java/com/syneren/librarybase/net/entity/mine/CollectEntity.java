/*
 * Declares no members, so an instance carries no data of its own.
 */
package com.syneren.librarybase.net.entity.mine;

public class CollectEntity {
}
